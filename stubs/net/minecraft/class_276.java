// Stand-in for Minecraft's Framebuffer: a type in IRenderer's signature only.
package net.minecraft;

public class class_276 {
}
