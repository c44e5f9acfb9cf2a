// Stand-in for Minecraft's player Inventory: 36 slots, the first nine the hotbar, slot f_35977_ held.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public int f_35977_; // selected

    public Inventory(Player player) { super(36); }

    public ItemStack m_36056_() { return m_8020_(f_35977_); } // getSelected

    public boolean m_36054_(ItemStack stack) { // add: merges into like stacks, then fills empty slots
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
                ItemStack there = m_8020_(i);
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                    int n = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
                    there.m_41769_(n);
                    stack.m_41774_(n);
                } else if (pass == 1 && there.m_41619_()) {
                    m_6836_(i, stack.m_41620_(stack.m_41741_()));
                }
            }
        }
        return stack.m_41619_();
    }
}
