/*
 * Keeps the share badge and the service badge in sync with the current member's counts in
 * CommunitySharePreferencesWapper. The badges are redrawn when the wrapper reports a change, when
 * the article preference key changes, and when chat room content changes. The wrapper is replaced
 * whenever the member ID changes. onStart/onStop register and unregister the article and chat
 * observers, onAccountChanging drops the chat observer, and onAccountChanged swaps the wrapper and
 * registers the chat observer again if started.
 */
package so.ttq.v3.activites.main.nav.bottom;

import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.push.module.ArticleModule;

final class MainBadgeController implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final FragmentActivity activity;
    private final SharedPreferences.OnSharedPreferenceChangeListener articleObserver
            = (sharedPreferences, key) -> {
                // Reacts only to the HomeComments key and ignores every other preference change.
                if ("ArticleModule.Key:HomeComments".equals(key)) {
                    show();
                }
            };
    private final ContentObserver chatObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Only URIs whose match code is 2000 trigger a redraw.
            if (2000 == ChatUriContarct.matchCode(uri)) {
                show();
            }
        }
    };

    /**
     * The wrapper for the current member ID. It is null only after destroy(), which turns show()
     * into a no-op.
     */
    private CommunitySharePreferencesWapper preferences;
    private LocalChatApi registeredChatApi;
    /**
     * Lets onAccountChanged re-register the chat observer only while between onStart and onStop.
     */
    private boolean started;

    MainBadgeController(FragmentActivity activity) {
        this.activity = activity;
        switchPreferencesIfNeeded();
    }

    /**
     * Picks up an account switch that happened while the screen was paused.
     */
    void onResume() {
        switchPreferencesIfNeeded();
    }

    void onStart() {
        started = true;
        show();
        ArticleModule.register(articleObserver);
        registerChatObserver();
    }

    void onStop() {
        started = false;
        ArticleModule.unregister(articleObserver);
        unregisterChatObserver();
    }

    void onAccountChanged() {
        switchPreferencesIfNeeded();
        if (started) {
            registerChatObserver();
        }
        show();
    }

    void onAccountChanging() {
        unregisterChatObserver();
    }

    void destroy() {
        if (preferences == null) {
            return;
        }
        // Sets the state to 0 and unregisters before dropping the reference, mirroring
        // switchPreferencesIfNeeded.
        preferences.setState(0);
        preferences.unregister(this);
        preferences = null;
    }

    void show() {
        if (preferences == null) {
            return;
        }

        // Only the sign of this count matters, because updateBadge shows the badge for any
        // positive value.
        int knowledgeCount = preferences.get(
                CommunitySharePreferencesWapper.KEY_COMMENT,
                CommunitySharePreferencesWapper.KEY_COMMENT_ATME,
                CommunitySharePreferencesWapper.KEY_COMMENT_NICE,
                CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME,
                CommunitySharePreferencesWapper.KEY_NICE,
                CommunitySharePreferencesWapper.KEY_FANS,
                CommunitySharePreferencesWapper.KEY_COMMENT_P2P_MSG
        );
        updateBadge(R.id.id_share_notify_hint, knowledgeCount);

        int serviceCount = preferences.get(CommunitySharePreferencesWapper.KEY_COMMENT_CONSULT_MSG);
        updateBadge(R.id.id_service_notify_hint, serviceCount);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        show();
    }

    private void switchPreferencesIfNeeded() {
        long memberId = Config.User.memberID();
        // Stops here when the member is unchanged. Otherwise the old wrapper is set to state 0 and
        // unregistered before the new one is set to 1 and registered, so only one wrapper notifies
        // this listener.
        if (preferences != null && preferences.getUserId() == memberId) {
            return;
        }
        if (preferences != null) {
            preferences.setState(0);
            preferences.unregister(this);
        }
        preferences = CommunitySharePreferencesWapper.get(memberId);
        preferences.setState(1);
        preferences.register(this);
    }

    private void registerChatObserver() {
        // The chat API is looked up on every call, so after an account change the observer goes on
        // the current instance. The true flag also covers descendant URIs.
        registeredChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        registeredChatApi.registerContentObserver(ChatUriContarct.ROOMS, true, chatObserver);
    }

    private void unregisterChatObserver() {
        if (registeredChatApi == null) {
            return;
        }
        registeredChatApi.unregisterContentObserver(chatObserver);
        registeredChatApi = null;
    }

    private void updateBadge(int viewId, int count) {
        // Sets both the visibility and the view's own show/hide state.
        NotifyCountTextView badge = activity.findViewById(viewId);
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.show();
        } else {
            badge.setVisibility(View.GONE);
            badge.hide();
        }
    }
}
