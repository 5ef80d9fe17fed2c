package so.ttq.v3.activites.voicelessons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.v3.app.activity.AppActivity;

/**
 * Shows the app-market appraise dialog from a push, over whatever screen is in front; the activity
 * closes with the dialog.
 */
public class NotifyAppraiseDialogAty extends AppActivity {

    public static Intent createIntoIntent(Context context) {
        return new Intent(context, NotifyAppraiseDialogAty.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMaketAppraiseDialog dialog = new AppMaketAppraiseDialog(this);
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
