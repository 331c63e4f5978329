/*
 * Holds the mod's identity constants, with the version looked up from the loaded mod by its ID.
 */
package ru.selvirio.zonelist;

import fi.dy.masa.malilib.util.StringUtils;

public class Reference {
    public static final String MOD_ID = "litematica-zone-list";
    public static final String MOD_NAME = "Litematica Zone List";
    public static final String MOD_VERSION = StringUtils.getModVersionString(MOD_ID);

    private Reference() {
    }
}
