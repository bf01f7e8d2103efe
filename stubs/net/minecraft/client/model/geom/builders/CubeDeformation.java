// Stand-in for the game's CubeDeformation: how much a cube grows (or shrinks, if negative) on every side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
