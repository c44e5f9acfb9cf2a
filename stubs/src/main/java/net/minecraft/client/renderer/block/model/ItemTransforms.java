// Stand-in for Minecraft's ItemTransforms (none).
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public static final ItemTransforms f_111786_ = new ItemTransforms(); // NO_TRANSFORMS
}
