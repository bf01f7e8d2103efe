// Stand-in for the game's BlockEntity: unused by the mod's blocks.
package net.minecraft.world.level.block.entity;

public class BlockEntity { }
