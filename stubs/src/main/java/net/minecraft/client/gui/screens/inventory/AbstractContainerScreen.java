// Stand-in for Minecraft's AbstractContainerScreen: a menu's panel.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_; // menu
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    /**
     * Label positions stay 0 here; the game starts the title at 8, 6 and the inventory label at 8,
     * imageHeight - 94.
     */
    protected int f_97728_, f_97729_, f_97730_, f_97731_; // titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
    }

    public T m_6262_() { return f_97732_; } // getMenu

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { // render
        m_7286_(g, partialTick, mouseX, mouseY);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_((f_96543_ - f_97726_) / 2, (f_96544_ - f_97727_) / 2, 0);
        m_280003_(g, mouseX, mouseY);
        g.m_280168_().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY); // renderBg

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { // renderLabels
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        g.m_280614_(f_96547_, Component.m_237115_("container.inventory"), f_97730_, f_97731_, 0x404040, false);
    }

    /**
     * Draws nothing, even over a slot.
     */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {} // renderTooltip: no slot is hovered here
}
