// Stand-in for Minecraft's Identifier: namespace and path, "minecraft" when no namespace is given.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 parse(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", text) : new class_2960(text.substring(0, colon), text.substring(colon + 1));
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
