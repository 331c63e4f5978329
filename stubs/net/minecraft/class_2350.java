// Stand-in for Minecraft's Direction, for its Axis.
package net.minecraft;

public class class_2350 {
    public enum class_2351 {
        X, Y, Z
    }
}
