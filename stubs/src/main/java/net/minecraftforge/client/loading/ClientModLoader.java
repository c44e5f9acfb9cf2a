// Stand-in for Forge's ClientModLoader: builds the client, fires client events.
package net.minecraftforge.client.loading;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ClientModLoader {
    public static void load(IEventBus modBus) throws Exception {
        Minecraft mc = new Minecraft();
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        // Forge fires these events at separate loading stages, with models and colours coming
        // during resource reload; this stub posts them back to back, once, on one bus.
        modBus.post(new EntityRenderersEvent.RegisterRenderers(mc.m_91290_()));
        Set<ResourceLocation> models = new LinkedHashSet<>();
        modBus.post(new ModelEvent.RegisterAdditional(models));
        ForgeRegistries.ITEMS.getKeys().forEach(item -> models.add(new ModelResourceLocation(item, "inventory")));
        modBus.post(new ModelEvent.ModifyBakingResult(mc.m_91291_().m_115103_().m_109393_().bake(models)));
        modBus.post(new RegisterColorHandlersEvent.Item(mc.getItemColors()));
    }
}
