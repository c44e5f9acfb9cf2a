// Stand-in for Minecraft's client: its level, player, screen and renderers.
package net.minecraft.client;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final ClientLevel f_91073_ = new ClientLevel(); // level
    public final Player f_91074_ = new Player(f_91073_); // player
    public Screen f_91080_; // screen
    public final Font f_91062_ = new Font(); // font
    private final ItemColors itemColors = new ItemColors();
    private final ItemRenderer itemRenderer = new ItemRenderer(new ModelManager(), itemColors);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; } // getInstance
    public ItemColors getItemColors() { return itemColors; }
    public ItemRenderer m_91291_() { return itemRenderer; } // getItemRenderer
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher
    public RenderBuffers m_91269_() { return renderBuffers; } // renderBuffers
    /**
     * Makes a new dispatcher on each call, unlike the game, which returns one kept instance.
     */
    public BlockEntityRenderDispatcher m_167982_() { return new BlockEntityRenderDispatcher(); } // getBlockEntityRenderDispatcher
    public EntityModelSet m_167973_() { return new EntityModelSet(); } // getEntityModels

    public void m_91152_(Screen screen) { // setScreen
        f_91080_ = screen;
        // Always sizes the screen 400 by 240, where the game passes the window's GUI-scaled width
        // and height.
        if (screen != null) screen.m_6575_(this, 400, 240);
    }
}
