// Stand-in for MaLiLib's IClientTickHandler.
package fi.dy.masa.malilib.interfaces;

import net.minecraft.class_310;

public interface IClientTickHandler {
    void onClientTick(class_310 mc);
}
