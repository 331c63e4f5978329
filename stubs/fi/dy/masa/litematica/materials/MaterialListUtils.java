// Stand-in for Litematica's MaterialListUtils: one entry per block, the counts of its states added up.
package fi.dy.masa.litematica.materials;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

public class MaterialListUtils {
    /**
     * The player is ignored and rows are one per block; Litematica's version groups by item and
     * uses the player's inventory for available counts.
     */
    public static List<MaterialListEntry> getMaterialList(Object2IntOpenHashMap<class_2680> countsTotal,
                                                          Object2IntOpenHashMap<class_2680> countsMissing,
                                                          Object2IntOpenHashMap<class_2680> countsMismatch,
                                                          class_1657 player) {
        Map<class_2248, int[]> counts = new TreeMap<>(Comparator.comparing(block -> block.id().toString()));
        List<Object2IntOpenHashMap<class_2680>> maps = List.of(countsTotal, countsMissing, countsMismatch);
        for (int i = 0; i < maps.size(); i++) {
            for (Object2IntMap.Entry<class_2680> entry : maps.get(i).object2IntEntrySet()) {
                counts.computeIfAbsent(entry.getKey().method_26204(), block -> new int[3])[i] += entry.getIntValue();
            }
        }
        List<MaterialListEntry> entries = new ArrayList<>();
        counts.forEach((block, c) -> entries.add(new MaterialListEntry(block, c[0], c[1], c[2])));
        return entries;
    }
}
