// Stand-in for the game's PathType: terrain kinds for path costs.
package net.minecraft.world.level.pathfinder;

public enum PathType { POWDER_SNOW, DAMAGE_FIRE, DANGER_FIRE, LAVA, WATER, WATER_BORDER, LEAVES }
