// Stand-in for Minecraft's Screen: a titled GUI sized by the client.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_; // title
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    public int f_96543_, f_96544_; // width, height

    protected Screen(Component title) { f_96539_ = title; }

    public void m_6575_(Minecraft mc, int width, int height) { // init
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {} // init
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {} // render
    public void m_280273_(GuiGraphics g) {} // renderBackground: the world behind is not drawn here
}
