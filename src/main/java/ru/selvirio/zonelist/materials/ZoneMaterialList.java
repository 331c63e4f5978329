/*
 * Builds a material list for one scanned zone by reusing the base material list with entries
 * supplied by a ZoneScanResult. The constructor stores the scan result before calling
 * reCreateMaterialList, because that method reads it to produce the entries and the name and title
 * also come from it.
 */
package ru.selvirio.zonelist.materials;

import fi.dy.masa.litematica.materials.MaterialListBase;
import fi.dy.masa.litematica.materials.MaterialListEntry;
import fi.dy.masa.malilib.util.StringUtils;

import java.util.List;

import net.minecraft.class_310;

import ru.selvirio.zonelist.event.ZoneScanResult;

public class ZoneMaterialList extends MaterialListBase {
    private final ZoneScanResult zoneScanResult;

    public ZoneMaterialList(ZoneScanResult zoneScanResult) {
        this.zoneScanResult = zoneScanResult;
        // Fills the list straight away, so the entries exist as soon as the object is constructed.
        reCreateMaterialList();
    }

    @Override
    public String getName() {
        return zoneScanResult.getPlacementName();
    }

    @Override
    public String getTitle() {
        return StringUtils.translate("litematica-zone-list.gui.title.material_list.zone", zoneScanResult.getPlacementName(), zoneScanResult.getBlockCount());
    }

    @Override
    public void reCreateMaterialList() {
        List<MaterialListEntry> entries = zoneScanResult.createMaterialEntries(class_310.method_1551().field_1724);
        setMaterialListEntries(entries);
    }
}
