// Stand-in for the game's EntityDataSerializer: a type marker.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> { }
