package lottie;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Lottie's LottieTask (not served): its result and listeners.
 */
public class LottieTask {
    public final Set<LottieListener> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener> failureListeners = new LinkedHashSet<>();
    public volatile LottieResult result;
}
