/*
 * Hosts a DiaryContent fragment in a plain container screen.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.framework.fragment.DiaryContent;

public class DiaryContentActivity extends BaseActivity {

    public static void into(Context mContext) {
        mContext.startActivity(enterIntent(mContext));
    }

    public static Intent enterIntent(Context context) {
        final Intent intent = new Intent(context, DiaryContentActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets into start this screen from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_content);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, but
        // that change is then not kept in the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_diary_content_frame,new DiaryContent()).commitAllowingStateLoss();
    }


}
