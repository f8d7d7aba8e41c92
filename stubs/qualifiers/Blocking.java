package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Firebase's @Blocking executor qualifier (Firebase is not served).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Blocking {
}
