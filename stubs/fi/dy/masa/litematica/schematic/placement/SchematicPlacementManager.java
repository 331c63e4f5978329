// Stand-in for Litematica's SchematicPlacementManager: the selected placement.
package fi.dy.masa.litematica.schematic.placement;

public class SchematicPlacementManager {
    /**
     * Only the selected placement is kept; Litematica's manager also holds the list of all
     * placements.
     */
    private SchematicPlacement selected;

    public SchematicPlacement getSelectedSchematicPlacement() {
        return this.selected;
    }

    public void setSelectedSchematicPlacement(SchematicPlacement placement) {
        this.selected = placement;
    }
}
