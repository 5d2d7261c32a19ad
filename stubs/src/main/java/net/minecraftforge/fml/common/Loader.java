// Stand-in for Forge 14.23.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;

public class Loader {
    public static final Set<String> INSTALLED = new HashSet<>();

    public static boolean isModLoaded(String modid) {
        // Reports only ids added to INSTALLED, and loadMod never adds the id of the mod it loads,
        // whereas Forge counts every loaded mod.
        return INSTALLED.contains(modid);
    }

    /**
     * Builds the mod, registers the event subscribers of its package, calls preInit, posts the registry
     * events (and the model event on a client), loads its recipes and calls init.
     */
    public static Object loadMod(Class<?> modClass, Side side) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).modid();
        Object mod = modClass.getDeclaredConstructor().newInstance();
        String folder = modClass.getPackage().getName().replace('.', '/');
        // Scans only the classes directly in the mod class's own package, and only when it sits in
        // a directory, while Forge finds annotated subscribers anywhere in the mod.
        for (URL url : Collections.list(modClass.getClassLoader().getResources(folder))) {
            for (String file : new File(url.toURI()).list()) {
                if (!file.endsWith(".class")) {
                    continue;
                }
                Class<?> type = Class.forName(modClass.getPackage().getName() + "." + file.replace(".class", ""));
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
        LanguageMap.DOMAINS.add(modid);
        call(mod, new FMLPreInitializationEvent(modid));
        // Only these three registries get a Register event, whereas Forge posts one for every
        // registry.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>((ForgeRegistry<?>) ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>((ForgeRegistry<?>) ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>((ForgeRegistry<?>) ForgeRegistries.VILLAGER_PROFESSIONS));
        if (side.isClient()) {
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        }
        CraftingHelper.loadRecipes(modid);
        call(mod, new FMLInitializationEvent(side));
        return mod;
    }

    private static void call(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }
}
