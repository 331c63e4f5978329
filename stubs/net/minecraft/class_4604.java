// Stand-in for Minecraft's Frustum: a type in IRenderer's signature only.
package net.minecraft;

public class class_4604 {
}
