package holders;

/**
 * Stand-in for Dagger's InstanceFactory (as Google's transport runtime uses it): a provider that
 * always gives the one value it holds, here the application Context.
 */
public final class ContextHolder {
    public final Object value;

    public ContextHolder(Object value) {
        this.value = value;
    }
}
