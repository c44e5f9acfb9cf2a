// Stand-in for Minecraft's Block: one state, a destroy speed, and whether it collides, has sturdy faces and renders solid.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    public final float destroySpeed;
    public final boolean collides, sturdy, solidRender;
    private final BlockState state = new BlockState(this);

    public Block(String name, float destroySpeed, boolean collides, boolean sturdy, boolean solidRender) {
        this.name = name;
        this.destroySpeed = destroySpeed;
        this.collides = collides;
        this.sturdy = sturdy;
        this.solidRender = solidRender;
    }

    public BlockState m_49966_() { return state; } // defaultBlockState
    public Component m_49954_() { return Component.m_237115_("block.minecraft." + name); } // getName
    @Override public String toString() { return name; }
}
