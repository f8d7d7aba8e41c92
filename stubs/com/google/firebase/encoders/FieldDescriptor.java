package com.google.firebase.encoders;

/**
 * Stand-in for Firebase encoders' FieldDescriptor (Firebase is not served): the name of an
 * encoded field.
 */
public final class FieldDescriptor {
    public final String name;

    private FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + "}";
    }
}
