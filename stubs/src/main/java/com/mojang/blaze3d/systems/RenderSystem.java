// Stand-in for Blaze3D's RenderSystem (no GPU: shader state is a no-op).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void setShader(Supplier<ShaderInstance> shader) {}
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void setShaderTexture(int unit, ResourceLocation texture) {}
    public static void runAsFancy(Runnable r) { r.run(); }
}
