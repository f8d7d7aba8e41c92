package model;

/**
 * Stand-in for WorkManager's WorkSpec (not served).
 */
public class WorkSpec {
    public String id;
}
