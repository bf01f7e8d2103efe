// Stand-in for the game's GoalSelector: runs one goal at a time by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike the game, which runs goals side by side when their control flags don't clash, only one
 * runs; an equal priority never displaces it.
 */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private Entry running;

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public Goal getRunningGoal() { return running == null ? null : running.goal(); }

    public void tick() {
        if (running != null && !running.goal().canContinueToUse()) {
            running.goal().stop();
            running = null;
        }
        for (Entry entry : goals) {
            if (running != null && entry.priority() >= running.priority()) {
                break;
            }
            if (entry.goal().canUse()) {
                if (running != null) {
                    running.goal().stop();
                }
                running = entry;
                entry.goal().start();
                break;
            }
        }
        if (running != null) {
            running.goal().tick();
        }
    }

    private record Entry(int priority, Goal goal) { }
}
