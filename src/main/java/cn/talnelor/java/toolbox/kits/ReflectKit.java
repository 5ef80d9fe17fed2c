/*
 * Reflection helpers that call methods and read or write fields by name, including private ones,
 * through setAccessible. Each operation comes in Class and class-name forms, and static forms pass
 * a null receiver. The plain methods throw the reflection exceptions. The safe forms print them
 * and return null or do nothing. Results are cast unchecked to the caller's type.
 */
package cn.talnelor.java.toolbox.kits;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射相关的工具类
 *
 */

public final class ReflectKit {

    /**
     * Throwing here also makes reflective instantiation of this class fail.
     */
    private ReflectKit() {
        throw new RuntimeException();
    }

    // call method
    public static <T> T callMethod(Object obj, Class clazz, String func, Class[] paTypes, Object[] paValues) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones, and
        // paTypes must match the parameter types exactly. An exception thrown by the target method
        // arrives wrapped in InvocationTargetException.
        Method method = clazz.getDeclaredMethod(func, paTypes);
        method.setAccessible(true);
        return (T) method.invoke(obj, paValues);
    }

    /**
     * Class.forName loads and initializes the named class before the lookup.
     */
    public static <T> T callMethod(Object obj, String clazz, String func, Class[] paTypes, Object[] paValues) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
        return callMethod(obj, Class.forName(clazz), func, paTypes, paValues);
    }

    /**
     * The receiver is null, so naming an instance method makes invoke throw NullPointerException.
     */
    public static <T> T callStaticMethod(Class clazz, String func, Class[] paTypes, Object[] paValues) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return callMethod(null, clazz, func, paTypes, paValues);
    }

    public static <T> T callStaticMethod(String clazz, String func, Class[] paTypes, Object[] paValues) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
        return callMethod(null, clazz, func, paTypes, paValues);
    }

    /**
     * Any Exception, including runtime ones, is caught. Null is therefore returned on failure, but
     * also for void methods and methods that return null.
     */
    public static <T> T safeCallMethod(Object obj, Class clazz, String func, Class[] paTypes, Object[] paValues) {
        try {
            return callMethod(obj, clazz, func, paTypes, paValues);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("call method " + func + "() is exception.");
        }
        return null;
    }

    /**
     * Only ClassNotFoundException is handled here. Lookup and invocation failures are printed by
     * the Class overload.
     */
    public static <T> T safeCallMethod(Object obj, String clazz, String func, Class[] paTypes, Object[] paValues) {
        try {
            return safeCallMethod(obj, Class.forName(clazz), func, paTypes, paValues);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T safeCallStaticMethod(Class clazz, String func, Class[] paTypes, Object[] paValues) {
        return safeCallMethod(null, clazz, func, paTypes, paValues);
    }

    public static <T> T safeCallStaticMethod(String clazz, String func, Class[] paTypes, Object[] paValues) {
        return safeCallMethod(null, clazz, func, paTypes, paValues);
    }


    // get field
    public static <T> T getFieldValue(Object obj, Class clazz, String field) throws NoSuchFieldException, IllegalAccessException {

        // Like getDeclaredMethod, this sees only fields declared on clazz, not inherited ones.
        // Primitive values come back boxed.
        Field declaredField = clazz.getDeclaredField(field);
        declaredField.setAccessible(true);
        return (T) declaredField.get(obj);
    }

    public static <T> T getFieldValue(Object obj, String clazz, String field) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException {
        return getFieldValue(obj, Class.forName(clazz), field);
    }

    public static <T> T getStaticFieldValue(String clazz, String field) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException {
        return getFieldValue(null, clazz, field);
    }

    public static <T> T getStaticFieldValue(Class clazz, String field) throws NoSuchFieldException, IllegalAccessException {
        return getFieldValue(null, clazz, field);
    }

    /**
     * A null result means either a failure or a field that holds null.
     */
    public static <T> T safeGetFieldValue(Object obj, String clazz, String field) {
        T t = null;
        try {
            t = getFieldValue(obj, clazz, field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T safeGetFieldValue(Object obj, Class clazz, String field) {
        T t = null;
        try {
            t = getFieldValue(obj, clazz, field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T safeGetStaticFieldValue(String clazz, String field) {
        return safeGetFieldValue(null, clazz, field);
    }

    public static <T> T safeGetStaticFieldValue(Class clazz, String field) {
        return safeGetFieldValue(null, clazz, field);
    }

    // set field
    public static void setFieldValue(Object obj, String clazz, String field, Object value) throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException {
        setFieldValue(obj, Class.forName(clazz), field, value);
    }

    /**
     * For a primitive field, value must unbox to its type, or set throws IllegalArgumentException.
     * Static final fields still throw IllegalAccessException after setAccessible.
     */
    public static void setFieldValue(Object obj, Class clazz, String field, Object value) throws NoSuchFieldException, IllegalAccessException {
        Field declaredField = clazz.getDeclaredField(field);
        declaredField.setAccessible(true);
        declaredField.set(obj, value);
    }

    public static void setStaticFieldValue(String clazz, String field, Object value) throws IllegalAccessException, NoSuchFieldException, ClassNotFoundException {
        setFieldValue(null, clazz, field, value);
    }

    public static void setStaticFieldValue(Class clazz, String field, Object value) throws NoSuchFieldException, IllegalAccessException {
        setFieldValue(null, clazz, field, value);
    }

    /**
     * All failures are only printed, so the caller cannot tell whether the field was set.
     */
    public static void safeSetFieldValue(Object obj, String clazz, String field, Object value) {
        try {
            setFieldValue(obj, clazz, field, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void safeSetFieldValue(Object obj, Class clazz, String field, Object value) {
        try {
            setFieldValue(obj, clazz, field, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void safeSetStaticFieldValue(String clazz, String field, Object value) {
        safeSetFieldValue(null, clazz, field, value);
    }

    public static void safeSetStaticFieldValue(Class clazz, String field, Object value) {
        safeSetFieldValue(null, clazz, field, value);
    }
}
