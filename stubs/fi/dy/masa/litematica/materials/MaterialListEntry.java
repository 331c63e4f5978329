// Stand-in for Litematica's MaterialListEntry: one block with its total, missing and mismatched counts.
package fi.dy.masa.litematica.materials;

import net.minecraft.class_2248;

public record MaterialListEntry(class_2248 block, int countTotal, int countMissing, int countMismatched) {
}
