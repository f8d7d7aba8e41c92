package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Firebase's @Background executor qualifier (Firebase is not served).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
