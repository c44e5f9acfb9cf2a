/*
 * Draws the custom arrow entity from textures rather than baked models. It rotates the pose from
 * the entity's yaw and pitch values, adds a wobble while the shake value is positive, then scales
 * and shifts so the geometry can use whole pixel units. The shaft, feather and tip each draw the
 * same arrow-shaped geometry, an end cap plus four shaft planes, with their own texture, so the
 * layers overlap on the same surfaces. Effect layers are never drawn on the entity.
 */
package com.ixriria.customarrows.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.ixriria.customarrows.entity.CustomArrowEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;

public class CustomArrowRenderer extends EntityRenderer<CustomArrowEntity> {

    public CustomArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(CustomArrowEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Both rotations are applied before the scale, so the scale and the -4 shift below act in
        // the rotated frame; the first turn subtracts 90 degrees from its blended angle.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));

        // The wobble is multiplied by shake itself, so it shrinks as shake runs down; at zero or
        // below no wobble is added.
        float shake = entity.f_36706_ - partialTicks;
        if (shake > 0.0F) {
            float shakeAngle = -Mth.m_14031_(shake * 3.0F) * shake;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(shakeAngle));
        }

        // With the 0.05625 scale, a 16-unit shaft (-8..8) becomes 16 × 0.05625 = 0.9 blocks. The
        // -4 shift moves that span to -12..4 in the same units.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(45.0F));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        poseStack.m_252880_(-4.0F, 0.0F, 0.0F);

        CompoundTag data = entity.getArrowData();
        // Each key falls back on its own when it is missing or empty. Example: data holding only
        // tip "quartz" draws the stick shaft, feather feather and quartz tip.
        String tip = data.m_128441_("tip") && !data.m_128461_("tip").isEmpty() ? data.m_128461_("tip") : "flint";
        String shaft = data.m_128441_("shaft") && !data.m_128461_("shaft").isEmpty() ? data.m_128461_("shaft") : "stick";
        String feather = data.m_128441_("feather") && !data.m_128461_("feather").isEmpty() ? data.m_128461_("feather") : "feather";
        String effect = data.m_128441_("effect") && !data.m_128461_("effect").isEmpty() ? data.m_128461_("effect") : "none";

        int potionColor = -1;
        if ("potion".equals(effect) || "splash_potion".equals(effect) || "lingering_potion".equals(effect)) {
            // The arrow data is set onto a temporary stack because PotionUtils computes a color
            // from a stack.
            ItemStack tempStack = new ItemStack(Items.f_42738_);
            tempStack.m_41751_(data);
            potionColor = PotionUtils.m_43575_(tempStack);
        }

        // Слои рендерим без сдвига Z
        renderLayer(poseStack, buffer, packedLight, "shafts/" + shaft, -1);
        renderLayer(poseStack, buffer, packedLight, "feathers/" + feather, -1);
        renderLayer(poseStack, buffer, packedLight, "tips/" + tip, -1);

        // Слой эффекта на сущности не рендерится

        poseStack.m_85849_();
        // Called after the pop, so the base renderer gets the pose as it was before this arrow's
        // rotations and scale.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Maps a layer path to customarrows:textures/entity/projectiles/<path>.png, so "tips/quartz"
     * becomes …/projectiles/tips/quartz.png. Each layer draws into a buffer for its own texture
     * render type. All three callers pass -1, which keeps color at white 255.
     */
    private void renderLayer(PoseStack poseStack, MultiBufferSource buffer, int packedLight, String path, int color) {
        ResourceLocation texture = ResourceLocation.m_214293_("customarrows", "textures/entity/projectiles/" + path + ".png");
        if (texture == null) return;

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110452_(texture));
        PoseStack.Pose pose = poseStack.m_85850_();

        int r = 255, g = 255, b = 255;

        if (color != -1) {
            r = (color >> 16) & 0xFF;
            g = (color >> 8) & 0xFF;
            b = color & 0xFF;
        }

        // Задний конец лапки на -7
        drawVertex(pose, vertexConsumer, -7, -2, -2, 0.0F, 0.15625F, -1, 0, 0, packedLight, r, g, b);
        drawVertex(pose, vertexConsumer, -7, -2, 2, 0.15625F, 0.15625F, -1, 0, 0, packedLight, r, g, b);
        drawVertex(pose, vertexConsumer, -7, 2, 2, 0.15625F, 0.3125F, -1, 0, 0, packedLight, r, g, b);
        drawVertex(pose, vertexConsumer, -7, 2, -2, 0.0F, 0.3125F, -1, 0, 0, packedLight, r, g, b);
        drawVertex(pose, vertexConsumer, -7, 2, -2, 0.0F, 0.15625F, 1, 0, 0, packedLight, r, g, b);
        drawVertex(pose, vertexConsumer, -7, 2, 2, 0.15625F, 0.15625F, 1, 0, 0, packedLight, r, g, b);
        drawVertex(pose, vertexConsumer, -7, -2, 2, 0.15625F, 0.3125F, 1, 0, 0, packedLight, r, g, b);
        drawVertex(pose, vertexConsumer, -7, -2, -2, 0.0F, 0.3125F, 1, 0, 0, packedLight, r, g, b);

// Основное древко
        for (int i = 0; i < 4; ++i) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));

            drawVertex(pose, vertexConsumer, -8, -2, 0, 0.0F, 0.0F, 0, 1, 0, packedLight, r, g, b);
            drawVertex(pose, vertexConsumer, 8, -2, 0, 0.5F, 0.0F, 0, 1, 0, packedLight, r, g, b);
            drawVertex(pose, vertexConsumer, 8, 2, 0, 0.5F, 0.15625F, 0, 1, 0, packedLight, r, g, b);
            drawVertex(pose, vertexConsumer, -8, 2, 0, 0.0F, 0.15625F, 0, 1, 0, packedLight, r, g, b);
        }
    }

    /**
     * Coordinates are in the scaled pixel units set up in m_7392_, and the pose's normal matrix is
     * applied to the normal. Color channels are 0..255 with alpha fixed at 255, and the overlay is
     * always OverlayTexture.f_118083_.
     */
    private void drawVertex(PoseStack.Pose pose, VertexConsumer consumer, int x, int y, int z, float u, float v, int nx, int ny, int nz, int light, int r, int g, int b) {
        consumer.m_252986_(pose.m_252922_(), x, y, z)
                .m_6122_(r, g, b, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), nx, ny, nz)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(CustomArrowEntity entity) {
        // Always the stick shaft texture, whatever the entity's data; the textures actually drawn
        // are chosen per layer in renderLayer.
        return ResourceLocation.m_214293_("customarrows", "textures/entity/projectiles/shafts/stick.png");
    }
}
