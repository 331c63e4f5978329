// Stand-in for MaLiLib's RenderContext: nothing is rendered; a draw prints its name, pipeline, vertex count, colour and line width.
package fi.dy.masa.malilib.render;

import java.util.function.Supplier;

import net.minecraft.class_287;
import net.minecraft.class_9801;

public class RenderContext implements AutoCloseable {
    private final Supplier<String> name;
    private final MaLiLibPipelines pipeline;
    private final class_287 builder = new class_287();
    private class_9801 uploaded;
    private float lineWidth = 1.0f;

    public RenderContext(Supplier<String> name, MaLiLibPipelines pipeline) {
        this.name = name;
        this.pipeline = pipeline;
    }

    public class_287 getBuilder() {
        return this.builder;
    }

    public void upload(class_9801 meshData, boolean resort) {
        this.uploaded = meshData;
    }

    public void drawPost() {
        this.draw(this.uploaded, false, false);
    }

    public void lineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Here a draw only prints its details, and resort and upload are ignored, while MaLiLib's
     * RenderContext renders the mesh with its pipeline.
     */
    public void draw(class_9801 meshData, boolean resort, boolean upload) {
        System.out.printf("[draw] %s %s %d vertices colour #%08X line width %s%n",
                this.name.get(), this.pipeline, meshData.vertexCount(), meshData.color(), this.lineWidth);
    }

    @Override
    public void close() {
        this.uploaded = null;
    }
}
