// Example host: plays the game's part (loads the mod, builds a small world, ticks it, feeds, commands
// and renders a cardinal) and prints what the mod did.
package example;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import renmevia.animalgarden.northerncardinal.ModMain;
import renmevia.animalgarden.northerncardinal.config.ModConfigs;
import renmevia.animalgarden.northerncardinal.mob.ModMob;
import renmevia.animalgarden.northerncardinal.mob.ModMobRenderer;
import renmevia.animalgarden.northerncardinal.setup.Registrations;
import renmevia.newaquariuslibs.helper.ModMobRenderState;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;

/**
 * Runs the whole scenario in main and prints each stage; outside the day-time settings, everything
 * that changes between prints comes from the ticks that run advances.
 */
public class ExampleHost {
    public static void main(String[] args) {
        // Loading the mod runs its constructor and registrations. The loader keeps the model
        // layers and renderers it collected, which are printed here and used to build the renderer
        // later.
        ModLoader loader = ModLoader.load(ModMain.class);
        // get works only after loading, because the entity type is a deferred registry entry.
        EntityType<ModMob> type = Registrations.NORTHERN_CARDINAL.get();
        System.out.println("Loaded " + ModMain.MODID + ": entity " + Registrations.NORTHERN_CARDINAL.getId()
                + ", model layers " + loader.layerDefinitions.keySet() + ", renderers " + loader.renderers.size());

        // The server level is built on the client level. Later steps read client copies from
        // client by the server entity id, so run ticks both levels each time.
        ClientLevel client = new ClientLevel();
        ServerLevel level = new ServerLevel(client);
        // A 301 by 301 grass floor at y 63, from -150 to 150 on x and z, so birds and the player
        // placed at y 64 stand on it.
        for (int x = -150; x <= 150; x++) {
            for (int z = -150; z <= 150; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
            }
        }
        // Fully grown wheat and a bush at age 3 give the birds ripe plants to forage a few blocks
        // from the spawn point.
        level.setBlock(new BlockPos(5, 64, 0), Blocks.WHEAT.getStateForAge(Blocks.WHEAT.getMaxAge()), 3);
        level.setBlock(new BlockPos(-5, 64, 3), Blocks.SWEET_BERRY_BUSH.defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3), 3);
        // Keeps the three birds in the level when they wander more than 128 blocks from the player
        ModConfigs.isAlwaysPersistent = true;
        Player player = new Player(level);
        player.moveTo(0, 64, 8);
        // A crouching player is no threat, so the birds do not panic at a player 8 blocks away.
        player.setPose(Pose.CROUCHING);
        level.addFreshEntity(player);
        List<ModMob> birds = List.of(type.spawn(level, new BlockPos(0, 64, 0)), type.spawn(level, new BlockPos(2, 64, 1)), type.spawn(level, new BlockPos(-2, 64, -1)));
        // Printing the genders shows whether a male and a female were drawn, since pairing and
        // breeding need one of each.
        for (ModMob bird : birds) {
            System.out.println("Cardinal " + bird.getId() + ": body variant " + bird.getBodyVariant() + ", " + (bird.getGenderVariant() == 0 ? "male" : "female"));
        }

        // Daytime, then 9000 ticks for the birds to wander and forage before the player acts.
        level.setDayTime(1000);
        run(level, client, 9000);
        ModMob bird = birds.get(0);
        // The loop gives one seed per interaction and stops once the bird is tame, dead or has had
        // 30. It waits 80 ticks between feedings so each feeding's pause can end.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT_SEEDS, 64));
        int fed = 0;
        while (bird.isAlive() && !bird.isTame() && fed < 30) {
            bird.interact(player, InteractionHand.MAIN_HAND);
            fed++;
            run(level, client, 80);
        }
        System.out.println("Fed " + fed + " seeds: tame " + bird.isTame() + ", behaviour " + bird.getBehaviorType() + ", health " + bird.getHealth() + "/" + bird.getMaxHealth());
        // With an empty hand, the owner's interaction switches a tame bird's behaviour. While chat
        // messages are enabled it also sends the player a message, read back from player.messages.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        bird.interact(player, InteractionHand.MAIN_HAND);
        System.out.println("Command given: behaviour " + bird.getBehaviorType() + ", chat " + player.messages.stream().map(m -> m.getString()).toList());
        // Night time, when birds may fall asleep and take behaviour 4.
        level.setDayTime(13000);
        run(level, client, 3000);

        // The client copy has the server bird's id; rendering it picks the texture from its gender
        // and body variant.
        ModMob copy = (ModMob) client.getEntity(bird.getId());
        ModMobRenderer renderer = (ModMobRenderer) loader.createRenderer(type);
        ModMobRenderState state = renderer.createRenderState(copy, 0F);
        renderer.render(state);
        System.out.println("Rendered client copy " + copy.getId() + " with texture " + renderer.getTextureLocation(state));

        // Totals dropped stacks by item id across a box that covers the whole floor; TreeMap keeps
        // the printout sorted.
        Map<String, Integer> items = new TreeMap<>();
        level.getEntitiesOfClass(ItemEntity.class, new AABB(-1000, -1000, -1000, 1000, 1000, 1000))
                .forEach(e -> items.merge(e.getItem().getItem().id().toString(), e.getItem().getCount(), Integer::sum));
        Map<String, Integer> sounds = new TreeMap<>();
        // Counts how many times each sound event id was played.
        level.playedSounds.forEach(s -> sounds.merge(s.event().location().toString(), 1, Integer::sum));
        System.out.println("Items dropped: " + items);
        System.out.println("Sounds played: " + sounds);
        System.out.println("Entity events received by client copies: " + client.receivedEvents);
        for (ModMob b : birds) {
            System.out.println("Cardinal " + b.getId() + ": in the level " + b.isAlive() + ", behaviour " + b.getBehaviorType() + ", tame " + b.isTame() + ", partner " + (b.partner == null ? "none" : b.partner.getId()));
        }
    }

    private static void run(ServerLevel level, ClientLevel client, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            client.tick();
        }
    }
}
