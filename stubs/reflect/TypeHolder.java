package reflect;

import java.lang.reflect.Type;

/**
 * Stand-in for the response type part of Retrofit's CallAdapter: the type it adapts.
 */
public interface TypeHolder {
    Type getType();
}
