// Plain stand-in for ModLoader.
package net.neoforged.fml;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.*;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public final class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static final List<Object> SUBSCRIBED = new ArrayList<>();

    public static List<ModContainer> getMods() { return MODS; }

    public static List<Object> getSubscribed() { return SUBSCRIBED; }

    public static IEventBus bus(boolean modBusEvents) {
        IEventBus bus = BusBuilder.builder().classChecker(type -> {
            if (IModBusEvent.class.isAssignableFrom(type) != modBusEvents) throw new IllegalArgumentException(type + (modBusEvents ? " is not" : " is") + " a mod-bus event");
        }).build();
        return (IEventBus) Proxy.newProxyInstance(ModLoader.class.getClassLoader(), new Class<?>[]{IEventBus.class}, (proxy, method, args) -> {
            if (method.getName().equals("register")) SUBSCRIBED.add(args[0]);
            try {
                return method.invoke(bus, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    public static void loadMods(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            List<Class<?>> annotated = scan(Path.of(toml.toURI()).getParent().getParent(), loader);
            for (String modId : MixinAgent.tomlValues(toml, "[[mods]]", "modId")) {
                ModContainer container = new ModContainer(modId, bus(true));
                MODS.add(container);
                for (Class<?> type : annotated) {
                    if (!type.isAnnotationPresent(Mod.class) || !type.getAnnotation(Mod.class).value().equals(modId)) continue;
                    // The first public constructor is used here; FML requires a mod class to have
                    // exactly one.
                    Constructor<?> constructor = type.getConstructors()[0];
                    // A parameter of any other type gets null here, whereas FML rejects the
                    // constructor as having an unsupported argument.
                    constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? container.getEventBus()
                            : parameter == ModContainer.class ? container : parameter == Dist.class ? dist : null).toArray());
                }
                for (Class<?> type : annotated) {
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (subscriber == null || !List.of("", modId).contains(subscriber.modid()) || !List.of(subscriber.value()).contains(dist)) continue;
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(type);
                }
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            for (ModContainer mod : MODS) mod.getEventBus().post(new RegisterEvent(registry));
        }
    }

    private static List<Class<?>> scan(Path root, ClassLoader loader) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                boolean[] annotated = {false};
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        annotated[0] |= descriptor.matches("Lnet/neoforged/fml/common/(Mod|EventBusSubscriber);");
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
                if (annotated[0]) found.add(Class.forName(reader.getClassName().replace('/', '.'), false, loader));
            }
        }
        return found;
    }
}
