/*
 * Tracks a hold-to-preview, release-to-commit selection of connected schematic blocks, and opens a
 * combined material list when the key is tapped. While the multi-select key is held, each
 * onClientTick call flood-fills a zone around the block the camera targets in the selected
 * placement, and reuses a one-entry cache when the seed and settings are unchanged. Releasing
 * after a non-empty preview merges that zone into a deduplicated committed set. Otherwise a
 * release within TAP_CONFIRM_MAX_TICKS ticks recounts every committed position against the world
 * and shows the counts in a GuiMaterialList. getRenderPositions exposes committed plus preview
 * positions.
 */
package ru.selvirio.zonelist.event;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.gui.GuiMaterialList;
import fi.dy.masa.litematica.materials.MaterialListBase;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;
import fi.dy.masa.litematica.schematic.placement.SubRegionPlacement;
import fi.dy.masa.litematica.selection.Box;
import fi.dy.masa.litematica.util.RayTraceUtils;
import fi.dy.masa.litematica.world.SchematicWorldHandler;
import fi.dy.masa.litematica.world.WorldSchematic;
import fi.dy.masa.malilib.gui.GuiBase;
import fi.dy.masa.malilib.gui.Message;
import fi.dy.masa.malilib.hotkeys.KeyAction;
import fi.dy.masa.malilib.interfaces.IClientTickHandler;
import fi.dy.masa.malilib.util.EntityUtils;
import fi.dy.masa.malilib.util.InfoUtils;
import fi.dy.masa.malilib.util.IntBoundingBox;
import fi.dy.masa.malilib.util.LayerMode;
import fi.dy.masa.malilib.util.LayerRange;
import fi.dy.masa.malilib.util.StringUtils;

import it.unimi.dsi.fastutil.longs.LongArrayFIFOQueue;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import ru.selvirio.zonelist.config.ZoneConfigs;
import ru.selvirio.zonelist.materials.ZoneMaterialList;

/**
 * Singleton reached through getInstance. Its fields are changed by the tick callback, the key
 * callback and clearCommittedZones.
 */
public class ZoneStateController implements IClientTickHandler {
    private static final ZoneStateController INSTANCE = new ZoneStateController();

    /**
     * Maximum distance passed to the ray trace in getCurrentTarget.
     */
    private static final double TARGET_RANGE = 200.0D;
    /**
     * A release counts as a tap when multiHeldTicks is at most 4. The counter is zeroed on PRESS
     * and raised once per onClientTick while held, so a release after four ticks opens the list
     * and one after five does not.
     */
    private static final int TAP_CONFIRM_MAX_TICKS = 4;

    /**
     * Gates per-tick scanning in onClientTick; set on PRESS and cleared on RELEASE or when there
     * is no world.
     */
    private boolean multiHeld;
    private int multiHeldTicks;
    /**
     * Latches true once any tick of the current hold produced a non-empty scan;
     * clearTransientState resets it, including when the target is lost mid-hold.
     */
    private boolean multiHadPreviewDuringHold;
    /**
     * Positions of the latest scan. The list is replaced rather than mutated, because
     * getCombinedPositions may hand this same list to render callers.
     */
    private LongArrayList activePreviewPositions = new LongArrayList();
    private ZoneScanResult activeResult = ZoneScanResult.EMPTY;
    private final ScanCache scanCache = new ScanCache();

    /**
     * Mirrors committedPositions for constant-time deduplication while the list keeps insertion
     * order; every place that changes one also changes or clears the other.
     */
    private final LongOpenHashSet committedPositionsSet = new LongOpenHashSet();
    private LongArrayList committedPositions = new LongArrayList();
    /**
     * Raised only by commits that add at least one new position, so re-committing a fully
     * overlapping zone leaves it unchanged.
     */
    private int committedZoneCount;

    private ZoneStateController() {
    }

    public static ZoneStateController getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClientTick(class_310 mc) {
        // Whenever mc.field_1687 or mc.field_1724 is null, committed zones are dropped too, not
        // just the preview.
        if (mc.field_1687 == null || mc.field_1724 == null) {
            clearAllState();
            return;
        }

        // The tick is counted before scanning, so handleMultiSelectionReleased sees how many ticks
        // the key stayed down.
        if (this.multiHeld) {
            this.multiHeldTicks++;
            this.handleMultiSelectionTick(mc);
        }
    }

    /**
     * Returns true for PRESS and for a RELEASE whose handler acted; any other action returns
     * false.
     */
    public boolean onMultiSelectKeyAction(KeyAction action) {
        class_310 mc = class_310.method_1551();
        // Unlike onClientTick, this path keeps committed zones and only ends the hold and preview.
        if (mc.field_1687 == null || mc.field_1724 == null) {
            this.multiHeld = false;
            this.clearTransientState();
            return false;
        }

        // A press starts a fresh hold: counter, preview latch, preview positions and scan cache
        // are all reset.
        if (action == KeyAction.PRESS) {
            this.multiHeld = true;
            this.multiHeldTicks = 0;
            this.multiHadPreviewDuringHold = false;
            this.clearTransientState();
            return true;
        }

        if (action == KeyAction.RELEASE) {
            this.multiHeld = false;
            // The release is decided before the counter and preview are cleared, because
            // handleMultiSelectionReleased reads multiHeldTicks, multiHadPreviewDuringHold and
            // activeResult.
            boolean handled = this.handleMultiSelectionReleased(mc);
            this.multiHeldTicks = 0;
            this.clearTransientState();
            return handled;
        }

        return false;
    }

    /**
     * Returns whether any committed or preview positions existed before the clear.
     */
    public boolean clearCommittedZones(boolean showMessage) {
        boolean hadAny = !this.committedPositions.isEmpty() || !this.activePreviewPositions.isEmpty();
        this.committedPositionsSet.clear();
        // Assigning a new list leaves any list previously returned by getRenderPositions
        // unchanged.
        this.committedPositions = new LongArrayList();
        this.committedZoneCount = 0;
        this.clearTransientState();

        if (showMessage) {
            InfoUtils.showGuiOrActionBarMessage(Message.MessageType.INFO,
                    "litematica-zone-list.message.info.cleared_multi_zone_selection");
        }

        return hadAny;
    }

    /**
     * When one of the two lists is empty, this returns the other live list itself, so modifying
     * the result would change controller state.
     */
    public LongArrayList getRenderPositions() {
        return this.getCombinedPositions();
    }

    /**
     * Losing the target clears the preview and also resets multiHadPreviewDuringHold. Looking away
     * before release therefore turns that release into the tap or no-op path.
     */
    private void handleMultiSelectionTick(class_310 mc) {
        TargetContext target = this.getCurrentTarget(mc);
        if (target == null) {
            this.clearTransientState();
            return;
        }

        ZoneScanResult result = this.scanConnectedZoneCached(mc, target);
        this.activeResult = result;
        this.activePreviewPositions = result.getPositions();

        if (!result.isEmpty()) {
            this.multiHadPreviewDuringHold = true;
        }

        // A cached truncated result is returned on every tick with the same seed, so this warning
        // repeats each tick while it is targeted.
        if (result.isTruncated()) {
            InfoUtils.showGuiOrActionBarMessage(Message.MessageType.WARNING,
                    "litematica-zone-list.message.warn.zone_scan_truncated", result.getMaxZoneBlocks());
        }
    }

    /**
     * Example: held 3 ticks with a preview still present commits; held 3 ticks with no current
     * preview opens the list; held 20 ticks with no preview returns false and does nothing.
     */
    private boolean handleMultiSelectionReleased(class_310 mc) {
        if (this.multiHadPreviewDuringHold && !this.activeResult.isEmpty()) {
            return this.addCurrentPreviewToCommitted();
        }

        if (this.multiHeldTicks <= TAP_CONFIRM_MAX_TICKS) {
            return this.openCombinedMaterialList(mc);
        }

        return false;
    }

    /**
     * Only positions missing from the set are appended. Example: a 10-block zone with 4 blocks
     * already committed adds 6, grows the list by 6 and raises the zone count by 1.
     */
    private boolean addCurrentPreviewToCommitted() {
        int added = 0;
        LongArrayList positions = this.activeResult.getPositions();
        for (int i = 0; i < positions.size(); i++) {
            long posLong = positions.getLong(i);
            if (this.committedPositionsSet.add(posLong)) {
                this.committedPositions.add(posLong);
                added++;
            }
        }

        if (added > 0) {
            this.committedZoneCount++;
            InfoUtils.showGuiOrActionBarMessage(Message.MessageType.SUCCESS,
                    "litematica-zone-list.message.info.multi_zone_added",
                    added, this.committedPositions.size(), this.committedZoneCount);
            return true;
        }

        InfoUtils.showGuiOrActionBarMessage(Message.MessageType.WARNING,
                "litematica-zone-list.message.warn.multi_zone_already_added");
        return false;
    }

    /**
     * Counts are rebuilt from the current world states at open time rather than taken from the
     * scans, so blocks placed since committing are reflected.
     */
    private boolean openCombinedMaterialList(class_310 mc) {
        if (this.committedPositions.isEmpty()) {
            InfoUtils.showGuiOrActionBarMessage(Message.MessageType.WARNING,
                    "litematica-zone-list.message.warn.no_multi_zone_selected");
            return false;
        }

        ZoneScanResult combinedResult = this.createCombinedResult(mc);
        // Can still be empty when there is no schematic world, or when every committed position is
        // now rejected by shouldSkipState, for example after the excluded list changed.
        if (combinedResult.isEmpty()) {
            InfoUtils.showGuiOrActionBarMessage(Message.MessageType.WARNING,
                    "litematica-zone-list.message.warn.no_multi_zone_selected");
            return false;
        }

        MaterialListBase materialList = new ZoneMaterialList(combinedResult);
        // The list is registered with DataManager before the GUI that shows it is opened.
        DataManager.setMaterialList(materialList);
        GuiBase.openGui(new GuiMaterialList(materialList));
        InfoUtils.showGuiOrActionBarMessage(Message.MessageType.SUCCESS,
                "litematica-zone-list.message.info.opened_multi_zone_material_list",
                this.committedZoneCount, this.committedPositions.size());
        return true;
    }

    /**
     * Reads ignoreState and the excluded blocks now, so config changes after committing apply
     * here. Skipped positions are left out of the result but stay in committedPositions. The
     * radius and block limit are only recorded, and truncated is always false.
     */
    private ZoneScanResult createCombinedResult(class_310 mc) {
        WorldSchematic schematicWorld = SchematicWorldHandler.getSchematicWorld();
        if (schematicWorld == null) {
            return ZoneScanResult.EMPTY;
        }

        boolean ignoreState = ZoneConfigs.Generic.IGNORE_BLOCK_STATE.getBooleanValue();
        Set<String> excludedBlocks = this.getExcludedBlockIdSet();

        Object2IntOpenHashMap<class_2680> countsTotal = new Object2IntOpenHashMap<>();
        Object2IntOpenHashMap<class_2680> countsMissing = new Object2IntOpenHashMap<>();
        Object2IntOpenHashMap<class_2680> countsMismatch = new Object2IntOpenHashMap<>();

        LongArrayList validPositions = new LongArrayList();
        class_2338.class_2339 mutablePos = new class_2338.class_2339();

        for (int i = 0; i < this.committedPositions.size(); i++) {
            long posLong = this.committedPositions.getLong(i);
            // Decodes each packed long into the one mutable position reused across iterations.
            mutablePos.method_10103(
                    class_2338.method_10061(posLong),
                    class_2338.method_10071(posLong),
                    class_2338.method_10083(posLong)
            );

            class_2680 stateSchematic = schematicWorld.method_8320(mutablePos);
            if (this.shouldSkipState(stateSchematic, excludedBlocks)) {
                continue;
            }

            validPositions.add(posLong);
            countPositionState(mc, mutablePos, stateSchematic, countsTotal, countsMissing, countsMismatch, ignoreState);
        }

        if (validPositions.isEmpty()) {
            return ZoneScanResult.EMPTY;
        }

        return new ZoneScanResult(
                StringUtils.translate("litematica-zone-list.label.multi_zone_selection"),
                countsTotal,
                countsMissing,
                countsMismatch,
                validPositions,
                false,
                ZoneConfigs.Generic.NEIGHBOR_RADIUS.getIntegerValue(),
                ZoneConfigs.Generic.MAX_ZONE_BLOCKS.getIntegerValue()
        );
    }

    /**
     * Returns null unless the ray trace hits something and the hit lies inside the selected,
     * enabled placement.
     */
    @Nullable
    private TargetContext getCurrentTarget(class_310 mc) {
        class_1297 cameraEntity = EntityUtils.getCameraEntity();
        if (cameraEntity == null) {
            return null;
        }

        class_2338 targetPos = RayTraceUtils.getSchematicWorldTraceIfClosest(mc.field_1687, cameraEntity, TARGET_RANGE);
        if (targetPos == null) {
            return null;
        }

        SchematicPlacement placement = this.getSelectedPlacementForPosition(targetPos);
        return placement != null ? new TargetContext(placement, targetPos.method_10062()) : null;
    }

    /**
     * Only the selected placement is considered, so a hit inside any other placement yields null.
     */
    @Nullable
    private SchematicPlacement getSelectedPlacementForPosition(class_2338 pos) {
        SchematicPlacement selected =
                DataManager.getSchematicPlacementManager().getSelectedSchematicPlacement();

        if (selected != null && selected.isEnabled() && this.isInsidePlacement(selected, pos)) {
            return selected;
        }

        return null;
    }

    /**
     * Corners may be given in either order, so min and max are taken per axis and the test is
     * inclusive. Example: corners (5,0,5) and (2,3,8) give x 2..5, y 0..3 and z 5..8, so (2,3,8)
     * is inside. Boxes with a null corner are ignored.
     */
    private boolean isInsidePlacement(SchematicPlacement placement, class_2338 pos) {
        for (Box box : placement.getSubRegionBoxes(SubRegionPlacement.RequiredEnabled.PLACEMENT_ENABLED).values()) {
            class_2338 pos1 = box.getPos1();
            class_2338 pos2 = box.getPos2();
            if (pos1 == null || pos2 == null) {
                continue;
            }

            int minX = Math.min(pos1.method_10263(), pos2.method_10263());
            int minY = Math.min(pos1.method_10264(), pos2.method_10264());
            int minZ = Math.min(pos1.method_10260(), pos2.method_10260());
            int maxX = Math.max(pos1.method_10263(), pos2.method_10263());
            int maxY = Math.max(pos1.method_10264(), pos2.method_10264());
            int maxZ = Math.max(pos1.method_10260(), pos2.method_10260());

            if (pos.method_10263() >= minX && pos.method_10263() <= maxX &&
                    pos.method_10264() >= minY && pos.method_10264() <= maxY &&
                    pos.method_10260() >= minZ && pos.method_10260() <= maxZ) {
                return true;
            }
        }

        return false;
    }

    /**
     * The cache key holds the seed, placement id, radius, block limit, ignoreState and the layer
     * mode, axis, min and max. It excludes the excluded-block list and all block states, so a
     * cached result is reused while those change as long as the keyed values stay equal.
     */
    private ZoneScanResult scanConnectedZoneCached(class_310 mc, TargetContext target) {
        int radius = ZoneConfigs.Generic.NEIGHBOR_RADIUS.getIntegerValue();
        int maxBlocks = ZoneConfigs.Generic.MAX_ZONE_BLOCKS.getIntegerValue();
        boolean ignoreState = ZoneConfigs.Generic.IGNORE_BLOCK_STATE.getBooleanValue();
        LayerRange layerRange = DataManager.getRenderLayerRange();
        LayerMode layerMode = layerRange.getLayerMode();
        class_2350.class_2351 layerAxis = layerRange.getAxis();
        int layerMin = layerRange.getLayerMin();
        int layerMax = layerRange.getLayerMax();
        long seedPos = target.seedPos().method_10063();
        UUID placementId = target.placement().getHashId();

        if (this.scanCache.matches(seedPos, placementId, radius, maxBlocks, ignoreState,
                layerMode, layerAxis, layerMin, layerMax)) {
            return this.scanCache.result;
        }

        ZoneScanResult result = this.scanConnectedZone(mc, target.placement(), target.seedPos(),
                radius, maxBlocks, ignoreState, layerRange);
        this.scanCache.update(seedPos, placementId, radius, maxBlocks, ignoreState,
                layerMode, layerAxis, layerMin, layerMax, result);
        return result;
    }

    /**
     * Breadth-first flood fill from the seed over blocks that pass shouldSkipState, lie in an
     * enabled sub-region and lie in the render layer range. Neighbors are every offset in a cube
     * of the given radius, so with radius 2 two blocks with one gap between them along x are still
     * joined through offset (2,0,0).
     */
    private ZoneScanResult scanConnectedZone(class_310 mc, SchematicPlacement placement, class_2338 seedPos,
                                             int radius, int maxBlocks, boolean ignoreState, LayerRange layerRange) {
        WorldSchematic schematicWorld = SchematicWorldHandler.getSchematicWorld();
        if (schematicWorld == null) {
            return ZoneScanResult.EMPTY;
        }

        PlacementBounds bounds = this.getPlacementBounds(placement);
        if (bounds == null) {
            return ZoneScanResult.EMPTY;
        }

        Set<String> excludedBlocks = this.getExcludedBlockIdSet();
        // A seed that is skipped or out of range yields an empty result rather than a scan from
        // its neighbors.
        class_2680 seedState = schematicWorld.method_8320(seedPos);
        if (this.shouldSkipState(seedState, excludedBlocks)) {
            return ZoneScanResult.EMPTY;
        }

        long seedLong = seedPos.method_10063();
        if (!this.isWithinBounds(seedLong, bounds) || !this.isWithinActiveLayer(seedLong, layerRange)) {
            return ZoneScanResult.EMPTY;
        }

        Object2IntOpenHashMap<class_2680> countsTotal = new Object2IntOpenHashMap<>();
        Object2IntOpenHashMap<class_2680> countsMissing = new Object2IntOpenHashMap<>();
        Object2IntOpenHashMap<class_2680> countsMismatch = new Object2IntOpenHashMap<>();

        LongArrayList zonePositions = new LongArrayList();
        LongArrayFIFOQueue queue = new LongArrayFIFOQueue();
        // Positions are marked seen when first reached, before any checks, so each is enqueued at
        // most once and out-of-range positions are never retested.
        LongOpenHashSet seen = new LongOpenHashSet();
        int[][] offsets = createNeighborOffsets(radius);
        class_2338.class_2339 mutablePos = new class_2338.class_2339();
        class_2338.class_2339 mutableNeighbor = new class_2338.class_2339();

        queue.enqueue(seedLong);
        seen.add(seedLong);

        boolean truncated = false;

        while (!queue.isEmpty()) {
            long current = queue.dequeueLong();
            if (!this.isWithinBounds(current, bounds) || !this.isWithinActiveLayer(current, layerRange)) {
                continue;
            }

            mutablePos.method_10103(
                    class_2338.method_10061(current),
                    class_2338.method_10071(current),
                    class_2338.method_10083(current)
            );

            class_2680 stateSchematic = schematicWorld.method_8320(mutablePos);
            // A skipped state ends that branch: it is neither counted nor expanded, so the zone
            // grows only through accepted blocks.
            if (this.shouldSkipState(stateSchematic, excludedBlocks)) {
                continue;
            }

            zonePositions.add(current);
            countPositionState(mc, mutablePos, stateSchematic, countsTotal, countsMissing, countsMismatch, ignoreState);

            // Checked after adding, so with maxBlocks 1000 the 1000th accepted block sets
            // truncated even if nothing else remains. A limit of 1 or less stops after the seed.
            if (zonePositions.size() >= maxBlocks) {
                truncated = true;
                break;
            }

            int baseX = mutablePos.method_10263();
            int baseY = mutablePos.method_10264();
            int baseZ = mutablePos.method_10260();

            // Offset order fixes the visiting order, which decides which blocks are kept when the
            // scan is truncated.
            for (int[] offset : offsets) {
                mutableNeighbor.method_10103(baseX + offset[0], baseY + offset[1], baseZ + offset[2]);

                long neighborLong = mutableNeighbor.method_10063();
                if (seen.add(neighborLong) &&
                        this.isWithinBounds(neighborLong, bounds) &&
                        this.isWithinActiveLayer(neighborLong, layerRange)) {
                    queue.enqueue(neighborLong);
                }
            }
        }

        if (zonePositions.isEmpty()) {
            return ZoneScanResult.EMPTY;
        }

        return new ZoneScanResult(
                placement.getName(),
                countsTotal,
                countsMissing,
                countsMismatch,
                zonePositions,
                truncated,
                radius,
                maxBlocks
        );
    }

    /**
     * Every position adds to the total. An empty client state counts as missing. Otherwise a
     * different state counts as both missing and mismatched, except that with ignoreState only a
     * different method_26204 value counts. Example: the same method_26204 with other properties is
     * a mismatch only when ignoreState is false.
     */
    private void countPositionState(class_310 mc,
                                    class_2338.class_2339 mutablePos,
                                    class_2680 stateSchematic,
                                    Object2IntOpenHashMap<class_2680> countsTotal,
                                    Object2IntOpenHashMap<class_2680> countsMissing,
                                    Object2IntOpenHashMap<class_2680> countsMismatch,
                                    boolean ignoreState) {
        // mc.field_1687 is not null-checked here; both callers run only after onClientTick or
        // onMultiSelectKeyAction confirmed it non-null.
        class_2680 stateClient = mc.field_1687.method_8320(mutablePos);
        countsTotal.addTo(stateSchematic, 1);

        if (stateClient.method_26215()) {
            countsMissing.addTo(stateSchematic, 1);
        }
        else if (stateClient != stateSchematic &&
                (!ignoreState || stateClient.method_26204() != stateSchematic.method_26204())) {
            countsMissing.addTo(stateSchematic, 1);
            countsMismatch.addTo(stateSchematic, 1);
        }
    }

    /**
     * Collects each enabled sub-region as a corner-order-independent box and also their union;
     * returns null when no box has both corners.
     */
    @Nullable
    private PlacementBounds getPlacementBounds(SchematicPlacement placement) {
        List<IntBoundingBox> bounds = new ArrayList<>();
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int maxZ = Integer.MIN_VALUE;

        for (Box box : placement.getSubRegionBoxes(SubRegionPlacement.RequiredEnabled.PLACEMENT_ENABLED).values()) {
            class_2338 pos1 = box.getPos1();
            class_2338 pos2 = box.getPos2();
            if (pos1 == null || pos2 == null) {
                continue;
            }

            IntBoundingBox bb = IntBoundingBox.createProper(
                    pos1.method_10263(), pos1.method_10264(), pos1.method_10260(),
                    pos2.method_10263(), pos2.method_10264(), pos2.method_10260()
            );

            bounds.add(bb);
            minX = Math.min(minX, bb.minX);
            minY = Math.min(minY, bb.minY);
            minZ = Math.min(minZ, bb.minZ);
            maxX = Math.max(maxX, bb.maxX);
            maxY = Math.max(maxY, bb.maxY);
            maxZ = Math.max(maxZ, bb.maxZ);
        }

        if (bounds.isEmpty()) {
            return null;
        }

        return new PlacementBounds(bounds, new IntBoundingBox(minX, minY, minZ, maxX, maxY, maxZ));
    }

    /**
     * The union test rejects cheaply, but a position must also lie in one sub-region, since the
     * union covers gaps. Example: boxes x 0..4 and 10..14 have a union of 0..14, so x 7 passes the
     * union and fails both boxes.
     */
    private boolean isWithinBounds(long posLong, PlacementBounds bounds) {
        if (!bounds.totalBounds().containsPos(posLong)) {
            return false;
        }

        for (IntBoundingBox box : bounds.subRegionBounds()) {
            if (box.containsPos(posLong)) {
                return true;
            }
        }

        return false;
    }

    private boolean isWithinActiveLayer(long posLong, LayerRange layerRange) {
        return layerRange.isPositionWithinRange(posLong);
    }

    /**
     * Leaves multiHeld, multiHeldTicks and all committed state untouched.
     */
    private void clearTransientState() {
        this.activePreviewPositions = new LongArrayList();
        this.activeResult = ZoneScanResult.EMPTY;
        this.multiHadPreviewDuringHold = false;
        this.scanCache.reset();
    }

    /**
     * Full reset used when there is no world or player.
     */
    private void clearAllState() {
        this.multiHeld = false;
        this.multiHeldTicks = 0;
        this.committedPositionsSet.clear();
        this.committedPositions = new LongArrayList();
        this.committedZoneCount = 0;
        this.clearTransientState();
    }

    /**
     * Committed positions come first, then preview positions not yet committed. Example: committed
     * [a,b] and preview [b,c] give [a,b,c]. The set is copied so committedPositionsSet is not
     * altered.
     */
    private LongArrayList getCombinedPositions() {
        if (this.activePreviewPositions.isEmpty()) {
            return this.committedPositions;
        }
        if (this.committedPositions.isEmpty()) {
            return this.activePreviewPositions;
        }

        LongArrayList combined = new LongArrayList(this.committedPositions);
        LongOpenHashSet seen = new LongOpenHashSet(this.committedPositionsSet);
        for (int i = 0; i < this.activePreviewPositions.size(); ++i) {
            long posLong = this.activePreviewPositions.getLong(i);
            if (seen.add(posLong)) {
                combined.add(posLong);
            }
        }
        return combined;
    }

    /**
     * Yields (2r+1)^3 - 1 offsets: 26 for radius 1 and 124 for radius 2. Radius 0 or less yields
     * none, so the zone is just the seed.
     */
    private static int[][] createNeighborOffsets(int radius) {
        List<int[]> offsets = new ArrayList<>();
        for (int x = -radius; x <= radius; ++x) {
            for (int y = -radius; y <= radius; ++y) {
                for (int z = -radius; z <= radius; ++z) {
                    if (x == 0 && y == 0 && z == 0) {
                        continue;
                    }
                    offsets.add(new int[]{x, y, z});
                }
            }
        }
        return offsets.toArray(new int[0][]);
    }

    /**
     * States where method_26215 is true are always skipped. Others are compared by the exact
     * string of their method_10221 id, so config entries must match that form.
     */
    private boolean shouldSkipState(class_2680 state, Set<String> excludedBlockIds) {
        if (state.method_26215()) {
            return true;
        }

        String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
        return excludedBlockIds.contains(blockId);
    }

    /**
     * Entries are trimmed and blank ones dropped. The set is rebuilt on every uncached scan and
     * every combined list.
     */
    private Set<String> getExcludedBlockIdSet() {
        Set<String> excluded = new HashSet<>();
        for (String entry : ZoneConfigs.Generic.EXCLUDED_BLOCKS.getStrings()) {
            String id = entry.trim();
            if (!id.isEmpty()) {
                excluded.add(id);
            }
        }
        return excluded;
    }

    private record TargetContext(SchematicPlacement placement, class_2338 seedPos) {
    }

    private record PlacementBounds(List<IntBoundingBox> subRegionBounds, IntBoundingBox totalBounds) {
    }

    /**
     * Single-entry memo of the last scan. It holds one result and is replaced by each uncached
     * scan.
     */
    private static class ScanCache {
        /**
         * Sentinel values restored by reset. A null placementId makes matches false for any
         * non-null id, so a reset cache never hits.
         */
        private long seedPos = Long.MIN_VALUE;
        @Nullable
        private UUID placementId = null;
        private int radius = -1;
        private int maxBlocks = -1;
        private boolean ignoreState;
        @Nullable
        private LayerMode layerMode = null;
        @Nullable
        private class_2350.class_2351 layerAxis = null;
        private int layerMin = Integer.MIN_VALUE;
        private int layerMax = Integer.MAX_VALUE;
        private ZoneScanResult result = ZoneScanResult.EMPTY;

        /**
         * Enum-valued keys are compared by identity; every field must be equal for a hit.
         */
        public boolean matches(long seedPos, UUID placementId, int radius, int maxBlocks,
                               boolean ignoreState, LayerMode layerMode, class_2350.class_2351 layerAxis,
                               int layerMin, int layerMax) {
            return seedPos == this.seedPos &&
                    placementId.equals(this.placementId) &&
                    radius == this.radius &&
                    maxBlocks == this.maxBlocks &&
                    ignoreState == this.ignoreState &&
                    layerMode == this.layerMode &&
                    layerAxis == this.layerAxis &&
                    layerMin == this.layerMin &&
                    layerMax == this.layerMax;
        }

        public void update(long seedPos, UUID placementId, int radius, int maxBlocks,
                           boolean ignoreState, LayerMode layerMode, class_2350.class_2351 layerAxis,
                           int layerMin, int layerMax, ZoneScanResult result) {
            this.seedPos = seedPos;
            this.placementId = placementId;
            this.radius = radius;
            this.maxBlocks = maxBlocks;
            this.ignoreState = ignoreState;
            this.layerMode = layerMode;
            this.layerAxis = layerAxis;
            this.layerMin = layerMin;
            this.layerMax = layerMax;
            this.result = result;
        }

        public void reset() {
            this.seedPos = Long.MIN_VALUE;
            this.placementId = null;
            this.radius = -1;
            this.maxBlocks = -1;
            this.ignoreState = false;
            this.layerMode = null;
            this.layerAxis = null;
            this.layerMin = Integer.MIN_VALUE;
            this.layerMax = Integer.MAX_VALUE;
            this.result = ZoneScanResult.EMPTY;
        }
    }
}
