// Stand-in for Minecraft's BlockEntityRenderDispatcher (unused).
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {}
