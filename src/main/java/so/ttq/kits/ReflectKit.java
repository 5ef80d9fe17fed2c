/*
 * Calls methods and reads fields through reflection, including private ones, by looking them up
 * with getDeclaredMethod or getDeclaredField and then calling setAccessible(true). Each operation
 * takes the class either as a Class or as a name resolved with Class.forName, and the static
 * variants pass null as the instance. The safe variants catch failures, print the stack trace and
 * return null, so a null result can mean a failure or a real null value. Results are cast
 * unchecked to T, so a wrong type shows up as a ClassCastException where the caller uses the
 * value.
 */
package so.ttq.kits;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectKit {
	private ReflectKit() {
		// Throws even when the private constructor is reached through reflection, so no instance
		// can be made.
		throw new RuntimeException();
	}

	/**
	 * @param obj
	 *            实例对象
	 * @param cls
	 *            方法的承载类，主要目的是寻找目标方法。
	 * @param methodName
	 *            方法的名字
	 * @param parameterTypes
	 *            方法的所有参数的类型
	 * @param params
	 *            参数实体值
	 */
	public static <T> T callMethod(Object obj, Class cls, String methodName,
			Class[] parameterTypes, Object[] params) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException {
		// getDeclaredMethod finds only methods declared on cls itself, not inherited ones, and
		// parameterTypes must match exactly, so int.class and Integer.class differ. For example,
		// callStaticMethod("java.lang.Integer", "parseInt", new Class[]{String.class}, new
		// Object[]{"42"}) finds Integer.parseInt(String) and returns the int boxed as 42.
		Method method = cls.getDeclaredMethod(methodName, parameterTypes);
		method.setAccessible(true);
		// An exception thrown inside the target method arrives wrapped in
		// InvocationTargetException.
		return (T) method.invoke(obj, params);
	}

	/**
	 * @param obj
	 *            实例对象
	 * @param clsName
	 *            方法的承载类，主要目的是寻找目标方法。
	 * @param methodName
	 *            方法的名字
	 * @param parameterTypes
	 *            方法的所有参数的类型
	 * @param params
	 *            参数实体值
	 */
	public static <T> T callMethod(Object obj, String clsName,
			String methodName, Class[] parameterTypes, Object[] params)
			throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, ClassNotFoundException {
		Class cls = Class.forName(clsName);
		return callMethod(obj, cls, methodName, parameterTypes, params);
	}

	public static <T> T callStaticMethod(Class cls, String methodName,
			Class[] parameterTypes, Object[] params)
			throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException {
		return ReflectKit.<T> callMethod(null, cls, methodName,
				parameterTypes, params);
	}

	public static <T> T callStaticMethod(String clsName, String methodName,
			Class[] parameterTypes, Object[] params)
			throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, ClassNotFoundException {
		return ReflectKit.<T> callMethod(null, clsName, methodName,
				parameterTypes, params);
	}

	/**
	 * @return 调不到, 或者发生异常, 返回 null
	 */
	public static <T> T safeCallMethod(Object obj, Class cls,
			String methodName, Class[] parameterTypes, Object[] params) {
		try {
			return callMethod(obj, cls, methodName, parameterTypes, params);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("call method " + methodName
					+ "() is exception.");
			return null;
		}
	}

	public static <T> T safeCallMethod(Object obj, String clsName,
			String methodName, Class[] parameterTypes, Object[] params) {
		try {
			Class cls = Class.forName(clsName);
			// Only a bad class name is caught here; any other Exception is caught and logged by
			// the Class overload.
			return safeCallMethod(obj, cls, methodName, parameterTypes, params);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T safeCallStaticMethod(Class cls, String methodName,
			Class[] parameterTypes, Object[] params) {
		return safeCallMethod(null, cls, methodName, parameterTypes,
				params);
	}

	public static <T> T safeCallStaticMethod(String clsName,
			String methodName, Class[] parameterTypes, Object[] params) {
		return safeCallMethod(null, clsName, methodName, parameterTypes,
				params);
	}

	public static <T> T getFieldValue(Object obj, Class cls, String fieldName)
			throws NoSuchFieldException, IllegalAccessException {
		// As with the method lookup, only fields declared on cls itself are found, and for a
		// static field obj is ignored.
		Field field = cls.getDeclaredField(fieldName);
		field.setAccessible(true);
		return (T) field.get(obj);
	}

	public static <T> T getFieldValue(Object obj, String clsName,
			String fieldName) throws NoSuchFieldException,
			IllegalAccessException, ClassNotFoundException {
		Class cls = Class.forName(clsName);
		return getFieldValue(obj, cls, fieldName);
	}

	public static <T> T getStaticFieldValue(String clsName, String fieldName)
			throws NoSuchFieldException, IllegalAccessException,
			ClassNotFoundException {
		return (T) getFieldValue(null, clsName, fieldName);
	}

	public static <T> T getStaticFieldValue(Class cls, String fieldName)
			throws NoSuchFieldException, IllegalAccessException {
		return (T) getFieldValue(null, cls, fieldName);
	}

	public static <T> T safeGetFieldValue(Object obj, String clsName,
			String fieldName) {
		try {
			return getFieldValue(obj, clsName, fieldName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T safeGetFieldValue(Object obj, Class cls, String fieldName) {
		try {
			return getFieldValue(obj, cls, fieldName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T safeGetStaticFieldValue(String clsName,
			String fieldName) {
		return (T) safeGetFieldValue(null, clsName, fieldName);
	}

	public static <T> T safeGetStaticFieldValue(Class cls, String fieldName) {
		return (T) safeGetFieldValue(null, cls, fieldName);
	}
}
