package locales;

import android.os.LocaleList;

/** Thin stand-in for androidx's LocaleListCompat: wraps a LocaleList (EMPTY has none). */
public class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY = new LocaleListWrapper(new LocaleListImpl(LocaleList.getEmptyLocaleList()));

    public final LocaleListImpl impl;

    public LocaleListWrapper(LocaleListImpl impl) {
        this.impl = impl;
    }

    public static LocaleListWrapper wrap(LocaleList localeList) {
        return new LocaleListWrapper(new LocaleListImpl(localeList));
    }
}
