// Stand-in for Minecraft's AbstractContainerMenu: slots, the cursor stack, clicks, merging and closing.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>(); // slots
    public final int f_38840_; // containerId
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; } // getType
    public Slot m_38853_(int index) { return f_38839_.get(index); } // getSlot
    public ItemStack m_142621_() { return carried; } // getCarried
    /**
     * Does nothing in this stub, while Minecraft's slotsChanged broadcasts the menu's changes to
     * its listeners.
     */
    public void m_6199_(Container container) { } // slotsChanged
    public abstract boolean m_6875_(Player player); // stillValid
    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack

    protected Slot m_38897_(Slot slot) { // addSlot
        f_38839_.add(slot);
        return slot;
    }

    /**
     * Only quick moves and lifting a whole slot onto an empty cursor happen here; the button is
     * ignored and nothing is ever put down, unlike Minecraft.
     */
    public void m_150399_(int index, int button, ClickType type, Player player) { // clicked
        Slot slot = f_38839_.get(index);
        if (type == ClickType.QUICK_MOVE) {
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_()) moved = m_7648_(player, index);
        } else if (carried.m_41619_() && slot.m_6657_()) {
            carried = slot.m_6201_(slot.m_7993_().m_41613_());
            slot.m_142406_(player, carried);
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) { // moveItemStackTo
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(stack, there)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(stack) - there.m_41613_());
                    if (n > 0) { there.m_41769_(n); stack.m_41774_(n); slot.m_6654_(); moved = true; }
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
                    moved = true;
                }
                if (stack.m_41619_()) break;
            }
        }
        return moved;
    }

    /**
     * Puts the carried stack into the inventory on either side, whereas Minecraft does this only
     * for a server player.
     */
    public void m_6877_(Player player) { // removed
        if (!carried.m_41619_()) player.m_150109_().m_36054_(carried);
        carried = ItemStack.f_41583_;
    }

    protected void m_150411_(Player player, Container container) { // clearContainer
        for (int i = 0; i < container.m_6643_(); i++) player.m_150109_().m_36054_(container.m_8016_(i));
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) { // stillValid
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }
}
