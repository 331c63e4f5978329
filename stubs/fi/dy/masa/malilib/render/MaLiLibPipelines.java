// Stand-in for MaLiLib's MaLiLibPipelines: the render pipelines the mod names.
package fi.dy.masa.malilib.render;

public enum MaLiLibPipelines {
    POSITION_COLOR_TRANSLUCENT_NO_DEPTH_NO_CULL,
    POSITION_COLOR_TRANSLUCENT_LEQUAL_DEPTH_NO_CULL,
    DEBUG_LINES_MASA_SIMPLE_NO_DEPTH_NO_CULL,
    DEBUG_LINES_MASA_SIMPLE_LEQUAL_DEPTH
}
