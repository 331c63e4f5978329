/*
 * Starts the game once with a config file setting three options, then checks that the mod
 * registers its config handler, hotkeys, tick handler and renderer and applies the file, that
 * saved options come back after a load, and that closing its config screen writes the edited
 * option and returns to the parent screen.
 */
package ru.selvirio.zonelist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.event.InputEventHandler;
import fi.dy.masa.malilib.event.RenderEventHandler;
import fi.dy.masa.malilib.event.TickHandler;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.selvirio.zonelist.config.ZoneConfigs;
import ru.selvirio.zonelist.config.ZoneHotkeys;
import ru.selvirio.zonelist.event.ZoneStateController;
import ru.selvirio.zonelist.gui.ZoneConfigGui;
import ru.selvirio.zonelist.render.ZoneRenderHandler;

/**
 * Tests share the one started game, so options that a test changes stay changed for the tests that
 * run after it.
 */
class ConfigTest extends GameTest {
    @BeforeAll
    static void startWithConfigFile() throws Exception {
        // Every option not named here keeps its default until a test saves the full set.
        start("{\"Generic\": {\"maxZoneBlocks\": 500, \"excludedBlocks\": [\"minecraft:dirt\"]}, \"Hotkeys\": {\"clearMultiZones\": \"K\"}}");
    }

    @Test
    void startRegistersEverythingAndLoadsTheConfigFile() {
        assertInstanceOf(ZoneConfigs.class, ConfigManager.getInstance().handlers.get(Reference.MOD_ID));
        // The key is the mod name, a dash and the translated category, with both hotkeys in this
        // order.
        assertEquals(List.of(ZoneHotkeys.MULTI_ZONE_SELECT, ZoneHotkeys.CLEAR_MULTI_ZONES),
                InputEventHandler.getKeybindManager().categories.get("Litematica Zone List - Main"));
        assertEquals(List.of(ZoneStateController.getInstance()), TickHandler.getInstance().handlers);
        assertInstanceOf(ZoneRenderHandler.class, RenderEventHandler.getInstance().renderers.get(0));

        assertEquals(500, ZoneConfigs.Generic.MAX_ZONE_BLOCKS.getIntegerValue());
        assertEquals(List.of("minecraft:dirt"), ZoneConfigs.Generic.EXCLUDED_BLOCKS.getStrings());
        assertEquals("K", ZoneHotkeys.CLEAR_MULTI_ZONES.getStringValue());
    }

    @Test
    void savedOptionsComeBackAfterALoad() {
        ZoneConfigs.Generic.IGNORE_BLOCK_STATE.setBooleanValue(true);
        ZoneConfigs.Colors.HIGHLIGHT_COLOR.setValueFromString("#80112233");
        ZoneHotkeys.MULTI_ZONE_SELECT.setValueFromString("B");
        // The setters after the save use different values, so only the load can bring back the
        // values asserted below.
        ConfigManager.getInstance().saveAllConfigs();

        ZoneConfigs.Generic.IGNORE_BLOCK_STATE.setBooleanValue(false);
        ZoneConfigs.Colors.HIGHLIGHT_COLOR.setValueFromString("#FFFFFFFF");
        ZoneHotkeys.MULTI_ZONE_SELECT.setValueFromString("N");
        ConfigManager.getInstance().loadAllConfigs();

        assertTrue(ZoneConfigs.Generic.IGNORE_BLOCK_STATE.getBooleanValue());
        assertEquals("#80112233", ZoneConfigs.Colors.HIGHLIGHT_COLOR.getStringValue());
        assertEquals("B", ZoneHotkeys.MULTI_ZONE_SELECT.getStringValue());
    }

    @Test
    void anOptionSetOnTheConfigScreenIsSavedWhenItCloses() throws Exception {
        // The printout must show the header and the maxZoneBlocks value read from the file.
        String shown = run("modmenu");
        assertInstanceOf(ZoneConfigGui.class, class_310.method_1551().screen);
        assertTrue(shown.contains("Litematica Zone List options - 1.0.0"), shown);
        assertTrue(shown.contains("Max zone blocks (maxZoneBlocks) = 500"), shown);
        // Closing must both save and return to the parent screen; the assertions read the file,
        // not the values in memory.
        run("set neighborRadius 3", "close");
        assertEquals("Mod Menu", class_310.method_1551().screen.toString());
        assertEquals(3, savedOption("neighborRadius"));

        run("configs", "set previewLineWidth 4.5", "close");
        assertEquals("MaLiLib config menu", class_310.method_1551().screen.toString());
        assertEquals(4.5, savedOption("previewLineWidth"));
    }

    /**
     * Reads a Generic option from the file as a double, so 3 compares equal to 3.0; a missing
     * category or name throws.
     */
    private static double savedOption(String name) throws Exception {
        JsonObject root = JsonParser.parseString(Files.readString(CONFIG_FILE)).getAsJsonObject();
        return root.getAsJsonObject("Generic").get(name).getAsDouble();
    }
}
