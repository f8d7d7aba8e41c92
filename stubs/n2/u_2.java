package n2;

/**
 * Stand-in for a library source object under its obfuscated name; carries nothing here.
 */
public class u_2 {
}
