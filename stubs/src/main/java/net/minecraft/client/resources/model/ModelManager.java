// Stand-in for Minecraft's ModelManager: bakes and looks up item models.
package net.minecraft.client.resources.model;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class ModelManager {
    /**
     * Reads only the first layer0 texture by pattern; parents, further layers and elements are
     * ignored.
     */
    private static final Pattern LAYER0 = Pattern.compile("\"layer0\"\\s*:\\s*\"([^\"]+)\"");
    /**
     * A flat square named missingno, unlike the game's textured missing cube.
     */
    private final BakedModel missing = new Baked(new ResourceLocation("minecraft", "missingno"));
    private Map<ResourceLocation, BakedModel> models = new HashMap<>();

    public BakedModel m_119422_(ModelResourceLocation location) { return models.getOrDefault(location, missing); } // getModel
    public BakedModel m_119409_() { return missing; } // getMissingModel

    // Each location with assets/<ns>/models/item/<path>.json gets a model of the texture its layer0 names; the map becomes this manager's.
    public Map<ResourceLocation, BakedModel> bake(Collection<ResourceLocation> locations) throws IOException {
        models = new HashMap<>();
        for (ResourceLocation l : locations) {
            URL json = getClass().getClassLoader().getResource("assets/" + l.m_135827_() + "/models/item/" + l.m_135815_() + ".json");
            if (json != null) try (InputStream in = json.openStream()) {
                Matcher layer0 = LAYER0.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                models.put(l, layer0.find() ? new Baked(new ResourceLocation(layer0.group(1))) : missing);
            }
        }
        return models;
    }

    // One unit square facing south, with tint index 0 like a generated item's layer0.
    private record Baked(TextureAtlasSprite m_6160_) implements BakedModel {
        /**
         * Just one south-facing quad, where a game-generated item model also has a north face and
         * edge quads.
         */
        private static final int[] SQUARE = new int[32];
        static {
            for (int i = 0; i < 4; i++) {
                float x = i / 2, y = i % 3 == 0 ? 1 : 0;
                SQUARE[i * 8] = SQUARE[i * 8 + 4] = Float.floatToIntBits(x);
                SQUARE[i * 8 + 1] = Float.floatToIntBits(y);
                SQUARE[i * 8 + 2] = Float.floatToIntBits(0.5F);
                SQUARE[i * 8 + 3] = -1;
                SQUARE[i * 8 + 5] = Float.floatToIntBits(1 - y);
            }
        }

        Baked(ResourceLocation sprite) { this(new TextureAtlasSprite(sprite)); }

        /**
         * Returns the quad for any side, where a generated item model gives none for a face.
         */
        public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource rand) { return List.of(new BakedQuad(SQUARE, 0, Direction.SOUTH, m_6160_, true)); }
        public boolean m_7541_() { return true; }
        public boolean m_7539_() { return false; }
        public boolean m_7547_() { return false; }
        public boolean m_7521_() { return false; }
        public ItemTransforms m_7442_() { return ItemTransforms.f_111786_; }
        public ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }
    }
}
