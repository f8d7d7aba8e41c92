package n2;

/**
 * Stand-in for a library listener under its obfuscated name: told when source reaches target.
 */
public interface t_2 {
    void b(s_2 target, u_2 source, boolean z);
}
