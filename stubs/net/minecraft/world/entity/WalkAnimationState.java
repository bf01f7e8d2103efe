// Stand-in for the game's WalkAnimationState: limb swing speed.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;

    // Eases the speed toward newSpeed by partialFactor.
    public void update(float newSpeed, float partialFactor, float positionScale) {
        speed += (newSpeed - speed) * partialFactor;
    }

    public void stop() { speed = 0; }
    public float speed() { return speed; }
}
