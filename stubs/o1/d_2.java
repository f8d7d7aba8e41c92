package o1;

/**
 * Stand-in for a library condition under its obfuscated name: e() answers whether it holds.
 */
public interface d_2 {
    boolean e();
}
