/*
 * Move control for flight. A pending MOVE_TO is consumed in the same tick by switching to WAIT, so
 * input lasts only while a move is requested each tick. It turns the mob by up to maxTurn degrees
 * and sets forward and vertical input from speedModifier times flying speed, or walking speed on
 * the ground. With no request, input is zeroed and gravity returns unless hoversInPlace.
 */
package renmevia.animalgarden.northerncardinal.mob.controllers;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public class DefaultFlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public DefaultFlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void tick() {
        if (operation == Operation.MOVE_TO) {
            operation = Operation.WAIT;
            mob.setNoGravity(true);
            double dx = wantedX - mob.getX();
            double dy = wantedY - mob.getY();
            double dz = wantedZ - mob.getZ();
            if (dx * dx + dy * dy + dz * dz < 0.01) {
                // Practically there: no more input
                mob.setYya(0);
                mob.setZza(0);
                return;
            }
            // atan2 measures from +x and Minecraft yaw from +z, hence the minus 90. A target
            // straight along +z gives 90 - 90 = 0.
            float yaw = (float) (Math.atan2(dz, dx) * (180 / Math.PI)) - 90f;
            mob.setYRot(rotlerp(mob.getYRot(), yaw, maxTurn));
            float speed = (float) (speedModifier * mob.getAttributeValue(mob.onGround() ? Attributes.MOVEMENT_SPEED : Attributes.FLYING_SPEED));
            mob.setSpeed(speed);
            mob.setZza(speed);
            mob.setYya(dy > 0.1 ? speed : dy < -0.1 ? -speed : 0);
        } else {
            if (!hoversInPlace) {
                mob.setNoGravity(false);
            }
            mob.setYya(0);
            mob.setZza(0);
        }
    }
}
