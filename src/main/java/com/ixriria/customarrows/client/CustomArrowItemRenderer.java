/*
 * Draws the custom arrow item by hand. It reads CustomArrowData from the stack, then draws the
 * shaft, feather and tip layer models and, if an effect is set, an effect layer, each fetched by
 * name from the model manager. Potion effects use the potion_overlay model with the stack's potion
 * color applied as vertex color. Every other layer goes through the item renderer's quad call with
 * a fixed stack. Building INSTANCE reads the Minecraft singleton, so the class can load only after
 * the client exists.
 */
package com.ixriria.customarrows.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;

public class CustomArrowItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Shared stack passed to the item renderer's quad call in place of the arrow stack being
     * drawn.
     */
    private static final ItemStack DUMMY_STACK = new ItemStack(Items.f_42398_);
    public static final CustomArrowItemRenderer INSTANCE = new CustomArrowItemRenderer();

    public CustomArrowItemRenderer() {
        // Both constructor arguments come from the running Minecraft instance; this also runs when
        // INSTANCE is created at class load.
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {

        CompoundTag tag = stack.m_41783_();
        // These defaults are used only if the tag has no CustomArrowData; otherwise all four
        // values come from that compound.
        String tip = "flint", shaft = "stick", feather = "feather", effect = "none";
        // -1 means no tint and selects the plain model path in renderLayer.
        int potionColor = -1;

        // ВРЕМЕННЫЙ ДЕБАГ: Проверяем, передается ли NBT
        if (tag != null) {
            System.out.println("CustomArrows Debug: NBT предмета = " + tag.toString());
        } else {
            System.out.println("CustomArrows Debug: NBT отсутствует вообще!");
        }

        // Если кастомный тег есть, берем данные из него
        if (tag != null && tag.m_128441_("CustomArrowData")) {
            CompoundTag data = tag.m_128469_("CustomArrowData");
            tip = data.m_128461_("tip");
            shaft = data.m_128461_("shaft");
            feather = data.m_128461_("feather");
            effect = data.m_128461_("effect");

            // Only the three potion effects get a color; every other effect keeps -1 and draws its
            // own effects/<name> model.
            if ("potion".equals(effect) || "splash_potion".equals(effect) || "lingering_potion".equals(effect)) {
                potionColor = PotionUtils.m_43575_(stack);
            }
        }

        // Рендерим слои; слой эффекта только если эффект задан
        renderLayer(poseStack, buffer, packedLight, packedOverlay, "shafts/" + shaft, -1);
        renderLayer(poseStack, buffer, packedLight, packedOverlay, "feathers/" + feather, -1);
        renderLayer(poseStack, buffer, packedLight, packedOverlay, "tips/" + tip, -1);

        if (!"none".equals(effect)) {
            // Potion effects use the shared potion_overlay model instead of a model named after
            // the effect.
            if (potionColor != -1) {
                renderLayer(poseStack, buffer, packedLight, packedOverlay, "effects/potion_overlay", potionColor);
            } else {
                renderLayer(poseStack, buffer, packedLight, packedOverlay, "effects/" + effect, -1);
            }
        }
    }

    /**
     * Every layer is drawn inside its own push/pop. The -0.5 shift on each axis moves the model's
     * 0..1 box so its center sits at the pose origin. Color is split into 0..1 channels. Example:
     * 0x3F76E4 gives r = 63/255 ≈ 0.247, g = 118/255 ≈ 0.463, b = 228/255 ≈ 0.894.
     */
    private void renderLayer(PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, String path, int color) {
        ResourceLocation modelLocation = ResourceLocation.m_214293_("customarrows", path);
        if (modelLocation != null) {
            ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
            BakedModel model = itemRenderer.m_115103_().m_109393_().m_119422_(
                    new ModelResourceLocation(modelLocation, "inventory")
            );

            // The push/pop pair keeps the shift from piling up across the three or four layers
            // drawn for one item.
            poseStack.m_85836_();
            poseStack.m_85837_(-0.5, -0.5, -0.5);

            if (color != -1) {
                float r = ((color >> 16) & 0xFF) / 255f;
                float g = ((color >> 8) & 0xFF) / 255f;
                float b = (color & 0xFF) / 255f;

                VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110463_());
                // Null state and side collect the model's general quads. The fixed seed 42 keeps
                // any random quad choice the same from frame to frame.
                for (BakedQuad quad : model.m_213637_(null, null, RandomSource.m_216335_(42L))) {
                    // Each quad's vertices take the potion color, with alpha fixed at 1.
                    vertexConsumer.putBulkData(poseStack.m_85850_(), quad, r, g, b, 1.0f, packedLight, packedOverlay, true);
                }
            } else {
                itemRenderer.m_115189_(model, DUMMY_STACK, packedLight, packedOverlay, poseStack,
                        buffer.m_6299_(RenderType.m_110463_()));
            }
            poseStack.m_85849_();
        }
    }
}
