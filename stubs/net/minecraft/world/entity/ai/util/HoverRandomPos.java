// Stand-in for the game's HoverRandomPos: a random spot some blocks above the ground.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class HoverRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int h, int v, double dirX, double dirZ, float angle, int maxAbove, int minAbove) {
        for (int i = 0; i < RandomPos.TRIES; i++) {
            BlockPos ground = RandomPos.ground(mob, RandomPos.sample(mob, h, v, dirX, dirZ, angle));
            if (ground != null) {
                BlockPos spot = ground.offset(0, 1 + minAbove + mob.getRandom().nextInt(maxAbove - minAbove + 1), 0);
                if (!RandomPos.solid(mob, spot)) {
                    // First fit wins; the game picks the highest walk-target-value sample instead.
                    return Vec3.atBottomCenterOf(spot);
                }
            }
        }
        return null;
    }
}
