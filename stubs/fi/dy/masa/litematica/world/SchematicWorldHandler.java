// Stand-in for Litematica's SchematicWorldHandler: the schematic world, null when none.
package fi.dy.masa.litematica.world;

public class SchematicWorldHandler {
    private static WorldSchematic world;

    public static WorldSchematic getSchematicWorld() {
        return world;
    }

    public static void setSchematicWorld(WorldSchematic schematicWorld) {
        world = schematicWorld;
    }
}
