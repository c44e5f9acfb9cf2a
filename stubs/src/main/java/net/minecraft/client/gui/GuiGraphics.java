// Stand-in for Minecraft's GuiGraphics: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; } // pose

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) { drawn.add("blit " + texture + " " + at(x, y) + " " + u + "," + v + " " + w + "x" + h); } // blit

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { // drawString
        drawn.add("text " + text.getString() + " " + at(x, y));
        // Ends at 6 pixels per key character, whereas the game measures the text with the font.
        return x + text.getString().length() * 6;
    }

    private String at(int x, int y) {
        Vector3f p = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        return Math.round(p.x) + "," + Math.round(p.y);
    }
}
