// Stand-in for Minecraft's Screen: a title; closing it leaves no screen open.
package net.minecraft;

public class class_437 {
    protected String title;

    public class_437(String title) {
        this.title = title;
    }

    public void close() {
        class_310.method_1551().setScreen(null);
    }

    @Override
    public String toString() {
        return this.title;
    }
}
