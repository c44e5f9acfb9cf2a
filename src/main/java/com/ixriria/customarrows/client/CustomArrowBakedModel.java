/*
 * Replaces the single custom_arrow item model with one assembled per stack from separately baked
 * layer models. The outer model passes everything to the original model except its overrides,
 * which return a new CustomArrowActiveModel bound to the stack being drawn. That inner model reads
 * CustomArrowData and joins the quads of the shaft, feather, tip and optional effect layers
 * fetched from the client's model manager. It copies effect quads with tint index 3 so the color
 * handler in ClientSetup can tint them. Names that were never registered as extra models add no
 * quads.
 */
package com.ixriria.customarrows.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CustomArrowBakedModel implements BakedModel {
    /**
     * The baked custom_arrow model; supplies flags, particle sprite and transforms, and the quads
     * drawn when no override applies.
     */
    private final BakedModel originalModel;
    /**
     * Ignores the model, world, entity and seed arguments; only the stack decides the result.
     */
    private final ItemOverrides overrides;

    public CustomArrowBakedModel(BakedModel originalModel) {
        this.originalModel = originalModel;
        this.overrides = new ItemOverrides() {
            @Nullable
            @Override
            public BakedModel m_173464_(BakedModel model, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity, int seed) {
                // A new model is built on every resolve and nothing is cached, so changes to the
                // stack's data show on the next frame.
                return new CustomArrowActiveModel(originalModel, stack);
            }
        };
    }

    @Override public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) { return originalModel.m_213637_(state, side, rand); }
    @Override public boolean m_7541_() { return originalModel.m_7541_(); }
    @Override public boolean m_7539_() { return originalModel.m_7539_(); }
    @Override public boolean m_7547_() { return originalModel.m_7547_(); }
    @Override public boolean m_7521_() { return false; }
    @Override public TextureAtlasSprite m_6160_() { return originalModel.m_6160_(); }
    @Override public ItemTransforms m_7442_() { return originalModel.m_7442_(); }
    @Override public ItemOverrides m_7343_() { return overrides; }

    /**
     * Per-stack model that keeps a reference to the stack and rebuilds its quad list on every
     * quads call.
     */
    private static class CustomArrowActiveModel implements BakedModel {
        private final BakedModel base;
        private final ItemStack stack;

        public CustomArrowActiveModel(BakedModel base, ItemStack stack) {
            this.base = base;
            this.stack = stack;
        }

        @Override
        public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
            CompoundTag tag = stack.m_41783_();
            // The defaults apply only when the stack has no tag or no CustomArrowData. Once that
            // compound exists, all four values are read from it, even keys it lacks.
            String shaft = "stick", feather = "feather", tip = "flint", effect = "none";

            if (tag != null && tag.m_128441_("CustomArrowData")) {
                CompoundTag data = tag.m_128469_("CustomArrowData");
                shaft = data.m_128461_("shaft");
                feather = data.m_128461_("feather");
                tip = data.m_128461_("tip");
                effect = data.m_128461_("effect");
            }

            // All three potion kinds share one overlay model; their different colors come only
            // from tint index 3.
            if ("potion".equals(effect) || "splash_potion".equals(effect) || "lingering_potion".equals(effect)) {
                effect = "potion_overlay";
            }

            List<BakedQuad> combinedQuads = new ArrayList<>();
            // The model manager is fetched from the Minecraft singleton on each call rather than
            // stored.
            ModelManager manager = Minecraft.m_91087_().m_91291_().m_115103_().m_109393_();

            // Quads are appended shaft, feather, tip, then effect, and that list order is the
            // layering order.
            combinedQuads.addAll(getLayerQuads(manager, "shafts/" + shaft, state, side, rand));
            combinedQuads.addAll(getLayerQuads(manager, "feathers/" + feather, state, side, rand));
            combinedQuads.addAll(getLayerQuads(manager, "tips/" + tip, state, side, rand));

            if (!"none".equals(effect)) {
                combinedQuads.addAll(getLayerQuads(manager, "effects/" + effect, state, side, rand));
            }

            return combinedQuads;
        }

        /**
         * Builds customarrows:<path> with the "inventory" variant and returns that model's quads.
         * Example: "tips/quartz" looks up customarrows:tips/quartz#inventory. It returns an empty
         * list when the lookup yields the missing model.
         */
        private List<BakedQuad> getLayerQuads(ModelManager manager, String path, BlockState state, Direction side, RandomSource rand) {
            ResourceLocation loc = ResourceLocation.m_214293_("customarrows", path);
            if (loc != null) {
                BakedModel layerModel = manager.m_119422_(new ModelResourceLocation(loc, "inventory"));
                // Comparing against the manager's missing model drops unregistered layers instead
                // of drawing the missing texture over the arrow.
                if (layerModel != manager.m_119409_()) {
                    List<BakedQuad> originalQuads = layerModel.m_213637_(state, side, rand);

                    // Если это слой эффекта — перекрашиваем его в tintIndex 3
                    if (path.startsWith("effects/")) {
                        // New quads are built instead of changing the originals, so the effect
                        // model's own quads keep their tint index wherever that model is used.
                        List<BakedQuad> tintedQuads = new ArrayList<>();
                        for (BakedQuad quad : originalQuads) {
                            // Создаем копию квада, но меняем индекс тинта
                            tintedQuads.add(new BakedQuad(
                                    quad.m_111303_(),
                                    3, // Наш новый индекс цвета
                                    quad.m_111306_(),
                                    quad.m_173410_(),
                                    quad.m_111307_()
                            ));
                        }
                        return tintedQuads;
                    }
                    // Shaft, feather and tip quads keep whatever tint index their models define.
                    return originalQuads;
                }
            }
            return Collections.emptyList();
        }

        @Override public boolean m_7541_() { return base.m_7541_(); }
        @Override public boolean m_7539_() { return base.m_7539_(); }
        @Override public boolean m_7547_() { return base.m_7547_(); }
        @Override public boolean m_7521_() { return false; }
        @Override public TextureAtlasSprite m_6160_() { return base.m_6160_(); }
        @Override public ItemTransforms m_7442_() { return base.m_7442_(); }
        /**
         * Returning ItemOverrides.f_111734_ stops resolution here, so no further per-stack model
         * is made from this one.
         */
        @Override public ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }
    }
}
