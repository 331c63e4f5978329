// Stand-in for Litematica's RayTraceUtils: follows the entity's look to the first non-air schematic block, unless a client world block comes first.
package fi.dy.masa.litematica.util;

import fi.dy.masa.litematica.world.SchematicWorldHandler;
import fi.dy.masa.litematica.world.WorldSchematic;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class RayTraceUtils {
    private static final double STEP = 1.0 / 64.0;

    public static class_2338 getSchematicWorldTraceIfClosest(class_1937 world, class_1297 entity, double range) {
        WorldSchematic schematicWorld = SchematicWorldHandler.getSchematicWorld();
        class_243 eye = entity.eyePos;
        class_243 dir = entity.lookDirection;
        double length = Math.sqrt(dir.x() * dir.x() + dir.y() * dir.y() + dir.z() * dir.z());
        if (schematicWorld == null || length == 0) {
            return null;
        }
        class_2338.class_2339 pos = new class_2338.class_2339();
        // Samples the ray every 1/64 block, so it can miss a corner that Litematica's exact
        // block-by-block trace would hit.
        for (double t = 0; t <= range; t += STEP) {
            pos.method_10103((int) Math.floor(eye.x() + dir.x() * t / length),
                    (int) Math.floor(eye.y() + dir.y() * t / length),
                    (int) Math.floor(eye.z() + dir.z() * t / length));
            if (!schematicWorld.method_8320(pos).method_26215()) {
                return pos.method_10062();
            }
            if (!world.method_8320(pos).method_26215()) {
                return null;
            }
        }
        return null;
    }
}
