package textfield;

/** Stand-in for material's text field end icon that resets its field. */
public class ResetView {

    public void reset() {
    }
}
