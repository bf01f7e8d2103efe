/*
 * Mod entry point. The constructor passes the mod event bus to Registrations so the entity type
 * and sounds get registered, and it subscribes the listener that gives the cardinal type its
 * ModMob attributes. On the client only, the nested subscriber registers the model layer and binds
 * the renderer to the same entity type.
 */
package renmevia.animalgarden.northerncardinal;

import renmevia.animalgarden.northerncardinal.mob.ModMob;
import renmevia.animalgarden.northerncardinal.mob.ModMobModel;
import renmevia.animalgarden.northerncardinal.mob.ModMobRenderer;
import renmevia.animalgarden.northerncardinal.setup.Registrations;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod(ModMain.MODID)
public class ModMain {
    /**
     * Namespace for the registries, textures and tags built in this mod.
     */
    public static final String MODID = "animalgarden_northerncardinal";

    public ModMain(IEventBus modEventBus) {
        Registrations.register(modEventBus);
        modEventBus.addListener(this::registerAttributes);
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(Registrations.NORTHERN_CARDINAL.get(), ModMob.createAttributes().build());
    }

    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(Registrations.NORTHERN_CARDINAL.get(), ModMobRenderer::new);
        }
    }
}
