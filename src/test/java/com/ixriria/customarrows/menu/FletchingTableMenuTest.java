/*
 * Tests FletchingTableMenu as opened by a server player using the table at TABLE. As these tests
 * use it, slot 0 is the feather, 1 the shaft, 2 the tip, 3 the effect and 4 the result. From slot
 * 5 onward come the player's inventory slots, with menu slot 5 holding inventory slot 9. The
 * result slot is filled as soon as the inputs make a recipe, and it is consumed only when taken.
 */
package com.ixriria.customarrows.menu;

import static org.junit.jupiter.api.Assertions.*;

import com.ixriria.customarrows.init.ModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FletchingTableMenuTest {
    static final BlockPos TABLE = BlockPos.m_274561_(0, 0, 0);
    ServerLevel level = new ServerLevel(Level.f_46428_);
    ServerPlayer player = new ServerPlayer(level);
    FletchingTableMenu menu;

    @BeforeEach
    void openTable() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        level.m_46597_(TABLE, Blocks.f_50622_.m_49966_());
        player.m_6034_(0, 1, 2);
        assertEquals(InteractionResult.CONSUME, player.useBlock(TABLE));
        // Using the table must have made this menu the player's open menu, and the tests drive it
        // through that reference.
        menu = (FletchingTableMenu) player.f_36096_;
    }

    ItemStack craft(Item feather, Item shaft, Item tip, ItemStack effect, int count) {
        // The effect goes in first, so the result computed once the last base part arrives already
        // includes it.
        menu.m_38853_(3).m_5852_(effect);
        menu.m_38853_(0).m_5852_(new ItemStack(feather, count));
        menu.m_38853_(1).m_5852_(new ItemStack(shaft, count));
        menu.m_38853_(2).m_5852_(new ItemStack(tip, count));
        // The result is only read, not taken, so the inputs stay in place.
        return menu.m_38853_(4).m_7993_();
    }

    @Test
    void rightClickOpensTheMenuOnlyOnTheServerAndUnlessSneakingWithAnItem() {
        assertNotNull(menu);
        Player client = new Player(new ClientLevel());
        client.m_9236_().m_46597_(TABLE, Blocks.f_50622_.m_49966_());
        // On a client level the use still succeeds, but no menu may be opened.
        assertEquals(InteractionResult.SUCCESS, client.useBlock(TABLE));
        assertNull(client.f_36096_);
        player.f_36096_ = null;
        // Sneaking with an empty hand must still open the menu.
        player.m_20260_(true);
        assertEquals(InteractionResult.CONSUME, player.useBlock(TABLE));
        player.f_36096_ = null;
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42398_));
        // The player is still sneaking from above, so this PASS is the case of sneaking with an
        // item in hand.
        assertEquals(InteractionResult.PASS, player.useBlock(TABLE));
        // The position above TABLE holds no table, so using it must pass.
        assertEquals(InteractionResult.PASS, player.useBlock(TABLE.m_7494_()));
        assertNull(player.f_36096_);
    }

    @Test
    void craftsFourArrowsASetWithTheirParts() {
        ItemStack result = craft(Items.f_42402_, Items.f_41911_, Items.f_42692_, ItemStack.f_41583_, 2);
        assertSame(ModItems.CUSTOM_ARROW.get(), result.m_41720_());
        // Two of each part make two sets of four arrows.
        assertEquals(8, result.m_41613_());
        // An empty effect slot is recorded as none.
        assertEquals("{tip=quartz, shaft=bamboo, feather=feather, effect=none}", result.m_41783_().m_128469_("CustomArrowData").toString());
    }

    @Test
    void setsAreCappedAt64AndLimitedByANonPotionEffect() {
        // Twenty of each would make 20 × 4 = 80 arrows, which is cut to 64.
        assertEquals(64, craft(Items.f_42714_, Items.f_42585_, Items.f_42484_, ItemStack.f_41583_, 20).m_41613_());
        // Three of the f_42403_ effect allow only three sets, giving 12.
        assertEquals(12, craft(Items.f_42714_, Items.f_42585_, Items.f_42484_, new ItemStack(Items.f_42403_, 3), 20).m_41613_());
    }

    @Test
    void featherStickAndFlintWithoutEffectGiveFourVanillaArrows() {
        ItemStack result = craft(Items.f_42402_, Items.f_42398_, Items.f_42484_, ItemStack.f_41583_, 5);
        assertSame(Items.f_42412_, result.m_41720_());
        // Unlike the custom recipe's four per set, five of each still give a single set of four
        // plain arrows with no tag.
        assertEquals(4, result.m_41613_());
        assertNull(result.m_41783_());
    }

    @Test
    void aMissingOrUnknownBasePartBlanksTheResult() {
        craft(Items.f_42402_, Items.f_42398_, Items.f_42692_, ItemStack.f_41583_, 1);
        // Removing the tip must clear the result at once.
        menu.m_38853_(2).m_5852_(ItemStack.f_41583_);
        assertTrue(menu.m_38853_(4).m_7993_().m_41619_());
        // An item that is not a known shaft must give an empty result.
        assertTrue(craft(Items.f_42402_, Items.f_42590_, Items.f_42692_, ItemStack.f_41583_, 1).m_41619_());
    }

    @Test
    void aPotionIsCopiedOntoTheResultAndLeavesABottleWhenTaken() {
        ItemStack potion = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.POISON);
        ItemStack result = craft(Items.f_42402_, Items.f_42398_, Items.f_42484_, potion, 20);
        // A potion does not limit the set count, so twenty parts still give the 64 cap.
        assertEquals(64, result.m_41613_());
        assertEquals("splash_potion", result.m_41783_().m_128469_("CustomArrowData").m_128461_("effect"));
        assertSame(Potions.POISON, PotionUtils.m_43579_(result));

        menu.m_150399_(4, 0, ClickType.PICKUP, player);
        assertEquals(64, menu.m_142621_().m_41613_());
        // Taking the 64 arrows used 64 / 4 = 16 sets, leaving 20 - 16 = 4 in the feather slot.
        assertEquals(4, menu.m_38853_(0).m_7993_().m_41613_());
        assertSame(Items.f_42590_, menu.m_38853_(3).m_7993_().m_41720_());
    }

    @Test
    void otherModsItemsAreMatchedByRegistryId() {
        Item allurite = ForgeRegistries.ITEMS.register(new ResourceLocation("galosphere", "allurite_shard"), new Item(new Item.Properties()));
        ItemStack result = craft(Items.f_42402_, Items.f_42398_, allurite, ItemStack.f_41583_, 1);
        // The tip is recorded by the item's registry path, without its namespace.
        assertEquals("allurite_shard", result.m_41783_().m_128469_("CustomArrowData").m_128461_("tip"));
    }

    @Test
    void shiftClickingTheResultCraftsAgainWhileThePartsLast() {
        craft(Items.f_42402_, Items.f_41911_, Items.f_42692_, ItemStack.f_41583_, 20);
        menu.m_150399_(4, 0, ClickType.QUICK_MOVE, player);
        // Twenty sets give 80 arrows, which must go into inventory slot 8 first and then slot 7.
        assertEquals(64, player.m_150109_().m_8020_(8).m_41613_());
        assertEquals(16, player.m_150109_().m_8020_(7).m_41613_());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        assertTrue(menu.m_38853_(4).m_7993_().m_41619_());
        // This fills every other inventory slot, leaving room only in the 16-arrow stack in slot
        // 7.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42412_, 9999));
        craft(Items.f_42402_, Items.f_41911_, Items.f_42692_, ItemStack.f_41583_, 20);
        menu.m_150399_(4, 0, ClickType.QUICK_MOVE, player);
        // With room for 64 - 16 = 48 arrows, only 48 / 4 = 12 sets can be crafted, so 20 - 12 = 8
        // feathers remain.
        assertEquals(8, menu.m_38853_(0).m_7993_().m_41613_());
    }

    @Test
    void shiftClickMovesInputsAndInventoryBothWays() {
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42402_, 3));
        // Menu slot 5 holds inventory slot 9, and shift-clicking it must send the feathers to slot
        // 0.
        menu.m_150399_(5, 0, ClickType.QUICK_MOVE, player);
        assertEquals(3, menu.m_38853_(0).m_7993_().m_41613_());
        menu.m_150399_(0, 0, ClickType.QUICK_MOVE, player);
        assertEquals(3, player.m_150109_().m_8020_(9).m_41613_());
    }

    @Test
    void closingHandsTheInputsBackAndTheMenuLastsOnlyBesideTheTable() {
        craft(Items.f_42402_, Items.f_41911_, Items.f_42692_, ItemStack.f_41583_, 2);
        assertTrue(menu.m_6875_(player));
        // Closing must return the inputs to the inventory, with the stack of two expected in
        // inventory slot 2.
        player.m_6915_();
        assertEquals(2, player.m_150109_().m_8020_(2).m_41613_());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        player.m_6034_(0, 1, 9);
        // Seven blocks further away along z, the menu is no longer valid.
        assertFalse(menu.m_6875_(player));
        player.m_6034_(0, 1, 2);
        level.m_46597_(TABLE, Blocks.f_50069_.m_49966_());
        // Back within reach but with the table replaced, the menu must also be invalid.
        assertFalse(menu.m_6875_(player));
    }
}
