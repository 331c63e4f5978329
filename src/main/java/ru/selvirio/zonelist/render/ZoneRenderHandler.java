/*
 * Draws a translucent fill and an outline around every block position in the controller's current
 * render list, in the world-render pass. The fill uses a fainter copy of the configured highlight
 * colour, and both passes use a no-depth pipeline when the render-through-blocks option is on.
 * Each pass batches all its boxes into one builder, draws the resulting mesh once and always
 * closes its render context. Errors are logged rather than thrown, so a failing pass leaves the
 * frame running.
 */
package ru.selvirio.zonelist.render;

import fi.dy.masa.malilib.interfaces.IRenderer;
import fi.dy.masa.malilib.render.MaLiLibPipelines;
import fi.dy.masa.malilib.render.RenderContext;
import fi.dy.masa.malilib.render.RenderUtils;
import fi.dy.masa.malilib.util.data.Color4f;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_276;
import net.minecraft.class_287;
import net.minecraft.class_3695;
import net.minecraft.class_4184;
import net.minecraft.class_4599;
import net.minecraft.class_4604;
import net.minecraft.class_9801;

import org.joml.Matrix4f;

import ru.selvirio.zonelist.ZoneListMod;
import ru.selvirio.zonelist.config.ZoneConfigs;
import ru.selvirio.zonelist.event.ZoneStateController;

public class ZoneRenderHandler implements IRenderer {
    private final ZoneStateController zoneStateController;

    public ZoneRenderHandler(ZoneStateController zoneStateController) {
        this.zoneStateController = zoneStateController;
    }


    @Override
    public void onRenderWorldLastAdvanced(class_276 framebuffer, Matrix4f posMatrix, Matrix4f projMatrix, class_4604 frustum, class_4184 camera, class_4599 collector, class_3695 profiler) {
        LongArrayList positions = zoneStateController.getRenderPositions();

        // Nothing is drawn and no render context is created when there are no positions.
        if (positions.isEmpty()) return;

        Color4f baseColor = ZoneConfigs.Colors.HIGHLIGHT_COLOR.getColor();

        // A fully transparent configured colour turns off both passes.
        if (baseColor.a <= 0.0f) return;

        // For positive alpha, min(a, a*0.3) is a*0.3, and the max sets a floor: a=0.8 gives 0.24,
        // while a=0.05 gives 0.015, raised to 0.02.
        float fillAlpha = Math.max(0.02f, Math.min(baseColor.a, baseColor.a * 0.3f));
        Color4f fillColor = baseColor.withAlpha(fillAlpha);

        profiler.method_15396("litematica_zone_list_fill");
        // The fill is issued before the outline, each inside its own profiler section.
        renderFilled(camera, positions, fillColor);
        profiler.method_15405("zonelist_preview_outline");
        renderOutline(positions, baseColor);
        profiler.method_15407();
    }

    private void renderFilled(class_4184 camera, LongArrayList positions, Color4f color) {
        if (positions.isEmpty() || color.a <= 0.0f) return;

        // The pipeline is chosen again on every frame, so toggling the config takes effect without
        // a restart.
        RenderContext ctx = new RenderContext(
                () -> "litematica-zone-list:highlight_fill",
                ZoneConfigs.Generic.RENDER_THROUGH_BLOCKS.getBooleanValue()
                        ? MaLiLibPipelines.POSITION_COLOR_TRANSLUCENT_NO_DEPTH_NO_CULL
                        : MaLiLibPipelines.POSITION_COLOR_TRANSLUCENT_LEQUAL_DEPTH_NO_CULL);
        try {
            class_287 buffer = ctx.getBuilder();
            class_243 cameraPos = camera.method_19326();

            // A single position object is reset on each iteration instead of being allocated for
            // every block.
            class_2338.class_2339 blockPos = new class_2338.class_2339();

            for (int i = 0; i < positions.size(); i++) {
                long posLong = positions.getLong(i);
                blockPos.method_10103(class_2338.method_10061(posLong), class_2338.method_10071(posLong), class_2338.method_10083(posLong));
                // The 0.001 expansion places each face just outside the block surface, and every
                // box goes into the one shared buffer.
                RenderUtils.drawBlockBoundingBoxSidesBatchedQuads(blockPos, cameraPos, color, 0.001d, buffer);
            }

            class_9801 meshData = buffer.method_60794();
            // Only a non-null mesh is uploaded and drawn, and it is closed once the draw is done.
            if (meshData != null) {
                ctx.upload(meshData, false);
                ctx.drawPost();
                meshData.close();
            }
        } catch (Exception e) {
            ZoneListMod.LOGGER.warn("Failed rendering ZoneList filled preview", e);
        } finally {
            // The context is closed even after an exception, and a failure while closing gets its
            // own warning.
            try {
                ctx.close();
            } catch (Exception e) {
                ZoneListMod.LOGGER.warn("Failed closing fill RenderContext", e);
            }
        }
    }

    private void renderOutline(LongArrayList positions, Color4f color) {
        if (positions.isEmpty() || color.a <= 0.0f) return;

        // The width is read on each frame, so changes to the config show on the next render.
        float lineWidth = (float) ZoneConfigs.Generic.PREVIEW_LINE_WIDTH.getDoubleValue();

        RenderContext ctx = new RenderContext(
                () -> "litematica-zone-list:highlight_outline",
                ZoneConfigs.Generic.RENDER_THROUGH_BLOCKS.getBooleanValue()
                        ? MaLiLibPipelines.DEBUG_LINES_MASA_SIMPLE_NO_DEPTH_NO_CULL
                        : MaLiLibPipelines.DEBUG_LINES_MASA_SIMPLE_LEQUAL_DEPTH);
        try {
            class_287 builder = ctx.getBuilder();
            class_2338.class_2339 blockPos = new class_2338.class_2339();

            for (int i = 0; i < positions.size(); i++) {
                long posLong = positions.getLong(i);
                blockPos.method_10103(class_2338.method_10061(posLong), class_2338.method_10071(posLong), class_2338.method_10083(posLong));
                RenderUtils.drawBlockBoundingBoxOutlinesBatchedLinesSimple(blockPos, color, 0.001d, builder);
            }

            class_9801 meshData = builder.method_60794();
            if (meshData != null) {
                // The line width must be set on the context before the draw call uses it.
                ctx.lineWidth(lineWidth);
                ctx.draw(meshData, false, true);
                meshData.close();
            }
        } catch (Exception e) {
            ZoneListMod.LOGGER.warn("Failed rendering ZoneList outline preview", e);
        } finally {
            try {
                ctx.close();
            } catch (Exception e) {
                ZoneListMod.LOGGER.warn("Failed closing outline RenderContext", e);
            }
        }
    }
}
