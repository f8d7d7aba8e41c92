package o1;

/**
 * Stand-in for androidx core-splashscreen's SplashScreen.KeepOnScreenCondition: asked before each
 * frame whether the splash screen should stay up.
 */
public interface KeepOnScreenCondition {
    boolean shouldKeepOnScreen();
}
