// Stand-in for the game's WalkAnimationState: limb swing speed and position.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed, position;

    // Eases the speed toward newSpeed by partialFactor and advances the position by it.
    public void update(float newSpeed, float partialFactor, float positionScale) {
        speed += (newSpeed - speed) * partialFactor;
        position += speed * positionScale;
    }

    public void stop() { speed = 0; }
    public float speed() { return speed; }
    public float position() { return position; }
}
