package Z5;

/**
 * Stand-in for Firebase's EventHandler under its obfuscated name: a(event) handles an event.
 */
public interface a_2 {
    void a(b_2 event);
}
