// Stand-in for Litematica's SubRegionPlacement, for its RequiredEnabled.
package fi.dy.masa.litematica.schematic.placement;

public class SubRegionPlacement {
    public enum RequiredEnabled {
        PLACEMENT_ENABLED
    }
}
