package scoring;

/**
 * Stand-in for a library item ranked by a score, higher first.
 */
public interface ScoredItem {

    int score();
}
