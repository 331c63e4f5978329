// Stand-in for MaLiLib's GuiBase: a screen with a parent, which closing returns to.
package fi.dy.masa.malilib.gui;

import net.minecraft.class_310;
import net.minecraft.class_437;

public abstract class GuiBase extends class_437 {
    private class_437 parent;

    protected GuiBase() {
        super("");
    }

    public static void openGui(class_437 gui) {
        class_310.method_1551().setScreen(gui);
    }

    public GuiBase setParent(class_437 parent) {
        this.parent = parent;
        return this;
    }

    @Override
    public void close() {
        class_310.method_1551().setScreen(this.parent);
    }
}
