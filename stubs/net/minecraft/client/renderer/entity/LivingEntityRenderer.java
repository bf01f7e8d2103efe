// Stand-in for the game's LivingEntityRenderer: renders a living entity with a model and a texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> {
    private final M model;

    protected LivingEntityRenderer(M model) { this.model = model; }

    public M getModel() { return model; }

    public abstract ResourceLocation getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isBaby = entity.isBaby();
    }

    // Poses the model for the frame; drawing it is the game's and is left out.
    public void render(S state) { getModel().setupAnim(state); }
}
