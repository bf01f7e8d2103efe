package renmevia.animalgarden.northerncardinal;

import static org.junit.jupiter.api.Assertions.*;
import static renmevia.animalgarden.northerncardinal.W.H;
import static renmevia.animalgarden.northerncardinal.setup.Registrations.*;

import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;
import renmevia.animalgarden.northerncardinal.config.ModConfigs;
import renmevia.animalgarden.northerncardinal.mob.*;
import renmevia.animalgarden.northerncardinal.mob.goals.DefaultRandomStrollGoal;

class CardinalTest {
	final W w = new W();

	@AfterEach
	void defaults() {
		ModConfigs.enableBehaviorChatMessages = true;
		ModConfigs.startToRestAfterXSec = 5;
		ModConfigs.isAlwaysPersistent = false;
		ModConfigs.soundVolume = 1;
		ModConfigs.randomSleepInterval = 300;
		ModConfigs.idleSoundMinInterval = 10;
		ModConfigs.playSoundDistance = 16;
	}

	@Test // 1
	void load() {
		ModMob m = w.mob(0, 0);
		assertEquals(6, m.getMaxHealth());
		assertEquals(6, m.getHealth());
		assertEquals(1, m.getAttributeValue(Attributes.FLYING_SPEED));
		for (var l : W.idle()) assertNotNull(getClass().getResource("/assets/" + l.location().getNamespace() + "/sounds/" + l.location().getPath() + ".ogg"));
		assertEquals(5, Set.copyOf(W.idle()).size());
		assertInstanceOf(ModMobRenderer.class, W.L.createRenderer(NORTHERN_CARDINAL.get()));
	}

	@Test // 2
	void spawnVariants() {
		Set<Integer> v = new HashSet<>(), g = new HashSet<>();
		for (int i = 0; i < 400; i++) {
			ModMob m = w.mob(0, 0);
			v.add(m.getBodyVariant());
			g.add(m.getGenderVariant());
		}
		assertEquals(20, v.size());
		assertEquals(19, Collections.max(v));
		assertEquals(Set.of(0, 1), g);
	}

	@Test // 3
	void featherOnceThenRearmed() {
		w.mob(0, 0).spawnFeatherTick = 0;
		w.tick(30);
		assertEquals(List.of(Items.FEATHER), w.items());
	}

	@Test // 4
	void foragesRipeCrop() {
		ModMob m = w.mob(0, 0);
		w.crop(6, 0, Blocks.WHEAT.getStateForAge(7));
		m.peckOnCrop = 0;
		m.groundAnimationCooldown = 9999;
		m.setHealth(1);
		w.scan(m);
		assertTrue(w.until(200, () -> !w.items().isEmpty()));
		assertTrue(m.distanceToSqr(6.5, .5, .5) <= 2.5);
		assertTrue(List.of(Items.WHEAT, Items.WHEAT_SEEDS).contains(w.items().get(0)));
		assertTrue(w.sounds().contains(SoundEvents.CROP_BREAK));
		assertEquals(6, m.getHealth());
		assertTrue(m.peckOnCrop > 5000);
	}

	@Test
	void foragesNearestBerryBush() {
		ModMob m = w.mob(0, 0);
		w.crop(-9, 0, Blocks.WHEAT.getStateForAge(7));
		w.crop(0, 5, W.bush(2));
		m.peckOnCrop = 0;
		m.groundAnimationCooldown = 9999;
		m.setHealth(1);
		w.scan(m);
		assertTrue(w.until(200, () -> !w.items().isEmpty()));
		assertEquals(List.of(Items.SWEET_BERRIES), w.items());
		assertTrue(w.sounds().contains(SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES));
		assertEquals(6, m.getHealth());
	}

	@Test
	void unripeOrFarPlantsAreNoTarget() {
		ModMob m = w.mob(0, 0), f = w.mob(40, 40);
		w.crop(2, 0, Blocks.WHEAT.getStateForAge(6));
		w.crop(0, 3, W.bush(1));
		w.crop(8, 0, Blocks.WHEAT.getStateForAge(7));
		w.crop(27, 40, Blocks.WHEAT.getStateForAge(7));
		m.peckOnCrop = f.peckOnCrop = 0;
		w.scan(m, f);
		assertEquals(new BlockPos(8, 0, 0), m.targetBlockPos);
		assertNull(f.targetBlockPos);
	}

	@Test // 5
	void threatPanicsFlockAndFlees() {
		Player p = w.player(.5, .5);
		ModMob a = w.mob(7, 0), b = w.mob(15, 0);
		w.scan(a, b);
		assertTrue(a.isInPanicTick > 0 && b.isInPanicTick > 0);
		assertTrue(w.copy(a).isInPanicTick > 0 && w.copy(b).isInPanicTick > 0);
		w.tick(100);
		assertTrue(a.distanceTo(p) > 9);
	}

	@Test
	void crouchingPlayerIsNoThreat() {
		w.player(.5, .5).setPose(Pose.CROUCHING);
		ModMob a = w.mob(3, 0);
		w.scan(a);
		assertEquals(0, a.isInPanicTick);
	}

	@Test // 6
	void hurtPanicsNeighboursAndWakesSleepers() {
		w.s.setDayTime(13000);
		ModMob a = w.mob(0, 0), b = w.mob(5, 0);
		b.setBehaviorType(4);
		w.tick(1);
		a.hurtServer(w.s, w.s.damageSources().playerAttack(new Player(w.s)), 1);
		assertEquals(0, b.getBehaviorType());
		w.tick(1);
		assertEquals(5, a.getHealth());
		assertTrue(w.sounds().contains(IDLE1.get()));
		assertTrue(w.copy(a).isInPanicTick > 0 && w.copy(b).isInPanicTick > 0);
		assertEquals(0, w.copy(b).getBehaviorType());
	}

	@Test
	void immuneDamageAndFallsLeaveHealth() {
		ModMob m = w.mob(0, 0);
		assertFalse(m.hurtServer(w.s, w.s.damageSources().sweetBerryBush(), 2));
		m.teleportTo(.5, 20, .5);
		m.unableToMoveTick = 200;
		assertTrue(w.until(100, m::onGround));
		assertEquals(6, m.getHealth());
		assertEquals(0, m.isInPanicTick);
	}

	@Test // 7
	void pairsFollowsAndDropsDeadPartner() {
		ModMob a = w.mob(0, 0, 0), b = w.mob(0, 4, 1);
		b.setBehaviorType(2);
		a.groundAnimationCooldown = 99999;
		w.scan(a);
		assertTrue(a.partner == b && b.partner == a && !a.canCreatePathForRandomStrollGoal);
		for (int z : new int[] {4, 12, 20}) {
			b.teleportTo(.5, 0, z + .5);
			a.canCreatePathForRandomStrollGoal = false;
			// follows, unless a role swap made it the leader
			assertTrue(w.until(300, () -> a.distanceTo(b) < 2.5 || a.canCreatePathForRandomStrollGoal));
		}
		b.setHealth(0);
		w.tick(20);
		assertNull(a.partner);
		assertTrue(a.canCreatePathForRandomStrollGoal);
	}

	@Test
	void sameGenderIsNotPaired() {
		ModMob a = w.mob(0, 0, 1), b = w.mob(3, 0, 1);
		w.scan(a, b);
		assertNull(a.partner);
		assertNull(b.partner);
	}

	@Test // 8
	void groundAnimationsReachClientAndCourtship() {
		ModMob a = w.mob(0, 0, 0), b = w.mob(1, 0, 1);
		b.setBehaviorType(2);
		a.partner = b;
		b.partner = a;
		a.unableToMoveTick = 10;
		w.tick(10);
		for (int i = 0; i < 150 && a.groundAnimationType != 7; i++) {
			a.unableToMoveTick = a.groundAnimationCooldown = 0;
			// held as the follower of its partner, so it does not wander off
			assertTrue(w.until(3000, () -> !(a.canCreatePathForRandomStrollGoal = false) && a.unableToMoveTick > 0));
			assertEquals(a.groundAnimationType, w.copy(a).groundAnimationType);
			assertEquals(a.unableToMoveTick, w.copy(a).unableToMoveTick);
		}
		assertTrue(w.copy(a).courtshipDance.isStarted());
		assertTrue(w.copy(b).unableToMoveTick > 0 && w.copy(b).rootzYaw1.isStarted());
	}

	@Test // 9
	void idleSoundNearPlayerAndClientSings() {
		ModMob m = w.mob(0, 0);
		m.unableToMoveTick = 99999;
		w.player(5.5, .5).setPose(Pose.CROUCHING);
		ModConfigs.idleSoundMinInterval = 1;
		Set<Integer> heard = new HashSet<>();
		for (int k = 0; k < 200 && heard.size() < 5; k++) {
			w.s.playedSounds.clear();
			assertTrue(w.until(2000, () -> !w.s.playedSounds.isEmpty()));
			ModMob c = w.copy(m);
			var ms = List.of(c.makeSound1, c.makeSound2, c.makeSound3, c.makeSound4, c.makeSound5);
			int i = W.idle().indexOf(w.sounds().get(0));
			assertEquals(List.of(ms.get(i)), ms.stream().filter(a -> a.isStarted()).toList());
			ms.forEach(a -> a.stop());
			heard.add(i);
		}
		assertEquals(5, heard.size());
	}

	@Test // 10
	void switchesNavigationAndFlies() {
		ModMob m = w.mob(0, 0, 1), b = w.mob(1, 0);
		assertInstanceOf(FlyingPathNavigation.class, m.getNavigation());
		b.setBehaviorType(2);
		m.partner = b;
		m.unableToMoveTick = 10;
		assertTrue(w.until(20000, () -> m.getNavigation() instanceof GroundPathNavigation));
		assertTrue(w.until(20000, () -> m.getNavigation() instanceof FlyingPathNavigation));
		b.getNavigation().moveTo(1.5, 8, .5, 1);
		assertTrue(w.until(200, () -> b.getY() > 6));
	}

	@Test
	void glidesWhenFalling() {
		ModMob m = w.mob(0, 0);
		m.setBehaviorType(2);
		m.teleportTo(.5, 20, .5);
		w.tick(30);
		assertTrue(m.getY() > 5 && m.getZ() > 3);
	}

	@Test // 11
	void feedingPausesAndTames() {
		ModMob m = w.mob(0, 0);
		Player p = w.feeder();
		w.tame(m, p);
		w.tick(1);
		ModMob c = w.copy(m);
		assertTrue(c.feeded.isStarted() && c.unableToMoveTick > 0);
		assertTrue(m.isTame() && m.isOwnedBy(p));
		assertEquals(2, c.getBehaviorType());
		assertEquals(18, m.getHealth());
		assertEquals(18, m.getMaxHealth());
	}

	@Test
	void tamingIsAChanceOfTameFood() {
		Player p = w.feeder();
		long n = IntStream.range(0, 40).filter(i -> {
			ModMob m = w.mob(i, 0);
			m.interact(p, H);
			return m.isTame();
		}).count();
		assertTrue(n > 0 && n < 40);
		ModMob m = w.mob(0, 9);
		p.setItemInHand(H, new ItemStack(Items.FEATHER, 30));
		for (int i = 0; i < 20; i++) m.interact(p, H);
		assertFalse(m.isTame());
	}

	@Test // 12
	void ownerCommands() {
		ModMob m = w.mob(0, 0);
		Player p = w.feeder();
		w.tame(m, p);
		p.setItemInHand(H, ItemStack.EMPTY);
		w.tick(80);
		m.interact(p, H);
		assertEquals(0, m.getBehaviorType());
		m.teleportTo(30.5, 0, .5);
		assertTrue(w.until(300, () -> m.distanceToSqr(.5, 0, .5) < 289));
		m.interact(p, H);
		p.moveTo(-8, 0, .5);
		assertTrue(w.until(200, () -> m.distanceTo(p) < 4));
		p.moveTo(30, 0, .5);
		assertTrue(w.until(5, () -> m.distanceTo(p) < 2));
		m.interact(p, H);
		assertEquals(2, m.getBehaviorType());
		assertEquals(3, p.messages.stream().distinct().count());
	}

	@Test // 13
	void breedsOtherGender() {
		ModMob a = w.mob(0, 0, 0), b = w.mob(1, 0, 1);
		Player p = w.feeder();
		a.interact(p, H);
		b.interact(p, H);
		assertTrue(w.until(100, () -> w.mobs().size() == 3));
		ModMob child = w.mobs().stream().filter(ModMob::isBaby).findFirst().get();
		w.tick(1);
		assertTrue(w.copy(child).isBaby());
	}

	@Test
	void sameGenderDoesNotBreed() {
		ModMob a = w.mob(0, 0, 1), b = w.mob(1, 0, 1);
		Player p = w.feeder();
		a.interact(p, H);
		b.interact(p, H);
		w.tick(100);
		assertEquals(2, w.mobs().size());
	}

	@Test // 14
	void sleepsAtNightWakesWhenAttacked() {
		ModMob m = w.mob(0, 0);
		w.s.setDayTime(13000);
		assertTrue(w.until(6000, () -> m.getBehaviorType() == 4));
		w.tick(150);
		ModMob c = w.copy(m);
		assertTrue(c.sleepingLoop.isStarted());
		m.hurtServer(w.s, w.s.damageSources().generic(), 1);
		assertEquals(0, m.getBehaviorType());
		w.tick(1);
		assertEquals(0, c.getBehaviorType());
		assertTrue(c.fromSleepingToDefault.isStarted() && !c.sleepingLoop.isStarted());
	}

	@Test // 15
	void restingHealAfterDelay() {
		ModMob m = w.mob(0, 0);
		m.tickCount = 50;
		m.hurtServer(w.s, w.s.damageSources().generic(), 3);
		w.tick(60);
		assertEquals(3, m.getHealth());
		w.tick(100);
		assertEquals(4, m.getHealth());
	}

	@Test // 16
	void clientModelTexturesAndStates() {
		ModMobRenderer r = (ModMobRenderer) W.L.createRenderer(NORTHERN_CARDINAL.get());
		ModMob m = w.mob(0, 0);
		Set<ResourceLocation> t = new HashSet<>();
		for (int i = 0; i < 40; i++) {
			m.setGenderVariant(i / 20);
			m.setBodyVariant(i % 20);
			ResourceLocation l = r.getTextureLocation(r.createRenderState(m, 0));
			assertNotNull(getClass().getResource("/assets/" + l.getNamespace() + "/" + l.getPath()));
			t.add(l);
		}
		assertEquals(40, t.size());
		m.hurtServer(w.s, w.s.damageSources().generic(), 1);
		for (int i = 0; i < 25; i++) {
			m.getNavigation().moveTo(30.5, 0, .5, 1);
			w.tick(1);
		}
		ModMob c = w.copy(m);
		assertTrue(c.crestLoopSimple.isStarted() && c.jumping.isStarted());
		assertTrue(c.flyAnimationState.flyingAnimationPos > 0);
		ModelPart head = r.getModel().root().getChild("rootz").getChild("head");
		head.xRot = 9;
		r.render(r.createRenderState(c, 0));
		assertEquals(.1745f, head.xRot, 1e-4);
		assertThrows(NoSuchElementException.class, () -> head.getChild("wing"));
	}

	@Test // 17
	void settingsBehaviour() {
		Player p = new Player(w.s);
		ModMob m = w.mob(0, 0), h = w.mob(3, 0), f = w.mob(0, 0);
		ModConfigs.enableBehaviorChatMessages = false;
		m.tame(p);
		m.interact(p, H);
		assertEquals(1, m.getBehaviorType());
		assertTrue(p.messages.isEmpty());
		ModConfigs.startToRestAfterXSec = 1;
		h.tickCount = 50;
		h.hurtServer(w.s, w.s.damageSources().generic(), 3);
		w.tick(60);
		assertEquals(4, h.getHealth());
		ModConfigs.soundVolume = .3f;
		m.hurtServer(w.s, w.s.damageSources().generic(), 1);
		assertEquals(.3f, w.s.playedSounds.get(w.s.playedSounds.size() - 1).volume());
		w.player(0, 0);
		f.teleportTo(300, 0, 0);
		ModConfigs.isAlwaysPersistent = true;
		w.tick(1);
		assertFalse(f.isRemoved());
		ModConfigs.isAlwaysPersistent = false;
		w.tick(1);
		assertTrue(f.isRemoved());
		ModConfigs.randomSleepInterval = 1;
		w.s.setDayTime(13000);
		w.tick(1);
		assertEquals(4, h.getBehaviorType());
	}

	@Test
	void settingsSound() {
		ModMob m = w.mob(0, 0);
		m.unableToMoveTick = 9999;
		w.player(4.5, .5).setPose(Pose.CROUCHING);
		ModConfigs.playSoundDistance = 2;
		w.tick(500);
		assertTrue(w.s.playedSounds.isEmpty());
		ModConfigs.playSoundDistance = 16;
		ModConfigs.idleSoundMinInterval = 1;
		assertTrue(w.until(2000, () -> !w.s.playedSounds.isEmpty()));
		assertTrue(m.lastIdleSoundTick <= 20);
	}

	@Test // 18
	void wandersWithStrollGoal() {
		ModMob m = w.mob(0, 0);
		assertTrue(w.until(2000, () -> m.goalSelector.getRunningGoal() instanceof DefaultRandomStrollGoal));
		assertTrue(w.until(400, () -> m.distanceToSqr(.5, 0, .5) > 16));
	}
}
