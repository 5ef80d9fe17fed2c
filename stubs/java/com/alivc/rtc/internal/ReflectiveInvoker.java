// Stand-in for the Aliyun RTC SDK's ReflectiveInvoker (com.alivc.rtc.internal): builds an object of a class
// through whichever declared constructor accepts the given arguments.
package com.alivc.rtc.internal;

import java.lang.reflect.Constructor;

public class ReflectiveInvoker {

    private final Class<?> type;
    private Object[] args = new Object[0];

    private ReflectiveInvoker(Class<?> type) {
        this.type = type;
    }

    public static ReflectiveInvoker forClass(Class<?> type) {
        return new ReflectiveInvoker(type);
    }

    public ReflectiveInvoker withArgs(Object[] args) {
        this.args = args == null ? new Object[0] : args;
        return this;
    }

    public Object invoke() throws Exception {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int index = 0; index < params.length && fits; index++) {
                fits = args[index] == null ? !params[index].isPrimitive() : box(params[index]).isInstance(args[index]);
            }
            if (fits) {
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            }
        }
        throw new NoSuchMethodException(type.getName() + ": no constructor for " + args.length + " arguments");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
