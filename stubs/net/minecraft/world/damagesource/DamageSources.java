// Stand-in for the game's DamageSources: makes damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

/**
 * Built without the registry access the game's DamageSources needs.
 */
public class DamageSources {
    public DamageSource fall() { return new DamageSource(DamageTypes.FALL, null); }
    public DamageSource sweetBerryBush() { return new DamageSource(DamageTypes.SWEET_BERRY_BUSH, null); }
    public DamageSource playerAttack(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }
    public DamageSource generic() { return new DamageSource(DamageTypes.GENERIC, null); }
}
