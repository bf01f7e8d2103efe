// Stand-in for the game's RandomPos: sampling for the random-position helpers.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public final class RandomPos {
    static final int TRIES = 10;

    // A block within h horizontally (in the cone of width angle around dirX/dirZ) and v vertically.
    static BlockPos sample(PathfinderMob mob, int h, int v, double dirX, double dirZ, double angle) {
        double a = Math.atan2(dirZ, dirX) + (mob.getRandom().nextDouble() - 0.5) * angle;
        double d = mob.getRandom().nextDouble() * h;
        int dy = mob.getRandom().nextInt(2 * v + 1) - v;
        return BlockPos.containing(mob.getX() + Math.cos(a) * d, mob.getY() + dy, mob.getZ() + Math.sin(a) * d);
    }

    static boolean solid(Mob mob, BlockPos pos) { return mob.level().getBlockState(pos).isSolid(); }

    // The first solid block at or up to 64 below pos, or null.
    public static BlockPos ground(Mob mob, BlockPos pos) {
        for (int down = 0; down < 64; down++, pos = pos.below()) {
            if (solid(mob, pos)) {
                return pos;
            }
        }
        return null;
    }
}
