// Stand-in for the game's PathNavigation: a straight line to the target, no path-finding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    // Squared distance at which the target counts as reached.
    private static final double ARRIVED = 1.5;
    protected final Mob mob;
    private Vec3 target;
    private double speed;

    protected PathNavigation(Mob mob, Level level) { this.mob = mob; }
    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }
    public boolean isDone() { return target == null; }
    public void stop() { target = null; }
    public void setCanFloat(boolean canFloat) { }
    public void setCanOpenDoors(boolean canOpenDoors) { }
    // The point actually steered to.
    protected Vec3 aim(Vec3 target) { return target; }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        Vec3 aim = aim(target);
        if (mob.distanceToSqr(aim) < ARRIVED) {
            target = null;
        } else {
            mob.getMoveControl().setWantedPosition(aim.x, aim.y, aim.z, speed);
        }
    }
}
