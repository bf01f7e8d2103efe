// Stand-in for the game's RandomSource: a java.util.Random.
package net.minecraft.util;

@SuppressWarnings("serial")
public class RandomSource extends java.util.Random {
    public static RandomSource create() { return new RandomSource(); }
}
