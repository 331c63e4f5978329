// Stand-in for Minecraft's BufferBuilderStorage: a type in IRenderer's signature only.
package net.minecraft;

public class class_4599 {
}
