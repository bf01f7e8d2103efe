// Stand-in for the game's Pose: body postures.
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING }
