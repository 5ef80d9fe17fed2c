/*
 * Contract for a status-driven load. A Helper starts, cancels and resets a load, the OnCallback
 * performs it and hears status changes, and a View asks for a reset. Status values are the int
 * constants below, restricted at compile time by StatusDef.
 */
package cn.pelnovia.talnelor.android.tools.helper.initialize;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface InitializeContarct {
    interface OnCallback{
        /**
         *
         * @param status
         * @param moled 当<code>加载一<code/>加载数据时为空
         *             状态通过<code>加载</code>已记录
         *             注意判空
         */
        void onChangeStatus(@StatusDef int status, Moled moled);

        /**
         * 加载
         * @return
         */
        Moled onLoad();

        void reset();
    }

    interface Helper{
        void action();

        void release();

        void reset();
    }

    interface View{
        void reset();
    }

    interface Moled{
        boolean isEmpty();
    }

    @IntDef({STATUS_NONE, STATUS_OK, STATUS_LOADING, STATUS_NET_ERROR, STATUS_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    @interface StatusDef {}

    /**
     * NONE is the state before any load and after InitializeHelper.reset.
     */
    int STATUS_NONE = 0;
    int STATUS_OK = 1;
    int STATUS_LOADING = 2;
    int STATUS_NET_ERROR = 3;
    int STATUS_EMPTY = 4;
    /**
     * Key formed from the interface's canonical name plus ".Data".
     */
    String DATA = InitializeContarct.class.getCanonicalName() + ".Data";
}
