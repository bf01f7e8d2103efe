/*
 * Client renderer for the cardinal, drawn with the baked model and a 0.2 shadow radius.
 * extractRenderState keeps the entity itself in the render state because getTextureLocation reads
 * gender and body variant from it. For example, gender 1 with body variant 7 gives
 * textures/entity/female_7.png in the mod namespace.
 */
package renmevia.animalgarden.northerncardinal.mob;

import renmevia.animalgarden.northerncardinal.ModMain;
import renmevia.newaquariuslibs.helper.ModMobRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ModMobRenderer extends MobRenderer<ModMob, ModMobRenderState, ModMobModel> {

    public ModMobRenderer(EntityRendererProvider.Context context) {
        super(context, new ModMobModel(context.bakeLayer(ModMobModel.LAYER_LOCATION)), 0.2F);
    }

    @Override
    public ModMobRenderState createRenderState() {
        return new ModMobRenderState();
    }

    @Override
    public void extractRenderState(ModMob entity, ModMobRenderState renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // Set after super so the standard fields are filled first; the texture lookup depends on
        // this entity reference.
        renderState.entity = entity;
    }

    @Override
    public ResourceLocation getTextureLocation(ModMobRenderState renderState) {
        // Gender 0 is male and 1 is female; each has body variants 0 to 19.
        ModMob entity = (ModMob)renderState.entity;
        String gender = entity.getGenderVariant() == 0 ? "male" : "female";
        return ResourceLocation.fromNamespaceAndPath(ModMain.MODID, "textures/entity/" + gender + "_" + entity.getBodyVariant() + ".png");
    }
}
