// Stand-in for the Tencent X5 (TBS) interface com.tencent.smtt.sdk.ValueCallback: a value handed back later.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
