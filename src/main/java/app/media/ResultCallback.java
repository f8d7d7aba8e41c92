package app.media;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback the split-track service hands its results to (called through invoke).
 */
public interface ResultCallback extends Function1<Object, Object> {
}
