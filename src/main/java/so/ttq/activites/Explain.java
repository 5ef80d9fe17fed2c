/*
 * Shows a fixed explanation page for the blood sugar target, under its own toolbar title.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class Explain extends AppActivity {

    /**
     * A value callers can pass as intoType.
     */
    public final static int TYPE_BG_TARGET = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Throws when the activity is started without an intent.
        if (intent == null) {
            throw new IllegalArgumentException("必须通过规定的方式进入Activity");
        }
        intent.getIntExtra("data1", -1);
        setContentView(R.layout.activity_explain_bloodsugartarget);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_bloodsugartarget_explain);

    }

    public static void into(Context context, int intoType) {
        context.startActivity(createIntoIntent(context, intoType));
    }

    /**
     * Builds a bare intent that targets this activity and carries no extras.
     */
    public static Intent createIntoIntent(Context context, int intoType) {
        Intent intent = new Intent(context, Explain.class);
        return intent;
    }
}
