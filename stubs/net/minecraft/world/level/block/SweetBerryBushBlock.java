// Stand-in for the game's SweetBerryBushBlock: a berry bush, ages 0 to 3.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SweetBerryBushBlock extends Block {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);

    public SweetBerryBushBlock() { super(false, AGE); }

    /**
     * Berries at any age; the game drops none below age 2.
     */
    @Override
    protected List<ItemStack> drops(BlockState state) { return List.of(new ItemStack(Items.SWEET_BERRIES)); }
}
