// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42402_ = item("feather");
    public static final Item f_42714_ = item("phantom_membrane");
    public static final Item f_42405_ = item("wheat");
    public static final Item f_42398_ = item("stick");
    public static final Item f_41911_ = item("bamboo");
    public static final Item f_220224_ = item("echo_shard");
    public static final Item f_42585_ = item("blaze_rod");
    public static final Item f_42484_ = item("flint");
    public static final Item f_151049_ = item("amethyst_shard");
    public static final Item f_42692_ = item("quartz");
    public static final Item f_42695_ = item("prismarine_shard");
    public static final Item f_42403_ = item("gunpowder");
    /**
     * The ender pearl and the three potions are plain Item instances here, without Minecraft's own
     * item classes for throwing or drinking them.
     */
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = item("glass_bottle");
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42738_ = register("tipped_arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41487_(1)));

    private static Item item(String name) { return register(name, new Item(new Item.Properties())); }

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
    }
}
