// Plain stand-in for the loader's Mixin bootstrap: the java agent that applies the mod's mixins.
package net.neoforged.fml.loading;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;

public final class MixinAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.",
            "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.", MixinAgent.class.getPackageName() + "."};
    private static final List<String> ERRORS = new CopyOnWriteArrayList<>();
    static IMixinTransformer transformer;
    private static boolean booted;

    public static void check() {
        if (!booted || !ERRORS.isEmpty()) throw new IllegalStateException((booted ? "" : "Mixin agent not booted (run with -javaagent:target/mixin-mixin-agent.jar)\n") + String.join("\n", ERRORS));
    }

    static void error(String message, Throwable t) {
        ERRORS.add(message + (t == null ? "" : ": " + t));
        System.err.println("[MixinAgent] ERROR " + message);
        if (t != null) t.printStackTrace();
    }

    public static List<String> tomlValues(URL toml, String table, String key) throws IOException {
        List<String> values = new ArrayList<>();
        String current = "";
        try (InputStream in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                line = line.strip();
                if (line.startsWith("[")) current = line.replace(" ", "");
                else if (current.equals(table) && line.matches(key + "\\s*=\\s*\".*\"")) values.add(line.substring(line.indexOf('"') + 1, line.length() - 1));
            }
        }
        return values;
    }

    /**
     * Mixins are applied here by a java agent over the system class loader; the game applies them
     * inside its launcher's transforming class loader.
     */
    public static void premain(String args, Instrumentation inst) {
        try {
            MixinBootstrap.init();
            for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
                for (String config : tomlValues(toml, "[[mixins]]", "config")) Mixins.addConfiguration(config);
            }
            if (Mixins.getConfigs().isEmpty()) throw new IllegalStateException("No Mixin config named in META-INF/neoforge.mods.toml");
            // The side is always client here, even when mods load for the dedicated server; the
            // game's loader sets it from the running distribution.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            if (transformer == null) throw new IllegalStateException("Mixin offered no transformer factory to the service");
            inst.addTransformer(new MixinAgent());
            booted = true;
        } catch (Throwable t) {
            error("Mixin agent premain failed", t);
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        String name = internalName == null ? "java." : internalName.replace('/', '.');
        if (redefined != null || Arrays.stream(SKIPPED).anyMatch(name::startsWith)) return null;
        try {
            return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, bytes);
        } catch (Throwable t) {
            error("Mixin failed to transform " + name, t);
            return null;
        }
    }
}
