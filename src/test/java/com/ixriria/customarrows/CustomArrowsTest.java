/*
 * Checks mod loading as a whole. A dedicated-server load must construct CustomArrows, fill Forge's
 * item, entity type and menu type registries, and make Blocks.f_50622_ answer a right-click. Extra
 * models are counted before and after a client load, so the model subscribers must join the mod
 * bus only on the client.
 */
package com.ixriria.customarrows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashSet;
import java.util.Set;

import com.ixriria.customarrows.entity.CustomArrowEntity;
import com.ixriria.customarrows.init.ModEntities;
import com.ixriria.customarrows.item.CustomArrowItem;
import com.ixriria.customarrows.menu.FletchingTableMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CustomArrowsTest {
    @Test
    void loadingRegistersTheModsEntriesAndItsSubscribersBySide() throws Exception {
        assertInstanceOf(CustomArrows.class, ModLoader.load(Dist.DEDICATED_SERVER).get(0));
        // The item and the entity type share one id, customarrows:custom_arrow.
        ResourceLocation id = new ResourceLocation("customarrows", "custom_arrow");
        assertInstanceOf(CustomArrowItem.class, ForgeRegistries.ITEMS.getValue(id));
        assertInstanceOf(CustomArrowEntity.class, ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(new ServerLevel(Level.f_46428_)));
        // The ModEntities holder must resolve to the very object held in the registry, not to an
        // equal one.
        assertSame(ModEntities.CUSTOM_ARROW_ENTITY.get(), ForgeRegistries.ENTITY_TYPES.getValue(id));
        // The factory gets window id 1 and null for both other arguments, so FletchingTableMenu
        // has to be built from the id alone.
        assertInstanceOf(FletchingTableMenu.class, ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("customarrows", "fletching_table_menu")).create(1, null, null));

        ServerLevel level = new ServerLevel(Level.f_46428_);
        level.m_46597_(BlockPos.m_274561_(0, 0, 0), Blocks.f_50622_.m_49966_());
        assertEquals(InteractionResult.CONSUME, new ServerPlayer(level).useBlock(BlockPos.m_274561_(0, 0, 0)));

        // The server load adds no extra models, and the following client load must add 34.
        assertEquals(0, additionalModels());
        ModLoader.load(Dist.CLIENT);
        assertEquals(34, additionalModels());
    }

    private static int additionalModels() {
        Set<ResourceLocation> models = new HashSet<>();
        // The event carries a fresh HashSet, so the size counts distinct ids that subscribers
        // added, and a repeated id is counted once.
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModelEvent.RegisterAdditional(models));
        return models.size();
    }
}
