package measure;

/**
 * Stand-in for the measurement component an upload batch belongs to (Firebase is not served):
 * prepare() makes sure it is set up before its flags are read.
 */
public class BatchComponent {
    public void prepare() {
    }
}
