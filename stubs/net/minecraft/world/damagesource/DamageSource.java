// Stand-in for the game's DamageSource: a damage type and its causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity entity;

    public DamageSource(ResourceKey<DamageType> type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
    public boolean is(TagKey<DamageType> tag) { return tag.contains(type.location()); }
}
