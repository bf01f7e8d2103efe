// Stand-in for the game's AttributeSupplier: base attribute values of a type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain immutable map; the game instead throws when asked for a missing attribute.
 */
public class AttributeSupplier {
    public final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(values)); }

        public Builder add(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }
    }
}
