/*
 * Creates one instance of the named class through its no-argument constructor and routes calls to
 * it, searching the given classes in order for a declared method to run on that instance. There
 * are two ways to call: invoke() finds the method from its caller's name and the runtime types of
 * the arguments, while delegateTo() fixes a name and exact parameter types in advance. Nothing is
 * cached, so every call repeats the reflective search and setAccessible.
 */
package io.ralvotro.mpm.network;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Forwards calls to a hidden platform object by reflection. invoke() calls the method named like
 * its caller (MPMSocketImpl.close() invokes close()), looked up among the declared methods of the
 * given classes by argument count and type. Failures of the target arrive as an
 * InvocationTargetException whose cause is the target's exception.
 */
class Delegator {
    /**
     * The single target that every found method is run on, shared by invoke() and by every handle
     * that delegateTo() returns.
     */
    private final Object delegate;
    /**
     * Searched in array order, so a match in the first class wins over one in the second.
     */
    private final Class<?>[] lookupClasses;

    Delegator(Object source, Class<?> superclass, String delegateClassName) throws ClassNotFoundException {
        this(source, new Class<?>[]{superclass}, delegateClassName);
    }

    Delegator(Object source, Class<?> superclass, Class<?> superclass2, String delegateClassName) throws ClassNotFoundException {
        this(source, new Class<?>[]{superclass, superclass2}, delegateClassName);
    }

    private Delegator(Object source, Class<?>[] lookupClasses, String delegateClassName) throws ClassNotFoundException {
        this.lookupClasses = lookupClasses;
        try {
            // A declared no-argument constructor is required; setAccessible allows a non-public
            // one to be used.
            Constructor<?> constructor = Class.forName(delegateClassName).getDeclaredConstructor();
            constructor.setAccessible(true);
            delegate = constructor.newInstance();
        } catch (ClassNotFoundException e) {
            // Passed through unchanged, and every other construction failure is turned into this
            // same checked type, so callers such as MPMSocketFactory catch only one exception.
            throw e;
        } catch (Exception | LinkageError e) {
            // Also a platform that refuses reflective access to its socket classes.
            throw new ClassNotFoundException(delegateClassName + " cannot be created for " + source.getClass().getName(), e);
        }
    }

    Object invoke(Object... args) throws Exception {
        // Stack index 1 is the method that called invoke(), so invoke() must be called directly
        // from the forwarding method; calling it through a helper would look up the helper's name.
        String name = new Throwable().getStackTrace()[1].getMethodName();
        return find(name, null, args).invoke(delegate, args);
    }

    DelegatedMethod delegateTo(final String name, final Class<?>... types) {
        return new DelegatedMethod() {
            @Override
            public Object invoke(Object... args) throws Exception {
                // Matching exact parameter types picks one overload even when the arguments, for
                // example a null, would fit several.
                return find(name, types, args).invoke(delegate, args);
            }
        };
    }

    interface DelegatedMethod {
        Object invoke(Object... args) throws Exception;
    }

    private Method find(String name, Class<?>[] types, Object[] args) throws NoSuchMethodException {
        for (Class<?> cls : lookupClasses) {
            // Inherited methods are not included and the order is not fixed, so when types is null
            // and two overloads both accept the arguments, either one may be picked.
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(name)
                        && (types == null ? accepts(method.getParameterTypes(), args) : java.util.Arrays.equals(types, method.getParameterTypes()))) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        // Varargs are not expanded: the number of arguments must equal the number of parameters.
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Class<?> param = params[i];
            // A null fits any reference parameter but no primitive one.
            if (args[i] == null) {
                if (param.isPrimitive()) {
                    return false;
                }
            } else if (!box(param).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        if (type == float.class) return Float.class;
        // Of the primitives that can be parameters, only double is left at this point, so it falls
        // through to Double.
        return Double.class;
    }
}
