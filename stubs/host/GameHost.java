// The start: does the host's part (Fabric Loader, the game and MaLiLib's events) and reads the player's typed commands.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.terraformersmc.modmenu.api.ModMenuApi;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;
import fi.dy.masa.litematica.selection.Box;
import fi.dy.masa.litematica.world.SchematicWorldHandler;
import fi.dy.masa.litematica.world.WorldSchematic;
import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.event.InitializationHandler;
import fi.dy.masa.malilib.event.InputEventHandler;
import fi.dy.masa.malilib.event.RenderEventHandler;
import fi.dy.masa.malilib.event.TickHandler;
import fi.dy.masa.malilib.gui.GuiConfigsBase;
import fi.dy.masa.malilib.registry.Registry;
import fi.dy.masa.malilib.util.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_437;

public class GameHost {
    private static final String USAGE = "usage: block|schematic X Y Z ID | placement NAME X1 Y1 Z1 X2 Y2 Z2 [...] | layer all|AXIS MIN MAX"
            + " | look X Y Z TX TY TZ | press|release KEY | tick [N] | render | modmenu | configs | set NAME VALUE | screen | close | leave";

    private static final List<JsonObject> MODS = StringUtils.getModJsons();
    private static final class_310 MC = class_310.method_1551();
    private static class_1937 world;
    private static WorldSchematic schematicWorld;
    private static class_1657 player;

    public static void main(String[] args) throws Exception {
        start();
        InputEventHandler.getKeybindManager().categories.forEach((category, hotkeys) -> {
            System.out.println("Hotkeys, " + category + ":");
            hotkeys.forEach(hotkey -> System.out.println("  " + hotkey.getKeybind().getKeysDisplayString() + "  " + hotkey.getPrettyName()));
        });
        joinWorld();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                command(line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println(USAGE);
            }
        }
        ConfigManager.getInstance().saveAllConfigs();
    }

    /** The game starting: the mods' main entrypoints, then MaLiLib's init. */
    public static void start() throws ReflectiveOperationException {
        // Only "main" entrypoints run here; on a client, Fabric Loader also runs every mod's
        // "client" entrypoints after them.
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        InitializationHandler.getInstance().onGameInitDone();
    }

    /** A new, empty client world and schematic world, with the player in it. */
    public static void joinWorld() {
        // No world-load callbacks fire here, while in the game MaLiLib notifies its world-load
        // listeners when the client world is set or cleared.
        MC.field_1687 = world = new class_1937();
        MC.field_1724 = player = new class_1657();
        SchematicWorldHandler.setSchematicWorld(schematicWorld = new WorldSchematic());
    }

    public static void command(String line) throws ReflectiveOperationException {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "block" -> world.setBlockState(pos(a, 1), class_2680.parse(a[4]));
            case "schematic" -> schematicWorld.setBlockState(pos(a, 1), class_2680.parse(a[4]));
            case "placement" -> {
                Map<String, Box> boxes = new LinkedHashMap<>();
                for (int i = 2; i < a.length || boxes.isEmpty(); i += 6) {
                    boxes.put("box " + (boxes.size() + 1), new Box(pos(a, i), pos(a, i + 3)));
                }
                DataManager.getSchematicPlacementManager().setSelectedSchematicPlacement(new SchematicPlacement(a[1], boxes));
            }
            case "layer" -> {
                if (a[1].equals("all")) {
                    DataManager.getRenderLayerRange().setAll();
                } else {
                    DataManager.getRenderLayerRange().setLayerRange(class_2350.class_2351.valueOf(a[1].toUpperCase()), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                }
            }
            case "look" -> {
                player.eyePos = vec(a, 1);
                class_243 target = vec(a, 4);
                player.lookDirection = new class_243(target.x() - player.eyePos.x(), target.y() - player.eyePos.y(), target.z() - player.eyePos.z());
            }
            case "press", "release" -> InputEventHandler.getKeybindManager().onKeyInput(a[1], a[0].equals("press"));
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    TickHandler.getInstance().onClientTick(MC);
                }
            }
            case "render" -> RenderEventHandler.getInstance().onRenderWorldLast(new class_4184(player.eyePos));
            case "modmenu" -> {
                // Each mod's modmenu entrypoint replaces the open screen in turn, so the last one
                // stays; Mod Menu opens only the picked mod's screen.
                for (Object entrypoint : entrypoints("modmenu")) {
                    MC.setScreen(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(new class_437("Mod Menu")));
                }
            }
            // anyMatch stops at the first mod with a registered factory, so only its screen opens;
            // MaLiLib's config menu lists the mods to choose from.
            case "configs" -> MODS.stream().anyMatch(mod -> Registry.CONFIG_SCREEN.openConfigScreen(mod.get("id").getAsString()));
            case "set" -> {
                if (MC.screen instanceof GuiConfigsBase gui) {
                    gui.setOption(a[1], String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
                } else {
                    System.out.println("No config screen is open");
                }
            }
            case "screen" -> System.out.println("[screen] " + (MC.screen != null ? MC.screen : "none"));
            case "close" -> {
                if (MC.screen != null) {
                    MC.screen.close();
                }
            }
            case "leave" -> {
                MC.field_1687 = null;
                MC.field_1724 = null;
                System.out.println("Left the world");
            }
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    /** The entrypoints of that name of each mod's fabric.mod.json, created by class name as Fabric Loader does. */
    private static List<Object> entrypoints(String name) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(name)) {
                for (JsonElement className : entrypoints.getAsJsonArray(name)) {
                    // Each entry must be a plain class name with a no-argument constructor; Fabric
                    // Loader also accepts object entries with an adapter and value, and
                    // Class::member references.
                    created.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return created;
    }

    private static class_2338 pos(String[] a, int i) {
        return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static class_243 vec(String[] a, int i) {
        return new class_243(Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
    }
}
