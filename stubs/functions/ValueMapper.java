package functions;

/**
 * RxJava's Function under a renamed name: map(value) gives the mapped value.
 */
public interface ValueMapper {
    Object map(Object value);
}
