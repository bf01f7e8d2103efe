/*
 * Declares deferred registers for entity types and sound events, plus their entries: the cardinal,
 * a creature 0.4 wide and 0.5 high built by ModMob::new, and five idle sounds. Holders resolve
 * only after register has attached both registers to the mod event bus, which ModMain's
 * constructor does. The two tag keys point at data-driven tags in the mod namespace and register
 * nothing.
 */
package renmevia.animalgarden.northerncardinal.setup;

import renmevia.animalgarden.northerncardinal.ModMain;
import renmevia.animalgarden.northerncardinal.mob.ModMob;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Registrations {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, ModMain.MODID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, ModMain.MODID);

    public static final DeferredHolder<EntityType<?>, EntityType<ModMob>> NORTHERN_CARDINAL = ENTITY_TYPES.register("northern_cardinal",
            id -> EntityType.Builder.of(ModMob::new, MobCategory.CREATURE).sized(0.4f, 0.5f).build(ResourceKey.create(Registries.ENTITY_TYPE, id)));

    public static final DeferredHolder<SoundEvent, SoundEvent> IDLE1 = sound("idle1");
    public static final DeferredHolder<SoundEvent, SoundEvent> IDLE2 = sound("idle2");
    public static final DeferredHolder<SoundEvent, SoundEvent> IDLE3 = sound("idle3");
    public static final DeferredHolder<SoundEvent, SoundEvent> IDLE4 = sound("idle4");
    public static final DeferredHolder<SoundEvent, SoundEvent> IDLE5 = sound("idle5");

    public static final TagKey<Item> TAME_FOOD_ITEMS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(ModMain.MODID, "tame_food_items"));
    public static final TagKey<DamageType> IMMUNITY = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(ModMain.MODID, "immunity"));

    private static DeferredHolder<SoundEvent, SoundEvent> sound(String name) {
        // Each sound is named after the mod id and the given name, for example
        // animalgarden_northerncardinal:idle1, and its hearing range grows with its volume.
        return SOUND_EVENTS.register(name, SoundEvent::createVariableRangeEvent);
    }

    /**
     * Must run during mod construction, before any holder here is read.
     */
    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
    }
}
