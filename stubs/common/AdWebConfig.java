package common;

/**
 * Stand-in for the ads SDK's web-view signal config (ads are not served): whether the default user
 * agent is fetched.
 */
public class AdWebConfig {

    public boolean fetchUserAgent;
}
