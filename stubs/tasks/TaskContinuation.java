package tasks;

/**
 * Stand-in for Google Play services' Continuation (not served): runs when a task is done.
 */
public interface TaskContinuation {
    Object onTaskDone(TaskResult task);
}
