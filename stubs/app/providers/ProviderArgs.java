package app.providers;

/**
 * The parts a Dispatcher is made from, as the factory keeps them.
 */
public final class ProviderArgs {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object firstTransformer;
    public Object secondTransformer;
    public Object session;
}
