// Stand-in for MaLiLib's GuiConfigsBase: shows the options its subclass lists, lets one be set, saves the mod's configs when closed.
package fi.dy.masa.malilib.gui;

import fi.dy.masa.malilib.config.ConfigManager;
import fi.dy.masa.malilib.config.IConfigBase;
import fi.dy.masa.malilib.util.StringUtils;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_437;

public abstract class GuiConfigsBase extends GuiBase {
    private final String modId;

    /**
     * listX and listY are ignored here, while MaLiLib places the option list at them.
     */
    protected GuiConfigsBase(int listX, int listY, String modId, @Nullable class_437 parent, String titleKey, Object... args) {
        this.modId = modId;
        this.title = StringUtils.translate(titleKey, args);
        this.setParent(parent);
    }

    public abstract List<ConfigOptionWrapper> getConfigs();

    public void setOption(String name, String value) {
        for (ConfigOptionWrapper wrapper : this.getConfigs()) {
            if (wrapper.config().getName().equals(name)) {
                wrapper.config().setValueFromString(value);
                System.out.println(wrapper.config().getPrettyName() + " = " + wrapper.config().getStringValue());
                return;
            }
        }
        System.out.println("No option " + name + " on this screen");
    }

    @Override
    public void close() {
        ConfigManager.getInstance().onConfigsChanged(this.modId);
        super.close();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(this.title);
        for (ConfigOptionWrapper wrapper : this.getConfigs()) {
            IConfigBase config = wrapper.config();
            text.append("\n  ").append(config.getPrettyName()).append(" (").append(config.getName()).append(") = ")
                    .append(config.getStringValue()).append(" : ").append(config.getComment());
        }
        return text.toString();
    }

    public record ConfigOptionWrapper(IConfigBase config) {
        public static List<ConfigOptionWrapper> createFor(Collection<? extends IConfigBase> configs) {
            return configs.stream().map(ConfigOptionWrapper::new).toList();
        }
    }
}
