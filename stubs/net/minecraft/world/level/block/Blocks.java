// Stand-in for the game's Blocks: the blocks the mod meets.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block GRASS_BLOCK = new Block(true);
    public static final Block WATER = new Block(false);
    public static final CropBlock WHEAT = new CropBlock();
    public static final SweetBerryBushBlock SWEET_BERRY_BUSH = new SweetBerryBushBlock();
}
