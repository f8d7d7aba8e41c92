package y4;

/**
 * Stand-in for an entry handed to the measurement API client (Google measurement is not served).
 */
public class w_2 {
}
