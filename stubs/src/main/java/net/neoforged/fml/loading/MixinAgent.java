// Plain stand-in for MixinAgent.
package net.neoforged.fml.loading;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.extensibility.*;
import org.spongepowered.asm.mixin.transformer.*;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;

public final class MixinAgent {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final String[] SKIPPED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.",
            MixinAgent.class.getPackageName() + "."};
    private static final List<String> ERRORS = new CopyOnWriteArrayList<>();
    private static final List<String> CONFIGS = new CopyOnWriteArrayList<>();
    private static volatile boolean booted;

    private MixinAgent() {}

    public static List<String> errors() { return List.copyOf(ERRORS); }

    public static List<String> configs() { return List.copyOf(CONFIGS); }

    public static boolean booted() { return booted; }

    public static void check() {
        if (!booted) throw new IllegalStateException("Mixin agent not booted (run with -javaagent:target/mixin-mixin-agent.jar)" + (ERRORS.isEmpty() ? "" : ": " + ERRORS));
        if (!ERRORS.isEmpty()) throw new IllegalStateException(ERRORS.size() + " Mixin error(s):\n" + String.join("\n", ERRORS));
    }

    static void recordError(String message, Throwable t) {
        String entry = message;
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause())
            if (c.getMessage() == null || !entry.contains(c.getMessage())) entry += (c == t ? ": " : " <- ") + c;
        ERRORS.add(entry);
        System.err.println("[MixinAgent] ERROR " + entry);
        if (t != null) t.printStackTrace();
    }

    public static void premain(String args, Instrumentation inst) {
        try {
            MixinBootstrap.init();
            Mixins.registerErrorHandlerClass(Required.class.getName());
            Set<String> configs = new LinkedHashSet<>(readConfigs());
            if (args != null) for (String arg : args.split(",")) if (!arg.isBlank()) configs.add(arg.trim());
            for (String config : configs) {
                try {
                    Mixins.addConfiguration(config);
                    CONFIGS.add(config);
                } catch (Throwable t) {
                    recordError("Mixin config " + config + " failed to load", t);
                }
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = MixinStandinService.transformer();
            if (transformer == null) throw new IllegalStateException("Mixin offered no transformer factory to the service");
            inst.addTransformer(new Transformer(transformer));
            booted = true;
        } catch (Throwable t) {
            recordError("Mixin agent premain failed", t);
        }
    }

    static List<String> readConfigs() throws Exception {
        List<String> configs = new ArrayList<>();
        List<URL> tomls = Collections.list(ClassLoader.getSystemClassLoader().getResources(MODS_TOML));
        if (tomls.isEmpty()) recordError("No " + MODS_TOML + " on the class path, so no Mixin config", null);
        for (URL url : tomls) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                boolean inMixins = false;
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.strip();
                    if (line.startsWith("[")) inMixins = line.replace(" ", "").equals("[[mixins]]");
                    else if (inMixins && line.startsWith("config") && line.substring(6).strip().startsWith("=")) {
                        String value = line.substring(line.indexOf('=') + 1).strip();
                        char quote = value.isEmpty() ? 0 : value.charAt(0);
                        int end = quote == '"' || quote == '\'' ? value.indexOf(quote, 1) : -1;
                        if (end > 0) configs.add(value.substring(1, end));
                        else recordError("Unreadable Mixin config line in " + url + ": " + line, null);
                    }
                }
            }
        }
        return configs;
    }

    public static final class Required implements IMixinErrorHandler {
        @Override public ErrorAction onPrepareError(IMixinConfig config, Throwable t, IMixinInfo mixin, ErrorAction action) { return ErrorAction.ERROR; }
        @Override public ErrorAction onApplyError(String target, Throwable t, IMixinInfo mixin, ErrorAction action) { return ErrorAction.ERROR; }
    }

    private record Transformer(IMixinTransformer mixin) implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (internalName == null || redefined != null) return null;
            String name = internalName.replace('/', '.');
            for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
            try {
                byte[] result = mixin.transformClass(MixinEnvironment.getCurrentEnvironment(), name, bytes);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                recordError("Mixin failed to transform " + name, t);
                return null;
            }
        }
    }
}
