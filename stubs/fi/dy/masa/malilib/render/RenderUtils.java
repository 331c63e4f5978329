// Stand-in for MaLiLib's RenderUtils: the vertices of a block's six sides (quads) and twelve edges (lines).
package fi.dy.masa.malilib.render;

import fi.dy.masa.malilib.util.data.Color4f;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_287;

public class RenderUtils {
    public static void drawBlockBoundingBoxSidesBatchedQuads(class_2338 pos, class_243 cameraPos, Color4f color, double expand, class_287 buffer) {
        double[][] box = box(pos, expand, cameraPos);
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                for (int corner = 0; corner < 4; corner++) {
                    vertex(buffer, box, axis, side, corner == 1 || corner == 2 ? 1 : 0, corner / 2, color);
                }
            }
        }
    }

    public static void drawBlockBoundingBoxOutlinesBatchedLinesSimple(class_2338 pos, Color4f color, double expand, class_287 buffer) {
        double[][] box = box(pos, expand, new class_243(0, 0, 0));
        for (int axis = 0; axis < 3; axis++) {
            for (int edge = 0; edge < 4; edge++) {
                vertex(buffer, box, axis, 0, edge & 1, edge >> 1, color);
                vertex(buffer, box, axis, 1, edge & 1, edge >> 1, color);
            }
        }
    }

    private static double[][] box(class_2338 pos, double expand, class_243 origin) {
        double x = pos.method_10263() - origin.x();
        double y = pos.method_10264() - origin.y();
        double z = pos.method_10260() - origin.z();
        return new double[][]{{x - expand, y - expand, z - expand}, {x + 1 + expand, y + 1 + expand, z + 1 + expand}};
    }

    private static void vertex(class_287 buffer, double[][] box, int axis, int a, int u, int v, Color4f color) {
        double[] p = new double[3];
        p[axis] = box[a][axis];
        p[(axis + 1) % 3] = box[u][(axis + 1) % 3];
        p[(axis + 2) % 3] = box[v][(axis + 2) % 3];
        buffer.vertex(p[0], p[1], p[2], color.intValue);
    }
}
