package tasks;

/**
 * Stand-in for Google Play services' Task (not served): holds a result once it is set.
 */
public class TaskResult {
    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public Object getResult() {
        return result;
    }

    public boolean isComplete() {
        return complete;
    }
}
