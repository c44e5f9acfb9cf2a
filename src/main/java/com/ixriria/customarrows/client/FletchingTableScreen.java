/*
 * Draws a fletching-table container screen and spins a preview of the arrow that its four input
 * slots would make. Each background draw reads slots 0 to 3 (feather, shaft, tip, effect) into a
 * tag and pushes it into a local CustomArrowEntity through setArrowData. It then adjusts potion
 * data on that entity's pickup stack and renders the entity inside a pushed and popped pose. The
 * three type helpers map known items to fixed names, then ask ModIntegrations, then fall back to a
 * default. The preview arrow is created in m_7856_; while it is null, only the background texture
 * is drawn.
 */
package com.ixriria.customarrows.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.ixriria.customarrows.entity.CustomArrowEntity;
import com.ixriria.customarrows.integration.ModIntegrations;
import com.ixriria.customarrows.menu.FletchingTableMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.Blocks;

public class FletchingTableScreen extends AbstractContainerScreen<FletchingTableMenu> {
    /**
     * The texture is drawn from its top-left corner at the full 176 by 166 panel size set in the
     * constructor.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("customarrows", "textures/gui/container/fletching_table.png");
    private CustomArrowEntity dummyArrow;

    public FletchingTableScreen(FletchingTableMenu menu, Inventory playerInventory, Component title) {
        // The passed title is ignored: the screen always uses the name from Blocks.f_50622_
        // through m_49954_.
        super(menu, playerInventory, Blocks.f_50622_.m_49954_());
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        // The inventory label offset is derived from the panel height: 166 - 94 = 72.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The arrow needs both f_96541_ and its f_91073_ to be non-null; otherwise dummyArrow
        // stays null and m_7286_ draws only the texture.
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
            this.dummyArrow = new CustomArrowEntity(this.f_96541_.f_91073_, this.f_96541_.f_91074_);
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // This centres the panel; for example, a 400-wide screen gives (400 - 176) / 2 = 112.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        if (this.dummyArrow != null) {
            updateDummyArrowData();

            // The preview is anchored at a fixed offset of (149, 32) inside the panel.
            int arrowX = x + 149;
            int arrowY = y + 32;
            int scale = 50;

            // Dividing milliseconds by 20 advances one degree every 20 ms, so one full turn of 360
            // degrees takes 7.2 seconds.
            long time = System.currentTimeMillis() / 20;
            float rotation = time % 360;

            this.dummyArrow.f_36706_ = 0;
            // The value set through m_146926_ and the value in f_19860_ both get -90, so no blend
            // between them by partialTick can tilt the arrow away from -90.
            this.dummyArrow.m_146926_(-90.0F);
            this.dummyArrow.f_19860_ = -90.0F;

            this.dummyArrow.m_146922_(rotation);
            // The same pairing is used for the spin, so the current and previous values both hold
            // this frame's angle.
            this.dummyArrow.f_19859_ = rotation;

            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();
            poseStack.m_252880_(arrowX, arrowY, 50.0F);
            // The z scale is negative, which mirrors depth; the pose is popped at the end so the
            // scale does not leak into later drawing.
            poseStack.m_85841_(scale, scale, -scale);
            RenderSystem.runAsFancy(() -> {
                EntityRenderDispatcher entityRenderDispatcher = this.f_96541_.m_91290_();
                // The m_114468_ toggle is switched off only for this draw; the buffer is flushed
                // with m_109911_ before the toggle is switched back on.
                entityRenderDispatcher.m_114468_(false);
                MultiBufferSource.BufferSource multiBufferSource = this.f_96541_.m_91269_().m_110104_();
                entityRenderDispatcher.m_114384_(this.dummyArrow, 0.0, 0.0, 0.0, 0.0F, partialTick, poseStack, multiBufferSource, 15728880);
                multiBufferSource.m_109911_();
                entityRenderDispatcher.m_114468_(true);
            });
            poseStack.m_85849_();
        }
    }

    /**
     * Empty slots fall back to "feather", "stick", "flint" and "none". A new tag is built on every
     * frame, so the preview always follows the current slot contents.
     */
    private void updateDummyArrowData() {
        FletchingTableMenu menu = this.m_6262_();
        ItemStack featherStack = menu.m_38853_(0).m_7993_();
        ItemStack shaftStack = menu.m_38853_(1).m_7993_();
        ItemStack tipStack = menu.m_38853_(2).m_7993_();
        ItemStack effectStack = menu.m_38853_(3).m_7993_();

        CompoundTag arrowData = new CompoundTag();
        arrowData.m_128359_("feather", featherStack.m_41619_() ? "feather" : getFeatherType(featherStack));
        arrowData.m_128359_("shaft", shaftStack.m_41619_() ? "stick" : getShaftType(shaftStack));
        arrowData.m_128359_("tip", tipStack.m_41619_() ? "flint" : getTipType(tipStack));
        // The effect slot checks five fixed items first; only an unmatched item is passed to
        // ModIntegrations, and a null answer becomes "none".
        if (!effectStack.m_41619_()) {
            if (effectStack.m_150930_(Items.f_42589_)) {
                arrowData.m_128359_("effect", "potion");
            } else if (effectStack.m_150930_(Items.f_42736_)) {
                arrowData.m_128359_("effect", "splash_potion");
            } else if (effectStack.m_150930_(Items.f_42739_)) {
                arrowData.m_128359_("effect", "lingering_potion");
            } else if (effectStack.m_150930_(Items.f_42403_)) {
                arrowData.m_128359_("effect", "gunpowder");
            } else if (effectStack.m_150930_(Items.f_42584_)) {
                arrowData.m_128359_("effect", "ender_pearl");
            } else {
                String moddedEffect = ModIntegrations.getEffectType(effectStack);
                arrowData.m_128359_("effect", moddedEffect != null ? moddedEffect : "none");
            }
        } else {
            arrowData.m_128359_("effect", "none");
        }

        this.dummyArrow.setArrowData(arrowData.m_6426_());
        // m_7941_ on the entity builds a fresh stack from the tag just set.
        ItemStack arrowStack = this.dummyArrow.getPickupItemPublic();
        // Only the three potion-type items copy the potion and custom effects across; for any
        // other item, the "Potion" and "CustomPotionEffects" keys are removed if the stack has a
        // tag.
        if (!effectStack.m_41619_() && (effectStack.m_150930_(Items.f_42589_) || effectStack.m_150930_(Items.f_42736_) || effectStack.m_150930_(Items.f_42739_))) {
            PotionUtils.m_43549_(arrowStack, PotionUtils.m_43579_(effectStack));
            PotionUtils.m_43552_(arrowStack, PotionUtils.m_43571_(effectStack));
        } else if (arrowStack.m_41782_()) {
            arrowStack.m_41784_().m_128473_("Potion");
            arrowStack.m_41784_().m_128473_("CustomPotionEffects");
        }
    }

    /**
     * Known items are tested in order; an unknown item asks ModIntegrations, and a null answer
     * falls back to the empty-slot default.
     */
    private String getFeatherType(ItemStack stack) {
        if (stack.m_150930_(Items.f_42402_)) return "feather";
        if (stack.m_150930_(Items.f_42714_)) return "phantom";
        if (stack.m_150930_(Items.f_42405_)) return "wheat";
        String modded = ModIntegrations.getFeatherType(stack);
        return modded != null ? modded : "feather";
    }

    private String getShaftType(ItemStack stack) {
        if (stack.m_150930_(Items.f_42398_)) return "stick";
        if (stack.m_150930_(Items.f_41911_)) return "bamboo";
        if (stack.m_150930_(Items.f_220224_)) return "echo_shard";
        if (stack.m_150930_(Items.f_42585_)) return "blaze_rod";
        String modded = ModIntegrations.getShaftType(stack);
        return modded != null ? modded : "stick";
    }

    private String getTipType(ItemStack stack) {
        if (stack.m_150930_(Items.f_42484_)) return "flint";
        if (stack.m_150930_(Items.f_151049_)) return "amethyst";
        if (stack.m_150930_(Items.f_42692_)) return "quartz";
        if (stack.m_150930_(Items.f_42695_)) return "prismarine";
        String modded = ModIntegrations.getTipType(stack);
        return modded != null ? modded : "flint";
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
