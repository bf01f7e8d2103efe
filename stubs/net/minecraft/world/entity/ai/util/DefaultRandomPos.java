// Stand-in for the game's DefaultRandomPos: a random free spot, or one away from a point.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 getPos(PathfinderMob mob, int h, int v) { return AirAndWaterRandomPos.getPos(mob, h, v, 0, 0, 0, 2 * Math.PI); }

    // On the far side of the mob as seen from the point.
    public static Vec3 getPosAway(PathfinderMob mob, int h, int v, Vec3 point) {
        return AirAndWaterRandomPos.getPos(mob, h, v, 0, mob.getX() - point.x, mob.getZ() - point.z, Math.PI / 2);
    }
}
