/*
 * Wandering goal. canUse passes only if the mob allows strolling and a random roll against its
 * current wander interval succeeds. Then, with chance probability, it picks a random spot up to 10
 * blocks across and 7 up or down; otherwise it picks the mob's own position. start sends
 * navigation there, the goal runs until navigation is done, and stop halts it.
 */
package renmevia.animalgarden.northerncardinal.mob.goals;

import renmevia.animalgarden.northerncardinal.mob.ModMob;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomStrollGoal extends Goal {
    private final ModMob mob;
    private final double speed;
    private final float probability;
    private Vec3 target;

    /** interval is the ground wander interval; the mob's randomWanderingInterval() gives the current one. */
    public DefaultRandomStrollGoal(ModMob mob, double speed, float probability, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.probability = probability;
    }

    @Override
    public boolean canUse() {
        if (!mob.continueWaterAvoidingRandomStrollGoal() || !ModMob.getRandom(mob, mob.randomWanderingInterval())) {
            return false;
        }
        target = mob.getRandom().nextFloat() < probability ? DefaultRandomPos.getPos(mob, 10, 7) : mob.getPosition();
        // getPos can return null when it finds no spot, and then the goal does not start.
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(target.x, target.y, target.z, speed);
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }
}
