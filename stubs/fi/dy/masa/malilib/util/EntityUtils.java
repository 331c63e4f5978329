// Stand-in for MaLiLib's EntityUtils: the camera entity is the player.
package fi.dy.masa.malilib.util;

import net.minecraft.class_1297;
import net.minecraft.class_310;

public class EntityUtils {
    public static class_1297 getCameraEntity() {
        // This stub always gives the player, unlike MaLiLib, which gives the client's camera
        // entity and falls back to the player only when there is none.
        return class_310.method_1551().field_1724;
    }
}
