package reflect;

import java.util.HashMap;

/**
 * Stand-in for a Kotlin class reference: the Java class and the Kotlin names of the built-in types.
 */
public final class TypeRef {
    public static final HashMap builtinNames = new HashMap();

    static {
        builtinNames.put("boolean", "kotlin.Boolean");
        builtinNames.put("char", "kotlin.Char");
        builtinNames.put("byte", "kotlin.Byte");
        builtinNames.put("short", "kotlin.Short");
        builtinNames.put("int", "kotlin.Int");
        builtinNames.put("float", "kotlin.Float");
        builtinNames.put("long", "kotlin.Long");
        builtinNames.put("double", "kotlin.Double");
        builtinNames.put("java.lang.String", "kotlin.String");
        builtinNames.put("java.lang.Object", "kotlin.Any");
    }

    public final Class jClass;

    public TypeRef(Class jClass) {
        this.jClass = jClass;
    }
}
