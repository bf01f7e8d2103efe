package renmevia.animalgarden.northerncardinal.mob.controllers;

/**
 * The flying twin of the walk animation state: the model reads the position as the wing cycle's
 * time and the speed as its strength.
 */
public class FlyingAnimationState {
    public float flyingAnimationPos;
    public float flyingAnimationSpeed;

    public void update(float newSpeed, float minSpeed, float positionScale) {
        // minSpeed keeps the cycle running on the ground when the mob uses flying navigation.
        this.flyingAnimationSpeed = Math.max(newSpeed, minSpeed);
        this.flyingAnimationPos += this.flyingAnimationSpeed * positionScale;
    }

    public void stop() {
        this.flyingAnimationSpeed = 0.0F;
    }
}
