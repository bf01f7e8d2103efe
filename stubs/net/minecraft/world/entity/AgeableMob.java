// Stand-in for the game's AgeableMob: a mob with an age (below 0 a baby).
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    // Synced so that the client copy knows a baby.
    private static final EntityDataAccessor<Integer> DATA_AGE = SynchedEntityData.defineId(AgeableMob.class, EntityDataSerializers.INT);

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(DATA_AGE, 0); }

    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);
    public int getAge() { return entityData.get(DATA_AGE); }
    public void setAge(int age) { entityData.set(DATA_AGE, age); }

    @Override
    public boolean isBaby() { return getAge() < 0; }

    /**
     * Ages toward 0 on client copies and dead mobs too (age -3 becomes -2 each tick); the game
     * ages only a living mob, server-side.
     */
    @Override
    public void aiStep() {
        super.aiStep();
        int age = getAge();
        if (age != 0) {
            setAge(age - Integer.signum(age));
        }
    }
}
