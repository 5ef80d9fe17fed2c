// Stand-in for the Aliyun live pusher SDK's ReflectUtil (com.alivc.component.player.bgm): calls a method of a
// class named at run time. A missing class or method, or one that throws, gives null.
package com.alivc.component.player.bgm;

import java.lang.reflect.Method;

class ReflectUtil {

    static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    static Object invoke(Object target, String className, String methodName) {
        return invoke(target, className, methodName, new Class[0], new Object[0]);
    }

    static Object invoke(Object target, String className, String methodName, Class<?> type, Object arg) {
        return invoke(target, className, methodName, new Class[]{type}, new Object[]{arg});
    }

    static Object invoke(Object target, String className, String methodName, Class<?>[] types, Object[] args) {
        try {
            Method method = Class.forName(className).getMethod(methodName, types);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
