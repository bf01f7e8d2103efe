// Stand-in for the game's InteractionResult: the outcome of using a hand.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
