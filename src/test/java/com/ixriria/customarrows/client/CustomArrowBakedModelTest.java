/*
 * Checks the client item model for a custom_arrow stack. The stack is tagged with shaft, feather,
 * tip and effect parts plus a potion. The model resolved for that stack must give one quad per
 * part, in a fixed order, followed by the effect overlay. Rendering it must leave the part quads
 * white and colour only the overlay with the potion.
 */
package com.ixriria.customarrows.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.ixriria.customarrows.init.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class CustomArrowBakedModelTest {
    @Test
    void stackQuadsComeFromItsPartsAndThePotionTintsTheEffectLayer() throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        ItemStack stack = new ItemStack(ModItems.CUSTOM_ARROW.get());
        CompoundTag data = new CompoundTag();
        data.m_128359_("shaft", "bamboo");
        data.m_128359_("feather", "phantom");
        data.m_128359_("tip", "amethyst");
        data.m_128359_("effect", "potion");
        // The parts sit in a compound under the CustomArrowData key in the stack's tag, the same
        // key the menu writes.
        stack.m_41784_().m_128365_("CustomArrowData", data);
        PotionUtils.m_43549_(stack, Potions.SWIFTNESS);

        // The baked model is looked up under customarrows:custom_arrow with the inventory variant.
        BakedModel model = mc.m_91291_().m_115103_().m_109393_().m_119422_(new ModelResourceLocation(new ResourceLocation("customarrows", "custom_arrow"), "inventory"));
        // The base model is resolved again against this exact stack, and the quads are read from
        // the model this returns rather than from the base one.
        BakedModel forStack = model.m_7343_().m_173464_(model, stack, null, null, 0);
        List<BakedQuad> quads = forStack.m_213637_(null, null, RandomSource.m_216335_(0));
        // The expected order is shaft, feather, tip, effect. The number after each arrow is 0 for
        // the three parts and 3 only for the overlay, which is the quad the colour check below
        // finds tinted.
        assertEquals(List.of("shafts/bamboo -> 0", "feathers/phantom -> 0", "tips/amethyst -> 0", "effects/potion_overlay -> 3"), quads.stream()
                .map(q -> q.m_173410_().name().m_135815_().replace("item/", "") + " -> " + q.m_111305_()).toList());

        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        mc.m_91291_().m_115189_(forStack, stack, 15728880, OverlayTexture.f_118083_, new PoseStack(), buffers.m_6299_(RenderType.m_110463_()));
        buffers.m_109911_();
        // Only two distinct colours may appear, in this order: -1 (every channel 255) for the part
        // quads, and the potion's colour with alpha forced to 255 for the overlay.
        assertEquals(List.of(-1, 0xFF000000 | PotionUtils.m_43575_(stack)), buffers.drawn.get(0).vertices().stream()
                .map(MultiBufferSource.Vertex::argb).distinct().toList());
    }
}
