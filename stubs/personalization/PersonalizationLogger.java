package personalization;

import com.google.android.gms.common.internal.v_2;

/**
 * Stand-in for Remote Config's personalization logger (Firebase is not served): connectorState's
 * A provides the analytics connector, B maps arm keys to the choice last logged.
 */
public class PersonalizationLogger {

    public v_2 connectorState;
}
