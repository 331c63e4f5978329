// Stand-in for Litematica's DataManager: the placement manager, the render layer range and the open material list.
package fi.dy.masa.litematica.data;

import fi.dy.masa.litematica.materials.MaterialListBase;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacementManager;
import fi.dy.masa.malilib.util.LayerRange;

public class DataManager {
    private static final SchematicPlacementManager PLACEMENT_MANAGER = new SchematicPlacementManager();
    private static final LayerRange RENDER_LAYER_RANGE = new LayerRange();
    private static MaterialListBase materialList;

    public static SchematicPlacementManager getSchematicPlacementManager() {
        return PLACEMENT_MANAGER;
    }

    public static LayerRange getRenderLayerRange() {
        return RENDER_LAYER_RANGE;
    }

    public static MaterialListBase getMaterialList() {
        return materialList;
    }

    public static void setMaterialList(MaterialListBase list) {
        materialList = list;
    }
}
