/*
 * Returns the argument unchanged when it is non-null and otherwise throws NullPointerException
 * with the given message, so a check can sit inside an expression.
 */
package cn.pelnovia.talnelor.java.libs.tools;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public final class CheckKit{
	private CheckKit(){
		throw new UndefinedConstructorException("undefined Constructor");
	}
	
	public static <O> O checkNull(O obj,String exceptionMsg){
		if(obj==null)throw new NullPointerException(exceptionMsg);
		return obj;
	}
}
