package app.tasks;

import e6.i_2;

/**
 * Named unit of work run by a TaskHost, either once or repeating at getInterval().
 */
public abstract class ScheduledTask {

    public final String name;
    public final boolean repeating;
    public long startTime;

    public ScheduledTask(String name, boolean repeating) {
        i_2.f(name, "name");
        this.name = name;
        this.repeating = repeating;
        // -1 marks a task that has not been given a start time yet.
        this.startTime = -1L;
    }

    public TaskHost owner;

    public abstract long getInterval();

    @Override
    public final String toString() {
        return name;
    }
}
