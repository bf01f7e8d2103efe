// Stand-in for the loader's DeferredRegister: a mod's entries, made on the registry event.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String modid;
    private final List<DeferredHolder<T, ?>> holders = new ArrayList<>();

    private DeferredRegister(String modid) { this.modid = modid; }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String modid) { return new DeferredRegister<>(modid); }

    public <I extends T> DeferredHolder<T, I> register(String name, Function<ResourceLocation, ? extends I> factory) {
        // Allows a duplicate name, where the loader throws on one.
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(modid, name), factory);
        holders.add(holder);
        return holder;
    }

    /**
     * A second call is allowed, where the loader throws.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> holders.forEach(DeferredHolder::bind)); }
}
