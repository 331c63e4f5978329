/*
 * Plays zone selection through host commands on a small schematic rebuilt before each test.
 * Holding the select key over a block lets a tick preview the connected zone, and a release
 * commits it. A tap with no tick opens the material list instead. Options saved as defaults in
 * startGame are reloaded before each test, so setters inside one test do not leak into the next.
 */
package ru.selvirio.zonelist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.gui.GuiMaterialList;
import fi.dy.masa.malilib.config.ConfigManager;

import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.GameHost;
import ru.selvirio.zonelist.config.ZoneConfigs;
import ru.selvirio.zonelist.event.ZoneStateController;

class ZoneSelectionTest extends GameTest {
    private static final ZoneStateController ZONES = ZoneStateController.getInstance();

    @BeforeAll
    static void startGame() throws Exception {
        start(null);
        // Writes every option at its default so the load in buildSchematic can reset them before
        // each test.
        ConfigManager.getInstance().saveAllConfigs();
    }

    /** Stone at 0 0 0 and 1 0 0, stairs diagonal to them at 2 1 1, and after a one-block gap, planks at 4 1 1. */
    @BeforeEach
    void buildSchematic() throws Exception {
        GameHost.joinWorld();
        class_310.method_1551().setScreen(null);
        ZONES.clearCommittedZones(false);
        ConfigManager.getInstance().loadAllConfigs();
        // layer all undoes the y limit that an earlier test may have set.
        run("layer all", "schematic 0 0 0 minecraft:stone", "schematic 1 0 0 minecraft:stone",
                "schematic 2 1 1 minecraft:oak_stairs[facing=east]", "schematic 4 1 1 minecraft:oak_planks",
                "placement house 0 0 0 9 3 3");
    }

    /**
     * hold(2, 1) runs look 2.5 5 1.5 2.5 0.5 1.5, straight down onto the stairs; the tick while N
     * is down makes the preview.
     */
    private static String hold(int x, int z) throws Exception {
        return run(String.format("look %d.5 5 %d.5 %d.5 0.5 %d.5", x, z, x, z), "press N", "tick");
    }

    /**
     * Counts the preview and the committed zones alike, so after a release the count is unchanged.
     */
    private static int shown() {
        return ZONES.getRenderPositions().size();
    }

    @Test
    void holdingPreviewsTheZoneAndReleasingAddsItOnce() throws Exception {
        hold(0, 0);
        // The stones touch face to face, and the stairs at 2 1 1 touch 1 0 0 only at a corner; the
        // planks two blocks off stay out.
        assertEquals(3, shown());
        assertTrue(run("release N").contains("Added 3 blocks; 3 blocks in 1 zones selected"));
        assertEquals(3, shown());

        hold(1, 0);
        assertTrue(run("release N").contains("This zone is already selected"));
        assertEquals(3, shown());
    }

    @Test
    void aTapOpensTheMaterialListOfTheSelectedZonesCountedAgainstTheWorld() throws Exception {
        // A press and release with no tick between is a tap.
        assertTrue(run("press N", "release N").contains("No zone selected"));
        assertNull(class_310.method_1551().screen);

        run("block 0 0 0 minecraft:stone", "block 1 0 0 minecraft:dirt", "block 2 1 1 minecraft:oak_stairs[facing=west]");
        hold(0, 0);
        run("release N", "look 0.5 5 0.5 0.5 9 0.5", "press N", "release N");
        assertInstanceOf(GuiMaterialList.class, class_310.method_1551().screen);
        // Stone has 2 in total, and the dirt spot is missing and mismatched; the west-facing
        // stairs count as missing and mismatched too.
        assertEquals(List.of("minecraft:oak_stairs 1 1 1", "minecraft:stone 2 1 1"), materials());

        ZoneConfigs.Generic.IGNORE_BLOCK_STATE.setBooleanValue(true);
        run("close", "press N", "release N");
        // Ignoring block state makes the stairs count as placed, while the dirt is still the wrong
        // block.
        assertEquals(List.of("minecraft:oak_stairs 1 0 0", "minecraft:stone 2 1 1"), materials());
    }

    private static List<String> materials() {
        return DataManager.getMaterialList().getMaterialsAll().stream().map(e -> e.block().id() + " "
                + e.countTotal() + " " + e.countMissing() + " " + e.countMismatched()).toList();
    }

    @Test
    void clearEmptiesTheSelection() throws Exception {
        hold(0, 0);
        run("release N");
        assertTrue(run("press J").contains("Cleared the zone selection"));
        assertEquals(0, shown());
    }

    @Test
    void renderDrawsFillAndOutlineForEachSelectedBlock() throws Exception {
        assertEquals("", run("render"));
        hold(0, 0);
        run("release N");
        String drawn = run("render");
        // 72 fill vertices are 3 blocks × 6 faces × 4 corners; 72 outline vertices are 3 blocks ×
        // 12 edges × 2 ends.
        assertTrue(drawn.contains("highlight_fill POSITION_COLOR_TRANSLUCENT_LEQUAL_DEPTH_NO_CULL 72 vertices colour #43FFB000"), drawn);
        assertTrue(drawn.contains("highlight_outline DEBUG_LINES_MASA_SIMPLE_LEQUAL_DEPTH 72 vertices colour #E0FFB000 line width 2.5"), drawn);

        ZoneConfigs.Generic.RENDER_THROUGH_BLOCKS.setBooleanValue(true);
        drawn = run("render");
        assertTrue(drawn.contains("POSITION_COLOR_TRANSLUCENT_NO_DEPTH_NO_CULL") && drawn.contains("DEBUG_LINES_MASA_SIMPLE_NO_DEPTH_NO_CULL"), drawn);
        ZoneConfigs.Colors.HIGHLIGHT_COLOR.setValueFromString("#00FFB000");
        // A colour with alpha 00 draws nothing.
        assertEquals("", run("render"));
    }

    @Test
    void neighborRadiusTwoBridgesAOneBlockGap() throws Exception {
        ZoneConfigs.Generic.NEIGHBOR_RADIUS.setIntegerValue(2);
        hold(4, 1);
        // Radius 2 lets the planks at 4 1 1 reach the stairs at 2 1 1, which reach the stones, so
        // all 4 blocks are shown.
        assertEquals(4, shown());
        // Releases N; without this the shared keybind would still be down when the next test
        // starts.
        run("release N");
    }

    @Test
    void excludedBlocksAreLeftOutAndGiveNoZoneAsSeed() throws Exception {
        // The padding around the name is ignored when blocks are matched.
        ZoneConfigs.Generic.EXCLUDED_BLOCKS.setStrings(List.of(" minecraft:oak_stairs "));
        hold(0, 0);
        assertEquals(2, shown());
        hold(2, 1);
        assertEquals(0, shown());
        run("release N");
    }

    @Test
    void maxZoneBlocksStopsTheScan() throws Exception {
        for (int x = 0; x < 5; x++) {
            for (int z = 0; z < 4; z++) {
                run("schematic " + x + " 0 " + z + " minecraft:stone");
            }
        }
        // The 5 × 4 floor joins 20 stones, the stairs and the planks into 22 blocks, so the scan
        // stops at 16.
        ZoneConfigs.Generic.MAX_ZONE_BLOCKS.setIntegerValue(16);
        assertTrue(hold(0, 0).contains("Zone scan stopped at the limit of 16 blocks"));
        assertEquals(16, shown());
        run("release N");
    }

    @Test
    void theScanStaysInsideTheSelectedEnabledPlacementAndTheLayerRange() throws Exception {
        // The second box of small holds only the stairs, and dropping that box leaves the two
        // stones.
        run("placement small 0 0 0 1 0 0 2 1 1 2 1 1");
        hold(0, 0);
        assertEquals(3, shown());
        run("placement small 0 0 0 1 0 0");
        hold(0, 0);
        assertEquals(2, shown());
        // Layers limited to y 0 leave out the stairs at y 1.
        run("placement house 0 0 0 9 3 3", "layer y 0 0");
        hold(0, 0);
        assertEquals(2, shown());

        DataManager.getSchematicPlacementManager().getSelectedSchematicPlacement().setEnabled(false);
        hold(0, 0);
        assertEquals(0, shown());
        DataManager.getSchematicPlacementManager().setSelectedSchematicPlacement(null);
        hold(0, 0);
        assertEquals(0, shown());
        run("release N");
    }

    @Test
    void lookingAwayBeforeReleaseAddsNothingAndLeavingClearsAll() throws Exception {
        hold(0, 0);
        // Ticking while looking away drops the preview, so the release commits nothing.
        run("look 0.5 5 0.5 0.5 9 0.5", "tick", "release N");
        assertEquals(0, shown());

        hold(0, 0);
        run("release N", "leave", "tick");
        assertEquals(0, shown());
    }
}
