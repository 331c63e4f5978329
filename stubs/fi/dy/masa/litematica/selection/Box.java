// Stand-in for Litematica's Box: two corners of a sub-region.
package fi.dy.masa.litematica.selection;

import net.minecraft.class_2338;

public class Box {
    private final class_2338 pos1;
    private final class_2338 pos2;

    public Box(class_2338 pos1, class_2338 pos2) {
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    public class_2338 getPos1() {
        return this.pos1;
    }

    public class_2338 getPos2() {
        return this.pos2;
    }
}
