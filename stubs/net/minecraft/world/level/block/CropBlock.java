// Stand-in for the game's CropBlock: wheat, ages 0 to 7.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    private static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public CropBlock() { super(false, AGE); }
    public int getMaxAge() { return AGE.max(); }
    public boolean isMaxAge(BlockState state) { return state.getValue(AGE) >= getMaxAge(); }
    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(AGE, age); }

    /**
     * Drops wheat and seeds at any age; the game's unripe wheat drops only seeds.
     */
    @Override
    protected List<ItemStack> drops(BlockState state) { return List.of(new ItemStack(Items.WHEAT), new ItemStack(Items.WHEAT_SEEDS)); }
}
