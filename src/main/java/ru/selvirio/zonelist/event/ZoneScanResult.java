/*
 * Holds the outcome of one zone scan: class_2680 counts split into total, missing and mismatched,
 * the scanned positions as a list of longs, and a truncated flag. The count maps are handed out
 * only as copies, and createMaterialEntries passes those copies with a player to Litematica's
 * material list builder.
 */
package ru.selvirio.zonelist.event;

import fi.dy.masa.litematica.materials.MaterialListEntry;
import fi.dy.masa.litematica.materials.MaterialListUtils;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2680;

public class ZoneScanResult {
    /**
     * Shared placeholder with an empty name, empty maps and positions, no truncation, and zero
     * radius and limit; isEmpty returns true for it.
     */
    public static final ZoneScanResult EMPTY = new ZoneScanResult(
            "",
            BlockStateMaps.empty(),
            BlockStateMaps.empty(),
            BlockStateMaps.empty(),
            new LongArrayList(),
            false,
            0,
            0
    );

    private final String placementName;
    private final Object2IntOpenHashMap<class_2680> countsTotal;
    private final Object2IntOpenHashMap<class_2680> countsMissing;
    private final Object2IntOpenHashMap<class_2680> countsMismatch;
    /**
     * The number of entries here, not the count maps, decides getBlockCount and isEmpty.
     */
    private final LongArrayList positions;
    private final boolean truncated;
    private final int radius;
    private final int maxZoneBlocks;

    public ZoneScanResult(
            String placementName,
            Object2IntOpenHashMap<class_2680> countsTotal,
            Object2IntOpenHashMap<class_2680> countsMissing,
            Object2IntOpenHashMap<class_2680> countsMismatch,
            LongArrayList positions,
            boolean truncated,
            int radius,
            int maxZoneBlocks
    ) {
        this.placementName = placementName;
        this.countsTotal = countsTotal;
        this.countsMissing = countsMissing;
        this.countsMismatch = countsMismatch;
        this.positions = positions;
        this.truncated = truncated;
        this.radius = radius;
        this.maxZoneBlocks = maxZoneBlocks;
    }

    public String getPlacementName() {
        return this.placementName;
    }

    /**
     * Returns a clone of the map, so changes made by the caller do not reach this result's stored
     * counts.
     */
    public Object2IntOpenHashMap<class_2680> copyTotalCounts() {
        return BlockStateMaps.copy(this.countsTotal);
    }

    public Object2IntOpenHashMap<class_2680> copyMissingCounts() {
        return BlockStateMaps.copy(this.countsMissing);
    }

    public Object2IntOpenHashMap<class_2680> copyMismatchCounts() {
        return BlockStateMaps.copy(this.countsMismatch);
    }

    /**
     * Returned directly rather than copied, unlike the count maps.
     */
    public LongArrayList getPositions() {
        return this.positions;
    }

    public int getBlockCount() {
        return this.positions.size();
    }

    public boolean isEmpty() {
        return this.positions.isEmpty();
    }

    public boolean isTruncated() {
        return this.truncated;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getMaxZoneBlocks() {
        return this.maxZoneBlocks;
    }

    /**
     * Each call builds new copies of the three maps, so whatever the material list code does with
     * them leaves this result unchanged for later calls.
     */
    public List<MaterialListEntry> createMaterialEntries(class_1657 player) {
        return MaterialListUtils.getMaterialList(
                this.copyTotalCounts(),
                this.copyMissingCounts(),
                this.copyMismatchCounts(),
                player
        );
    }

    private static class BlockStateMaps {
        public static Object2IntOpenHashMap<class_2680> empty() {
            return new Object2IntOpenHashMap<>();
        }

        /**
         * Object2IntOpenHashMap.clone gives a shallow copy: a new table holding the same
         * class_2680 keys.
         */
        public static Object2IntOpenHashMap<class_2680> copy(Object2IntOpenHashMap<class_2680> input) {
            return input.clone();
        }
    }
}
