// Stand-in for Litematica's WorldSchematic: the world holding the blocks of the placed schematics.
package fi.dy.masa.litematica.world;

import net.minecraft.class_1937;

public class WorldSchematic extends class_1937 {
}
