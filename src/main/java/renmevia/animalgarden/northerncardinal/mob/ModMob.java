/*
 * Drives a mob that walks or flies, periodically drops feathers, seeks out ripe crops and berry
 * bushes, flees from larger entities and pairs with a nearby mob of the other gender variant.
 * runBehaviorsOnServer runs the timed behaviors and swaps the navigation field between ground and
 * flying pathing. runBehaviorsOnClient plays the matching animations. The two sides share tick
 * counters such as unableToMoveTick, isInPanicTick and groundAnimationCooldown: the server sets
 * them and broadcasts entity events, and handleEntityEvent copies the same values on the client so
 * animation lengths match server movement. Both sides count these counters down every tick.
 */
package renmevia.animalgarden.northerncardinal.mob;

import renmevia.animalgarden.northerncardinal.config.ModConfigs;
import renmevia.animalgarden.northerncardinal.mob.controllers.DefaultFlyingMoveControl;
import renmevia.animalgarden.northerncardinal.mob.controllers.FlyingAnimationState;
import renmevia.animalgarden.northerncardinal.mob.goals.DefaultRandomStrollGoal;
import renmevia.animalgarden.northerncardinal.setup.Registrations;
import renmevia.newaquariuslibs.animations.Mth;
import renmevia.newaquariuslibs.entity.tamable.VariantTamableAnimal;
import renmevia.newaquariuslibs.enums.ActivityPattern;
import renmevia.newaquariuslibs.helper.MobFunctions;
import renmevia.newaquariuslibs.helper.ModAnimationState;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Most behavior state is public and is written by other instances too: panic spreading, partner
 * linking and attack alerts set fields on neighbouring mobs directly.
 */
public class ModMob extends VariantTamableAnimal {

    /**
     * Client animation clocks. Each one is started with tickCount and is later tested against a
     * length in seconds by animationEnded, so it counts as finished when it was never started or
     * once that time has passed.
     */
    public ModAnimationState wink = new ModAnimationState();
    public ModAnimationState feeded = new ModAnimationState();
    public ModAnimationState gularFluttering = new ModAnimationState();
    public ModAnimationState fromDefaultToSleeping = new ModAnimationState();
    public ModAnimationState sleepingLoop = new ModAnimationState();
    public ModAnimationState fromSleepingToDefault = new ModAnimationState();
    public ModAnimationState crestUp = new ModAnimationState();
    public ModAnimationState crestLoopSimple = new ModAnimationState();
    public ModAnimationState crestDown = new ModAnimationState();
    public ModAnimationState headYawRotation1 = new ModAnimationState();
    public ModAnimationState headYawRotation2 = new ModAnimationState();
    public ModAnimationState headYawRotation3 = new ModAnimationState();
    public ModAnimationState headPitchRotation1 = new ModAnimationState();
    public ModAnimationState headPitchRotation2 = new ModAnimationState();
    public ModAnimationState headPitchRotation3 = new ModAnimationState();
    public ModAnimationState headPitchRotation4 = new ModAnimationState();
    public ModAnimationState headRollRotation1 = new ModAnimationState();
    public ModAnimationState headRollRotation2 = new ModAnimationState();
    public ModAnimationState headRollRotation3 = new ModAnimationState();
    public ModAnimationState rootzYaw1 = new ModAnimationState();
    public ModAnimationState rootzYaw2 = new ModAnimationState();
    public ModAnimationState rootzYaw3 = new ModAnimationState();
    public ModAnimationState rootzYaw4 = new ModAnimationState();
    public ModAnimationState rootzYaw5 = new ModAnimationState();
    public ModAnimationState rootzYaw6 = new ModAnimationState();
    public ModAnimationState makeSound1 = new ModAnimationState();
    public ModAnimationState makeSound2 = new ModAnimationState();
    public ModAnimationState makeSound3 = new ModAnimationState();
    public ModAnimationState makeSound4 = new ModAnimationState();
    public ModAnimationState makeSound5 = new ModAnimationState();
    public ModAnimationState eating = new ModAnimationState();
    public ModAnimationState courtshipDance = new ModAnimationState();
    public ModAnimationState jumping = new ModAnimationState();
    public ModAnimationState jumpingBig = new ModAnimationState();
    public ModAnimationState floating = new ModAnimationState();
    public ModAnimationState flying = new ModAnimationState();

    /**
     * Ticks left during which the mob is held still. While this is above zero the server stops
     * navigation and zeroes horizontal motion every tick, and the continue checks for
     * follow-owner, stroll, panic and go-home return false.
     */
    public int unableToMoveTick;
    /**
     * Entity being fled from. It is only read while panicking, and the server clears it on the
     * first tick that isInPanicTick is zero.
     */
    public LivingEntity livingEntityTarget = null;
    /**
     * Crop or berry bush chosen by the periodic scan. While set, the mob walks to it and the
     * stroll, follow-owner, panic and go-home goals are held off, as is the glide in travel.
     */
    public BlockPos targetBlockPos = null;
    /**
     * Ticks of panic left. Every setter uses 300, which is 15 seconds at 20 ticks per second.
     */
    public int isInPanicTick;
    /**
     * Mob of the other gender variant this one is paired with. The link is written on both mobs
     * when found, and it is dropped when the partner dies or moves beyond a squared distance of
     * 1000.
     */
    public ModMob partner = null;
    /**
     * When false, this mob is the follower of its pair and the stroll goal's continue check fails.
     * Partners flip this flag between them so that one leads and one follows.
     */
    public boolean canCreatePathForRandomStrollGoal = true;
    /**
     * Multiplier on downward velocity during a glide, eased toward 0.5 while falling and back
     * toward 1 otherwise.
     */
    public float fallingSpeed = 1.0F;

    /**
     * 6000 ticks is five minutes at 20 ticks per second. Each timer restarts at the interval plus
     * a random extra drawn with the same bound.
     */
    public static int peckOnCropInterval = 6000;
    public static int spawnFeatherInterval = 6000;

    /**
     * Both countdowns start at 6000 plus a random extra, so mobs spawned together do not drop
     * feathers or go pecking in the same tick.
     */
    public int spawnFeatherTick = peckOnCropInterval + getRandomNumber(this, peckOnCropInterval);
    public int peckOnCrop = peckOnCropInterval + getRandomNumber(this, peckOnCropInterval);
    /**
     * Set to 300 when a ground animation starts, so another one cannot be picked for 15 seconds.
     */
    public int groundAnimationCooldown;
    /**
     * Index 0 to 7 of the ground animation in progress. The server chooses it and the client
     * receives it from events 80 to 87.
     */
    public int groundAnimationType;
    /**
     * Updated alongside walkAnimation in updateWalkAnimation and stopped with it when the mob is a
     * passenger or dead.
     */
    public final FlyingAnimationState flyAnimationState = new FlyingAnimationState();

    public ModMob(EntityType<? extends ModMob> entityType, Level level) {
        super(entityType, level);
        // A malus of -1 makes these path types impassable, so paths avoid powder snow, fire and
        // lava. A malus of 0 lets water, water edges and leaves be crossed at no extra cost.
        this.setPathfindingMalus(PathType.POWDER_SNOW, -1f);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, -1f);
        this.setPathfindingMalus(PathType.DANGER_FIRE, -1f);
        this.setPathfindingMalus(PathType.LAVA, -1f);
        this.setPathfindingMalus(PathType.WATER, 0f);
        this.setPathfindingMalus(PathType.WATER_BORDER, 0f);
        this.setPathfindingMalus(PathType.LEAVES, 0f);

        // One move control serves both kinds of navigation, because later code replaces only the
        // navigation field.
        this.moveControl = new DefaultFlyingMoveControl(this, 20, false);
    }

    @Override
    public PathNavigation createNavigation(Level pLevel) {
        // This only picks the initial navigation from the current ground state.
        // runBehaviorsOnServer and runWhenAttackedOnServer assign the navigation field directly
        // afterwards.
        if (onGround()) {
            return createNewGroundNavigation(level());
        }
        return createNewFlyingNavigation(level());
    }

    /**
     * Stats for an untamed mob. addTamingSideEffects raises max health from 6 to 18 when the mob
     * is tamed and sets it back to 6 otherwise.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 6)
                .add(Attributes.MOVEMENT_SPEED, 0.2F)
                .add(Attributes.FLYING_SPEED, 1f)
                .add(Attributes.ARMOR, 0)
                .add(Attributes.ARMOR_TOUGHNESS, 0)
                .add(Attributes.FOLLOW_RANGE, 16f)
                .add(Attributes.TEMPT_RANGE, 12f)
                .add(Attributes.ATTACK_DAMAGE, 1f);
    }

    @Override
    public boolean canSendChatMessage() {
        return ModConfigs.enableBehaviorChatMessages;
    }

    @Override
    public boolean enableFloatGoal() {
        return true;
    }

    @Override
    public boolean enablePanicGoal() {
        return true;
    }

    @Override
    public boolean enableAvoidEntityGoal() {
        return false;
    }

    @Override
    public boolean enableBreedGoal() {
        return true;
    }

    @Override
    public boolean enableFollowParentGoal() {
        return true;
    }

    @Override
    public boolean enableFollowMaleGoal() {
        return false;
    }

    @Override
    public boolean enableFollowFemaleGoal() {
        return false;
    }

    @Override
    public boolean enableEatBlockGoal() {
        return false;
    }

    @Override
    public boolean enableWaterAvoidingRandomStrollGoal() {
        return false;
    }

    @Override
    public boolean enableGoBackHomeGoal() {
        return true;
    }

    @Override
    public boolean enableFollowOwnerGoal() {
        return true;
    }

    @Override
    public boolean continueFollowOwnerGoal() {
        // Every continue check here shares one guard: no crop target, no panic and no freeze. That
        // way the custom movement in runBehaviorsOnServer is never fought by a goal.
        return targetBlockPos == null && isInPanicTick == 0 && unableToMoveTick == 0 && super.continueFollowOwnerGoal();
    }

    @Override
    public boolean continueWaterAvoidingRandomStrollGoal() {
        // Adds the follower flag, so the mob trailing its partner does not start its own stroll.
        return canCreatePathForRandomStrollGoal && targetBlockPos == null && isInPanicTick == 0 && unableToMoveTick == 0 && super.continueWaterAvoidingRandomStrollGoal();
    }

    @Override
    public boolean avoidEntities(LivingEntity entity) {
        // Never avoids its own kind, and never while tame, frozen or heading to a crop. Otherwise
        // a non-crouching entity is always avoided, and so is any entity while panicking. A
        // crouching entity met outside panic is avoided only if it is a Mob with a larger width
        // times height than this one.
        return !(entity instanceof ModMob) && !isTame() && unableToMoveTick <= 0 && targetBlockPos == null && (entity.isCrouching() && isInPanicTick <= 0 ? (entity instanceof Mob enemy ? (getDimensions(getPose()).width() * getDimensions(getPose()).height()) < (enemy.getDimensions(enemy.getPose()).width() * enemy.getDimensions(enemy.getPose()).height()) : false) : true);
    }

    @Override
    public boolean continuePanicGoal() {
        return targetBlockPos == null && isInPanicTick == 0 && unableToMoveTick == 0 && super.continuePanicGoal();
    }

    @Override
    public boolean canTeleportToOwner() {
        return true;
    }

    @Override
    public boolean continueGoBackHomeGoal() {
        return targetBlockPos == null && isInPanicTick == 0 && unableToMoveTick == 0 && super.continueGoBackHomeGoal();
    }

    @Override
    public int lastHurtTickMax() {
        // The config value is in seconds and is scaled to ticks, e.g. 10 seconds gives 200 ticks.
        return ModConfigs.startToRestAfterXSec * 20;
    }

    @Override
    public boolean isHealingWhenResting() {
        return true;
    }

    @Override
    public float autoHealAmountWhenResting() {
        return 1f;
    }

    @Override
    public int autoHealFrequencyWhenRestingInTicks() {
        // With autoHealAmountWhenResting this heals 1 point every 100 ticks, which is one point
        // per five seconds of rest.
        return 100;
    }

    @Override
    public boolean hasRandomGender() {
        return true;
    }

    @Override
    public int isMaleChance() {
        return 2;
    }

    @Override
    public boolean isPersistent() {
        return ModConfigs.isAlwaysPersistent;
    }

    @Override
    public float getAnimalSoundVolume() {
        return ModConfigs.soundVolume;
    }

    @Override
    public void runWhenBreeding(Animal mob, Animal spawnResult, AgeableMob loveCause) {

    }

    @Override
    public boolean canSpawnAnywhere() {
        return false;
    }

    @Override
    public boolean canBeDamagedFromFalling() {
        return false;
    }

    @Override
    public void runWhenEatingOnClient() {
        // Ignored while already frozen. The feed animation restarts only after its 3 seconds have
        // run, and the 70-tick freeze is 3.5 seconds.
        if (unableToMoveTick == 0) {
            if (animationEnded(feeded, 3f)) {
                feeded.start(tickCount);
            }
            unableToMoveTick = 70;
        }
    }

    @Override
    public void runWhenEatingOnServer() {
        if (unableToMoveTick == 0) {
            // Matches the client's 70-tick freeze so the server holds the mob still for the same
            // time the client animates it.
            unableToMoveTick = 70;
        }
    }

    @Override
    public int maxBodyVariant() {
        return 20;
    }

    @Override
    public boolean hasRandomVariant() {
        return true;
    }

    @Override
    public void runWhenBreedingTamedMob(Animal mob, Animal spawnResult, AgeableMob loveCause) {

    }

    @Override
    public boolean sitAfterTaming() {
        return true;
    }

    @Override
    public SoundEvent hurtSound() {
        return Registrations.IDLE1.get();
    }

    @Override
    public SoundEvent idleSound(int number) {
        // Numbers 0 to 3 give IDLE1 to IDLE4. Any other number, such as 4 from playIdleSound,
        // gives IDLE5.
        if (number == 0) {
            return Registrations.IDLE1.get();
        } else if (number == 1) {
            return Registrations.IDLE2.get();
        } else if (number == 2) {
            return Registrations.IDLE3.get();
        } else if (number == 3) {
            return Registrations.IDLE4.get();
        }
        return Registrations.IDLE5.get();
    }

    @Override
    public void playIdleSound() {
        if (idleSound(0) != null) {
            // The cooldown counts down once per call, and a new sound may play only after it
            // reaches zero.
            if (lastIdleSoundTick > 0) {
                lastIdleSoundTick--;
            }
            // nextInt(playIdleSoundChance()) == 0 is a 1 in 50 chance per call. canPlayIdleSound
            // also requires a player within the configured distance.
            if (getRandom().nextInt(playIdleSoundChance()) == 0 && lastIdleSoundTick <= 0 && canPlayIdleSound()) {
                // The same index picks both the sound and the animation event, so the two always
                // agree; for example, type 2 plays IDLE3 and sends event 96, which starts
                // makeSound3.
                int idleSoundType = getRandom().nextInt(5);
                playSound(idleSound(idleSoundType), getSoundVolume(), getVoicePitch());
                // Event 8 or 95-98 picks the matching sound animation on the client
                MobFunctions.broadcastEntityEvent(this, idleSoundType == 0 ? (byte) 8 : (byte) (94 + idleSoundType));
                // idleSoundInterval is in seconds, so it is multiplied by 20 to get ticks.
                lastIdleSoundTick = 20 * idleSoundInterval();
            }
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Registrations.TAME_FOOD_ITEMS);
    }

    @Override
    public int randomSleepIntervals() {
        return ModConfigs.randomSleepInterval;
    }

    @Override
    public boolean needsGenderToBreed() {
        return true;
    }

    @Override
    public void registerGoals() {
        super.registerGoals();
        // The speed argument is read once, here, so it is the calm value from walkGroundSpeed at
        // registration time.
        this.goalSelector.addGoal(7, new DefaultRandomStrollGoal(this, this.walkGroundSpeed(), this.randomStrollProbability(), this.randomGroundWalkInterval()));
    }

    @Override
    public void runBehaviorsOnServer(ServerLevel level) {
        // Feather drop countdown. When it hits zero, one feather is dropped and the countdown
        // restarts at 6000 plus a random extra.
        if (spawnFeatherTick > 0) {
            spawnFeatherTick--;
        } else {
            spawnFeatherTick = spawnFeatherInterval + getRandomNumber(this, spawnFeatherInterval);

            spawnItemAtLocation(this, level, new ItemStack(Items.FEATHER));
        }

        if (groundAnimationCooldown > 0) {
            groundAnimationCooldown--;
        }
        if (peckOnCrop > 0) {
            peckOnCrop--;
        }

        // Panic runs down one tick at a time. The threat is forgotten only on a tick when panic is
        // already zero, so the flee code never reads a null target mid-panic.
        if (isInPanicTick > 0) {
            isInPanicTick--;
        } else if (isInPanicTick == 0 && livingEntityTarget != null) {
            livingEntityTarget = null;
        }

        // A new ground animation may start only when the mob is calm, unfrozen, off cooldown, in
        // behavior type 0, standing on the ground with no active path, and the random check
        // passes.
        if (isInPanicTick == 0 && unableToMoveTick == 0 && groundAnimationCooldown == 0 && getBehaviorType() == 0 && getRandom(this, 100) && onGround() && getNavigation().isDone()) {
            // Results 1 to 6 keep their own index and freeze length; for example, 4 freezes for 80
            // ticks and 6 for 100. Any other result, including 0 or a 7 that fails its conditions,
            // becomes type 0 with 60 ticks.
            int value = getRandomNumber(this, 8);
            if (value == 1) {
                groundAnimationCooldown = 300;
                unableToMoveTick = 60;
            } else if (value == 2) {
                groundAnimationCooldown = 300;
                unableToMoveTick = 60;
            } else if (value == 3) {
                groundAnimationCooldown = 300;
                unableToMoveTick = 60;
            } else if (value == 4) {
                groundAnimationCooldown = 300;
                unableToMoveTick = 80;
            } else if (value == 5) {
                groundAnimationCooldown = 300;
                unableToMoveTick = 80;
            } else if (value == 6) {
                groundAnimationCooldown = 300;
                unableToMoveTick = 100;
            } else if (value == 7 && partner != null && distanceTo(partner) < 9 && getGenderVariant() == 0) {
                groundAnimationCooldown = 300;
                unableToMoveTick = 120;
                // The partner joins only if it is idle. It gets a 60-tick freeze, and event 80
                // gives it type 0 on its client, while its own cooldown is set only when not
                // already running.
                if (partner.unableToMoveTick == 0 && partner.isInPanicTick == 0) {
                    partner.unableToMoveTick = 60;
                    if (partner.groundAnimationCooldown == 0) {
                        partner.groundAnimationCooldown = 300;
                    }
                    MobFunctions.broadcastEntityEvent(partner, (byte) 80);
                }
            } else {
                groundAnimationCooldown = 300;
                unableToMoveTick = 60;
                value = 0;
            }
            groundAnimationType = value;
            // Sends event 80 plus the type, e.g. 84 for type 4, which handleEntityEvent turns back
            // into the same type and freeze length on the client.
            MobFunctions.broadcastEntityEvent(this, (byte) (80 + value));
        }

        // While idle in behavior type 0, this rarely toggles navigation. Flying switches to ground
        // anywhere, but ground switches to flying only while on the ground or in water.
        if (getRandom(this, 500) && getBehaviorType() == 0 && unableToMoveTick == 0) {
            if (getNavigation() instanceof FlyingPathNavigation) {
                this.navigation = createNewGroundNavigation(level);
            } else if (onGround() || isInWater()) {
                this.navigation = createNewFlyingNavigation(level);
            }
        }
        // Checked every tick, after the random toggle, so a panicking mob or one in a non-default
        // behavior always ends the tick with flying navigation.
        if ((getBehaviorType() != 0 || isInPanicTick > 0) && !(getNavigation() instanceof FlyingPathNavigation)) {
            this.navigation = createNewFlyingNavigation(level);
        }
        // The freeze is applied after any navigation change in this tick. Vertical motion is kept
        // so a frozen mob can still fall.
        if (unableToMoveTick > 0) {
            unableToMoveTick--;
            navigation.stop();
            setDeltaMovement(0, getDeltaMovement().y, 0);
        }

        // Every 100 ticks, when calm, unfrozen and in behavior type 0, the crop scan runs, and
        // then the threat check and partner search run if no crop was chosen.
        if (tickCount % 100 == 0 && isInPanicTick == 0 && unableToMoveTick == 0 && getBehaviorType() == 0) {
            // A target not reached since the last scan is given up until the cooldown runs out.
            if (targetBlockPos != null) {
                targetBlockPos = null;
                peckOnCrop = peckOnCropInterval + getRandomNumber(this, peckOnCropInterval);
            }
            // Scans a 25 by 25 by 25 cube around the mob, 15625 block states, and keeps the
            // closest mature crop or berry bush older than age 1. Distances are squared and
            // measured to each block's minimum corner.
            if (peckOnCrop == 0) {
                BlockPos blockPos = blockPosition();
                int radiusXZ = 12;
                int radiusY = 12;

                double closestBlockDistance = Double.MAX_VALUE;

                for (int y = -radiusY; y <= radiusY; y++) {
                    for (int x = -radiusXZ; x <= radiusXZ; x++) {
                        for (int z = -radiusXZ; z <= radiusXZ; z++) {
                            BlockPos checkPos = blockPos.offset(x, y, z);
                            BlockState state = level.getBlockState(checkPos);

                            if (state != null && state.getBlock() instanceof CropBlock cropBlock) {
                                if (cropBlock.isMaxAge(state)) {
                                    double dist = distanceToSqr(checkPos.getX(), checkPos.getY(), checkPos.getZ());
                                    if (dist < closestBlockDistance) {
                                        closestBlockDistance = dist;
                                        targetBlockPos = checkPos.immutable();
                                    }
                                }
                            } else if (state != null && state.getBlock() instanceof SweetBerryBushBlock) {
                                int age = state.getValue(SweetBerryBushBlock.AGE);

                                // Uses the same age above 1 test as the walk-to-bush step, so a
                                // bush chosen here is not dropped on arrival unless it changed.
                                if (age > 1) {
                                    double dist = distanceToSqr(checkPos.getX(), checkPos.getY(), checkPos.getZ());
                                    if (dist < closestBlockDistance) {
                                        closestBlockDistance = dist;
                                        targetBlockPos = checkPos.immutable();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The threat check and partner search run only on scans that found no crop target.
            if (targetBlockPos == null) {
                if (onGround()) {
                    {
                        LivingEntity nearestEntity = null;
                        double closestEntityDistance = Double.MAX_VALUE;
                        // Looks within 8 blocks sideways and 3 vertically of the bounding box.
                        List<LivingEntity> nearbyEntities = MobFunctions.getEntitiesOfClass(this, LivingEntity.class, getBoundingBox().inflate(8, 3, 8));
                        if (!nearbyEntities.isEmpty()) {
                            float selfSize = getDimensions(getPose()).width() * getDimensions(getPose()).height();
                            for (LivingEntity entity : nearbyEntities) {
                                if (entity.isAlive()) {
                                    float enemySize = (entity.getDimensions(entity.getPose()).width() * entity.getDimensions(entity.getPose()).height());

                                    // Size is width times height of the current pose. For example,
                                    // a 0.4 by 0.5 mob scores 0.2, so a 0.6 by 1.8 entity (1.08)
                                    // counts as larger. Crouching entities and others of this
                                    // class are ignored.
                                    if (selfSize < enemySize && !entity.isCrouching() && !(entity instanceof ModMob)) {
                                        double dist = distanceToSqr(entity);
                                        if (dist < closestEntityDistance) {
                                            closestEntityDistance = dist;
                                            nearestEntity = entity;
                                        }
                                    }
                                }
                            }
                        }
                        if (nearestEntity != null) {
                            livingEntityTarget = nearestEntity;
                            // The threat triggers 300 ticks of panic and a switch to flying
                            // navigation. Event 92 makes the client raise the panic counter too.
                            isInPanicTick = 300;

                            if (!(getNavigation() instanceof FlyingPathNavigation)) {
                                navigation = createNewFlyingNavigation(level);
                            }
                            MobFunctions.broadcastEntityEvent(this, (byte) 92);

                            // Alarm spreads to same-class mobs within 10 blocks of the box that
                            // have no threat yet and are not tame.
                            List<ModMob> mobOfSameType = MobFunctions.getEntitiesOfClass(this, ModMob.class, getBoundingBox().inflate(10, 10, 10));
                            if (!mobOfSameType.isEmpty()) {
                                for (ModMob mob : mobOfSameType) {
                                    // This mob already has its target by this point, so the
                                    // livingEntityTarget test skips it.
                                    if (mob.isAlive() && mob.livingEntityTarget == null && !mob.isTame()) {
                                        mob.isInPanicTick = 300;
                                        mob.livingEntityTarget = livingEntityTarget;

                                        if (!(mob.getNavigation() instanceof FlyingPathNavigation)) {
                                            mob.navigation = mob.createNewFlyingNavigation(level);
                                        }
                                        // Behavior type 4 is the one for which the client plays
                                        // sleep animations. Sleeping neighbours are reset to 0 and
                                        // sent event 91, which also resets it on the client. Awake
                                        // neighbours get event 92.
                                        if (mob.getBehaviorType() == 4) {
                                            mob.setBehaviorType(0);
                                            MobFunctions.broadcastEntityEvent(mob, (byte) 91);
                                        } else {
                                            MobFunctions.broadcastEntityEvent(mob, (byte) 92);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                {
                    // Drop a partner that is too far away or dead, then look for a new one of the other gender
                    if (partner != null && (distanceToSqr(partner) > 1000 || !partner.isAlive())) {
                        // A squared limit of 1000 is about 31.6 blocks.
                        partner = null;
                    }
                    if (partner == null) {
                        ModMob nearestEntity = null;
                        double closestEntityDistance = Double.MAX_VALUE;
                        List<ModMob> mobOfSameType = MobFunctions.getEntitiesOfClass(this, ModMob.class, getBoundingBox().inflate(10, 10, 10));
                        for (ModMob mob : mobOfSameType) {
                            // Only living, unpaired mobs of a different gender variant qualify,
                            // and the nearest one is linked on both sides so it does not search
                            // again.
                            if (mob.isAlive() && mob.partner == null && getGenderVariant() != mob.getGenderVariant()) {
                                double dist = distanceToSqr(mob);
                                if (dist < closestEntityDistance) {
                                    closestEntityDistance = dist;
                                    nearestEntity = mob;
                                }
                            }
                        }
                        if (nearestEntity != null) {
                            partner = nearestEntity;
                            partner.partner = this;
                        }
                    }
                }
            }
        }

        // Every 10 ticks, when unfrozen and in behavior type 0, the mob does exactly one of three
        // things: walk to its crop target, flee its threat, or keep near its partner.
        if (tickCount % 10 == 0 && unableToMoveTick == 0 && getBehaviorType() == 0) {
            if (targetBlockPos != null && isInPanicTick == 0) {
                BlockState targetState = level.getBlockState(targetBlockPos);
                Vec3 targetCenter = Vec3.atCenterOf(targetBlockPos);

                if (targetState == null) {
                    targetBlockPos = null;
                } else if (targetState.getBlock() instanceof SweetBerryBushBlock) {
                    int age = targetState.getValue(SweetBerryBushBlock.AGE);

                    if (age > 1) {
                        // The move is re-issued every 10 ticks while the bush stays ripe, at a
                        // speed modifier of 1.25.
                        getNavigation().moveTo(targetCenter.x(), targetCenter.y(), targetCenter.z(), 1.25);

                        // A squared distance of 2.5 is about 1.58 blocks from the block center.
                        if (distanceToSqr(targetCenter) <= 2.5) {
                            // The bush's block state is not changed here. The mob drops a new
                            // stack of berries, plays the pick sound with pitch between 0.8 and
                            // 1.2, heals 6 and restarts the peck countdown.
                            spawnItemAtLocation(this, level, new ItemStack(Items.SWEET_BERRIES));
                            playSound(SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, 1.0F, 0.8F + level.getRandom().nextFloat() * 0.4F);
                            targetBlockPos = null;
                            peckOnCrop = peckOnCropInterval + getRandomNumber(this, peckOnCropInterval);
                            heal(6);
                        }
                    } else {
                        // A bush that is now age 1 or lower is dropped as a target.
                        targetBlockPos = null;
                    }

                } else if (targetState.getBlock() instanceof CropBlock cropBlock && cropBlock.isMaxAge(targetState)) {
                    getNavigation().moveTo(targetCenter.x(), targetCenter.y(), targetCenter.z(), 1.25);

                    if (distanceToSqr(targetCenter) <= 2.5) {
                        // Drops are computed from the mature crop's state with no block entity or
                        // tool. One stack is chosen at random and copied, so the computed list
                        // itself is not handed out.
                        List<ItemStack> drops = Block.getDrops(targetState, level, targetBlockPos, null);

                        // With an empty drop list nothing happens here and the target stays set.
                        if (!drops.isEmpty()) {
                            int randomNum = getRandomNumber(this, drops.size());

                            ItemStack itemDrop = drops.get(randomNum).copy();

                            spawnItemAtLocation(this, level, itemDrop);
                            playSound(SoundEvents.CROP_BREAK, getSoundVolume(), getVoicePitch());

                            targetBlockPos = null;
                            peckOnCrop = peckOnCropInterval + getRandomNumber(this, peckOnCropInterval);

                            heal(6);
                        }
                    }
                } else {
                    // Any other block, or a crop that is no longer at max age, clears the target.
                    targetBlockPos = null;
                }
            } else if (isInPanicTick > 0) {
                // This branch runs every 20 ticks and is skipped for behavior type 4. It picks a
                // point up to 16 blocks away and 7 up or down, away from the threat, and moves
                // there only while the threat is within 12 blocks, which is 144 when squared.
                if (tickCount % 20 == 0 && livingEntityTarget != null && getBehaviorType() != 4) {
                    Vec3 vec3 = DefaultRandomPos.getPosAway(this, 16, 7, livingEntityTarget.position());
                    if (vec3 != null && this.distanceToSqr(livingEntityTarget) < 12 * 12) {
                        getNavigation().moveTo(vec3.x, vec3.y, vec3.z, 1.25);
                    }
                }
            } else if (partner != null) {
                // Uses the same 1000 squared-distance limit and the same liveness test as the
                // scan, checked here every 10 ticks.
                if (partner != null && (distanceToSqr(partner) > 1000 || !partner.isAlive())) {
                    partner = null;
                } else {
                    // If both mobs are leading, this one becomes the follower. A follower takes
                    // the lead back at random, which turns its partner into the follower.
                    if (canCreatePathForRandomStrollGoal) {
                        if (partner.canCreatePathForRandomStrollGoal) {
                            canCreatePathForRandomStrollGoal = false;
                        }
                    } else if (getRandom(this, 20)) {
                        canCreatePathForRandomStrollGoal = true;
                        partner.canCreatePathForRandomStrollGoal = false;
                    }

                    if (!canCreatePathForRandomStrollGoal) {
                        Vec3 targetCenter = Vec3.atCenterOf(partner.blockPosition());

                        // A squared distance of 3 is about 1.73 blocks. Any closer and the
                        // follower stops issuing moves.
                        if (this.distanceToSqr(targetCenter) > 3f) {
                            getNavigation().moveTo(targetCenter.x(), targetCenter.y(), targetCenter.z(), 1f);
                        }
                    }
                }
            }
        }
        // A mob whose partner was dropped stops being a follower, so its stroll goal can run
        // again.
        if (partner == null && !canCreatePathForRandomStrollGoal) {
            canCreatePathForRandomStrollGoal = true;
        }
    }

    @Override
    public int playIdleSoundChance() {
        // Used as the nextInt bound in playIdleSound, which gives a 1 in 50 chance per call.
        return 50;
    }

    @Override
    public int idleSoundInterval() {
        // The result is in seconds: the configured minimum plus a random extra drawn with that
        // minimum as its bound.
        return getRandomNumber(this, ModConfigs.idleSoundMinInterval) + ModConfigs.idleSoundMinInterval;
    }

    @Override
    public int teleportToOwnerDistance() {
        return 1000;
    }

    @Override
    public int tameChance() {
        return 2;
    }

    @Override
    public void runWhenMakingSoundOnClient() {
        // Starts the first sound animation only when none of the five is still within its length,
        // so sound animations never overlap. Each one's length here matches the checks in
        // handleEntityEvent.
        if (animationEnded(makeSound1, 0.5f) && animationEnded(makeSound2, 2f) && animationEnded(makeSound3, 3f) && animationEnded(makeSound4, 3.1f) && animationEnded(makeSound5, 1.9f)) {
            makeSound1.start(tickCount);
        }
    }

    @Override
    public void runBehaviorsOnClient(Level level) {
        // When calm and unfrozen, the crest lowers: a running loop or a finished rise hands over
        // to crestDown, which then stops after 1 second. When panicking or frozen, it rises,
        // loops, and a lowering crest is allowed to finish before rising again.
        if (isInPanicTick <= 0 && unableToMoveTick <= 0) {
            if (crestLoopSimple.isStarted()) {
                crestLoopSimple.stop();
                crestDown.start(tickCount);
            } else if (crestUp.isStarted()) {
                if (animationEnded(crestUp, 1f)) {
                    crestUp.stop();
                    crestDown.start(tickCount);
                }
            } else if (crestDown.isStarted()) {
                if (animationEnded(crestDown, 1f)) {
                    crestDown.stop();
                }
            }
        } else {
            if (!crestLoopSimple.isStarted()) {
                if (crestUp.isStarted()) {
                    if (animationEnded(crestUp, 1f)) {
                        crestUp.stop();
                        crestLoopSimple.start(tickCount);
                    }
                } else if (crestDown.isStarted()) {
                    if (animationEnded(crestDown, 1f)) {
                        crestDown.stop();
                        crestUp.start(tickCount);
                    }
                } else {
                    crestUp.start(tickCount);
                }
            }
        }
        // These client copies are set by entity events and counted down here, so they expire on
        // the same tick as the server's values.
        if (unableToMoveTick > 0) {
            unableToMoveTick--;
        }
        if (isInPanicTick > 0) {
            isInPanicTick--;
        }
        if (peckOnCrop > 0) {
            peckOnCrop--;
        }
        if (groundAnimationCooldown > 0) {
            groundAnimationCooldown--;
        }

        // Finished ground animations are stopped only on ticks when the hop animation is running.
        // Otherwise the branch below starts the animation matching groundAnimationType if it is
        // not already running.
        if (jumping.isStarted()) {
            if (rootzYaw1.isStarted() && animationEnded(rootzYaw1, 1.5f)) {
                rootzYaw1.stop();
            } else if (rootzYaw2.isStarted() && animationEnded(rootzYaw2, 1.5f)) {
                rootzYaw2.stop();
            } else if (rootzYaw3.isStarted() && animationEnded(rootzYaw3, 1.5f)) {
                rootzYaw3.stop();
            } else if (rootzYaw4.isStarted() && animationEnded(rootzYaw4, 1.5f)) {
                rootzYaw4.stop();
            } else if (rootzYaw5.isStarted() && animationEnded(rootzYaw5, 1.75f)) {
                rootzYaw5.stop();
            } else if (rootzYaw6.isStarted() && animationEnded(rootzYaw6, 1.75f)) {
                rootzYaw6.stop();
            } else if (eating.isStarted() && animationEnded(eating, 3.5f)) {
                eating.stop();
            } else if (courtshipDance.isStarted() && animationEnded(courtshipDance, 4.25f)) {
                courtshipDance.stop();
            }
        } else if (unableToMoveTick > 0 && groundAnimationCooldown > 0) {
            // Types map in order to rootzYaw1 to rootzYaw6, then eating for 6 and courtshipDance
            // for 7, the same order as events 80 to 87.
            if (groundAnimationType == 0 && !rootzYaw1.isStarted()) {
                rootzYaw1.start(tickCount);
            } else if (groundAnimationType == 1 && !rootzYaw2.isStarted()) {
                rootzYaw2.start(tickCount);
            } else if (groundAnimationType == 2 && !rootzYaw3.isStarted()) {
                rootzYaw3.start(tickCount);
            } else if (groundAnimationType == 3 && !rootzYaw4.isStarted()) {
                rootzYaw4.start(tickCount);
            } else if (groundAnimationType == 4 && !rootzYaw5.isStarted()) {
                rootzYaw5.start(tickCount);
            } else if (groundAnimationType == 5 && !rootzYaw6.isStarted()) {
                rootzYaw6.start(tickCount);
            } else if (groundAnimationType == 6 && !eating.isStarted()) {
                eating.start(tickCount);
            } else if (groundAnimationType == 7 && !courtshipDance.isStarted()) {
                courtshipDance.start(tickCount);
            }
        }

        // In behavior type 4 the client plays into sleep: an unfinished wake animation completes
        // first, then the fall-asleep animation, then the loop. Outside type 4 the same chain is
        // run in reverse, ending when the wake animation finishes.
        if (getBehaviorType() == 4 && unableToMoveTick == 0) {
            if (fromDefaultToSleeping.isStarted()) {
                if (animationEnded(fromDefaultToSleeping, 1.5f)) {
                    fromDefaultToSleeping.stop();
                    sleepingLoop.start(tickCount);
                }
            } else if (fromSleepingToDefault.isStarted()) {
                if (animationEnded(fromSleepingToDefault, 1.5f)) {
                    fromSleepingToDefault.stop();
                    fromDefaultToSleeping.start(tickCount);
                }
            } else {
                if (!sleepingLoop.isStarted()) {
                    fromDefaultToSleeping.start(tickCount);
                }
            }
        } else {
            if (fromDefaultToSleeping.isStarted()) {
                if (animationEnded(fromDefaultToSleeping, 1.5f)) {
                    fromDefaultToSleeping.stop();
                    fromSleepingToDefault.start(tickCount);
                }
            } else if (sleepingLoop.isStarted()) {
                sleepingLoop.stop();
                fromSleepingToDefault.start(tickCount);
            } else if (fromSleepingToDefault.isStarted()) {
                if (animationEnded(fromSleepingToDefault, 1.5f)) {
                    fromSleepingToDefault.stop();
                }
            }
        }
        // Wink is skipped for behavior type 4 and never restarts before its 0.25 seconds have run.
        if (getBehaviorType() != 4 && getRandom(this, 100) && animationEnded(wink, 0.25f)) {
            wink.start(tickCount);
        }
        // The hop animation restarts every 0.29 seconds while walking on the ground faster than
        // 0.01. Once movement stops, it is allowed to finish its current cycle before stopping.
        if (walkAnimation.speed() > 0.01f && onGround()) {
            if (animationEnded(jumping, 0.29f)) {
                jumping.start(tickCount);
            }
        } else if (jumping.isStarted()) {
            if (animationEnded(jumping, 0.29f)) {
                jumping.stop();
            }
        }
        // A frozen mob plays only the ground, eating or feeding animation, so the random head and
        // throat animations below are skipped.
        if (unableToMoveTick > 0) {
            return;
        }
        if (getBehaviorType() != 4) {
            // Throat flutter waits until eating and feeding have also finished, so these
            // animations do not overlap.
            if (getRandom(this, 500) && animationEnded(gularFluttering, 4f) && animationEnded(eating, 3.5f) && animationEnded(feeded, 3f)) {
                gularFluttering.start(tickCount);
            }
            if (onGround()) {
                // Each head animation set starts a new variant only after all its variants have
                // finished, so at most one yaw, one pitch and one roll animation run at once.
                if (getRandom(this, 100) && animationEnded(headYawRotation1, 1f) && animationEnded(headYawRotation2, 1f) && animationEnded(headYawRotation3, 1.75f)) {
                    int i = getRandomNumber(this, 3);
                    if (i == 0) {
                        headYawRotation1.start(tickCount);
                    } else if (i == 1) {
                        headYawRotation2.start(tickCount);
                    } else {
                        headYawRotation3.start(tickCount);
                    }
                }
                if (getRandom(this, 100) && animationEnded(headPitchRotation1, 1f) && animationEnded(headPitchRotation2, 1f) && animationEnded(headPitchRotation3, 1.75f) && animationEnded(headPitchRotation4, 1f)) {
                    int i = getRandomNumber(this, 4);
                    if (i == 0) {
                        headPitchRotation1.start(tickCount);
                    } else if (i == 1) {
                        headPitchRotation2.start(tickCount);
                    } else if (i == 2) {
                        headPitchRotation3.start(tickCount);
                    } else {
                        headPitchRotation4.start(tickCount);
                    }
                }
                if (getRandom(this, 100) && animationEnded(headRollRotation1, 1f) && animationEnded(headRollRotation2, 1f) && animationEnded(headRollRotation3, 1.75f)) {
                    int i = getRandomNumber(this, 3);
                    if (i == 0) {
                        headRollRotation1.start(tickCount);
                    } else if (i == 1) {
                        headRollRotation2.start(tickCount);
                    } else {
                        headRollRotation3.start(tickCount);
                    }
                }
            }
        }
    }

    @Override
    public boolean canPlayIdleSound() {
        // Idle sounds only play when a player is within the configured distance.
        return MobFunctions.getNearestPlayer(this, ModConfigs.playSoundDistance) != null;
    }

    @Override
    public boolean canRunAndWalk() {
        return false;
    }

    @Override
    public float panicSpeed() {
        // Eases movingSpeed by 5% per call toward 0.8 once getLastHurtTick() reaches 100 and the
        // mob is not panicking, and toward 1.25 otherwise. For example, going from 0.8 toward
        // 1.25, one call gives 0.8 + 0.05 × 0.45 = 0.8225.
        if (getLastHurtTick() >= 100 && isInPanicTick <= 0) {
            movingSpeed = Mth.lerp(0.05f, movingSpeed, 0.8f);
            return movingSpeed;
        }
        movingSpeed = Mth.lerp(0.05f, movingSpeed, 1.25f);
        return movingSpeed;
    }

    @Override
    public TagKey<DamageType> isImmuneToDamageSource() {
        return Registrations.IMMUNITY;
    }

    @Override
    public ActivityPattern activityPattern() {
        return ActivityPattern.DIURNAL;
    }

    @Override
    public boolean inheritParentsEyeVariant() {
        return false;
    }

    @Override
    public boolean inheritParentsBodyVariant() {
        return false;
    }

    @Override
    public void runWhenAttackedOnServer(ServerLevel level, DamageSource damageSource, float amount) {
        super.runWhenAttackedOnServer(level, damageSource, amount);

        // Being hit always starts 300 ticks of panic and flying navigation. The threat is set only
        // when the damage came from a living entity.
        isInPanicTick = 300;

        if (damageSource.getEntity() instanceof LivingEntity le) {
            livingEntityTarget = le;
        }

        navigation = createNewFlyingNavigation(level);

        // A tame mob only panics on its client (92). An untamed one also has its behavior type
        // reset (91).
        MobFunctions.broadcastEntityEvent(this, isTame() ? (byte) 92 : (byte) 91);

        // Alerts same-class mobs within 16 blocks sideways and 10 vertically of the box. Untamed
        // mobs always panic and wake up. Tame mobs react only when already in behavior type 0.
        List<ModMob> nearbyCardinals = MobFunctions.getEntitiesOfClass(this, ModMob.class, getBoundingBox().inflate(16, 10, 16));

        if (!nearbyCardinals.isEmpty()) {
            for (ModMob mob : nearbyCardinals) {
                if (mob.isAlive()) {
                    if (!mob.isTame()) {
                        mob.isInPanicTick = 300;
                        if (damageSource.getEntity() instanceof LivingEntity le) {
                            mob.livingEntityTarget = le;
                        }

                        if (mob.getBehaviorType() == 4) {
                            mob.setBehaviorType(0);
                            MobFunctions.broadcastEntityEvent(mob, (byte) 91);
                        } else {
                            MobFunctions.broadcastEntityEvent(mob, (byte) 92);
                        }

                        mob.navigation = mob.createNewFlyingNavigation(level);
                    } else {
                        if (mob.getBehaviorType() == 0) {
                            mob.isInPanicTick = 300;
                            if (damageSource.getEntity() instanceof LivingEntity le) {
                                mob.livingEntityTarget = le;
                            }
                            MobFunctions.broadcastEntityEvent(mob, (byte) 92);
                            mob.navigation = mob.createNewFlyingNavigation(level);
                        }
                    }
                }
            }
        }
    }

    @Override
    public float inflateAttackBoundingBox() {
        return 0.25f;
    }

    @Override
    public void handleEntityEvent(byte value) {
        // Events 80 to 87 set ground animation type 0 to 7 with the same freeze lengths the server
        // uses: 60 ticks for types 0 to 3, 80 for 4 and 5, 100 for 6 and 120 for 7.
        if (value == 80) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 60;
            groundAnimationType = 0;
        } else if (value == 81) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 60;
            groundAnimationType = 1;
        } else if (value == 82) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 60;
            groundAnimationType = 2;
        } else if (value == 83) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 60;
            groundAnimationType = 3;
        } else if (value == 84) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 80;
            groundAnimationType = 4;
        } else if (value == 85) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 80;
            groundAnimationType = 5;
        } else if (value == 86) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 100;
            groundAnimationType = 6;
        } else if (value == 87) {
            groundAnimationCooldown = 300;
            unableToMoveTick = 120;
            groundAnimationType = 7;
        } else if (value == 91) {
            isInPanicTick = 300;
            setBehaviorType(0);
        } else if (value == 92) {
            isInPanicTick = 300;
        } else if (value == 95) {
            // Events 95 to 98 start makeSound2 to makeSound5, each one guarded like
            // runWhenMakingSoundOnClient so that only one sound animation plays at a time.
            if (animationEnded(makeSound1, 0.5f) && animationEnded(makeSound2, 2f) && animationEnded(makeSound3, 3f) && animationEnded(makeSound4, 3.1f) && animationEnded(makeSound5, 1.9f)) {
                makeSound2.start(tickCount);
            }
        } else if (value == 96) {
            if (animationEnded(makeSound1, 0.5f) && animationEnded(makeSound2, 2f) && animationEnded(makeSound3, 3f) && animationEnded(makeSound4, 3.1f) && animationEnded(makeSound5, 1.9f)) {
                makeSound3.start(tickCount);
            }
        } else if (value == 97) {
            if (animationEnded(makeSound1, 0.5f) && animationEnded(makeSound2, 2f) && animationEnded(makeSound3, 3f) && animationEnded(makeSound4, 3.1f) && animationEnded(makeSound5, 1.9f)) {
                makeSound4.start(tickCount);
            }
        } else if (value == 98) {
            if (animationEnded(makeSound1, 0.5f) && animationEnded(makeSound2, 2f) && animationEnded(makeSound3, 3f) && animationEnded(makeSound4, 3.1f) && animationEnded(makeSound5, 1.9f)) {
                makeSound5.start(tickCount);
            }
        } else {
            // Every other event, including 8 from playIdleSound, goes to the parent class.
            super.handleEntityEvent(value);
        }
    }

    @Override
    public boolean canChangeActivityPattern() {
        // The activity pattern is held only when the mob is frozen, panicking and in behavior type
        // 4 all at once.
        if (unableToMoveTick > 0 && isInPanicTick > 0 && getBehaviorType() == 4) {
            return false;
        }
        return super.canChangeActivityPattern();
    }

    @Override
    public float getWaterSlowDown() {
        // 0.98 keeps far more speed in water than the usual 0.8, so the mob is barely slowed
        // there.
        return 0.98F;
    }

    @Override
    public boolean canSwim() {
        return false;
    }

    @Override
    public void addTamingSideEffects() {
        if (isTame()) {
            // Taming sets max health to 18 and fills health to match. Untaming only resets the
            // base value to 6.
            getAttribute(Attributes.MAX_HEALTH).setBaseValue(18);
            setHealth(18);
        } else {
            getAttribute(Attributes.MAX_HEALTH).setBaseValue(6);
        }
    }

    @Override
    public Vec3 getPosition() {
        // Flying navigation out of water picks an air target. Otherwise the mob tries a land point
        // within 20 blocks and 7 vertically, then any point within 10 and 7.
        if (getNavigation() instanceof FlyingPathNavigation && !isInWater()) {
            return getFlyingPosition();
        }

        Vec3 vec3 = LandRandomPos.getPos(this, 20, 7);
        return vec3 == null ? DefaultRandomPos.getPos(this, 10, 7) : vec3;
    }

    public Vec3 getFlyingPosition() {
        Vec3 vec3 = this.getViewVector(0.0F);
        // Aims a hover point roughly along the current view direction within a quarter-turn
        // spread. If none is found, it falls back to an air or water point with the same spread.
        Vec3 vec31 = HoverRandomPos.getPos(this, 25, 30, vec3.x, vec3.z, (float) Math.PI / 2F, 30, 1);
        return vec31 != null ? vec31 : AirAndWaterRandomPos.getPos(this, 25, 15, -2, vec3.x, vec3.z, (float) Math.PI / 2F);
    }

    public float randomStrollProbability() {
        return 0.001f;
    }

    public int randomGroundWalkInterval() {
        // 40 ticks, or two seconds, between ground stroll attempts.
        return 20 + 20;
    }

    public float walkGroundSpeed() {
        // Read by registerGoals once, so only callers that ask again later see the panic value.
        if (isInPanicTick > 0) {
            return 1.25f;
        }
        return 0.8f;
    }

    public static boolean mobIntersectsBlockPos(AABB box, BlockPos pos) {
        // Tests the box against the unit cube that occupies the block.
        return box.intersects(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public boolean animationEnded(ModAnimationState animationState, float animationDuration) {
        // Returns true when the state was never started, or once its elapsed time passes the
        // length; for example, a length of 1f ends after 1000 ms.
        return !animationState.isStarted() || animationState.isStarted() && animationState.getTimeInMillis(tickCount) > animationDuration * 1000f;
    }

    public boolean isFlying() {
        // Any time off the ground counts, including falling and swimming.
        return !onGround();
    }

    @Override
    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        // A constant value gives every position the same preference when random walk targets are
        // compared.
        return 10F;
    }

    @Override
    public void calculateEntityAnimation(boolean pIncludeHeight) {
        // Distance moved since the last tick, with the vertical part counted only when requested.
        float f = (float)Mth.length(this.getX() - this.xo, pIncludeHeight ? this.getY() - this.yo : 0.0D, this.getZ() - this.zo);
        if (!this.isPassenger() && this.isAlive()) {
            updateWalkAnimation(f);
        } else {
            this.walkAnimation.stop();
            this.flyAnimationState.stop();
        }
    }

    public void updateWalkAnimation(float pDistance) {
        // Movement is scaled by 4 and capped at 1: moving 0.1 blocks gives 0.4, and 0.3 blocks
        // gives 1.
        float f = Math.min(pDistance * 4.0F, 1.0F);
        // The walk animation gets no drive in the air, so it decays while flying. Babies use a
        // factor of 3 instead of 1.
        this.walkAnimation.update(f, this.onGround() ? 0.4F : 0, this.isBaby() ? 3.0F : 1.0F);
        // The fly animation is driven while airborne, and also on the ground whenever the
        // navigation is flying.
        this.flyAnimationState.update(!this.onGround() ? 0.4F : 0, (this.onGround() && !(getNavigation() instanceof FlyingPathNavigation)) ? 0 : 0.4F, this.isBaby() ? 3.0F : 1.0F);
    }

    public PathNavigation createNewFlyingNavigation(Level level) {
        FlyingPathNavigation flyingNavigation = new FlyingPathNavigation(this, level);
        // Flying paths never open doors and may float on water.
        flyingNavigation.setCanOpenDoors(false);
        flyingNavigation.setCanFloat(true);
        return flyingNavigation;
    }

    public PathNavigation createNewGroundNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    @Override
    public int randomWanderingInterval() {
        // Flying mobs try a new wander target every 5 ticks, walking mobs every 40.
        return getNavigation() instanceof FlyingPathNavigation ? 5 : 40;
    }

    @Override
    public void travel(Vec3 pTravelVector) {
        super.travel(pTravelVector);

        // After normal movement, the glide is applied only when the behavior type is not 6 and no
        // crop target, panic or freeze is active.
        if (getBehaviorType() != 6 && targetBlockPos == null && isInPanicTick == 0 && unableToMoveTick == 0) {
            Vec3 vec3 = getDeltaMovement();
            boolean floating = this.fallDistance > 0.45;
            // Any fall deeper than 0.45 blocks counts as floating. Starting from 1, one floating
            // tick gives 1 + 0.05 × (0.5 - 1) = 0.975.
            fallingSpeed = Mth.lerp(0.05f, fallingSpeed, floating ? 0.5f : 1f);

            // Glide forward with a slowed descent while falling
            if (!onGround() && vec3.y < 0.0 && floating) {
                // Horizontal motion is replaced by 0.15 along the view direction, and navigation
                // is stopped so a path does not steer against the glide.
                Vec3 view = this.getViewVector(1.0F).normalize().scale(0.15);
                navigation.stop();
                setDeltaMovement(view.x, vec3.multiply(1, fallingSpeed, 1).y, view.z);
            }
        }
    }
}
