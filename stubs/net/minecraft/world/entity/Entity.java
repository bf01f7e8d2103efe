// Stand-in for the game's Entity: position, motion, synced data of a thing in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps position, motion and flags in plain fields; tick does nothing here, whereas the game's
 * Entity runs its base tick.
 */
public abstract class Entity {
    public int tickCount;
    public double xo, yo, zo;
    public float fallDistance;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private int id;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot;
    private boolean onGround, noGravity, removed;
    private Pose pose = Pose.STANDING;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    public SynchedEntityData getEntityData() { return entityData; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public DamageSources damageSources() { return level.damageSources(); }
    public RandomSource getRandom() { return random; }
    public void tick() { }
    public void handleEntityEvent(byte event) { }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    // Places the entity with no movement since the last tick.
    public void moveTo(double x, double y, double z) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
    }

    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    // Yaw 0 faces +z, yaw 90 faces -x.
    public Vec3 getViewVector(float partialTick) {
        // Ignores partialTick and pitch, so the vector always lies flat, unlike the game's, which
        // tilts with pitch.
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }
    public boolean isCrouching() { return pose == Pose.CROUCHING; }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }

    public AABB getBoundingBox() {
        EntityDimensions size = getDimensions(pose);
        double w = size.width() / 2;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + size.height(), getZ() + w);
    }

    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    /**
     * Always false here; in the game it is true while riding.
     */
    public boolean isPassenger() { return false; }
    public boolean isInWater() { return level.getBlockState(blockPosition()).getBlock() == Blocks.WATER; }
    public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    /**
     * Only logs sound and volume in the level's list, dropping pitch, where the game plays the
     * sound.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playedSounds.add(new Level.Sound(sound, volume)); }
}
