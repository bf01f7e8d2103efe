// Stand-in for the game's InteractionHand: a player's hands.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
