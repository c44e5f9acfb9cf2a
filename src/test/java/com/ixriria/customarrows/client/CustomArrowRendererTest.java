/*
 * Checks the entity renderer. A custom arrow is given data naming only a bamboo shaft and an empty
 * tip. Rendering it must produce one textured batch per part, in shaft, feather, tip order, each
 * of 24 vertices. The missing feather and the empty tip fall back to their default textures.
 */
package com.ixriria.customarrows.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.ixriria.customarrows.entity.CustomArrowEntity;
import com.ixriria.customarrows.init.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class CustomArrowRendererTest {
    @Test
    void drawsEachPartFromItsTextureWithDefaultsForMissingKeys() throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        CustomArrowEntity arrow = new CustomArrowEntity(ModEntities.CUSTOM_ARROW_ENTITY.get(), mc.f_91073_);
        CompoundTag data = new CompoundTag();
        data.m_128359_("shaft", "bamboo");
        // An empty value must be treated like a missing key, so the tip falls back to flint just
        // as the absent feather falls back to feather.
        data.m_128359_("tip", "");
        arrow.setArrowData(data);

        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        mc.m_91290_().m_114384_(arrow, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15728880);
        buffers.m_109911_();

        assertEquals(List.of("shafts/bamboo.png 24", "feathers/feather.png 24", "tips/flint.png 24"), buffers.drawn.stream()
                .map(b -> b.type().texture().m_135815_().replace("textures/entity/projectiles/", "") + " " + b.vertices().size()).toList());
    }
}
