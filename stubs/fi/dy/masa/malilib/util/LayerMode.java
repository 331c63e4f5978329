// Stand-in for MaLiLib's LayerMode: all layers, or a range of layers.
package fi.dy.masa.malilib.util;

public enum LayerMode {
    ALL, LAYER_RANGE
}
