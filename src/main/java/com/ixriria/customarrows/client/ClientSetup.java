/*
 * Wires up the client side of the custom arrow. During client setup it binds the fletching table
 * menu type to FletchingTableScreen and gives the arrow entity its CustomArrowRenderer. It asks
 * the model loader to bake every shaft, tip, feather and effect layer model as an extra model,
 * then replaces the baked custom_arrow item model with a CustomArrowBakedModel that builds each
 * stack's look from those layers. An item color handler supplies potion color for tint index 3,
 * which CustomArrowBakedModel gives to effect-layer quads.
 */
package com.ixriria.customarrows.client;

import com.ixriria.customarrows.init.ModEntities;
import com.ixriria.customarrows.init.ModItems;
import com.ixriria.customarrows.init.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribed on the mod bus for the client dist only, so none of these handlers run on a dedicated
 * server.
 */
@Mod.EventBusSubscriber(modid = "customarrows", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the binding on the main thread instead of the parallel setup thread;
        // the lambda hands the menu type and a factory for FletchingTableScreen to MenuScreens.
        event.enqueueWork(() ->
                MenuScreens.m_96206_(ModMenuTypes.FLETCHING_TABLE_MENU.get(),
                        (menu, playerInventory, title) ->
                                new FletchingTableScreen(menu, playerInventory, title)
                )
        );
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CUSTOM_ARROW_ENTITY.get(), CustomArrowRenderer::new);
    }

    @SubscribeEvent
    public static void onRegisterAdditional(ModelEvent.RegisterAdditional event) {
        // These names must match the values stored in CustomArrowData, because
        // CustomArrowBakedModel looks layers up by the same "kind/name" path; a name missing here
        // resolves to the missing model and that layer is dropped.
        String[] shafts = {"stick", "bamboo", "blaze_rod", "echo_shard", "chorus_cane", "banshee_rod", "sculk_bone", "reinforced_echo_shard"};
        String[] tips = {"flint", "amethyst", "quartz", "prismarine", "allurite_shard", "lumiere_shard", "pink_salt_shard", "abyssal_amethyst", "phasmo_shard", "black_icicle", "regalium_crystal", "utherium_crystal", "froststeel_nugget", "soul_crystal"};
        String[] feathers = {"feather", "phantom", "wheat", "chorus_petal", "opal_flakes", "fin", "cerebrage"};
        // potion_overlay is registered once and shared by the three potion effect values, which
        // CustomArrowBakedModel remaps to it.
        String[] effects = {"ender_pearl", "gunpowder", "potion_overlay", "warped_balloon", "jellyfish_jelly"};

        // Each layer is registered with the "inventory" variant, the same form getLayerQuads uses
        // to fetch it.
        for (String s : shafts) event.register(new ModelResourceLocation(ResourceLocation.m_214293_("customarrows", "shafts/" + s), "inventory"));
        for (String t : tips) event.register(new ModelResourceLocation(ResourceLocation.m_214293_("customarrows", "tips/" + t), "inventory"));
        for (String f : feathers) event.register(new ModelResourceLocation(ResourceLocation.m_214293_("customarrows", "feathers/" + f), "inventory"));
        for (String e : effects) event.register(new ModelResourceLocation(ResourceLocation.m_214293_("customarrows", "effects/" + e), "inventory"));
    }

    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        ModelResourceLocation arrowModelLoc = new ModelResourceLocation(ResourceLocation.m_214293_("customarrows", "custom_arrow"), "inventory");
        // Null when the custom_arrow item model was not baked; the map is then left as it is.
        BakedModel originalModel = event.getModels().get(arrowModelLoc);
        if (originalModel != null) {
            // The wrapper keeps the original's transforms, flags and particle sprite, so only quad
            // selection changes.
            event.getModels().put(arrowModelLoc, new CustomArrowBakedModel(originalModel));
        }
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // For any tint index other than 3 this returns -1. For index 3 it returns a color only
        // when the effect is potion, splash_potion or lingering_potion. Example: effect
        // "gunpowder" gives -1, so its effect quads draw untinted; effect "splash_potion" gives
        // the color PotionUtils computes from this same stack.
        event.register((stack, tintIndex) -> {
            if (tintIndex == 3) {
                CompoundTag tag = stack.m_41783_();
                if (tag != null && tag.m_128441_("CustomArrowData")) {
                    CompoundTag data = tag.m_128469_("CustomArrowData");
                    String effect = data.m_128461_("effect");
                    if ("potion".equals(effect) || "splash_potion".equals(effect) || "lingering_potion".equals(effect))
                        return PotionUtils.m_43575_(stack);
                }
            }
            // -1 leaves the quad's own texture colors as they are.
            return -1;
        }, ModItems.CUSTOM_ARROW.get());
    }
}
