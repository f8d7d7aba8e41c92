package R7;

import java.util.ArrayList;
import java.util.List;

/**
 * Kotlin's Iterable helpers under their obfuscated name: j0 is toList, l0 toMutableList.
 */
public final class l_2 {
    private l_2() {
    }

    public static List j0(Iterable items) {
        return l0(items);
    }

    public static List l0(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
