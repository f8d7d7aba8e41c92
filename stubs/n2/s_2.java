package n2;

/**
 * Stand-in for a library target under its obfuscated name: the members the listener calls.
 */
public interface s_2 {
    void a();

    void c(u_2 source);

    void d(u_2 source);

    void e(u_2 source);

    void f();
}
