/*
 * Base for named tasks that an okhttp TaskQueue can own, where each subclass supplies its interval
 * and each instance carries its repeating flag and start time.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class ScheduledTask {

    public final String name;
    public final boolean repeating;
    public long startTime;

    public ScheduledTask(String name, boolean repeating) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.repeating = repeating;
        this.startTime = -1L;
    }

    public TaskQueue owner;

    public abstract long getInterval();

    @Override
    public final String toString() {
        return name;
    }
}
