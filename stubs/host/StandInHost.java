// Stand-in for NeoForge's loader and Minecraft (neither can be had here): finds the mods by their
// META-INF/neoforge.mods.toml, starts Mixin with the configs they name, loads them on a mod event bus
// as NeoForge does, then does the game's part of a normal run (registry, creative tabs) or a data run.
// Usage: StandInHost            a normal run, printing the registered items and each tab's contents
//        StandInHost data DIR   a data run, writing the generated data under DIR
package host;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInHost {
    /** The creative tabs a normal run builds. */
    private static final List<ResourceLocation> TABS = List.of(
            ResourceLocation.fromNamespaceAndPath("afc", "arborfirmacraft"),
            ResourceLocation.fromNamespaceAndPath("minecraft", "ingredients"),
            ResourceLocation.fromNamespaceAndPath("minecraft", "combat"));
    private static final ClassLoader LOADER = StandInHost.class.getClassLoader();
    private static IEventBus modBus;

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
            return;
        }
        load();
        System.out.println("Registered items:");
        BuiltInRegistries.ITEM.keySet().stream().map(ResourceLocation::toString).sorted()
                .forEach(id -> System.out.println("  " + id));
        for (ResourceLocation tab : TABS) {
            List<String> ids = buildTab(ResourceKey.create(Registries.CREATIVE_MODE_TAB, tab)).stream()
                    .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList();
            System.out.println("Creative tab " + tab + ": " + ids);
        }
    }

    /**
     * Loads the mods once: starts Mixin, makes the mod bus, constructs each @Mod class with it, registers
     * that mod's @EventBusSubscriber(bus = MOD) classes on it, then fires the registry event.
     */
    public static synchronized IEventBus load() throws Exception {
        if (modBus != null) return modBus;
        List<Path> roots = new ArrayList<>();
        List<String> mixinConfigs = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("META-INF/neoforge.mods.toml"))) {
            Path toml = Path.of(url.toURI());
            roots.add(toml.getParent().getParent());
            Matcher config = Pattern.compile("(?m)^\\s*config\\s*=\\s*\"(.+)\"").matcher(Files.readString(toml));
            while (config.find()) mixinConfigs.add(config.group(1));
        }
        startMixin(mixinConfigs);
        // Here one bus serves every mod, whereas NeoForge gives each mod its own mod bus.
        IEventBus bus = BusBuilder.builder().build();
        for (Path root : roots) {
            List<Class<?>> annotated = findAnnotated(root);
            for (Class<?> modClass : annotated) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) continue;
                // Only a constructor taking just the bus works here, whereas NeoForge also accepts
                // constructors taking the mod container or the dist, or none at all.
                modClass.getConstructor(IEventBus.class).newInstance(bus);
                for (Class<?> subscriber : annotated) {
                    EventBusSubscriber sub = subscriber.getAnnotation(EventBusSubscriber.class);
                    if (sub != null && sub.bus() == EventBusSubscriber.Bus.MOD && sub.modid().equals(mod.value())) {
                        bus.register(subscriber);
                    }
                }
            }
        }
        // A single RegisterEvent is posted here, whereas NeoForge posts one per registry.
        bus.post(new RegisterEvent());
        return modBus = bus;
    }

    /** Fires the creative tab event for one tab and answers what the mods added to it. */
    public static List<ItemStack> buildTab(ResourceKey<?> tab) throws Exception {
        List<ItemStack> entries = new ArrayList<>();
        load().post(new BuildCreativeModeTabContentsEvent(tab, entries));
        return entries;
    }

    /** Fires the data event and runs every provider added, writing under the output folder. */
    public static void runData(Path output) throws Exception {
        DataGenerator generator = new DataGenerator(output);
        load().post(new GatherDataEvent(generator, true));
        generator.run();
    }

    /**
     * The classes of a mod carrying @Mod or @EventBusSubscriber, found by reading their bytes, so that
     * no other class (a mixin above all) is loaded.
     */
    private static List<Class<?>> findAnnotated(Path root) throws Exception {
        List<String> wanted = List.of(Type.getDescriptor(Mod.class), Type.getDescriptor(EventBusSubscriber.class));
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                List<AnnotationNode> annotations = node.visibleAnnotations == null ? List.of() : node.visibleAnnotations;
                if (annotations.stream().anyMatch(a -> wanted.contains(a.desc))) {
                    found.add(Class.forName(node.name.replace('/', '.'), false, LOADER));
                }
            }
        }
        return found;
    }

    /** Starts Mixin and MixinExtras, and applies the mixins to every class loaded from now on. */
    private static void startMixin(List<String> configs) {
        Instrumentation instrumentation = ByteBuddyAgent.install();
        MixinBootstrap.init();
        configs.forEach(Mixins::addConfiguration);
        IMixinTransformer transformer = (IMixinTransformer) StandInMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                return transformer.transformClass(MixinEnvironment.getDefaultEnvironment(), name.replace('/', '.'), bytes);
            }
        });
    }
}
