// Stand-in for the game's LivingEntity: health, attributes, movement, walk animation.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Moves by speed-scaled input, gravity and fixed friction, landing only on solid blocks straight
 * below, unlike the game's block-based friction and collision.
 */
public abstract class LivingEntity extends Entity {
    // Acceleration per unit of input times speed, and the share of velocity kept each tick.
    private static final double GROUND_ACCEL = 1.5, AIR_ACCEL = 0.02, GROUND_FRICTION = 0.6, AIR_FRICTION = 0.91;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float xxa, yya, zza;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health, speed;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values.forEach((a, value) -> attributes.put(a, new AttributeInstance(value)));
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
    public double getAttributeValue(Attribute attribute) { return getAttribute(attribute).getValue(); }
    public float getHealth() { return health; }
    /**
     * Only caps at max health; the game also clamps at zero, so health here can go negative.
     */
    public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { setHealth(health + amount); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // No invulnerability, armor or death handling, and always true, unlike the game.
        setHealth(health - amount);
        SoundEvent sound = getHurtSound(source);
        if (sound != null) {
            playSound(sound, getSoundVolume(), getVoicePitch());
        }
        return true;
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // A fixed three-block allowance replaces the game's safe-fall attribute; a 5.5-block fall
        // deals ceil(2.5) = 3.
        int damage = (int) Math.ceil(fallDistance * multiplier - 3);
        return damage > 0 && hurtServer((ServerLevel) level(), source, damage);
    }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected float getSoundVolume() { return 1; }
    public float getVoicePitch() { return 1 + (random.nextFloat() - random.nextFloat()) * 0.2F; }
    public boolean isBaby() { return false; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setYya(float yya) { this.yya = yya; }
    public void setZza(float zza) { this.zza = zza; }
    protected float getWaterSlowDown() { return 0.8F; }

    @Override
    public void tick() {
        // The game runs aiStep on both sides.
        if (!level().isClientSide) {
            aiStep();
        }
        calculateEntityAnimation(false);
    }

    public void aiStep() { travel(new Vec3(xxa, yya, zza)); }

    protected void calculateEntityAnimation(boolean includeHeight) {
        double dx = getX() - xo, dy = includeHeight ? getY() - yo : 0, dz = getZ() - zo;
        walkAnimation.update(Math.min((float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4, 1), 0.4F, 1);
    }

    // Input x/z are strafe/forward along the facing, y is vertical; no horizontal collisions.
    public void travel(Vec3 input) {
        double accel = getSpeed() * (onGround() ? GROUND_ACCEL : AIR_ACCEL);
        double yaw = Math.toRadians(getYRot()), sin = Math.sin(yaw), cos = Math.cos(yaw);
        Vec3 v = getDeltaMovement().add((input.x * cos - input.z * sin) * accel, input.y * accel, (input.z * cos + input.x * sin) * accel);
        if (!isNoGravity()) {
            v = v.add(0, -0.08, 0);
        }
        double x = getX() + v.x, y = getY() + v.y, z = getZ() + v.z;
        boolean landed = false;
        // Lands on the highest solid block whose top lies between the new and the old feet height.
        for (int by = (int) Math.floor(getY()) - 1; v.y <= 0 && by >= Math.ceil(y) - 1 && !landed; by--) {
            if (level().getBlockState(BlockPos.containing(x, by, z)).isSolid()) {
                y = by + 1;
                landed = true;
            }
        }
        if (y < getY()) {
            fallDistance += (float) (getY() - y);
        }
        if (landed) {
            if (fallDistance > 0) {
                causeFallDamage(fallDistance, 1, damageSources().fall());
            }
            fallDistance = 0;
            v = new Vec3(v.x, 0, v.z);
        }
        setPos(x, y, z);
        setOnGround(landed);
        double f = landed ? GROUND_FRICTION : AIR_FRICTION;
        v = v.multiply(f, isNoGravity() ? f : 0.98, f);
        setDeltaMovement(isInWater() ? v.scale(getWaterSlowDown()) : v);
    }
}
