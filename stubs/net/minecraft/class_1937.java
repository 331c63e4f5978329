// Stand-in for Minecraft's World: block states by position, air where none was set.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

public class class_1937 {
    private final Long2ObjectOpenHashMap<class_2680> states = new Long2ObjectOpenHashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return this.states.getOrDefault(pos.method_10063(), class_2680.AIR);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            this.states.remove(pos.method_10063());
        } else {
            this.states.put(pos.method_10063(), state);
        }
    }
}
