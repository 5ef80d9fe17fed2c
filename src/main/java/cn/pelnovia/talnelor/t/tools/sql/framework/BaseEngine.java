/*
 * Gives engine implementations a stored Context; release is left to subclasses.
 */
package cn.pelnovia.talnelor.t.tools.sql.framework;

import android.content.Context;

public abstract class BaseEngine implements Engine{

    protected Context context;

    protected BaseEngine(Context context){
        this.context = context;
    }

}
