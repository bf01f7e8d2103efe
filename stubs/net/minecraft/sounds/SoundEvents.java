// Stand-in for the game's SoundEvents: built-in sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent SWEET_BERRY_BUSH_PICK_BERRIES = create("item.sweet_berries.pick_from_bush");
    public static final SoundEvent CROP_BREAK = create("block.crop.break");

    private static SoundEvent create(String path) { return new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", path)); }
}
