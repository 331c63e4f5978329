// Stand-in for Minecraft's BlockState: one instance per block and properties, parsed from "minecraft:oak_stairs[facing=east]".
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_2680 {
    private static final Map<String, class_2680> STATES = new ConcurrentHashMap<>();
    public static final class_2680 AIR = parse("minecraft:air");

    private final String text;
    private final class_2248 block;

    private class_2680(String text, class_2248 block) {
        this.text = text;
        this.block = block;
    }

    public static class_2680 parse(String text) {
        int bracket = text.indexOf('[');
        class_2960 id = class_2960.parse(bracket < 0 ? text : text.substring(0, bracket));
        String canonical = id + (bracket < 0 ? "" : text.substring(bracket));
        return STATES.computeIfAbsent(canonical, key -> new class_2680(key, class_2248.get(id)));
    }

    /**
     * Only minecraft:air counts here; Minecraft also treats cave air and void air as air.
     */
    public boolean method_26215() {
        return this.block.id().toString().equals("minecraft:air");
    }

    public class_2248 method_26204() {
        return this.block;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
