// Stand-in for Minecraft's MinecraftClient: the one client, its world, player and open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_1937 field_1687;
    public class_1657 field_1724;
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void setScreen(class_437 screen) {
        // Null just leaves no screen here; Minecraft opens the title screen when null is set with
        // no world loaded.
        this.screen = screen;
        System.out.println("[screen] " + (screen != null ? screen : "none"));
    }
}
