// Stand-in for Minecraft's BuiltBuffer: the vertex count and colour of a built buffer.
package net.minecraft;

public record class_9801(int vertexCount, int color) implements AutoCloseable {
    @Override
    public void close() {
    }
}
