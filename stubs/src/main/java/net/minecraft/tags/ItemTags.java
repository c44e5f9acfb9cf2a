// Stand-in for Minecraft's ItemTags: the arrows tag, filled from every data/minecraft/tags/items/arrows.json on the classpath.
package net.minecraft.tags;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags {
    public static final TagKey<Item> f_13161_ = new TagKey<>(new ResourceLocation("arrows"), new HashSet<>()); // ARROWS

    public static void load(ClassLoader loader) throws Exception {
        f_13161_.values().clear();
        f_13161_.values().add(Items.f_42412_);
        f_13161_.values().add(Items.f_42738_);
        // All files are merged here and their "replace" field is ignored, unlike Minecraft, where
        // replace: true discards earlier packs' entries; "#" tag references are not expanded.
        for (URL url : Collections.list(loader.getResources("data/minecraft/tags/items/arrows.json"))) {
            try (InputStream in = url.openStream()) {
                Matcher values = Pattern.compile("\"values\"\\s*:\\s*\\[([^\\]]*)]").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                Matcher id = Pattern.compile("\"([^\"]+)\"").matcher(values.find() ? values.group(1) : "");
                while (id.find()) {
                    Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id.group(1)));
                    if (item != null) f_13161_.values().add(item);
                }
            }
        }
    }
}
