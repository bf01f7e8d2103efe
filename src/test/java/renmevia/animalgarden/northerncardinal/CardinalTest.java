/*
 * JUnit checks of the cardinal against a TestWorld that holds a server level with client copies.
 * Each test builds birds, players and plants, advances ticks, and checks server state, the
 * matching client copy, and recorded drops, sounds and chat. Many tests set timers such as
 * peckOnCrop, groundAnimationCooldown or unableToMoveTick to make a random behaviour due now or
 * hold it off. Random outcomes get a tick budget through until.
 */
package renmevia.animalgarden.northerncardinal;

import static org.junit.jupiter.api.Assertions.*;
import static renmevia.animalgarden.northerncardinal.TestWorld.HAND;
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
	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh world.
	 */
	final TestWorld world = new TestWorld();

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
		// A fresh bird has 6 health and flying speed 1. Each of the five distinct idle sounds has
		// an ogg file under assets, namespace, sounds.
		ModMob cardinal = world.cardinal(0, 0);
		assertEquals(6, cardinal.getMaxHealth());
		assertEquals(6, cardinal.getHealth());
		assertEquals(1, cardinal.getAttributeValue(Attributes.FLYING_SPEED));
		for (var sound : TestWorld.idleSounds()) assertNotNull(getClass().getResource("/assets/" + sound.location().getNamespace() + "/sounds/" + sound.location().getPath() + ".ogg"));
		assertEquals(5, Set.copyOf(TestWorld.idleSounds()).size());
		assertInstanceOf(ModMobRenderer.class, TestWorld.LOADER.createRenderer(NORTHERN_CARDINAL.get()));
	}

	@Test // 2
	void spawnVariants() {
		Set<Integer> bodyVariants = new HashSet<>(), genders = new HashSet<>();
		// 400 spawns are enough to draw all 20 body variants, 0 to 19, and both genders.
		for (int i = 0; i < 400; i++) {
			ModMob cardinal = world.cardinal(0, 0);
			bodyVariants.add(cardinal.getBodyVariant());
			genders.add(cardinal.getGenderVariant());
		}
		assertEquals(20, bodyVariants.size());
		assertEquals(19, Collections.max(bodyVariants));
		assertEquals(Set.of(0, 1), genders);
	}

	@Test // 3
	void featherOnceThenRearmed() {
		// A zero feather timer makes a drop due. Exactly one feather after 30 ticks shows the
		// timer is set again after dropping.
		world.cardinal(0, 0).spawnFeatherTick = 0;
		world.tick(30);
		assertEquals(List.of(Items.FEATHER), world.droppedItems());
	}

	@Test // 4
	void foragesRipeCrop() {
		ModMob cardinal = world.cardinal(0, 0);
		world.plant(6, 0, Blocks.WHEAT.getStateForAge(7));
		// Foraging is made due now, ground animations are held off, and health is set to 1 so the
		// meal's healing shows.
		cardinal.peckOnCrop = 0;
		cardinal.groundAnimationCooldown = 9999;
		cardinal.setHealth(1);
		world.scan(cardinal);
		assertTrue(world.until(200, () -> !world.droppedItems().isEmpty()));
		// The bird pecks from within about 1.6 blocks of the crop centre, since 2.5 is a squared
		// distance.
		assertTrue(cardinal.distanceToSqr(6.5, .5, .5) <= 2.5);
		assertTrue(List.of(Items.WHEAT, Items.WHEAT_SEEDS).contains(world.droppedItems().get(0)));
		assertTrue(world.playedSounds().contains(SoundEvents.CROP_BREAK));
		assertEquals(6, cardinal.getHealth());
		// Eating heals the bird to its full 6 and pushes the forage timer far ahead.
		assertTrue(cardinal.peckOnCrop > 5000);
	}

	@Test
	void foragesNearestBerryBush() {
		ModMob cardinal = world.cardinal(0, 0);
		// Wheat is 9 blocks away and a bush at age 2 only 5 away. Only berries drop, so the nearer
		// ripe plant wins and age 2 counts as ripe.
		world.plant(-9, 0, Blocks.WHEAT.getStateForAge(7));
		world.plant(0, 5, TestWorld.berryBush(2));
		cardinal.peckOnCrop = 0;
		cardinal.groundAnimationCooldown = 9999;
		cardinal.setHealth(1);
		world.scan(cardinal);
		assertTrue(world.until(200, () -> !world.droppedItems().isEmpty()));
		assertEquals(List.of(Items.SWEET_BERRIES), world.droppedItems());
		assertTrue(world.playedSounds().contains(SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES));
		assertEquals(6, cardinal.getHealth());
	}

	@Test
	void unripeOrFarPlantsAreNoTarget() {
		ModMob cardinal = world.cardinal(0, 0), farCardinal = world.cardinal(40, 40);
		// Wheat at age 6 and a bush at age 1 are passed over for ripe wheat 8 away. The far bird
		// ignores ripe wheat 13 blocks off, outside its search.
		world.plant(2, 0, Blocks.WHEAT.getStateForAge(6));
		world.plant(0, 3, TestWorld.berryBush(1));
		world.plant(8, 0, Blocks.WHEAT.getStateForAge(7));
		world.plant(27, 40, Blocks.WHEAT.getStateForAge(7));
		cardinal.peckOnCrop = farCardinal.peckOnCrop = 0;
		world.scan(cardinal, farCardinal);
		assertEquals(new BlockPos(8, 0, 0), cardinal.targetBlockPos);
		assertNull(farCardinal.targetBlockPos);
	}

	@Test
	void unreachableCropIsGivenUp() {
		ModMob cardinal = world.cardinal(0, 0);
		// Wheat below the floor at y -9 is picked as a target but cannot be reached. Within 300
		// ticks the bird drops the target and rearms the forage timer.
		world.serverLevel.setBlock(new BlockPos(3, -9, 0), Blocks.WHEAT.getStateForAge(7), 3);
		cardinal.peckOnCrop = 0;
		cardinal.groundAnimationCooldown = 9999;
		world.scan(cardinal);
		assertNotNull(cardinal.targetBlockPos);
		assertTrue(world.until(300, () -> cardinal.targetBlockPos == null));
		assertTrue(cardinal.peckOnCrop > 5000);
	}

	@Test // 5
	void threatPanicsFlockAndFlees() {
		// A standing player panics the bird 7 blocks away and even the one 15 away, and both
		// client copies show it. After 100 ticks the near bird is more than 9 blocks from the
		// player.
		Player player = world.player(.5, .5);
		ModMob nearCardinal = world.cardinal(7, 0), farCardinal = world.cardinal(15, 0);
		world.scan(nearCardinal, farCardinal);
		assertTrue(nearCardinal.isInPanicTick > 0 && farCardinal.isInPanicTick > 0);
		assertTrue(world.clientCopy(nearCardinal).isInPanicTick > 0 && world.clientCopy(farCardinal).isInPanicTick > 0);
		world.tick(100);
		assertTrue(nearCardinal.distanceTo(player) > 9);
	}

	@Test
	void crouchingPlayerIsNoThreat() {
		// Crouching hides the player, so a bird 3 blocks away stays calm.
		world.player(.5, .5).setPose(Pose.CROUCHING);
		ModMob cardinal = world.cardinal(3, 0);
		world.scan(cardinal);
		assertEquals(0, cardinal.isInPanicTick);
	}

	@Test // 6
	void hurtPanicsNeighboursAndWakesSleepers() {
		// It is night, and the sleeper is set to behaviour 4, 5 blocks from the bird that will be
		// hurt.
		world.serverLevel.setDayTime(13000);
		ModMob hurtCardinal = world.cardinal(0, 0), sleeper = world.cardinal(5, 0);
		sleeper.setBehaviorType(4);
		world.tick(1);
		hurtCardinal.hurtServer(world.serverLevel, world.serverLevel.damageSources().playerAttack(new Player(world.serverLevel)), 1);
		// The neighbour wakes to behaviour 0 during the hurt call itself, before any tick.
		assertEquals(0, sleeper.getBehaviorType());
		world.tick(1);
		assertEquals(5, hurtCardinal.getHealth());
		// One damage leaves 5 of 6 health and plays IDLE1. One tick later, panic and the wake-up
		// have reached both client copies.
		assertTrue(world.playedSounds().contains(IDLE1.get()));
		assertTrue(world.clientCopy(hurtCardinal).isInPanicTick > 0 && world.clientCopy(sleeper).isInPanicTick > 0);
		assertEquals(0, world.clientCopy(sleeper).getBehaviorType());
	}

	@Test
	void immuneDamageAndFallsLeaveHealth() {
		ModMob cardinal = world.cardinal(0, 0);
		// Sweet berry bush damage is refused, and a fall from y 20 costs no health and causes no
		// panic.
		assertFalse(cardinal.hurtServer(world.serverLevel, world.serverLevel.damageSources().sweetBerryBush(), 2));
		cardinal.teleportTo(.5, 20, .5);
		cardinal.unableToMoveTick = 200;
		assertTrue(world.until(100, cardinal::onGround));
		assertEquals(6, cardinal.getHealth());
		assertEquals(0, cardinal.isInPanicTick);
	}

	@Test // 7
	void pairsFollowsAndDropsDeadPartner() {
		ModMob male = world.cardinal(0, 0, 0), female = world.cardinal(0, 4, 1);
		female.setBehaviorType(2);
		male.groundAnimationCooldown = 99999;
		world.scan(male);
		// Pairing makes the male the follower, which stops its own wandering.
		assertTrue(male.partner == female && female.partner == male && !male.canCreatePathForRandomStrollGoal);
		// The female is moved to 4, 12 and 20 on z. Each time the male must catch up within 2.5
		// blocks or become the leader.
		for (int z : new int[] {4, 12, 20}) {
			female.teleportTo(.5, 0, z + .5);
			male.canCreatePathForRandomStrollGoal = false;
			// follows, unless a role swap made it the leader
			assertTrue(world.until(300, () -> male.distanceTo(female) < 2.5 || male.canCreatePathForRandomStrollGoal));
		}
		// A dead partner is dropped within 20 ticks, and the survivor wanders again.
		female.setHealth(0);
		world.tick(20);
		assertNull(male.partner);
		assertTrue(male.canCreatePathForRandomStrollGoal);
	}

	@Test
	void sameGenderIsNotPaired() {
		// Two females 3 blocks apart stay unpaired.
		ModMob firstFemale = world.cardinal(0, 0, 1), secondFemale = world.cardinal(3, 0, 1);
		world.scan(firstFemale, secondFemale);
		assertNull(firstFemale.partner);
		assertNull(secondFemale.partner);
	}

	@Test // 8
	void groundAnimationsReachClientAndCourtship() {
		ModMob male = world.cardinal(0, 0, 0), female = world.cardinal(1, 0, 1);
		female.setBehaviorType(2);
		male.partner = female;
		female.partner = male;
		male.unableToMoveTick = 10;
		world.tick(10);
		// Ground animations are forced due until the male draws type 7. Each animation must reach
		// the client copy with the same type and the same pause.
		for (int i = 0; i < 150 && male.groundAnimationType != 7; i++) {
			male.unableToMoveTick = male.groundAnimationCooldown = 0;
			// held as the follower of its partner, so it does not wander off
			assertTrue(world.until(3000, () -> !(male.canCreatePathForRandomStrollGoal = false) && male.unableToMoveTick > 0));
			assertEquals(male.groundAnimationType, world.clientCopy(male).groundAnimationType);
			assertEquals(male.unableToMoveTick, world.clientCopy(male).unableToMoveTick);
		}
		// Type 7 is courtship: the male's copy dances while the female's copy is held still and
		// turns with rootzYaw1.
		assertTrue(world.clientCopy(male).courtshipDance.isStarted());
		assertTrue(world.clientCopy(female).unableToMoveTick > 0 && world.clientCopy(female).rootzYaw1.isStarted());
	}

	@Test // 9
	void idleSoundNearPlayerAndClientSings() {
		ModMob cardinal = world.cardinal(0, 0);
		// The bird is held still and a crouching player stands 5 blocks away, within sound
		// distance, with the idle sound gap cut to 1.
		cardinal.unableToMoveTick = 99999;
		world.player(5.5, .5).setPose(Pose.CROUCHING);
		ModConfigs.idleSoundMinInterval = 1;
		Set<Integer> heard = new HashSet<>();
		// Each round waits for one sound and checks that the client copy started only the
		// makeSound clip with that sound's index. It then stops the clips, and rounds continue
		// until all five sounds are heard or 200 rounds pass.
		for (int k = 0; k < 200 && heard.size() < 5; k++) {
			world.serverLevel.playedSounds.clear();
			assertTrue(world.until(2000, () -> !world.serverLevel.playedSounds.isEmpty()));
			ModMob clientCopy = world.clientCopy(cardinal);
			var soundAnimations = List.of(clientCopy.makeSound1, clientCopy.makeSound2, clientCopy.makeSound3, clientCopy.makeSound4, clientCopy.makeSound5);
			int soundIndex = TestWorld.idleSounds().indexOf(world.playedSounds().get(0));
			assertEquals(List.of(soundAnimations.get(soundIndex)), soundAnimations.stream().filter(animation -> animation.isStarted()).toList());
			soundAnimations.forEach(animation -> animation.stop());
			heard.add(soundIndex);
		}
		assertEquals(5, heard.size());
	}

	@Test // 10
	void switchesNavigationAndFlies() {
		// A gender 1 bird starts on flying navigation. With a partner in behaviour 2, it must
		// switch to ground navigation and back within the budgets.
		ModMob cardinal = world.cardinal(0, 0, 1), partner = world.cardinal(1, 0);
		assertInstanceOf(FlyingPathNavigation.class, cardinal.getNavigation());
		partner.setBehaviorType(2);
		cardinal.partner = partner;
		cardinal.unableToMoveTick = 10;
		assertTrue(world.until(20000, () -> cardinal.getNavigation() instanceof GroundPathNavigation));
		assertTrue(world.until(20000, () -> cardinal.getNavigation() instanceof FlyingPathNavigation));
		// A move to y 8 lifts the partner above 6 within 200 ticks, which shows flight works.
		partner.getNavigation().moveTo(1.5, 8, .5, 1);
		assertTrue(world.until(200, () -> partner.getY() > 6));
	}

	@Test
	void glidesWhenFalling() {
		ModMob cardinal = world.cardinal(0, 0);
		// Dropped from y 20, a behaviour 2 bird is still above 5 after 30 ticks and has moved more
		// than 3 blocks along z, so it glides rather than falls.
		cardinal.setBehaviorType(2);
		cardinal.teleportTo(.5, 20, .5);
		world.tick(30);
		assertTrue(cardinal.getY() > 5 && cardinal.getZ() > 3);
	}

	@Test // 11
	void feedingPausesAndTames() {
		ModMob cardinal = world.cardinal(0, 0);
		Player feeder = world.feeder();
		// One tick after taming, the client shows the feeded clip, a movement pause and behaviour
		// 2. Health and max health both rise to 18.
		world.tame(cardinal, feeder);
		world.tick(1);
		ModMob clientCopy = world.clientCopy(cardinal);
		assertTrue(clientCopy.feeded.isStarted() && clientCopy.unableToMoveTick > 0);
		assertTrue(cardinal.isTame() && cardinal.isOwnedBy(feeder));
		assertEquals(2, clientCopy.getBehaviorType());
		assertEquals(18, cardinal.getHealth());
		assertEquals(18, cardinal.getMaxHealth());
	}

	@Test
	void tamingIsAChanceOfTameFood() {
		Player feeder = world.feeder();
		// One feeding each for 40 birds tames some but not all, so taming is a chance. Twenty
		// feathers never tame.
		long tamedCount = IntStream.range(0, 40).filter(i -> {
			ModMob cardinal = world.cardinal(i, 0);
			cardinal.interact(feeder, HAND);
			return cardinal.isTame();
		}).count();
		assertTrue(tamedCount > 0 && tamedCount < 40);
		ModMob cardinal = world.cardinal(0, 9);
		feeder.setItemInHand(HAND, new ItemStack(Items.FEATHER, 30));
		for (int i = 0; i < 20; i++) cardinal.interact(feeder, HAND);
		assertFalse(cardinal.isTame());
	}

	@Test // 12
	void ownerCommands() {
		ModMob cardinal = world.cardinal(0, 0);
		Player owner = world.feeder();
		world.tame(cardinal, owner);
		owner.setItemInHand(HAND, ItemStack.EMPTY);
		// 80 ticks let the feeding pause end before the empty-hand command.
		world.tick(80);
		cardinal.interact(owner, HAND);
		// The first command turns the tamed bird's behaviour 2 into 0.
		assertEquals(0, cardinal.getBehaviorType());
		// Under behaviour 0, the bird moved 30 blocks out comes back within 17 blocks of the
		// origin, since 289 is 17 squared.
		cardinal.teleportTo(30.5, 0, .5);
		assertTrue(world.until(300, () -> cardinal.distanceToSqr(.5, 0, .5) < 289));
		// The second command makes the bird follow: it comes within 4 blocks of the owner 8 away.
		// When the owner moves to x 30, the bird is within 2 blocks in 5 ticks, too fast to have
		// walked there.
		cardinal.interact(owner, HAND);
		owner.moveTo(-8, 0, .5);
		assertTrue(world.until(200, () -> cardinal.distanceTo(owner) < 4));
		owner.moveTo(30, 0, .5);
		assertTrue(world.until(5, () -> cardinal.distanceTo(owner) < 2));
		// The third command brings back behaviour 2, and each of the three commands sent a
		// different message.
		cardinal.interact(owner, HAND);
		assertEquals(2, cardinal.getBehaviorType());
		assertEquals(3, owner.messages.stream().distinct().count());
	}

	@Test // 13
	void breedsOtherGender() {
		ModMob male = world.cardinal(0, 0, 0), female = world.cardinal(1, 0, 1);
		Player feeder = world.feeder();
		// Feeding a male and a female produces a baby within 100 ticks, and its client copy is a
		// baby one tick later.
		male.interact(feeder, HAND);
		female.interact(feeder, HAND);
		assertTrue(world.until(100, () -> world.cardinals().size() == 3));
		ModMob child = world.cardinals().stream().filter(ModMob::isBaby).findFirst().get();
		world.tick(1);
		assertTrue(world.clientCopy(child).isBaby());
	}

	@Test
	void sameGenderDoesNotBreed() {
		// Two fed females produce no third bird.
		ModMob firstFemale = world.cardinal(0, 0, 1), secondFemale = world.cardinal(1, 0, 1);
		Player feeder = world.feeder();
		firstFemale.interact(feeder, HAND);
		secondFemale.interact(feeder, HAND);
		world.tick(100);
		assertEquals(2, world.cardinals().size());
	}

	@Test // 14
	void sleepsAtNightWakesWhenAttacked() {
		ModMob cardinal = world.cardinal(0, 0);
		world.serverLevel.setDayTime(13000);
		// At night the bird falls asleep within 6000 ticks, and 150 ticks later its copy runs
		// sleepingLoop. A hit wakes it on the server at once and on the client after one tick,
		// swapping the loop for fromSleepingToDefault.
		assertTrue(world.until(6000, () -> cardinal.getBehaviorType() == 4));
		world.tick(150);
		ModMob clientCopy = world.clientCopy(cardinal);
		assertTrue(clientCopy.sleepingLoop.isStarted());
		cardinal.hurtServer(world.serverLevel, world.serverLevel.damageSources().generic(), 1);
		assertEquals(0, cardinal.getBehaviorType());
		world.tick(1);
		assertEquals(0, clientCopy.getBehaviorType());
		assertTrue(clientCopy.fromSleepingToDefault.isStarted() && !clientCopy.sleepingLoop.isStarted());
	}

	@Test // 15
	void restingHealAfterDelay() {
		ModMob cardinal = world.cardinal(0, 0);
		// Health 3 after the hit is still 3 at 60 ticks, inside the 5 second (100 tick) rest
		// delay, and is 4 by 160.
		cardinal.tickCount = 50;
		cardinal.hurtServer(world.serverLevel, world.serverLevel.damageSources().generic(), 3);
		world.tick(60);
		assertEquals(3, cardinal.getHealth());
		world.tick(100);
		assertEquals(4, cardinal.getHealth());
	}

	@Test // 16
	void clientModelTexturesAndStates() {
		ModMobRenderer renderer = (ModMobRenderer) TestWorld.LOADER.createRenderer(NORTHERN_CARDINAL.get());
		ModMob cardinal = world.cardinal(0, 0);
		Set<ResourceLocation> textures = new HashSet<>();
		// Each of the 40 gender and body variant pairs, i / 20 and i % 20, names its own texture
		// file, and every file exists.
		for (int i = 0; i < 40; i++) {
			cardinal.setGenderVariant(i / 20);
			cardinal.setBodyVariant(i % 20);
			ResourceLocation texture = renderer.getTextureLocation(renderer.createRenderState(cardinal, 0));
			assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()));
			textures.add(texture);
		}
		assertEquals(40, textures.size());
		// A hit and 25 ticks of moving start crestLoopSimple and jumping on the copy and advance
		// its wing cycle.
		cardinal.hurtServer(world.serverLevel, world.serverLevel.damageSources().generic(), 1);
		for (int i = 0; i < 25; i++) {
			cardinal.getNavigation().moveTo(30.5, 0, .5, 1);
			world.tick(1);
		}
		ModMob clientCopy = world.clientCopy(cardinal);
		assertTrue(clientCopy.crestLoopSimple.isStarted() && clientCopy.jumping.isStarted());
		assertTrue(clientCopy.flyAnimationState.flyingAnimationPos > 0);
		ModelPart head = renderer.getModel().root().getChild("rootz").getChild("head");
		// Rendering sets the head pitch to 0.1745 radians, about 10 degrees, whatever it was
		// before, and the head has no wing child.
		head.xRot = 9;
		renderer.render(renderer.createRenderState(clientCopy, 0));
		assertEquals(.1745f, head.xRot, 1e-4);
		assertThrows(NoSuchElementException.class, () -> head.getChild("wing"));
	}

	@Test // 17
	void settingsBehaviour() {
		Player owner = new Player(world.serverLevel);
		ModMob ownedCardinal = world.cardinal(0, 0), hurtCardinal = world.cardinal(3, 0), farCardinal = world.cardinal(0, 0);
		// With chat off, commanding a freshly tamed bird sets behaviour 1 and sends nothing.
		ModConfigs.enableBehaviorChatMessages = false;
		ownedCardinal.tame(owner);
		ownedCardinal.interact(owner, HAND);
		assertEquals(1, ownedCardinal.getBehaviorType());
		assertTrue(owner.messages.isEmpty());
		// A 1 second rest delay heals one point within 60 ticks.
		ModConfigs.startToRestAfterXSec = 1;
		hurtCardinal.tickCount = 50;
		hurtCardinal.hurtServer(world.serverLevel, world.serverLevel.damageSources().generic(), 3);
		world.tick(60);
		assertEquals(4, hurtCardinal.getHealth());
		// The volume setting is applied to the hurt sound.
		ModConfigs.soundVolume = .3f;
		ownedCardinal.hurtServer(world.serverLevel, world.serverLevel.damageSources().generic(), 1);
		assertEquals(.3f, world.serverLevel.playedSounds.get(world.serverLevel.playedSounds.size() - 1).volume());
		// A bird 300 blocks from the player stays while isAlwaysPersistent is on and is removed on
		// the next tick once it is off.
		world.player(0, 0);
		farCardinal.teleportTo(300, 0, 0);
		ModConfigs.isAlwaysPersistent = true;
		world.tick(1);
		assertFalse(farCardinal.isRemoved());
		ModConfigs.isAlwaysPersistent = false;
		world.tick(1);
		assertTrue(farCardinal.isRemoved());
		// A sleep interval of 1 puts the rested bird to sleep, behaviour 4, on the first night
		// tick.
		ModConfigs.randomSleepInterval = 1;
		world.serverLevel.setDayTime(13000);
		world.tick(1);
		assertEquals(4, hurtCardinal.getBehaviorType());
	}

	@Test
	void settingsSound() {
		ModMob cardinal = world.cardinal(0, 0);
		cardinal.unableToMoveTick = 9999;
		world.player(4.5, .5).setPose(Pose.CROUCHING);
		// A player 4 blocks away is beyond a 2 block sound distance, so 500 ticks pass in silence.
		// Back at 16, with a gap of 1, a sound follows.
		ModConfigs.playSoundDistance = 2;
		world.tick(500);
		assertTrue(world.serverLevel.playedSounds.isEmpty());
		ModConfigs.playSoundDistance = 16;
		ModConfigs.idleSoundMinInterval = 1;
		assertTrue(world.until(2000, () -> !world.serverLevel.playedSounds.isEmpty()));
		assertTrue(cardinal.lastIdleSoundTick <= 20);
	}

	@Test // 18
	void wandersWithStrollGoal() {
		ModMob cardinal = world.cardinal(0, 0);
		// The stroll goal runs within 2000 ticks and takes the bird more than 4 blocks from its
		// spawn within 400 ticks, since 16 is 4 squared.
		assertTrue(world.until(2000, () -> cardinal.goalSelector.getRunningGoal() instanceof DefaultRandomStrollGoal));
		assertTrue(world.until(400, () -> cardinal.distanceToSqr(.5, 0, .5) > 16));
	}
}
