// Stand-in for the game's EntityDataAccessor: the key of a synced value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) { }
