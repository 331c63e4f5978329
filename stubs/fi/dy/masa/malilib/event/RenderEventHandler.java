// Stand-in for MaLiLib's RenderEventHandler: passes each world render to the registered renderers.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.interfaces.IRenderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_276;
import net.minecraft.class_3695;
import net.minecraft.class_4184;
import net.minecraft.class_4599;
import net.minecraft.class_4604;

import org.joml.Matrix4f;

public class RenderEventHandler {
    private static final RenderEventHandler INSTANCE = new RenderEventHandler();
    public final List<IRenderer> renderers = new ArrayList<>();

    public static RenderEventHandler getInstance() {
        return INSTANCE;
    }

    public void registerWorldLastRenderer(IRenderer renderer) {
        this.renderers.add(renderer);
    }

    public void onRenderWorldLast(class_4184 camera) {
        for (IRenderer renderer : this.renderers) {
            // Renderers get new empty objects and identity matrices, not the frame's real ones as
            // in MaLiLib.
            renderer.onRenderWorldLastAdvanced(new class_276(), new Matrix4f(), new Matrix4f(), new class_4604(), camera, new class_4599(), new class_3695());
        }
    }
}
