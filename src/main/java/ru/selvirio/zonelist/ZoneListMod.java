/*
 * Fabric entry point that only queues the initialization handler with malilib, which later calls
 * its registerModHandlers to do the actual setup.
 */
package ru.selvirio.zonelist;

import fi.dy.masa.malilib.event.InitializationHandler;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ZoneListMod implements ModInitializer {
    public static final Logger LOGGER = LogManager.getLogger(Reference.MOD_ID);

    @Override
    public void onInitialize() {
        InitializationHandler.getInstance().registerInitializationHandler(new ZoneListInitHandler());
    }
}
