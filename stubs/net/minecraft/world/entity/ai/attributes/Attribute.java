// Stand-in for the game's Attribute: a kind of mob stat.
package net.minecraft.world.entity.ai.attributes;

public class Attribute { }
