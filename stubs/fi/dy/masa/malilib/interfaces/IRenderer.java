// Stand-in for MaLiLib's IRenderer: called after the world is rendered.
package fi.dy.masa.malilib.interfaces;

import net.minecraft.class_276;
import net.minecraft.class_3695;
import net.minecraft.class_4184;
import net.minecraft.class_4599;
import net.minecraft.class_4604;

import org.joml.Matrix4f;

public interface IRenderer {
    void onRenderWorldLastAdvanced(class_276 framebuffer, Matrix4f posMatrix, Matrix4f projMatrix, class_4604 frustum, class_4184 camera, class_4599 collector, class_3695 profiler);
}
