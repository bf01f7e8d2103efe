// Stand-in for the game's EntityType: a kind of entity, its size and factory.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Category and key are dropped; create gives null for PLAYER and ITEM, which lack a factory here,
 * though the game makes item entities.
 */
public final class EntityType<T extends Entity> {
    // No factory: made directly, never mirrored to the client level.
    public static final EntityType<Player> PLAYER = new EntityType<>(null, new EntityDimensions(0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, new EntityDimensions(0.25F, 0.25F));
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public EntityDimensions getDimensions() { return dimensions; }
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    public T spawn(ServerLevel level, BlockPos pos) {
        T entity = create(level);
        // Null is not checked here; the game's spawn returns it.
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        if (entity instanceof Mob mob) {
            mob.finalizeSpawn(level);
        }
        level.addFreshEntity(entity);
        return entity;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, dimensions); }

        public Builder<T> sized(float width, float height) {
            dimensions = new EntityDimensions(width, height);
            return this;
        }
    }
}
