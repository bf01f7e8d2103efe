// Stand-in for the game's LandRandomPos: a random spot on the ground.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    // The top of the first column (searched from v above the mob down to v below) with ground.
    public static Vec3 getPos(PathfinderMob mob, int h, int v) {
        for (int i = 0; i < RandomPos.TRIES; i++) {
            BlockPos column = RandomPos.sample(mob, h, 0, 0, 0, 2 * Math.PI);
            for (int dy = v; dy >= -v; dy--) {
                BlockPos pos = column.offset(0, dy, 0);
                if (RandomPos.solid(mob, pos) && !RandomPos.solid(mob, pos.above())) {
                    return Vec3.atBottomCenterOf(pos.above());
                }
            }
        }
        return null;
    }
}
