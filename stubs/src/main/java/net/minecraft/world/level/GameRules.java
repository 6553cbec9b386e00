// Plain stand-in for GameRules.
package net.minecraft.world.level;

import net.minecraft.server.*;

import java.util.*;

public class GameRules {
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>("keepInventory");
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public BooleanValue getRule(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }

    public record Key<T>(String id) {}

    public static class BooleanValue {
        private boolean value;

        public boolean get() { return value; }

        /**
         * The server argument is ignored and no change callback runs; the game's rule also reports
         * the change.
         */
        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
