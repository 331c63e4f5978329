// Stand-in for MaLiLib's LayerRange: all positions, or those whose coordinate on the axis lies within min..max.
package fi.dy.masa.malilib.util;

import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class LayerRange {
    private LayerMode layerMode = LayerMode.ALL;
    private class_2350.class_2351 axis = class_2350.class_2351.Y;
    private int layerMin;
    private int layerMax;

    public LayerMode getLayerMode() {
        return this.layerMode;
    }

    public class_2350.class_2351 getAxis() {
        return this.axis;
    }

    public int getLayerMin() {
        return this.layerMin;
    }

    public int getLayerMax() {
        return this.layerMax;
    }

    public void setAll() {
        this.layerMode = LayerMode.ALL;
    }

    public void setLayerRange(class_2350.class_2351 axis, int min, int max) {
        this.layerMode = LayerMode.LAYER_RANGE;
        this.axis = axis;
        this.layerMin = Math.min(min, max);
        this.layerMax = Math.max(min, max);
    }

    public boolean isPositionWithinRange(long pos) {
        // Only ALL and a min..max range exist here; MaLiLib's LayerRange also has single-layer,
        // all-above and all-below modes.
        if (this.layerMode == LayerMode.ALL) {
            return true;
        }
        int value = switch (this.axis) {
            case X -> class_2338.method_10061(pos);
            case Y -> class_2338.method_10071(pos);
            case Z -> class_2338.method_10083(pos);
        };
        return value >= this.layerMin && value <= this.layerMax;
    }
}
