package F7;

import functions.ValueMapper;

/**
 * RxJava's SingleMap under its obfuscated name: maps the single's value; e() gives the result as an
 * Observable.
 */
public final class c_2 {
    public final D7.i_2 source;
    public final ValueMapper mapper;
    public final int kind;

    public c_2(D7.i_2 source, ValueMapper mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    /** toObservable. */
    public final t7.e_2 e() {
        return new t7.e_2(source.single.map(value -> mapper.map(value)).toObservable());
    }
}
