/*
 * Holds fixed user testimonials as plain immutable records. The six shared instances are created
 * once, when the class first loads, in the static block. PremiumFragment puts all six, in a fixed
 * order, into its review pager adapter. Each holds an author name, a display date, a title and the
 * review body.
 */
package app.premium;

public final class Review {
    /**
     * These shared instances are never null after class loading, because the static block assigns
     * every one.
     */
    public static final Review reviewLongTimeUser;
    public static final Review reviewAmazingTracks;
    public static final Review reviewSimpleToUse;
    public static final Review reviewBestApp;
    public static final Review reviewAwesomeApp;

    public static final Review reviewLoveThisApp;

    /**
     * Display name of the reviewer, stored as given.
     */
    public final String author;

    /**
     * A plain display string, never parsed or compared here.
     */
    public final String date;

    public final String title;

    /**
     * The full review body. It can be a single short line or several sentences.
     */
    public final String text;

    static {
        String str = "Taylor Brooks";
        reviewLoveThisApp = new Review(str, "Mar 23, 2022", "I absolutely love this app!", "Solution to all my music learning process from new songs to guitar solos! It has a metronome too. Also tons of backing tracks. Totally worth it. Great app! Been using it for more than 3 years now.");
        String str2 = "Sam Porter";
        reviewAmazingTracks = new Review(str2, "Sep 5, 2022", "Amazing backing tracks", "Amazing backing tracks that have inspired me every time I open this app to create something new and to just chill and play along. There is such a wide variety that take me down roads I would have not thought to travel.");
        String str3 = "MelodyMaker88";
        reviewLongTimeUser = new Review(str3, "Mar 28, 2022", "I have been using this app for 5 years", "I have been using this app for 5 years and really satisfied with this app. If you are a musician, singer or you started to learn music I'll suggest to use this app. It will help you almost in everything related to music.");
        reviewSimpleToUse = new Review("Lee Harlow", "Jul 15, 2022", "Simple and easy to use", "A one stop shop. Simple and easy to use, a 'go to' app for budding and professionals artists alike, providing you the chords & and great backing tracks in an array of genres for an optimal musical experience.");
        reviewBestApp = new Review("Chris Vance", "Jul 10, 2022", "Best backing track app", "Hands down best backing track app I've found");
        reviewAwesomeApp = new Review("Robin Ellis", "Jun 20, 2022", "Awesome app", "Awesome app wish I would have started playing with backing tracks from the get go would be much further along with my playing.");
    }

    /**
     * Stores the four strings exactly as given, with no checks or trimming.
     */
    public Review(String author, String date, String title, String text) {
        this.author = author;
        this.date = date;
        this.title = title;
        this.text = text;
    }
}
