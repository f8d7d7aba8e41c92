package L8;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus under its obfuscated name: b() is getDefault(), e isRegistered, f post, j register,
 * l unregister. Each hands on to the real default bus.
 */
public final class d_2 {
    private static final d_2 DEFAULT = new d_2(EventBus.getDefault());

    public final EventBus bus;

    public d_2(EventBus bus) {
        this.bus = bus;
    }

    public static d_2 b() {
        return DEFAULT;
    }

    public boolean e(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void f(Object event) {
        bus.post(event);
    }

    public void j(Object subscriber) {
        bus.register(subscriber);
    }

    public void l(Object subscriber) {
        bus.unregister(subscriber);
    }
}
