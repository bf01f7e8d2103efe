// Stand-in for the game's GroundPathNavigation: steers to the target at the mob's height.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override
    protected Vec3 aim(Vec3 target) { return new Vec3(target.x, mob.getY(), target.z); }
}
