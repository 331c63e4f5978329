// Stand-in for MaLiLib's Registry: the config screens that MaLiLib's config menu opens.
package fi.dy.masa.malilib.registry;

import fi.dy.masa.malilib.gui.GuiBase;
import fi.dy.masa.malilib.util.data.ModInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_437;

public class Registry {
    public static final ConfigScreenRegistry CONFIG_SCREEN = new ConfigScreenRegistry();

    public static class ConfigScreenRegistry {
        private final Map<String, ModInfo> mods = new LinkedHashMap<>();

        public void registerConfigScreenFactory(ModInfo modInfo) {
            this.mods.put(modInfo.modId(), modInfo);
        }

        /** MaLiLib's config menu opening the mod's screen, with the menu as its parent. */
        public boolean openConfigScreen(String modId) {
            ModInfo modInfo = this.mods.get(modId);
            if (modInfo == null) {
                return false;
            }
            GuiBase.openGui(modInfo.configScreenSupplier().get().setParent(new class_437("MaLiLib config menu")));
            return true;
        }
    }
}
