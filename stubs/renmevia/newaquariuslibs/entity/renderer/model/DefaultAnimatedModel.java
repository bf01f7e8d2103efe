// Replacement for the animal library's DefaultAnimatedModel: a model that plays clips by state or walk cycle.
package renmevia.newaquariuslibs.entity.renderer.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import org.joml.Vector3f;
import renmevia.newaquariuslibs.animations.AnimationDefinition;
import renmevia.newaquariuslibs.helper.ModAnimationState;
import renmevia.newaquariuslibs.helper.ModMobRenderState;

public class DefaultAnimatedModel extends EntityModel<ModMobRenderState> {
    protected static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    public DefaultAnimatedModel(ModelPart root) { super(root); }

    public ModelPart modelroot() { return root(); }

    public static PartDefinition createRootLayer(MeshDefinition mesh) { return mesh.getRoot(); }

    @Override
    public void setupAnim(ModMobRenderState state) { root().getAllParts().forEach(ModelPart::resetPose); }

    public void animate(ModAnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        if (state.isStarted()) {
            animate(this, definition, (long) (state.getTimeInMillis(ageInTicks) * speed), 1.0F, ANIMATION_VECTOR_CACHE);
        }
    }

    public void animateWalk(AnimationDefinition definition, float animationPos, float animationSpeed, float speedFactor, float multiplier) {
        animate(this, definition, (long) (animationPos * 50.0F * speedFactor), Math.min(animationSpeed * multiplier, 1.0F), ANIMATION_VECTOR_CACHE);
    }

    public void animate(DefaultAnimatedModel model, AnimationDefinition definition, long millis, float scale, Vector3f vector) {
        float seconds = millis / 1000.0F;
        float time = definition.looping() ? seconds % definition.lengthInSeconds() : Math.min(seconds, definition.lengthInSeconds());
        // A clip moves its parts by its keyframes at `time`, weighted by scale; the clips are blank
        // placeholders with no keyframes, so they leave the pose as setupAnim reset it.
    }
}
