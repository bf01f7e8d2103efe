// Stand-in for the game's ServerLevel: ticks entities and mirrors them to a client level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ClientLevel mirror;
    private final List<Map.Entry<Entity, Byte>> events = new ArrayList<>();

    /**
     * Unlike the game's ServerLevel, needs no server or level data, only an optional client
     * mirror.
     */
    public ServerLevel(ClientLevel mirrorOrNull) {
        super(false);
        mirror = mirrorOrNull;
    }

    // Queued for the client copy; the server entity itself does not handle it.
    @Override
    public void broadcastEntityEvent(Entity entity, byte event) { events.add(Map.entry(entity, event)); }

    @Override
    public void tick() {
        setDayTime(getDayTime() + 1);
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (entity.isRemoved()) {
                continue;
            }
            entity.xo = entity.getX();
            entity.yo = entity.getY();
            entity.zo = entity.getZ();
            entity.tickCount++;
            entity.tick();
            Player player = entity instanceof Mob ? getNearestPlayer(entity, -1) : null;
            // Only the far-away despawn beyond 128 blocks; the game's despawn check can also
            // remove idle mobs past 32 blocks at random.
            if (player != null && entity.distanceToSqr(player) > 128 * 128 && ((Mob) entity).removeWhenFarAway(entity.distanceToSqr(player))) {
                entity.discard();
            }
        }
        entities.values().removeIf(entity -> !entity.isAlive());
        if (mirror != null) {
            mirror.receive(entities.values(), events);
        }
        events.clear();
    }
}
