// Stand-in for Litematica's GuiMaterialList: shows the material list's title and entries.
package fi.dy.masa.litematica.gui;

import fi.dy.masa.litematica.materials.MaterialListBase;
import fi.dy.masa.litematica.materials.MaterialListEntry;
import fi.dy.masa.malilib.gui.GuiBase;

public class GuiMaterialList extends GuiBase {
    private final MaterialListBase materialList;

    public GuiMaterialList(MaterialListBase materialList) {
        this.materialList = materialList;
        this.title = materialList.getTitle();
    }

    /**
     * As text this gives the title and each entry; Litematica's screen has no such toString.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(this.title);
        for (MaterialListEntry entry : this.materialList.getMaterialsAll()) {
            text.append(String.format("%n  %s total %d missing %d mismatched %d",
                    entry.block().id(), entry.countTotal(), entry.countMissing(), entry.countMismatched()));
        }
        return text.toString();
    }
}
