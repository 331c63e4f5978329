// Stand-in for MaLiLib's Color4f: red, green, blue and alpha from 0 to 1.
package fi.dy.masa.malilib.util.data;

public class Color4f {
    public final float r;
    public final float g;
    public final float b;
    public final float a;
    public final int intValue;

    public Color4f(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        this.intValue = channel(a) << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    public static Color4f fromColor(int argb) {
        return new Color4f((argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f, (argb >>> 24) / 255f);
    }

    public Color4f withAlpha(float alpha) {
        return new Color4f(this.r, this.g, this.b, alpha);
    }

    private static int channel(float value) {
        return Math.round(value * 255f) & 0xFF;
    }
}
