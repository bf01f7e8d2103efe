package renmevia.animalgarden.northerncardinal.mob;

import renmevia.newaquariuslibs.animations.AnimationDefinition;

/**
 * Placeholder clips with no keyframes yet for the sounds, ground animations, walk hop and flight;
 * each length matches the animationEnded call for its state in ModMob.
 */
public class MobAnimations2 {
    public static final AnimationDefinition makeSound1 = AnimationDefinition.Builder.withLength(0.5F).build();
    public static final AnimationDefinition makeSound2 = AnimationDefinition.Builder.withLength(2.0F).build();
    public static final AnimationDefinition makeSound3 = AnimationDefinition.Builder.withLength(3.0F).build();
    public static final AnimationDefinition makeSound4 = AnimationDefinition.Builder.withLength(3.1F).build();
    public static final AnimationDefinition makeSound5 = AnimationDefinition.Builder.withLength(1.9F).build();
    public static final AnimationDefinition eating = AnimationDefinition.Builder.withLength(3.5F).build();
    public static final AnimationDefinition courtshipDance = AnimationDefinition.Builder.withLength(4.25F).build();
    // Played for the jumping state at speed 2, so it lasts 0.29 s as ModMob expects.
    public static final AnimationDefinition jumpingBig = AnimationDefinition.Builder.withLength(0.58F).build();
    public static final AnimationDefinition flying = AnimationDefinition.Builder.withLength(1.0F).looping().build();
}
