// Stand-in for the game's Items: the items the mod uses.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item FEATHER = item("feather");
    public static final Item SWEET_BERRIES = item("sweet_berries");
    public static final Item WHEAT = item("wheat");
    public static final Item WHEAT_SEEDS = item("wheat_seeds");

    private static Item item(String path) { return new Item(ResourceLocation.fromNamespaceAndPath("minecraft", path)); }
}
