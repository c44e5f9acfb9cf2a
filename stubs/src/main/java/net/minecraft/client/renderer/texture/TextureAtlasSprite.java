// Stand-in for Minecraft's TextureAtlasSprite: a sprite known by its name.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {}
