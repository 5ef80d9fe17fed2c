/*
 * Turns three strings from a push into a dialog over an otherwise bare activity. into packs title,
 * content and url under the DATA_ keys, and onCreate reads them back, builds the dialog and ties
 * the activity's life to the dialog's. Only ok can lead further, and only when a url was given.
 */
package so.ttq.v3.activites.voicelessons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import so.ttq.activites.UrlJumpActivity;
import so.ttq.dialog.imp.ArticleNotifyDialog;
import so.ttq.v3.app.activity.AppActivity;

/**
 * Shows a pushed notice (title and content) as a dialog over the screen in front. Ok opens the
 * notice's url, cancel only closes; the activity closes with the dialog.
 */
public class NotifyDialogAty2 extends AppActivity {

    /**
     * Prefixed with the class's canonical name so these keys cannot clash with other extras in the
     * same intent.
     */
    static final String DATA_TITLE = NotifyDialogAty2.class.getCanonicalName() + ".Data:Title";
    static final String DATA_CONTENT = NotifyDialogAty2.class.getCanonicalName() + ".Data:Content";
    static final String DATA_URL = NotifyDialogAty2.class.getCanonicalName() + ".Data:Url";

    public static void into(Context context, String title, String content, String url) {
        Intent intent = new Intent(context, NotifyDialogAty2.class);
        // The context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA_TITLE, title);
        intent.putExtra(DATA_CONTENT, content);
        intent.putExtra(DATA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held in a final local so the ok callback can read it; a missing extra gives null, which
        // the check in ok treats the same as an empty url.
        final String url = getIntent().getStringExtra(DATA_URL);
        ArticleNotifyDialog dialog = new ArticleNotifyDialog(this, getIntent().getStringExtra(DATA_TITLE),
                getIntent().getStringExtra(DATA_CONTENT), true);
        dialog.setClicklistener(new ArticleNotifyDialog.Operation() {
            @Override
            public void ok() {
                if (!TextUtils.isEmpty(url)) {
                    startActivity(UrlJumpActivity.createIntoIntent(NotifyDialogAty2.this, url));
                }
            }

            @Override
            public void cancel() {
            }
        });
        // Finishing here keeps an empty activity from staying on screen after the dialog closes,
        // whichever button closed it.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
