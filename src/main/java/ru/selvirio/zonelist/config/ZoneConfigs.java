/*
 * Defines the mod's options and stores them, together with the hotkeys, in one JSON file in the
 * config directory. Load and save use the same three category names, Generic, Colors and Hotkeys,
 * so a value written under one is read back from the same place. malilib calls load and save
 * through the handler registered at startup.
 */
package ru.selvirio.zonelist.config;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.dy.masa.malilib.config.ConfigUtils;
import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.config.IConfigHandler;
import fi.dy.masa.malilib.config.options.ConfigBoolean;
import fi.dy.masa.malilib.config.options.ConfigColor;
import fi.dy.masa.malilib.config.options.ConfigDouble;
import fi.dy.masa.malilib.config.options.ConfigInteger;
import fi.dy.masa.malilib.config.options.ConfigStringList;
import fi.dy.masa.malilib.util.FileUtils;
import fi.dy.masa.malilib.util.JsonUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import ru.selvirio.zonelist.Reference;

public class ZoneConfigs implements IConfigHandler {
    /**
     * The file name is derived from the mod ID, so changing the ID moves the settings to a new
     * file.
     */
    private static final String CONFIG_FILE_NAME = Reference.MOD_ID + ".json";
    private static final String GENERIC_KEY = Reference.MOD_ID + ".config.generic";
    private static final String COLORS_KEY = Reference.MOD_ID + ".config.colors";

    public static class Generic {
        /**
         * Integer option with default 1, allowed from 1 to 8.
         */
        public static final ConfigInteger NEIGHBOR_RADIUS = new ConfigInteger("neighborRadius", 1, 1, 8).apply(GENERIC_KEY);
        /**
         * Defaults to 10000 blocks and is limited to the range 16 to 200000.
         */
        public static final ConfigInteger MAX_ZONE_BLOCKS = new ConfigInteger("maxZoneBlocks", 10000, 16, 200000).apply(GENERIC_KEY);
        public static final ConfigBoolean IGNORE_BLOCK_STATE = new ConfigBoolean("ignoreBlockState", false).apply(GENERIC_KEY);
        public static final ConfigStringList EXCLUDED_BLOCKS = new ConfigStringList("excludedBlocks", ImmutableList.of()).apply(GENERIC_KEY);
        public static final ConfigBoolean RENDER_THROUGH_BLOCKS = new ConfigBoolean("renderThroughBlocks", false).apply(GENERIC_KEY);
        /**
         * Defaults to 2.5 and is limited to 0.25 through 8.0.
         */
        public static final ConfigDouble PREVIEW_LINE_WIDTH = new ConfigDouble("previewLineWidth", 2.5D, 0.25D, 8.0D).apply(GENERIC_KEY);

        /**
         * Read and written as the Generic category; an option left out of this list is neither
         * saved nor loaded.
         */
        public static final ImmutableList<IConfigBase> OPTIONS = ImmutableList.of(
                NEIGHBOR_RADIUS,
                MAX_ZONE_BLOCKS,
                IGNORE_BLOCK_STATE,
                EXCLUDED_BLOCKS,
                RENDER_THROUGH_BLOCKS,
                PREVIEW_LINE_WIDTH
        );
    }

    public static class Colors {
        public static final ConfigColor HIGHLIGHT_COLOR = new ConfigColor("highlightColor", "#E0FFB000").apply(COLORS_KEY);

        public static final ImmutableList<IConfigBase> OPTIONS = ImmutableList.of(
                HIGHLIGHT_COLOR
        );
    }

    public static void loadFromFile() {
        Path configFile = FileUtils.getConfigDirectoryAsPath().resolve(CONFIG_FILE_NAME);

        // A missing or unreadable file, or a root that is not a JSON object, is skipped silently,
        // and every option keeps its current value.
        if (Files.exists(configFile) && Files.isReadable(configFile)) {
            JsonElement element = JsonUtils.parseJsonFileAsPath(configFile);

            if (element != null && element.isJsonObject()) {
                JsonObject root = element.getAsJsonObject();

                ConfigUtils.readConfigBase(root, "Generic", Generic.OPTIONS);
                ConfigUtils.readConfigBase(root, "Colors", Colors.OPTIONS);
                ConfigUtils.readConfigBase(root, "Hotkeys", ZoneHotkeys.HOTKEY_LIST);
            }
        }
    }

    public static void saveToFile() {
        Path dir = FileUtils.getConfigDirectoryAsPath();

        // Creates the config directory on the first save; the directory check below then skips
        // writing if the path is still not a directory.
        if (!Files.exists(dir)) {
            FileUtils.createDirectoriesIfMissing(dir);
        }

        if (Files.isDirectory(dir)) {
            JsonObject root = new JsonObject();

            ConfigUtils.writeConfigBase(root, "Generic", Generic.OPTIONS);
            ConfigUtils.writeConfigBase(root, "Colors", Colors.OPTIONS);
            ConfigUtils.writeConfigBase(root, "Hotkeys", ZoneHotkeys.HOTKEY_LIST);

            // The file is written once, after all three categories are in the tree.
            JsonUtils.writeJsonToFileAsPath(root, dir.resolve(CONFIG_FILE_NAME));
        }
    }

    @Override
    public void load() {
        loadFromFile();
    }

    @Override
    public void save() {
        saveToFile();
    }
}
