/*
 * Static settings read while the game runs, so a change applies the next time it is read;
 * CardinalTest restores these defaults after each test.
 */
package renmevia.animalgarden.northerncardinal.config;

public class ModConfigs {
    public static boolean enableBehaviorChatMessages = true;
    public static int startToRestAfterXSec = 5;
    public static boolean isAlwaysPersistent = false;
    public static float soundVolume = 1f;
    public static int randomSleepInterval = 300;
    public static int idleSoundMinInterval = 10;
    public static double playSoundDistance = 16;
}
