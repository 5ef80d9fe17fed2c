package so.ttq.v3.activites.voicelessons;

import android.content.Intent;

/**
 * Implemented by the host activity of the lesson fragments: a fragment, known by its tag, reports
 * a callback code, a result and optional data.
 */
public interface OnFrgmentCallback {
    void onCallbackResult(String tag, int callbackCode, int callbackResult, Intent data);
}
