// Stand-in for the loader's DeferredHolder: an entry filled by the registry event.
package net.neoforged.neoforge.registries;

import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private final Function<ResourceLocation, ? extends T> factory;
    private T value;

    DeferredHolder(ResourceLocation id, Function<ResourceLocation, ? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void bind() { value = factory.apply(id); }
    public ResourceLocation getId() { return id; }

    @Override
    public T get() {
        if (value == null) {
            // Throws IllegalStateException, where the real holder throws NullPointerException.
            throw new IllegalStateException(id + " is not registered yet");
        }
        return value;
    }
}
