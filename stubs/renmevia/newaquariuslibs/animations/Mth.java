// Replacement for the animal library's Mth: the small math helpers the mod uses.
package renmevia.newaquariuslibs.animations;

public class Mth {
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    public static double length(double x, double y, double z) { return Math.sqrt(x * x + y * y + z * z); }
}
