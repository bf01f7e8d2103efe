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

class W {
	static final ModLoader L = ModLoader.load(ModMain.class);
	static final InteractionHand H = InteractionHand.MAIN_HAND;
	static final AABB ALL = new AABB(-999, -999, -999, 999, 999, 999);
	final ClientLevel c = new ClientLevel();
	final ServerLevel s = new ServerLevel(c);

	W() {
		for (int x = -48; x <= 48; x++)
			for (int z = -48; z <= 48; z++) s.setBlock(new BlockPos(x, -1, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
	}

	static List<SoundEvent> idle() { return List.of(IDLE1.get(), IDLE2.get(), IDLE3.get(), IDLE4.get(), IDLE5.get()); }

	ModMob mob(int x, int z) { return NORTHERN_CARDINAL.get().spawn(s, new BlockPos(x, 0, z)); }

	ModMob mob(int x, int z, int gender) {
		ModMob m = mob(x, z);
		m.setGenderVariant(gender);
		return m;
	}

	Player player(double x, double z) {
		Player p = new Player(s);
		p.moveTo(x, 0, z);
		s.addFreshEntity(p);
		return p;
	}

	Player feeder() {
		Player p = new Player(s);
		p.setItemInHand(H, new ItemStack(Items.WHEAT_SEEDS, 99));
		return p;
	}

	void tick(int n) { for (; n > 0; n--) { s.tick(); c.tick(); } }

	boolean until(int max, BooleanSupplier b) {
		for (; max > 0; max--) { tick(1); if (b.getAsBoolean()) return true; }
		return false;
	}

	void crop(int x, int z, BlockState b) { s.setBlock(new BlockPos(x, 0, z), b, 3); }

	static BlockState bush(int age) { return Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, age); }

	ModMob copy(ModMob m) { return (ModMob) c.getEntity(m.getId()); }

	List<ModMob> mobs() { return s.getEntitiesOfClass(ModMob.class, ALL); }

	List<Item> items() { return s.getEntitiesOfClass(ItemEntity.class, ALL).stream().map(e -> e.getItem().getItem()).toList(); }

	// held on the ground; the last tick is a 100-tick scan
	void scan(ModMob... ms) {
		for (ModMob m : ms) { m.tickCount = 80; m.unableToMoveTick = 20; }
		tick(20);
	}

	void tame(ModMob m, Player p) { for (int i = 0; i < 60 && !m.isTame(); i++) m.interact(p, H); }

	List<SoundEvent> sounds() { return s.playedSounds.stream().map(l -> l.event()).toList(); }
}
