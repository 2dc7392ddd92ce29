package app.library;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reaches the members that a library keeps private or package-private, for the library cases of
 * the merged classes that stand in for that library's own code. {@code owner} is the object, or
 * the Class for a static member; members are found by name (and argument count) up the class
 * chain.
 */
public final class LibraryAccess {
    private LibraryAccess() {
    }

    public static Object get(Object owner, String name) {
        try {
            Field field = field(owner, name);
            // Static fields ignore the receiver, so null is passed; reflection failures are
            // rethrown unchecked with the member name.
            return field.get(Modifier.isStatic(field.getModifiers()) ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            Field field = field(owner, name);
            field.set(Modifier.isStatic(field.getModifiers()) ? null : owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    public static Object call(Object owner, String name, Object... args) {
        // The first method, from the nearest class up, whose name and argument count match and
        // whose arguments fit is called; overloads are not ranked further.
        for (Class<?> type = typeOf(owner); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && fits(method.getParameterTypes(), args)) {
                    try {
                        return open(method).invoke(Modifier.isStatic(method.getModifiers()) ? null : owner, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(name, e);
                    }
                }
            }
        }
        throw new IllegalStateException("no method " + name);
    }

    /** A new instance of the named class, through its constructor that takes these arguments. */
    public static Object create(String className, Object... args) {
        try {
            // Constructors are tried in reflection order, and the first whose arguments fit is
            // used.
            for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (fits(constructor.getParameterTypes(), args)) {
                    return open(constructor).newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
        throw new IllegalStateException("no constructor " + className);
    }

    /** A class that its library keeps package-private, by name, for its static members. */
    public static Class<?> type(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(className, e);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // Subclass fields are searched before superclass ones, so a shadowing field wins.
        for (Class<?> type = typeOf(owner); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return open(field);
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Class<?> typeOf(Object owner) {
        // A Class owner means lookup on that class, so the members of java.lang.Class itself are
        // not reached this way.
        return owner instanceof Class ? (Class<?>) owner : owner.getClass();
    }

    private static boolean fits(Class<?>[] parameters, Object[] args) {
        if (parameters.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            // A null argument fits any parameter, and primitive parameters are not checked here,
            // so a wrong boxed type fails only at invoke.
            if (args[i] != null && !parameters[i].isPrimitive() && !parameters[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }
}
