// Stand-in for the game's ItemStack: a count of an item.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives null for EMPTY, unlike the game, which gives air for any empty stack.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return new ItemStack(item, count); }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && tag.contains(item.id()); }
}
