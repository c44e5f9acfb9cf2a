// Stand-in for Minecraft's EntityModelSet (unused).
package net.minecraft.client.model.geom;

public class EntityModelSet {}
