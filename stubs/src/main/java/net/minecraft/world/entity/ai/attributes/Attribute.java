// Plain stand-in for Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final double min;
    private final double max;

    public Attribute(double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() { return defaultValue; }

    /**
     * NaN passes through here; Minecraft's ranged attribute gives the minimum.
     */
    public double sanitizeValue(double value) { return Math.max(min, Math.min(max, value)); }
}
