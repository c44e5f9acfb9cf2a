// Stand-in for Minecraft's VertexConsumer, with Forge's putBulkData.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z); // vertex
    VertexConsumer m_6122_(int r, int g, int b, int a); // color
    VertexConsumer m_7421_(float u, float v); // uv
    void m_5752_(); // endVertex
    /**
     * In this stub, the packed overlay, the packed light and the matrix normal all return this and
     * drop their values. In Minecraft each of them forwards its values to the consumer's own
     * setters.
     */
    default VertexConsumer m_86008_(int overlay) { return this; } // overlayCoords
    default VertexConsumer m_85969_(int light) { return this; } // uv2
    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) { return this; } // normal

    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { // vertex
        Vector4f v = m.transform(new Vector4f(x, y, z, 1));
        return m_5483_(v.x, v.y, v.z);
    }

    // Quad data holds 8 ints a vertex: x, y, z, ABGR colour, u, v, light, normal.
    default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, float a, int light, int overlay, boolean readExistingColor) {
        // Unlike Minecraft's method, this writes no normal for each vertex and never uses the
        // pose's normal matrix.
        int[] d = quad.m_111303_();
        for (int i = 0; i < d.length; i += 8) {
            int c = readExistingColor ? d[i + 3] : -1;
            m_252986_(pose.m_252922_(), Float.intBitsToFloat(d[i]), Float.intBitsToFloat(d[i + 1]), Float.intBitsToFloat(d[i + 2]))
                    .m_6122_(Math.round(r * (c & 255)), Math.round(g * (c >> 8 & 255)), Math.round(b * (c >> 16 & 255)), Math.round(a * (c >>> 24)))
                    .m_7421_(Float.intBitsToFloat(d[i + 4]), Float.intBitsToFloat(d[i + 5])).m_86008_(overlay).m_85969_(light).m_5752_();
        }
    }
}
