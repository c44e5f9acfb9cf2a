// Stand-in for Minecraft's EntityRenderDispatcher: renders entities by type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public void m_114468_(boolean shadow) {} // setRenderShadow: no shadows are drawn here

    @SuppressWarnings("unchecked")
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffer, int light) { // render
        pose.m_85836_();
        // Moves only by x, y, z, and draws no shadow or fire, unlike the game.
        pose.m_85837_(x, y, z);
        ((EntityRenderer<E>) renderers.get(entity.m_6095_())).m_7392_(entity, yaw, partialTick, pose, buffer, light);
        pose.m_85849_();
    }
}
