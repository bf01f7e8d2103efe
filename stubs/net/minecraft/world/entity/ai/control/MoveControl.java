// Stand-in for the game's MoveControl: turns and walks the mob to a wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        speedModifier = speed;
        operation = Operation.MOVE_TO;
    }

    // A wanted position lasts one tick: the navigation gives it again each tick until it arrives.
    public void tick() {
        mob.setZza(0);
        if (operation == Operation.MOVE_TO) {
            operation = Operation.WAIT;
            double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ();
            if (dx * dx + dz * dz > 1.0E-4) {
                mob.setYRot(rotlerp(mob.getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90, 90));
                mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
                mob.setZza(mob.getSpeed());
            }
        }
    }

    // Turns from toward to by at most maxTurn degrees, the short way round.
    protected float rotlerp(float from, float to, float maxTurn) {
        float delta = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-maxTurn, Math.min(maxTurn, delta));
    }

    public enum Operation { WAIT, MOVE_TO }
}
