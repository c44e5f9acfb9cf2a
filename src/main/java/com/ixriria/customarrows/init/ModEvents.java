/*
 * Listens on the Forge event bus for right-clicks on blocks and, when the clicked block matches
 * Blocks.f_50622_, replaces the normal interaction with opening a FletchingTableMenu. The event is
 * cancelled on both sides so default handling does not run. Only the branch where m_5776_ is false
 * builds a menu provider and passes it to the player's m_5893_.
 */
package com.ixriria.customarrows.init;

import com.ixriria.customarrows.menu.FletchingTableMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customarrows", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        BlockState blockState = event.getLevel().m_8055_(event.getPos());
        if (blockState.m_60713_(Blocks.f_50622_)) {
            // The menu opens unless m_36341_ is true and the held stack has m_41619_ false; in
            // that case the event passes through untouched.
            if (!event.getEntity().m_36341_() || event.getItemStack().m_41619_()) {
                event.setCanceled(true);
                // The cancellation result follows f_46443_: SUCCESS when it is true, CONSUME
                // otherwise.
                event.setCancellationResult(event.getLevel().f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME);

                if (!event.getLevel().m_5776_()) {
                    // The menu factory receives a ContainerLevelAccess tied to this level and
                    // clicked position, and the title component uses the key
                    // container.customarrows.fletching_table.
                    event.getEntity().m_5893_(new SimpleMenuProvider(
                            (containerId, playerInventory, player) -> new FletchingTableMenu(
                                    containerId,
                                    playerInventory,
                                    ContainerLevelAccess.m_39289_(event.getLevel(), event.getPos())
                            ),
                            Component.m_237115_("container.customarrows.fletching_table")
                    ));
                }
            }
        }
    }
}
