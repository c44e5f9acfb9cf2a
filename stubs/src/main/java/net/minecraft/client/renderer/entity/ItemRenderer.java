// Stand-in for Minecraft's ItemRenderer: puts a model's tinted quads.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    private final ItemModelShaper shaper;
    private final ItemColors colors;

    public ItemRenderer(ModelManager models, ItemColors colors) {
        this.shaper = new ItemModelShaper(models);
        this.colors = colors;
    }

    public ItemModelShaper m_115103_() { return shaper; } // getItemModelShaper

    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer out) { // renderModelLists
        // Asks only for the quads with no side, whereas the game also gathers each of the six face
        // lists.
        for (BakedQuad q : model.m_213637_(null, null, RandomSource.m_216335_(42L))) {
            int c = q.m_111304_() ? colors.m_92676_(stack, q.m_111305_()) : -1;
            out.putBulkData(pose.m_85850_(), q, (c >> 16 & 255) / 255F, (c >> 8 & 255) / 255F, (c & 255) / 255F, 1, light, overlay, true);
        }
    }
}
