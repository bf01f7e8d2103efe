// Stand-in for the game's Level: blocks, entities, day time, played sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
    public final boolean isClientSide;
    public final List<Sound> playedSounds = new ArrayList<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private long dayTime;
    private int lastId;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public abstract void tick();

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    /**
     * Splits each 24000-tick day at 12000, unlike the game, which judges day by how dark the sky
     * is.
     */
    public boolean isDay() { return dayTime % 24000 < 12000; }
    public boolean isNight() { return !isDay(); }
    public Entity getEntity(int id) { return entities.get(id); }
    // Only the server sends entity events (to the client copies).
    public void broadcastEntityEvent(Entity entity, byte event) { }

    /**
     * Stores the state and returns true for any flags, unlike the game, which sends block updates
     * and returns false when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setId(++lastId);
        entities.put(entity.getId(), entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.values().stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public List<Player> players() { return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }

    // Within distance (any distance when it is negative), or null.
    public Player getNearestPlayer(Entity entity, double distance) {
        return players().stream().filter(p -> distance < 0 || entity.distanceToSqr(p) < distance * distance)
                .min(Comparator.comparingDouble(entity::distanceToSqr)).orElse(null);
    }

    public record Sound(SoundEvent event, float volume) { }
}
