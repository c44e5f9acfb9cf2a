// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42402_ = register("feather", new Item(new Item.Properties()));
    public static final Item f_42714_ = register("phantom_membrane", new Item(new Item.Properties()));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_41911_ = register("bamboo", new Item(new Item.Properties()));
    public static final Item f_220224_ = register("echo_shard", new Item(new Item.Properties()));
    public static final Item f_42585_ = register("blaze_rod", new Item(new Item.Properties()));
    public static final Item f_42484_ = register("flint", new Item(new Item.Properties()));
    public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));
    public static final Item f_42692_ = register("quartz", new Item(new Item.Properties()));
    public static final Item f_42695_ = register("prismarine_shard", new Item(new Item.Properties()));
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42738_ = register("tipped_arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41487_(1)));

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
    }
}
