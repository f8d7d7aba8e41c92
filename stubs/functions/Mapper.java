package functions;

/**
 * RxJava 2 Function under a renamed name: maps one value to another.
 */
public interface Mapper extends io.reactivex.functions.Function<Object, Object> {
}
