package Z5;

/**
 * Stand-in for Firebase's Event under its obfuscated name; carries nothing here.
 */
public class b_2 {
}
