package app.onboarding;

/**
 * One practice goal offered by PracticeGoalFragment: the shown title and description, and the key
 * stored as selectedPracticeGoal. id is the same key, as the click handler reads it.
 */
public final class GoalOption {
    public final String title;
    public final String description;
    public final String key;
    public final String id;

    public GoalOption(String title, String description, String key) {
        this.title = title;
        this.description = description;
        this.key = key;
        this.id = key;
    }
}
