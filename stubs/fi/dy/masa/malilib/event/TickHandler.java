// Stand-in for MaLiLib's TickHandler: passes each client tick to the registered handlers.
package fi.dy.masa.malilib.event;

import fi.dy.masa.malilib.interfaces.IClientTickHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public class TickHandler {
    private static final TickHandler INSTANCE = new TickHandler();
    public final List<IClientTickHandler> handlers = new ArrayList<>();

    public static TickHandler getInstance() {
        return INSTANCE;
    }

    public void registerClientTickHandler(IClientTickHandler handler) {
        this.handlers.add(handler);
    }

    public void onClientTick(class_310 mc) {
        this.handlers.forEach(handler -> handler.onClientTick(mc));
    }
}
