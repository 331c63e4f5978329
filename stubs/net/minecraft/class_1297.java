// Stand-in for Minecraft's Entity: its eye position and the direction it looks in.
package net.minecraft;

public class class_1297 {
    public class_243 eyePos = new class_243(0, 0, 0);
    public class_243 lookDirection = new class_243(0, 0, 1);
}
