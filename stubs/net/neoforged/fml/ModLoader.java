// Stand-in for the loader's ModLoader: builds a mod on a real bus, posts start-up events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

    private ModLoader(Class<?> modClass) throws ReflectiveOperationException, IOException {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            // Looks for the modId text in the raw file, unlike the loader, which parses the TOML.
            if (in == null || !new String(in.readAllBytes(), "UTF-8").contains("modId=\"" + modId + "\"")) {
                throw new IllegalStateException("META-INF/neoforge.mods.toml does not declare modId=\"" + modId + "\"");
            }
        }
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        // Both sides run in this process, so subscribers of every Dist are registered.
        for (Class<?> nested : modClass.getClasses()) {
            if (nested.isAnnotationPresent(EventBusSubscriber.class)) {
                modBus.register(nested);
            }
        }
        // One RegisterEvent covers every registry, where the loader posts one per registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layerDefinitions));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
    }

    public static ModLoader load(Class<?> modClass) {
        try {
            return new ModLoader(modClass);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("cannot load " + modClass.getName(), e);
        }
    }

    public EntityRenderer<?, ?> createRenderer(EntityType<?> type) {
        return renderers.get(type).create(new EntityRendererProvider.Context(layerDefinitions));
    }
}
