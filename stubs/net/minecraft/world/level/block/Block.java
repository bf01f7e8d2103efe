// Stand-in for the game's Block: solid or not, default state, drops.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block {
    public final boolean solid;
    private final BlockState defaultState;

    public Block(boolean solid, IntegerProperty... properties) {
        this.solid = solid;
        Map<IntegerProperty, Integer> values = new HashMap<>();
        for (IntegerProperty property : properties) {
            values.put(property, property.min());
        }
        defaultState = new BlockState(this, values);
    }

    /**
     * Ignores level, position and block entity and asks drops, unlike the game, which rolls the
     * block's loot table.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        return state.getBlock().drops(state);
    }

    protected List<ItemStack> drops(BlockState state) { return List.of(); }
    public BlockState defaultBlockState() { return defaultState; }
}
