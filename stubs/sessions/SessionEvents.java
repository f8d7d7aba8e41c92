package sessions;

import com.google.gson.Gson;

/**
 * Stand-in for Firebase sessions' event encoder (Firebase is not served): a session event as JSON.
 */
public final class SessionEvents {
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    private SessionEvents() {
    }

    /** Encodes session events to JSON text. */
    public static final class Encoder {
        private final Gson gson = new Gson();

        public String encode(SessionEvent event) {
            return gson.toJson(event);
        }
    }
}
