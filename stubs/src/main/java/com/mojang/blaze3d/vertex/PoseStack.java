// Stand-in for Minecraft's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_252880_(float x, float y, float z) { m_85850_().m_252922_().translate(x, y, z); } // translate
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate
    /**
     * Only the pose matrix is scaled here. Minecraft's PoseStack also rescales the normal matrix
     * when the scale is non-uniform or negative.
     */
    public void m_85841_(float x, float y, float z) { m_85850_().m_252922_().scale(x, y, z); } // scale
    public void m_252781_(Quaternionf q) { m_85850_().m_252922_().rotate(q); m_85850_().m_252943_().rotate(q); } // mulPose
    public void m_85836_() { stack.push(new Pose(new Matrix4f(m_85850_().m_252922_()), new Matrix3f(m_85850_().m_252943_()))); } // pushPose
    public void m_85849_() { stack.pop(); } // popPose
    public Pose m_85850_() { return stack.peek(); } // last

    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {} // pose, normal
}
