// Stand-in for Forge's mod loading: finds each mod by META-INF/mods.toml, registers its subscribers, constructs it and fires the registry events.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.loading.ClientModLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"");

    public static List<Object> load(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (Class<?> c : List.of(Items.class, SoundEvents.class, Potions.class)) Class.forName(c.getName(), true, loader); // bootstrap
        MinecraftForge.EVENT_BUS = IEventBus.create();
        IEventBus modBus = IEventBus.create();
        List<Object> mods = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<String> modIds = new ArrayList<>();
            try (InputStream in = toml.openStream()) {
                // Finds mod ids by pattern in [[mods]] sections instead of parsing the file as
                // TOML, as Forge does.
                for (String section : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\[\\[")) {
                    Matcher m = MOD_ID.matcher(section);
                    if (section.startsWith("mods]]") && m.find()) modIds.add(m.group(1));
                }
            }
            List<Class<?>> classes = scan(toml, loader);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && modIds.contains(sub.modid()) && List.of(sub.value()).contains(dist)) {
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            // Every mod shares the one mod bus made above, unlike Forge, where each mod gets its
            // own.
            new FMLJavaModLoadingContext(modBus);
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && modIds.contains(mod.value())) mods.add(c.getConstructor().newInstance());
            }
        }
        ForgeRegistries.ALL.forEach(r -> modBus.post(new RegisterEvent(r)));
        ItemTags.load(loader);
        if (dist == Dist.CLIENT) ClientModLoader.load(modBus);
        return mods;
    }

    // Every class in the classes folder that holds mods.toml.
    private static List<Class<?>> scan(URL toml, ClassLoader loader) throws Exception {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String n : files.map(p -> root.relativize(p).toString().replace('\\', '/')).toList()) {
                // Skips nested classes, whose names hold '$', so their subscriber annotations go
                // unread, unlike Forge, which scans nested classes too.
                if (n.endsWith(".class") && !n.contains("$")) classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            }
        }
        return classes;
    }
}
