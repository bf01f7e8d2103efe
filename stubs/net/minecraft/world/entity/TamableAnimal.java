// Stand-in for the game's TamableAnimal: an animal a player can tame.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Keeps the tame flag and owner in plain fields, not synced data as in the game.
 */
public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean isTame() { return tame; }
    protected void applyTamingSideEffects() { }
    public LivingEntity getOwner() { return owner; }
    public boolean isOwnedBy(LivingEntity entity) { return entity == owner; }

    public void tame(Player player) {
        owner = player;
        setTame(true, true);
    }

    public void setTame(boolean tame, boolean applySideEffects) {
        this.tame = tame;
        if (applySideEffects) {
            applyTamingSideEffects();
        }
    }
}
