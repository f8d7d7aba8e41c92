/*
 * Holds a one-element array whose only entry is a DelegatedPropertyReference for this class, built
 * once in the static initializer. The getClass call throws if Reflection.factory is null.
 */
package session;

import reflection.Reflection;
import kotlin.reflect.KProperty;
import reflection.DelegatedPropertyReference;

public final class SettingsProperties {
    public static final KProperty[] properties;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        DelegatedPropertyReference propertyReference = new DelegatedPropertyReference(SettingsProperties.class);
        Reflection.factory.getClass();
        kPropertyArr[0] = propertyReference;
        properties = kPropertyArr;
    }
}
