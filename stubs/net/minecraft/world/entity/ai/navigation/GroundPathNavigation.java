// Stand-in for the game's GroundPathNavigation: steers to the ground at the target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    // The top of the first solid block at or up to 64 below the target; the target itself if none.
    @Override
    protected Vec3 aim(Vec3 target) {
        BlockPos pos = BlockPos.containing(target.x, target.y, target.z);
        for (int down = 0; down < 64; down++, pos = pos.below()) {
            if (mob.level().getBlockState(pos).isSolid()) {
                return new Vec3(target.x, pos.getY() + 1, target.z);
            }
        }
        return target;
    }
}
