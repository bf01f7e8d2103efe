// Stand-in for the game's Registry: a type marker for registry keys.
package net.minecraft.core;

public interface Registry<T> { }
