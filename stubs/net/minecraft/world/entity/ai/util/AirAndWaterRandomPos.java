// Stand-in for the game's AirAndWaterRandomPos: a random free spot in a direction.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirAndWaterRandomPos {
    // The first sample, raised by yOffset, that is above the ground and not inside it.
    public static Vec3 getPos(PathfinderMob mob, int h, int v, int yOffset, double dirX, double dirZ, double angle) {
        for (int i = 0; i < RandomPos.TRIES; i++) {
            BlockPos pos = RandomPos.sample(mob, h, v, dirX, dirZ, angle).offset(0, yOffset, 0);
            if (!RandomPos.solid(mob, pos) && RandomPos.ground(mob, pos) != null) {
                return Vec3.atBottomCenterOf(pos);
            }
        }
        return null;
    }
}
