// Stand-in for Minecraft's Block: one instance per id.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public record class_2248(class_2960 id) {
    private static final Map<String, class_2248> BLOCKS = new ConcurrentHashMap<>();

    public static class_2248 get(class_2960 id) {
        return BLOCKS.computeIfAbsent(id.toString(), key -> new class_2248(id));
    }
}
