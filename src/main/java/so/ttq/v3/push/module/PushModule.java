/*
 * Contract each push handler implements; DefaultPushModule chains the implementations.
 */
package so.ttq.v3.push.module;

import android.content.Context;

import so.ttq.v3.push.PushInfo;

public interface PushModule {
    /**
     * @return {@code true} 我处理完了
     */
    boolean dispose(Context context, PushInfo entity);
}
