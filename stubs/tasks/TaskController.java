package tasks;

import scheduler.TaskScheduler;

/**
 * Stand-in for the library object whose refresh DispatchTask mode 23 posts to its scheduler; the
 * app never posts that mode.
 */
public class TaskController {
    public TaskScheduler scheduler;

    /** The refresh the posted work runs; the library's own work is not part of this build. */
    public void refresh() {
    }
}
