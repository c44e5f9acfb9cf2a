// Stand-in for Minecraft's MultiBufferSource; BufferSource records what is drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    record Vertex(Vector3f pos, int argb, float u, float v) {}
    record Batch(RenderType type, List<Vertex> vertices) {}

    class BufferSource implements MultiBufferSource {
        public final List<Batch> drawn = new ArrayList<>();
        private final Map<RenderType, List<Vertex>> pending = new LinkedHashMap<>();

        public VertexConsumer m_6299_(RenderType type) { // getBuffer
            List<Vertex> out = pending.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                Vector3f pos;
                int argb = -1;
                float u, v;
                public VertexConsumer m_5483_(double x, double y, double z) { pos = new Vector3f((float) x, (float) y, (float) z); return this; }
                public VertexConsumer m_6122_(int r, int g, int b, int a) { argb = a << 24 | r << 16 | g << 8 | b; return this; }
                public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
                public void m_5752_() { out.add(new Vertex(pos, argb, u, v)); }
            };
        }

        /**
         * Moves each render type's pending vertices into drawn as one batch, in first-use order,
         * instead of drawing them.
         */
        public void m_109911_() { pending.forEach((t, v) -> drawn.add(new Batch(t, v))); pending.clear(); } // endBatch
    }
}
