// Stand-in for the game's ClientLevel: the client copies of the server's entities.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /**
     * Counts each delivered event byte; the game's ClientLevel has no such field.
     */
    public final Map<Byte, Integer> receivedEvents = new TreeMap<>();
    /**
     * Takes no arguments, unlike the game's constructor, which needs a connection and level data.
     */
    public ClientLevel() { super(true); }

    // Copies move only by the server's updates; ticking runs their client-side logic.
    @Override
    public void tick() {
        for (Entity copy : List.copyOf(entities.values())) {
            copy.tickCount++;
            copy.tick();
        }
    }

    // What the network delivers after a server tick: entity updates, then the entity events.
    public void receive(Collection<Entity> serverEntities, List<Map.Entry<Entity, Byte>> events) {
        entities.values().removeIf(copy -> serverEntities.stream().noneMatch(e -> e.getId() == copy.getId()));
        for (Entity entity : serverEntities) {
            Entity copy = entities.get(entity.getId());
            if (copy == null) {
                copy = entity.getType().create(this);
                if (copy == null) {
                    continue;
                }
                copy.setId(entity.getId());
                copy.moveTo(entity.getX(), entity.getY(), entity.getZ());
                entities.put(copy.getId(), copy);
            }
            copy.xo = copy.getX();
            copy.yo = copy.getY();
            copy.zo = copy.getZ();
            copy.setPos(entity.getX(), entity.getY(), entity.getZ());
            copy.setYRot(entity.getYRot());
            copy.setOnGround(entity.onGround());
            copy.getEntityData().copyFrom(entity.getEntityData());
        }
        for (Map.Entry<Entity, Byte> event : events) {
            Entity copy = entities.get(event.getKey().getId());
            if (copy != null) {
                receivedEvents.merge(event.getValue(), 1, Integer::sum);
                copy.handleEntityEvent(event.getValue());
            }
        }
    }
}
