// Replacement for the animal library's MobFunctions: level look-ups and entity events for a mob.
package renmevia.newaquariuslibs.helper;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class MobFunctions {

    public static void broadcastEntityEvent(Entity entity, byte event) { entity.level().broadcastEntityEvent(entity, event); }

    public static <T extends Entity> List<T> getEntitiesOfClass(Entity entity, Class<T> type, AABB box) {
        return entity.level().getEntitiesOfClass(type, box);
    }

    public static Player getNearestPlayer(Entity entity, double distance) { return entity.level().getNearestPlayer(entity, distance); }
}
