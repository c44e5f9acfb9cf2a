/*
 * Checks the fletching table screen. The screen is opened for FLETCHING_TABLE_MENU and a part is
 * placed in each of the first three slots. Rendering once must blit the background texture and
 * draw a preview arrow with one layer per slotted part.
 */
package com.ixriria.customarrows.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.ixriria.customarrows.init.ModMenuTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class FletchingTableScreenTest {
    @Test
    void drawsBackgroundAndPreviewOfTheSlottedParts() throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();
        MenuScreens.m_96201_(ModMenuTypes.FLETCHING_TABLE_MENU.get(), mc, 1, Component.m_237115_("container.fletching"));
        // The menu is read back from the client player, so opening the screen must also attach its
        // menu there.
        AbstractContainerMenu menu = mc.f_91074_.f_36096_;
        // As the expected textures show, slot 0 feeds the feather layer, slot 1 the shaft and slot
        // 2 the tip.
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42714_)); // phantom membrane
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42585_)); // blaze rod
        menu.m_38853_(2).m_5852_(new ItemStack(Items.f_151049_)); // amethyst shard

        GuiGraphics g = new GuiGraphics();
        mc.f_91080_.m_88315_(g, 0, 0, 0);

        // The expected entry records texture, screen position 112,37, texture origin 0,0 and size
        // 176x166. On failure the message prints every recorded draw call.
        assertTrue(g.drawn.contains("blit customarrows:textures/gui/container/fletching_table.png 112,37 0,0 176x166"), g.drawn.toString());
        // The layers are expected in drawing order (shaft, feather, tip), which is not the slot
        // order (feather, shaft, tip).
        assertEquals(List.of("shafts/blaze_rod.png", "feathers/phantom.png", "tips/amethyst.png"), mc.m_91269_().m_110104_().drawn.stream()
                .map(MultiBufferSource.Batch::type).map(t -> t.texture().m_135815_().replace("textures/entity/projectiles/", "")).toList());
    }
}
