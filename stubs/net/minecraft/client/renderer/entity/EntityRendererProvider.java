// Stand-in for the game's EntityRendererProvider: makes a renderer, given a context that bakes registered layers.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions;

        public Context(Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions) { this.layerDefinitions = layerDefinitions; }

        /**
         * An unregistered layer gives a NullPointerException here, unlike the game, which throws
         * IllegalArgumentException.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer) { return layerDefinitions.get(layer).get().bakeRoot(); }
    }
}
