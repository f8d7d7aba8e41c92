package events;

/**
 * Posted on the event bus when the metronome service starts or stops, so the metronome screen
 * shows the right button.
 */
public class MetronomeStateEvent {
    public final boolean running;

    public MetronomeStateEvent(boolean running) {
        this.running = running;
    }
}
