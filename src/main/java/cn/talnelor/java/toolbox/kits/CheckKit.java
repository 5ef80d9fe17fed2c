/*
 * Null and empty checks that either print a message, throw, or fall back to a default value.
 */
package cn.talnelor.java.toolbox.kits;

/**
 * 空值检查
 *
 */
public final class CheckKit {
    private CheckKit(){

    }

    public static boolean isNull(Object target,String errorMsg){
        if(isNull(target)){
            System.out.println(errorMsg);
            return true;
        }
        return false;
    }

    /**
     * The cast to T is unchecked, so a type mismatch shows up as ClassCastException where the
     * caller assigns the result.
     */
    public static <T> T isNullThrows(Object target,String errorMsg){
        if(null==target){
            throw new NullPointerException(errorMsg);
        }
        return (T)target;
    }

    /**
     * Compared with String.equals, so a zero-length CharSequence that is not a String, such as an
     * empty StringBuilder, is not counted as empty.
     */
    public static boolean stringIsEmpty(CharSequence string){
        return isNull(string)||("".equals(string));
    }

    public static boolean isNull(Object target){
        return target==null;
    }



    /**
     * The default is returned only for null, not for empty values.
     */
    public static <T> T isNullReturnDef(Object target, Object defaultValue) {
        if(target==null){
            return (T) defaultValue;
        }
        return (T) target;
    }
}
