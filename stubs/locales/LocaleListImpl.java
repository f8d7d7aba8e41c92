package locales;

import android.os.LocaleList;

/** Thin stand-in for androidx's LocaleListCompat platform implementation: wraps a LocaleList. */
public class LocaleListImpl {
    public final LocaleList localeList;

    public LocaleListImpl(LocaleList localeList) {
        this.localeList = localeList;
    }
}
