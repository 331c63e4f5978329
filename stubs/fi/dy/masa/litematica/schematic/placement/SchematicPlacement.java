// Stand-in for Litematica's SchematicPlacement: a named placement with its sub-region boxes.
package fi.dy.masa.litematica.schematic.placement;

import fi.dy.masa.litematica.selection.Box;

import java.util.Map;
import java.util.UUID;

public class SchematicPlacement {
    private final String name;
    private final UUID hashId = UUID.randomUUID();
    private final Map<String, Box> subRegionBoxes;
    private boolean enabled = true;

    public SchematicPlacement(String name, Map<String, Box> subRegionBoxes) {
        this.name = name;
        this.subRegionBoxes = subRegionBoxes;
    }

    public String getName() {
        return this.name;
    }

    public UUID getHashId() {
        return this.hashId;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns every box whatever required is; Litematica filters sub-regions by the enabled state
     * asked for.
     */
    public Map<String, Box> getSubRegionBoxes(SubRegionPlacement.RequiredEnabled required) {
        return this.subRegionBoxes;
    }
}
