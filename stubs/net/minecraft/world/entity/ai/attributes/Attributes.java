// Stand-in for the game's Attributes: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

/**
 * Plain objects with no default values or ranges, unlike the game's registered attributes.
 */
public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute();
    public static final Attribute MOVEMENT_SPEED = new Attribute();
    public static final Attribute FLYING_SPEED = new Attribute();
    public static final Attribute ARMOR = new Attribute();
    public static final Attribute ARMOR_TOUGHNESS = new Attribute();
    public static final Attribute FOLLOW_RANGE = new Attribute();
    public static final Attribute TEMPT_RANGE = new Attribute();
    public static final Attribute ATTACK_DAMAGE = new Attribute();
}
