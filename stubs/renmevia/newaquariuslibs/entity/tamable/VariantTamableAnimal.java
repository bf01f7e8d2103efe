// Replacement for the animal library's VariantTamableAnimal: a tamable animal with variants, behaviour types, goals and hooks.
package renmevia.newaquariuslibs.entity.tamable;

import renmevia.newaquariuslibs.enums.ActivityPattern;
import renmevia.newaquariuslibs.helper.MobFunctions;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class VariantTamableAnimal extends TamableAnimal {
    private static final EntityDataAccessor<Integer> GENDER = SynchedEntityData.defineId(VariantTamableAnimal.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> BODY = SynchedEntityData.defineId(VariantTamableAnimal.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> BEHAVIOR = SynchedEntityData.defineId(VariantTamableAnimal.class, EntityDataSerializers.INT);
    // Entity event whose client side runs runWhenEatingOnClient
    private static final byte EATING_EVENT = 70;

    public int lastIdleSoundTick;
    public float movingSpeed = 1f;
    // Starts large so a new mob does not count as recently hurt
    private int lastHurtTick = Integer.MAX_VALUE / 2;
    private BlockPos homePos;

    protected VariantTamableAnimal(EntityType<? extends VariantTamableAnimal> type, Level level) { super(type, level); }

    public static int getRandomNumber(Entity entity, int bound) { return entity.getRandom().nextInt(bound); }

    public static boolean getRandom(Entity entity, int chance) { return entity.getRandom().nextInt(chance) == 0; }

    public static void spawnItemAtLocation(Entity entity, ServerLevel level, ItemStack stack) {
        level.addFreshEntity(new ItemEntity(level, entity.getX(), entity.getY(), entity.getZ(), stack));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(GENDER, 0);
        builder.define(BODY, 0);
        builder.define(BEHAVIOR, 0);
    }

    public int getGenderVariant() { return entityData.get(GENDER); }

    public void setGenderVariant(int gender) { entityData.set(GENDER, gender); }

    public int getBodyVariant() { return entityData.get(BODY); }

    public void setBodyVariant(int variant) { entityData.set(BODY, variant); }

    /** 0 free, 1 follow owner, 2 sitting, 4 sleeping. */
    public int getBehaviorType() { return entityData.get(BEHAVIOR); }

    public void setBehaviorType(int type) {
        entityData.set(BEHAVIOR, type);
        if (type > 1) {
            getNavigation().stop();
        }
    }

    public int getLastHurtTick() { return lastHurtTick; }

    // Hooks for subclasses
    public boolean enableFloatGoal() { return false; }
    public boolean enablePanicGoal() { return false; }
    public boolean enableAvoidEntityGoal() { return false; }
    public boolean enableBreedGoal() { return false; }
    public boolean enableFollowParentGoal() { return false; }
    public boolean enableFollowMaleGoal() { return false; }
    public boolean enableFollowFemaleGoal() { return false; }
    public boolean enableEatBlockGoal() { return false; }
    public boolean enableWaterAvoidingRandomStrollGoal() { return false; }
    public boolean enableGoBackHomeGoal() { return false; }
    public boolean enableFollowOwnerGoal() { return false; }
    public boolean avoidEntities(LivingEntity entity) { return false; }
    public boolean canTeleportToOwner() { return false; }
    public int teleportToOwnerDistance() { return 400; }
    public float panicSpeed() { return 1.25f; }
    public int lastHurtTickMax() { return 100; }
    public boolean isHealingWhenResting() { return false; }
    public float autoHealAmountWhenResting() { return 1f; }
    public int autoHealFrequencyWhenRestingInTicks() { return 100; }
    public boolean hasRandomGender() { return false; }
    public int isMaleChance() { return 2; }
    public boolean hasRandomVariant() { return false; }
    public int maxBodyVariant() { return 1; }
    public boolean inheritParentsBodyVariant() { return false; }
    public boolean inheritParentsEyeVariant() { return false; }
    public boolean needsGenderToBreed() { return false; }
    public boolean isPersistent() { return false; }
    public boolean canSpawnAnywhere() { return false; }
    public boolean canBeDamagedFromFalling() { return true; }
    public boolean canRunAndWalk() { return false; }
    public boolean canSwim() { return false; }
    public float inflateAttackBoundingBox() { return 0f; }
    public TagKey<DamageType> isImmuneToDamageSource() { return null; }
    public boolean canSendChatMessage() { return true; }
    public int tameChance() { return 3; }
    public boolean sitAfterTaming() { return false; }
    public void addTamingSideEffects() { }
    public float getAnimalSoundVolume() { return 1f; }
    public SoundEvent hurtSound() { return null; }
    public SoundEvent idleSound(int number) { return null; }
    public void playIdleSound() { }
    public int playIdleSoundChance() { return 100; }
    public int idleSoundInterval() { return 10; }
    public boolean canPlayIdleSound() { return true; }
    public ActivityPattern activityPattern() { return ActivityPattern.DIURNAL; }
    public boolean canChangeActivityPattern() { return true; }
    public int randomSleepIntervals() { return 300; }
    public int randomWanderingInterval() { return 120; }
    public void runBehaviorsOnServer(ServerLevel level) { }
    public void runBehaviorsOnClient(Level level) { }
    public void runWhenEatingOnServer() { }
    public void runWhenEatingOnClient() { }
    public void runWhenMakingSoundOnClient() { }
    public void runWhenBreeding(Animal mob, Animal partner, AgeableMob child) { }
    public void runWhenBreedingTamedMob(Animal mob, Animal partner, AgeableMob child) { }

    public void runWhenAttackedOnServer(ServerLevel level, DamageSource source, float amount) {
        if (getBehaviorType() == 4) {
            setBehaviorType(0);
        }
    }

    public boolean continuePanicGoal() { return getLastHurtTick() < lastHurtTickMax(); }

    public boolean continueWaterAvoidingRandomStrollGoal() { return getBehaviorType() == 0; }

    public boolean continueFollowOwnerGoal() {
        LivingEntity owner = getOwner();
        return isTame() && getBehaviorType() == 1 && owner != null && distanceToSqr(owner) > 16;
    }

    public boolean continueGoBackHomeGoal() { return getBehaviorType() == 0 && homePos != null && distanceToSqr(Vec3.atBottomCenterOf(homePos)) > 256; }

    /** A wander target; the base picks a random land spot. */
    public Vec3 getPosition() { return LandRandomPos.getPos(this, 10, 7); }

    @Override
    public void registerGoals() {
        if (enableFloatGoal()) {
            goalSelector.addGoal(0, new FloatGoal());
        }
        if (enablePanicGoal()) {
            goalSelector.addGoal(1, new PanicGoal());
        }
        if (enableBreedGoal()) {
            goalSelector.addGoal(2, new BreedGoal());
        }
        if (enableFollowOwnerGoal()) {
            goalSelector.addGoal(3, new FollowOwnerGoal());
        }
        if (enableFollowParentGoal()) {
            goalSelector.addGoal(4, new FollowParentGoal());
        }
        if (enableGoBackHomeGoal()) {
            goalSelector.addGoal(5, new GoBackHomeGoal());
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) {
            runBehaviorsOnClient(level());
            return;
        }
        lastHurtTick++;
        playIdleSound();
        if (isHealingWhenResting() && getLastHurtTick() >= lastHurtTickMax() && tickCount % autoHealFrequencyWhenRestingInTicks() == 0) {
            heal(autoHealAmountWhenResting());
        }
        if (canChangeActivityPattern() && activityPattern() == ActivityPattern.DIURNAL) {
            boolean night = level().isNight();
            if (getBehaviorType() == (night ? 0 : 4) && getRandom(this, randomSleepIntervals())) {
                setBehaviorType(night ? 4 : 0);
            }
        }
        runBehaviorsOnServer((ServerLevel) level());
    }

    @Override
    public void finalizeSpawn(ServerLevel level) {
        super.finalizeSpawn(level);
        if (hasRandomVariant()) {
            setBodyVariant(getRandomNumber(this, maxBodyVariant()));
        }
        if (hasRandomGender()) {
            setGenderVariant(getRandom(this, isMaleChance()) ? 0 : 1);
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isImmuneToDamageSource() != null && source.is(isImmuneToDamageSource())) {
            return false;
        }
        lastHurtTick = 0;
        runWhenAttackedOnServer(level, source, amount);
        return super.hurtServer(level, source, amount);
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        return canBeDamagedFromFalling() && super.causeFallDamage(fallDistance, multiplier, source);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack)) {
            if (!level().isClientSide) {
                usePlayerItem(player, hand, stack);
                runWhenEatingOnServer();
                MobFunctions.broadcastEntityEvent(this, EATING_EVENT);
                if (!isTame() && getRandom(this, tameChance())) {
                    tame(player);
                    if (sitAfterTaming()) {
                        setBehaviorType(2);
                    }
                }
                if (getAge() == 0 && canFallInLove()) {
                    setInLove(player);
                }
            }
            return InteractionResult.SUCCESS;
        }
        if (isOwnedBy(player) && stack.isEmpty()) {
            if (!level().isClientSide) {
                // free -> follow -> sitting -> free
                int type = getBehaviorType() == 0 ? 1 : getBehaviorType() == 1 ? 2 : 0;
                setBehaviorType(type);
                if (type == 0) {
                    homePos = blockPosition();
                }
                if (canSendChatMessage()) {
                    player.displayClientMessage(Component.literal(type == 0 ? "Wandering freely" : type == 1 ? "Following you" : "Sitting"), true);
                }
            }
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    @Override
    protected void applyTamingSideEffects() { addTamingSideEffects(); }

    @Override
    public boolean canMate(Animal other) {
        return super.canMate(other) && (!needsGenderToBreed() || other instanceof VariantTamableAnimal mate && mate.getGenderVariant() != getGenderVariant());
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        VariantTamableAnimal child = (VariantTamableAnimal) getType().create(level);
        VariantTamableAnimal mate = (VariantTamableAnimal) partner;
        child.setBodyVariant(inheritParentsBodyVariant() ? (getRandom(this, 2) ? this : mate).getBodyVariant() : getRandomNumber(this, maxBodyVariant()));
        child.setGenderVariant(getRandom(this, isMaleChance()) ? 0 : 1);
        if (isTame()) {
            runWhenBreedingTamedMob(this, mate, child);
        } else {
            runWhenBreeding(this, mate, child);
        }
        return child;
    }

    @Override
    public float getSoundVolume() { return getAnimalSoundVolume(); }

    @Override
    public SoundEvent getHurtSound(DamageSource source) { return hurtSound(); }

    @Override
    public void handleEntityEvent(byte event) {
        if (event == 8) {
            runWhenMakingSoundOnClient();
        } else if (event == EATING_EVENT) {
            runWhenEatingOnClient();
        } else {
            super.handleEntityEvent(event);
        }
    }

    @Override
    public boolean removeWhenFarAway(double distance) { return !isPersistent() && !isTame(); }

    private VariantTamableAnimal nearest(double range, Predicate<VariantTamableAnimal> test) {
        VariantTamableAnimal found = null;
        for (VariantTamableAnimal other : MobFunctions.getEntitiesOfClass(this, getClass(), getBoundingBox().inflate(range, range, range))) {
            if (other != this && other.isAlive() && test.test(other) && (found == null || distanceToSqr(other) < distanceToSqr(found))) {
                found = other;
            }
        }
        return found;
    }

    class FloatGoal extends Goal {
        @Override
        public boolean canUse() { return isInWater(); }

        @Override
        public void tick() { setDeltaMovement(getDeltaMovement().add(0, 0.04, 0)); }
    }

    /** Walks to a spot until the path is done. */
    abstract class PathGoal extends Goal {
        Vec3 target;

        double speed() {
            return 1;
        }

        @Override
        public boolean canContinueToUse() { return !getNavigation().isDone(); }

        @Override
        public void start() { getNavigation().moveTo(target.x, target.y, target.z, speed()); }

        @Override
        public void stop() { getNavigation().stop(); }
    }

    class PanicGoal extends PathGoal {
        @Override
        public boolean canUse() {
            target = continuePanicGoal() ? DefaultRandomPos.getPos(VariantTamableAnimal.this, 5, 4) : null;
            return target != null;
        }

        @Override
        double speed() {
            return panicSpeed();
        }

        @Override
        public void tick() {
            start(); // the panic speed eases each tick
        }
    }

    class GoBackHomeGoal extends PathGoal {
        @Override
        public boolean canUse() {
            target = continueGoBackHomeGoal() ? Vec3.atBottomCenterOf(homePos) : null;
            return target != null;
        }
    }

    /** Walks after an entity. */
    abstract class FollowGoal extends Goal {
        LivingEntity target;

        @Override
        public void tick() { getNavigation().moveTo(target, 1); }

        @Override
        public void stop() { getNavigation().stop(); }
    }

    class BreedGoal extends FollowGoal {
        @Override
        public boolean canUse() {
            target = isInLove() ? nearest(8, VariantTamableAnimal.this::canMate) : null;
            return target != null;
        }

        @Override
        public boolean canContinueToUse() { return isInLove() && target.isAlive() && ((Animal) target).isInLove(); }

        @Override
        public void tick() {
            super.tick();
            if (distanceToSqr(target) < 4) {
                spawnChildFromBreeding((ServerLevel) level(), (Animal) target);
            }
        }
    }

    class FollowParentGoal extends FollowGoal {
        @Override
        public boolean canUse() {
            target = isBaby() ? nearest(8, other -> !other.isBaby()) : null;
            return target != null && distanceToSqr(target) > 9;
        }

        @Override
        public boolean canContinueToUse() { return isBaby() && target.isAlive() && distanceToSqr(target) > 9 && distanceToSqr(target) < 256; }
    }

    class FollowOwnerGoal extends FollowGoal {
        @Override
        public boolean canUse() {
            target = getOwner();
            return continueFollowOwnerGoal();
        }

        @Override
        public void tick() {
            if (canTeleportToOwner() && distanceToSqr(target) > teleportToOwnerDistance()) {
                teleportTo(target.getX() + 1, target.getY(), target.getZ());
                getNavigation().stop();
            } else {
                super.tick();
            }
        }
    }
}
