// Stand-in for Minecraft's BufferBuilder: counts the vertices put in and keeps their colour.
package net.minecraft;

public class class_287 {
    private int vertexCount;
    private int color;

    public void vertex(double x, double y, double z, int argb) {
        this.vertexCount++;
        // Keeps only the last colour set; Minecraft's BufferBuilder stores each vertex's own.
        this.color = argb;
    }

    public class_9801 method_60794() {
        class_9801 built = this.vertexCount > 0 ? new class_9801(this.vertexCount, this.color) : null;
        this.vertexCount = 0;
        return built;
    }
}
