// Stand-in for Mod Menu's ConfigScreenFactory: makes the config screen with Mod Menu's screen as its parent.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
