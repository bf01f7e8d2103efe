// Stand-in for the game's TagKey: a tag read from its JSON on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private final String file;
    private Set<String> values;

    private TagKey(String file) {
        this.file = file;
    }

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return new TagKey<>("data/" + id.getNamespace() + "/tags/" + registry.location().getPath() + "/" + id.getPath() + ".json");
    }

    // Reads {"values": [...]} once; a missing file is an empty tag.
    public boolean contains(ResourceLocation id) {
        if (values == null) {
            values = new HashSet<>();
            InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file);
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
                    // Entries are kept as plain strings, so a "#" tag reference or an object entry
                    // is not resolved the way the game resolves it.
                    JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(e -> values.add(e.getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return values.contains(id.toString());
    }
}
