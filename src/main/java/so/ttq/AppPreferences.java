package so.ttq;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings that do not belong to a member, such as the privacy consent.
 */
public final class AppPreferences {
    static final String NAME = "appPreferences";
    static final String KEY_CONSENT_APP = "isConsentApp";

    private final SharedPreferences mPreferences;

    public AppPreferences() {
        mPreferences = AppAgentX.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否已经同意隐私协议
     */
    public boolean isConsentApp() {
        return mPreferences.getBoolean(KEY_CONSENT_APP, false);
    }

    public void setConsentApp(boolean consentApp) {
        mPreferences.edit().putBoolean(KEY_CONSENT_APP, consentApp).apply();
    }
}
