// Stand-in for the game's SynchedEntityData: values mirrored to the client copy.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) values.get(key.id()); }
    public <T> void set(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); }
    // What the network does: the client copy takes every value of the server entity.
    public void copyFrom(SynchedEntityData other) { values.putAll(other.values); }

    public static class Builder {
        private final SynchedEntityData data = new SynchedEntityData();

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            data.set(key, value);
            return this;
        }

        public SynchedEntityData build() { return data; }
    }
}
