// Stand-in for the game's GroundPathNavigation: steers to the ground at the target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.util.RandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    // On top of the ground below the target; the target itself if there is none.
    @Override
    protected Vec3 aim(Vec3 target) {
        BlockPos ground = RandomPos.ground(mob, BlockPos.containing(target.x, target.y, target.z));
        return ground == null ? target : new Vec3(target.x, ground.getY() + 1, target.z);
    }
}
