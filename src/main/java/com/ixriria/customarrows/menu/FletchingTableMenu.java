/*
 * Runs a four-input fletching menu that turns feather, shaft and tip items, plus an optional
 * effect item, into arrows. Any change to the inputs triggers the result calculation, which runs
 * only on the server side through the level access. It maps each input to a string type and writes
 * those types into the result stack's NBT. Taking the result, by click or shift-click, calls
 * shrinkIngredients, which consumes inputs in groups of four arrows and then recomputes the
 * result. Slots are laid out as inputs 0 to 3, result 4, inventory 5 to 31 and hotbar 32 to 40.
 */
package com.ixriria.customarrows.menu;

import com.ixriria.customarrows.init.ModItems;
import com.ixriria.customarrows.init.ModMenuTypes;
import com.ixriria.customarrows.integration.ModIntegrations;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.Blocks;

public class FletchingTableMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;
    /**
     * Overrides the change callback so every insert or removal in the four inputs rebuilds the
     * result slot.
     */
    private final Container inputSlots = new SimpleContainer(4) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            FletchingTableMenu.this.m_6199_(this); // Recompute the result
        }
    };
    /**
     * Holds only derived output; it is rebuilt from the inputs and is not returned to the player
     * on close.
     */
    private final SimpleContainer resultSlot = new SimpleContainer(1);

    /**
     * Constructor used with network data; the buffer is not read, and the level access it passes
     * carries no level.
     */
    public FletchingTableMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public FletchingTableMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.FLETCHING_TABLE_MENU.get(), containerId);
        this.access = access;

        // Crafting Inputs
        this.m_38897_(new Slot(inputSlots, 0, 16, 35)); // Feather
        this.m_38897_(new Slot(inputSlots, 1, 44, 35)); // Shaft
        this.m_38897_(new Slot(inputSlots, 2, 72, 35)); // Tip
        this.m_38897_(new Slot(inputSlots, 3, 108, 20)); // Effect

        // Result Slot
        this.m_38897_(new Slot(resultSlot, 0, 108, 48) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false; // Output only
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                FletchingTableMenu.this.shrinkIngredients(stack.m_41613_());
                super.m_142406_(player, stack);
            }
        });

        // Player Inventory
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                // Inventory slots 9 to 35 map row by row, e.g. row 1, column 2 is inventory index
                // 20, drawn at x 44, y 102.
                this.m_38897_(new Slot(playerInventory, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
            }
        }

        // Player Hotbar
        for (int c = 0; c < 9; c++) {
            this.m_38897_(new Slot(playerInventory, c, 8 + c * 18, 142));
        }
    }

    @Override
    public void m_6199_(Container container) {
        // The lambda runs only when the access holds a level, and it leaves the client to receive
        // the result from the server.
        access.m_39292_((level, pos) -> {
            if (level.f_46443_) return; // Client side does nothing, server computes

            ItemStack featherStack = inputSlots.m_8020_(0);
            ItemStack shaftStack = inputSlots.m_8020_(1);
            ItemStack tipStack = inputSlots.m_8020_(2);
            ItemStack effectStack = inputSlots.m_8020_(3);

            if (featherStack.m_41619_() || shaftStack.m_41619_() || tipStack.m_41619_()) {
                resultSlot.m_6836_(0, ItemStack.f_41583_);
                return;
            }

            String feather = getFeatherType(featherStack);
            String shaft = getShaftType(shaftStack);
            String tip = getTipType(tipStack);
            String effect = getEffectType(effectStack);

            // An item that neither the vanilla checks nor the integrations recognise counts as a
            // missing part.
            if (feather == null || shaft == null || tip == null) {
                resultSlot.m_6836_(0, ItemStack.f_41583_);
                return;
            }

            // Calculate how many sets of crafted arrows (4 per unit of mats) can be made
            int minIngredients = Math.min(featherStack.m_41613_(), Math.min(shaftStack.m_41613_(), tipStack.m_41613_()));
            if (!effectStack.m_41619_() && !"none".equals(effect)) {
                // A single potion serves up to 64 sets; other effect items are used one per set
                if (effectStack.m_150930_(Items.f_42589_) || effectStack.m_150930_(Items.f_42736_) || effectStack.m_150930_(Items.f_42739_)) {
                    minIngredients = Math.min(minIngredients, 64);
                } else {
                    minIngredients = Math.min(minIngredients, effectStack.m_41613_());
                }
            }

            // Reached when the effect stack's count limits the sets to zero.
            if (minIngredients <= 0) {
                resultSlot.m_6836_(0, ItemStack.f_41583_);
                return;
            }

            int craftCount = minIngredients * 4;
            // With 20 sets, 20 × 4 = 80 is capped to a single stack of 64.
            if (craftCount > 64) craftCount = 64;

            ItemStack resultArrow;
            // Only the plain combination with no effect yields vanilla arrows, always a stack of
            // 4.
            if ("flint".equals(tip) && "stick".equals(shaft) && "feather".equals(feather) && "none".equals(effect)) {
                resultArrow = new ItemStack(Items.f_42412_, 4);
            } else {
                resultArrow = new ItemStack(ModItems.CUSTOM_ARROW.get(), craftCount);
                CompoundTag arrowData = new CompoundTag();
                arrowData.m_128359_("tip", tip);
                arrowData.m_128359_("shaft", shaft);
                arrowData.m_128359_("feather", feather);
                arrowData.m_128359_("effect", effect);
                // These four strings are the data the arrow item later reads back from
                // "CustomArrowData".
                resultArrow.m_41784_().m_128365_("CustomArrowData", arrowData);

                // For potion arrows, copy the potion and its custom effects onto the result
                if ("potion".equals(effect) || "splash_potion".equals(effect) || "lingering_potion".equals(effect)) {
                    PotionUtils.m_43549_(resultArrow, PotionUtils.m_43579_(effectStack));
                    PotionUtils.m_43552_(resultArrow, PotionUtils.m_43571_(effectStack));
                }
            }

            resultSlot.m_6836_(0, resultArrow);
        });
    }

    private void shrinkIngredients(int amount) {
        ItemStack effectStack = inputSlots.m_8020_(3);
        // Charges one set per four arrows, rounding up: taking 64 costs 16 of each part, and
        // taking 5 costs 2.
        int resourceCost = (int) Math.ceil(amount / 4.0);

        inputSlots.m_7407_(0, resourceCost);
        inputSlots.m_7407_(1, resourceCost);
        inputSlots.m_7407_(2, resourceCost);

        // Potions leave an empty bottle instead of being shrunk
        if (!effectStack.m_41619_()) {
            if (effectStack.m_150930_(Items.f_42589_) || effectStack.m_150930_(Items.f_42736_) || effectStack.m_150930_(Items.f_42739_)) {
                // A zero amount leaves the potion in place.
                if (amount > 0) {
                    inputSlots.m_6836_(3, new ItemStack(Items.f_42590_));
                }
            } else {
                // Non-potion effects are charged one item per set, like the other parts.
                inputSlots.m_7407_(3, resourceCost);
            }
        }

        m_6199_(inputSlots); // Recalculate immediately
    }

    /**
     * Each type lookup tries vanilla items first and then falls back to the integration hook,
     * whose answer may be null.
     */
    private String getFeatherType(ItemStack stack) {
        if (stack.m_150930_(Items.f_42402_)) return "feather";
        if (stack.m_150930_(Items.f_42714_)) return "phantom";
        if (stack.m_150930_(Items.f_42405_)) return "wheat";
        return ModIntegrations.getFeatherType(stack);
    }

    private String getShaftType(ItemStack stack) {
        if (stack.m_150930_(Items.f_42398_)) return "stick";
        if (stack.m_150930_(Items.f_41911_)) return "bamboo";
        if (stack.m_150930_(Items.f_220224_)) return "echo_shard";
        if (stack.m_150930_(Items.f_42585_)) return "blaze_rod";
        return ModIntegrations.getShaftType(stack);
    }

    private String getTipType(ItemStack stack) {
        if (stack.m_150930_(Items.f_42484_)) return "flint";
        if (stack.m_150930_(Items.f_151049_)) return "amethyst";
        if (stack.m_150930_(Items.f_42692_)) return "quartz";
        if (stack.m_150930_(Items.f_42695_)) return "prismarine";
        return ModIntegrations.getTipType(stack);
    }

    private String getEffectType(ItemStack stack) {
        // An empty effect slot becomes "none", which the crafting logic treats as having no effect
        // at all.
        if (stack.m_41619_()) return "none";
        if (stack.m_150930_(Items.f_42589_)) return "potion";
        if (stack.m_150930_(Items.f_42736_)) return "splash_potion";
        if (stack.m_150930_(Items.f_42739_)) return "lingering_potion";
        if (stack.m_150930_(Items.f_42403_)) return "gunpowder";
        if (stack.m_150930_(Items.f_42584_)) return "ender_pearl";
        return ModIntegrations.getEffectType(stack);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Closes the menu when the player is no longer in range of the block at the access
        // position.
        return m_38889_(access, player, Blocks.f_50622_);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();

            if (index == 4) {
                // Moving output to inventory
                if (!this.m_38903_(itemstack1, 5, 41, true)) {
                    return ItemStack.f_41583_;
                }
                // Charge what moved; the result is rebuilt.
                this.shrinkIngredients(itemstack.m_41613_() - itemstack1.m_41613_());
                slot.m_40234_(itemstack1, itemstack);
                // Clears the moved stack, since the result slot is recomputed from the remaining
                // inputs.
                itemstack1.m_41764_(0);
            } else if (index >= 0 && index <= 3) {
                // Moving inputs to inventory
                if (!this.m_38903_(itemstack1, 5, 41, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Moving inventory items to input slots
                if (!this.m_38903_(itemstack1, 0, 4, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // Unchanged count means nothing could be placed, so an empty stack is returned.
            if (itemstack1.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, itemstack1);
        }
        return itemstack;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.access.m_39292_((level, pos) -> {
            // Returns whatever is still in the four inputs to the player when the menu closes;
            // this runs only where the access has a level.
            this.m_150411_(player, inputSlots);
        });
    }
}
