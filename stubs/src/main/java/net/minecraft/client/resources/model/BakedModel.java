// Stand-in for Minecraft's BakedModel.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface BakedModel {
    List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand); // getQuads
    boolean m_7541_(); // useAmbientOcclusion
    boolean m_7539_(); // isGui3d
    boolean m_7547_(); // usesBlockLight
    boolean m_7521_(); // isCustomRenderer
    TextureAtlasSprite m_6160_(); // getParticleIcon
    ItemTransforms m_7442_(); // getTransforms
    ItemOverrides m_7343_(); // getOverrides
}
