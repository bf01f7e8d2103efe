/*
 * Static animation definitions with lengths in seconds; only sleepingLoop, crestLoopSimple and
 * flying repeat. Tests check animation states of the same names on a bird's client copy, for
 * example feeded after feeding and sleepingLoop once asleep.
 */
package renmevia.animalgarden.northerncardinal.mob;

import renmevia.newaquariuslibs.animations.AnimationDefinition;

/**
 * Placeholder clips with no keyframes yet; each length matches the animationEnded call for its
 * state in ModMob.
 */
public class MobAnimations {
    public static final AnimationDefinition wink = AnimationDefinition.Builder.withLength(0.25F).build();
    /**
     * A feeding starts the state of this name on the client copy, together with a movement pause.
     */
    public static final AnimationDefinition feeded = AnimationDefinition.Builder.withLength(3.0F).build();
    public static final AnimationDefinition gularFluttering = AnimationDefinition.Builder.withLength(4.0F).build();
    /**
     * Sleep entry, loop and exit. When a sleeper is hurt, its client copy has
     * fromSleepingToDefault started and sleepingLoop stopped.
     */
    public static final AnimationDefinition fromDefaultToSleeping = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition sleepingLoop = AnimationDefinition.Builder.withLength(2.0F).looping().build();
    public static final AnimationDefinition fromSleepingToDefault = AnimationDefinition.Builder.withLength(1.5F).build();
    /**
     * Crest raise, hold and lower. After a hit, and while the bird moves, the client copy runs
     * crestLoopSimple.
     */
    public static final AnimationDefinition crestUp = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition crestLoopSimple = AnimationDefinition.Builder.withLength(1.0F).looping().build();
    public static final AnimationDefinition crestDown = AnimationDefinition.Builder.withLength(1.0F).build();
    /**
     * Head clips: three yaw, four pitch and three roll. The third clip in each group runs 1.75 s
     * and the others run 1 s.
     */
    public static final AnimationDefinition headYawRotation1 = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition headYawRotation2 = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition headYawRotation3 = AnimationDefinition.Builder.withLength(1.75F).build();
    public static final AnimationDefinition headPitchRotation1 = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition headPitchRotation2 = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition headPitchRotation3 = AnimationDefinition.Builder.withLength(1.75F).build();
    public static final AnimationDefinition headPitchRotation4 = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition headRollRotation1 = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition headRollRotation2 = AnimationDefinition.Builder.withLength(1.0F).build();
    public static final AnimationDefinition headRollRotation3 = AnimationDefinition.Builder.withLength(1.75F).build();
    /**
     * Whole-body turns: four last 1.5 s and two last 1.75 s. A female partner's client copy runs
     * rootzYaw1 during the male's courtship.
     */
    public static final AnimationDefinition rootzYaw1 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition rootzYaw2 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition rootzYaw3 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition rootzYaw4 = AnimationDefinition.Builder.withLength(1.5F).build();
    public static final AnimationDefinition rootzYaw5 = AnimationDefinition.Builder.withLength(1.75F).build();
    public static final AnimationDefinition rootzYaw6 = AnimationDefinition.Builder.withLength(1.75F).build();
    /**
     * Each makeSound clip pairs with the idle sound of the same number. When an idle sound plays,
     * the client copy starts only the clip with that index.
     */
    public static final AnimationDefinition makeSound1 = AnimationDefinition.Builder.withLength(0.5F).build();
    public static final AnimationDefinition makeSound2 = AnimationDefinition.Builder.withLength(2.0F).build();
    public static final AnimationDefinition makeSound3 = AnimationDefinition.Builder.withLength(3.0F).build();
    public static final AnimationDefinition makeSound4 = AnimationDefinition.Builder.withLength(3.1F).build();
    public static final AnimationDefinition makeSound5 = AnimationDefinition.Builder.withLength(1.9F).build();
    public static final AnimationDefinition eating = AnimationDefinition.Builder.withLength(3.5F).build();
    /**
     * Started on the male's client copy when its ground animation type reaches 7.
     */
    public static final AnimationDefinition courtshipDance = AnimationDefinition.Builder.withLength(4.25F).build();
    // Played for the jumping state at speed 2, so it lasts 0.29 s as ModMob expects.
    public static final AnimationDefinition jumpingBig = AnimationDefinition.Builder.withLength(0.58F).build();
    public static final AnimationDefinition flying = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
