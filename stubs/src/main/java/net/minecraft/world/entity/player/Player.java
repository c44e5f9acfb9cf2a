// Stand-in for Minecraft's Player: an inventory, the open menu, and the host's side of a right-click on a block.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_; // containerMenu
    public Component menuTitle; // the open menu's title, as the server sends it to the client
    private int containerCounter;

    public Player(Level level) { super(EntityType.f_20532_, level); }

    public Inventory m_150109_() { return inventory; } // getInventory
    public ItemStack m_21205_() { return inventory.m_36056_(); } // getMainHandItem
    public boolean m_36341_() { return m_6144_(); } // isSecondaryUseActive

    public OptionalInt m_5893_(MenuProvider provider) { // openMenu
        if (m_9236_().f_46443_) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        f_36096_ = provider.m_7208_(containerCounter, inventory, this);
        menuTitle = provider.m_5446_();
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void m_8119_() { // tick: the server closes a menu that is no longer valid
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_();
    }

    public void m_6915_() { // closeContainer
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }

    public InteractionResult useBlock(BlockPos pos) { // the host's right-click: the block is used only when the event is not cancelled
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : InteractionResult.PASS;
    }
}
