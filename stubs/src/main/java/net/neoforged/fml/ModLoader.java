// Plain stand-in for ModLoader.
package net.neoforged.fml;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;
import org.objectweb.asm.*;

import java.io.*;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.*;

public final class ModLoader {
    private ModLoader() {}

    private static final List<ModContainer> MODS = new ArrayList<>();
    private static final List<Object> SUBSCRIBED = new ArrayList<>();

    public static List<ModContainer> getMods() { return Collections.unmodifiableList(MODS); }

    public static List<Object> getSubscribed() { return Collections.unmodifiableList(SUBSCRIBED); }

    public static IEventBus recording(IEventBus bus) {
        return (IEventBus) Proxy.newProxyInstance(ModLoader.class.getClassLoader(), new Class<?>[]{IEventBus.class}, (proxy, method, args) -> {
            if (method.getName().equals("register")) SUBSCRIBED.add(args[0]);
            try {
                return method.invoke(bus, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    public static void loadMods(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            List<String> modIds = readModIds(toml);
            Map<String, Map<String, Object>> annotated = scan(toml);
            for (String modId : modIds) {
                IEventBus modBus = recording(BusBuilder.builder().classChecker(type -> {
                    if (!IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type + " is not a mod-bus event");
                }).build());
                ModContainer container = new ModContainer(modId, modBus);
                MODS.add(container);
                for (Map.Entry<String, Map<String, Object>> entry : annotated.entrySet()) {
                    if (modId.equals(entry.getValue().get("Mod"))) construct(Class.forName(entry.getKey(), true, loader), modBus, container);
                }
                for (Map.Entry<String, Map<String, Object>> entry : annotated.entrySet()) {
                    Map<String, Object> values = entry.getValue();
                    if (!values.containsKey("EventBusSubscriber")) continue;
                    Object subscriberMod = values.getOrDefault("modid", "");
                    @SuppressWarnings("unchecked")
                    List<String> dists = (List<String>) values.getOrDefault("value", List.of(Dist.CLIENT.name(), Dist.DEDICATED_SERVER.name()));
                    if ((!subscriberMod.equals("") && !subscriberMod.equals(modId)) || !dists.contains(dist.name())) continue;
                    IEventBus bus = "MOD".equals(values.get("bus")) ? modBus : NeoForge.EVENT_BUS;
                    bus.register(Class.forName(entry.getKey(), true, loader));
                }
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) postModBus(new RegisterEvent(registry));
    }

    public static <T extends Event & IModBusEvent> void postModBus(T event) {
        for (ModContainer mod : MODS) mod.getEventBus().post(event);
    }

    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws Exception {
        Constructor<?> constructor = modClass.getConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            args[i] = types[i] == IEventBus.class ? modBus : types[i] == ModContainer.class ? container : types[i] == Dist.class ? Dist.CLIENT : null;
        }
        constructor.newInstance(args);
    }

    private static List<String> readModIds(URL toml) throws Exception {
        List<String> ids = new ArrayList<>();
        String table = "";
        try (InputStream in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                line = line.trim();
                if (line.startsWith("[")) table = line;
                else if (table.equals("[[mods]]") && line.startsWith("modId")) ids.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        return ids;
    }

    private static Map<String, Map<String, Object>> scan(URL toml) throws Exception {
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        List<byte[]> classes = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                for (var entry : Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) classes.add(jar.getInputStream(entry).readAllBytes());
                }
            }
        } else {
            Path root = new File(toml.toURI()).toPath().getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) classes.add(Files.readAllBytes(file));
            }
        }
        for (byte[] bytes : classes) {
            ClassReader reader = new ClassReader(bytes);
            Map<String, Object> values = new LinkedHashMap<>();
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (descriptor.equals("Lnet/neoforged/fml/common/Mod;")) return collect(values, "Mod");
                    if (descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                        values.put("EventBusSubscriber", true);
                        return collect(values, null);
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            if (!values.isEmpty()) found.put(reader.getClassName().replace('/', '.'), values);
        }
        return found;
    }

    private static AnnotationVisitor collect(Map<String, Object> values, String valueKey) {
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) { values.put(valueKey != null && name.equals("value") ? valueKey : name, value); }

            @Override
            public void visitEnum(String name, String descriptor, String value) { values.put(name, value); }

            @Override
            public AnnotationVisitor visitArray(String name) {
                List<String> list = new ArrayList<>();
                values.put(name, list);
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitEnum(String n, String descriptor, String value) { list.add(value); }
                };
            }
        };
    }
}
