package views;

import java.lang.reflect.Field;

/**
 * Reads and writes a library view's non-public field by name (CoordinatorLayout's mLastInsets,
 * CollapsingToolbarLayout's lastInsets), where the library has no public member for it.
 */
public final class LibraryFields {
    private LibraryFields() {
    }

    public static Object get(Object owner, String name) {
        try {
            return find(owner, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            find(owner, name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Field find(Object owner, String name) throws NoSuchFieldException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
