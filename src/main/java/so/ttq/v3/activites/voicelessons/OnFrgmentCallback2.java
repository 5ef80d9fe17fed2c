package so.ttq.v3.activites.voicelessons;

import android.content.Intent;

/**
 * Like {@link OnFrgmentCallback}, for fragments known by their view id.
 */
public interface OnFrgmentCallback2 {
    void onCallbackResult(int tag, int callbackCode, int callbackResult, Intent data);
}
