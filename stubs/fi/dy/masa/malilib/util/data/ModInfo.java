// Stand-in for MaLiLib's ModInfo: a mod and the supplier of its config screen.
package fi.dy.masa.malilib.util.data;

import fi.dy.masa.malilib.gui.GuiBase;

import java.util.function.Supplier;

public record ModInfo(String modId, String modName, Supplier<GuiBase> configScreenSupplier) {
}
