// Stand-in for Litematica's MaterialListBase: a named material list and its entries.
package fi.dy.masa.litematica.materials;

import java.util.List;

public abstract class MaterialListBase {
    private List<MaterialListEntry> entries = List.of();

    public abstract String getName();

    public abstract String getTitle();

    public abstract void reCreateMaterialList();

    public void setMaterialListEntries(List<MaterialListEntry> entries) {
        this.entries = entries;
    }

    public List<MaterialListEntry> getMaterialsAll() {
        return this.entries;
    }
}
