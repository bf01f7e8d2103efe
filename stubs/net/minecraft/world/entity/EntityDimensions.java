// Stand-in for the game's EntityDimensions: width and height.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) { }
