// Plain stand-in for Component.
package net.minecraft.network.chat;

import com.mojang.serialization.*;
import net.minecraft.locale.*;

public interface Component {
    /**
     * Plain strings with a translate: prefix, unlike vanilla's structured component codec.
     */
    Codec<Component> CODEC = Codec.STRING.xmap(
            s -> s.startsWith("translate:") ? translatable(s.substring(10)) : literal(s),
            c -> c instanceof Text t && t.translate ? "translate:" + t.key : c.getString());

    String getString();

    static Component literal(String text) { return new Text(text, false); }

    static Component translatable(String key) { return new Text(key, true); }

    record Text(String key, boolean translate) implements Component {
        @Override
        public String getString() { return translate ? Language.getInstance().getOrDefault(key) : key; }
    }
}
