// Replacement for the animal library's ModMobRenderState: a living render state that carries the entity itself.
package renmevia.newaquariuslibs.helper;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public class ModMobRenderState extends LivingEntityRenderState {
    public LivingEntity entity;
}
