/*
 * Builds a small test world in which a server level mirrors its entities to a client level, on a
 * grass floor 97 blocks square at y -1 centred on the origin. Helpers spawn cardinals and players,
 * place plants, advance both levels together and read back entities, dropped items and played
 * sounds. Each tick runs the server first and then the client, so client copies show the state the
 * server has just sent. The queries search the box ALL, which spans -999 to 999 on each axis.
 */
package renmevia.animalgarden.northerncardinal;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import renmevia.animalgarden.northerncardinal.mob.ModMob;
import static renmevia.animalgarden.northerncardinal.setup.Registrations.*;

class TestWorld {
	static final ModLoader LOADER = ModLoader.load(ModMain.class);
	static final InteractionHand HAND = InteractionHand.MAIN_HAND;
	static final AABB ALL = new AABB(-999, -999, -999, 999, 999, 999);
	final ClientLevel clientLevel = new ClientLevel();
	final ServerLevel serverLevel = new ServerLevel(clientLevel);

	TestWorld() {
		// Both bounds are inclusive, so x and z each run over 97 values; the floor at y -1 sits
		// right under mobs spawned at y 0.
		for (int x = -48; x <= 48; x++)
			for (int z = -48; z <= 48; z++) serverLevel.setBlock(new BlockPos(x, -1, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
	}

	static List<SoundEvent> idleSounds() { return List.of(IDLE1.get(), IDLE2.get(), IDLE3.get(), IDLE4.get(), IDLE5.get()); }

	/**
	 * Spawns at y 0, standing on the grass floor placed by the constructor.
	 */
	ModMob cardinal(int x, int z) { return NORTHERN_CARDINAL.get().spawn(serverLevel, new BlockPos(x, 0, z)); }

	ModMob cardinal(int x, int z, int gender) {
		ModMob cardinal = cardinal(x, z);
		cardinal.setGenderVariant(gender);
		return cardinal;
	}

	Player player(double x, double z) {
		Player player = new Player(serverLevel);
		player.moveTo(x, 0, z);
		serverLevel.addFreshEntity(player);
		return player;
	}

	Player feeder() {
		// This player is never added to the level; it only carries 99 wheat seeds for
		// interactions.
		Player feeder = new Player(serverLevel);
		feeder.setItemInHand(HAND, new ItemStack(Items.WHEAT_SEEDS, 99));
		return feeder;
	}

	/**
	 * The server goes first because its tick pushes updates and entity events into clientLevel,
	 * which the client tick then runs on the copies.
	 */
	void tick(int ticks) { for (; ticks > 0; ticks--) { serverLevel.tick(); clientLevel.tick(); } }

	boolean until(int maxTicks, BooleanSupplier condition) {
		// The condition is checked after each tick, so a condition already true still costs one
		// tick; a maxTicks of 0 or less returns false without ticking.
		for (; maxTicks > 0; maxTicks--) { tick(1); if (condition.getAsBoolean()) return true; }
		return false;
	}

	void plant(int x, int z, BlockState plant) { serverLevel.setBlock(new BlockPos(x, 0, z), plant, 3); }

	static BlockState berryBush(int age) { return Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, age); }

	ModMob clientCopy(ModMob cardinal) { return (ModMob) clientLevel.getEntity(cardinal.getId()); }

	List<ModMob> cardinals() { return serverLevel.getEntitiesOfClass(ModMob.class, ALL); }

	List<Item> droppedItems() { return serverLevel.getEntitiesOfClass(ItemEntity.class, ALL).stream().map(itemEntity -> itemEntity.getItem().getItem()).toList(); }

	// held on the ground; the last tick is a 100-tick scan
	void scan(ModMob... cardinals) {
		// Each server tick adds one to tickCount, so the 20 ticks below take it from 80 to 100.
		for (ModMob cardinal : cardinals) { cardinal.tickCount = 80; cardinal.unableToMoveTick = 20; }
		tick(20);
	}

	/**
	 * Stops as soon as the cardinal is tame, after at most 60 interactions, so it can return with
	 * the cardinal still untamed.
	 */
	void tame(ModMob cardinal, Player owner) { for (int i = 0; i < 60 && !cardinal.isTame(); i++) cardinal.interact(owner, HAND); }

	List<SoundEvent> playedSounds() { return serverLevel.playedSounds.stream().map(sound -> sound.event()).toList(); }
}
