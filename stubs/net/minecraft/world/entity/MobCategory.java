// Stand-in for the game's MobCategory: spawn groups.
package net.minecraft.world.entity;

public enum MobCategory { CREATURE }
