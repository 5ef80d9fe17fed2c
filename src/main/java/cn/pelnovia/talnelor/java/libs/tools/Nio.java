/*
 * Holds no members; the private constructor throws, so the class cannot be instantiated.
 */
package cn.pelnovia.talnelor.java.libs.tools;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public final class Nio {
	private Nio(){
		throw new UndefinedConstructorException("undefinded constructor");
	}
}
