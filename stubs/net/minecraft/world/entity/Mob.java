// Stand-in for the game's Mob: runs goals, a navigation and a move control.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

/**
 * Each server aiStep ticks goals, then the straight-line navigation, then the move control, before
 * travel; there is no target selector, look or jump control as in the game's Mob.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    protected MoveControl moveControl;
    protected PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        moveControl = new MoveControl(this);
        if (!level.isClientSide) {
            registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }
    protected void registerGoals() { }
    public PathNavigation getNavigation() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }
    // No path-finding here, so path costs are ignored.
    public void setPathfindingMalus(PathType type, float malus) { }
    public void finalizeSpawn(ServerLevel level) { }
    public boolean removeWhenFarAway(double distanceSqr) { return true; }
    // What the game runs when a player uses a hand on the mob.
    public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public void aiStep() {
        goalSelector.tick();
        navigation.tick();
        moveControl.tick();
        super.aiStep();
    }
}
