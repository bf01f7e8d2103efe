// Replacement for the animal library's RegisterFunctions: builds a mod's model layer location.
package renmevia.newaquariuslibs.helper;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class RegisterFunctions {
    public static ModelLayerLocation createLayer(String modid, String name) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(modid, name), "main");
    }
}
