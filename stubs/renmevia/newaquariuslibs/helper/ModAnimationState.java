// Replacement for the animal library's ModAnimationState: when an animation started, in ticks, if it is playing.
package renmevia.newaquariuslibs.helper;

public class ModAnimationState {
    private boolean started;
    private int startTick;

    public void start(int tick) {
        started = true;
        startTick = tick;
    }

    public void stop() { started = false; }

    public boolean isStarted() { return started; }

    // A tick is 50 ms.
    public long getTimeInMillis(float ageInTicks) { return (long) ((ageInTicks - startTick) * 50.0F); }
}
