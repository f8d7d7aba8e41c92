package H;

/**
 * A one-argument Kotlin function reference (bound to its receiver) under its obfuscated name:
 * invoke(value) runs the referenced method with the value.
 */
public final class k0_2 extends e8.g_2 implements d8.c_2 {
    public final int kind;

    public k0_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        call(value);
        return kotlin.Unit.INSTANCE;
    }
}
