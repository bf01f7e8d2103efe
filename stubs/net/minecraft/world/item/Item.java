// Stand-in for the game's Item: a kind of item, by id.
package net.minecraft.world.item;

public record Item(net.minecraft.resources.ResourceLocation id) { }
