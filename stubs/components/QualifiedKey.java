package components;

/**
 * Stand-in for Firebase's Qualified (Firebase is not served): a type together with the qualifier
 * annotation it is registered under.
 */
public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedKey && this.qualifier.equals(((QualifiedKey) other).qualifier)
                && this.type.equals(((QualifiedKey) other).type);
    }

    @Override
    public int hashCode() {
        return this.qualifier.hashCode() * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "@" + this.qualifier.getName() + " " + this.type.getName();
    }
}
