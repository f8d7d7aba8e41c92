package app.panels;

/**
 * Stand-in for material's transient bottom bar (the snackbar) as the app sees it: setState(event)
 * dismisses it with the given dismiss event (1: the action was clicked).
 */
public abstract class ActionPanel {

    public abstract void setState(int event);
}
