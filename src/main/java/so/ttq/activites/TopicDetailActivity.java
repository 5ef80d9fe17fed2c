/*
 * Shows one topic's detail by hosting a fragment built from a topic id passed in the intent under
 * DATA_TOPIC. If the id is missing, the default of -1 leaves the container empty.
 * createIntentFromAty builds the bare intent. createIntent adds FLAG_ACTIVITY_NEW_TASK, so into
 * can start the screen from any Context, including non-activity ones.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import so.ttq.R;
import so.ttq.fragment.TopicDetailFragment;
import so.ttq.v3.app.activity.AppActivity;

public class TopicDetailActivity extends AppActivity {
    public static final String TAG = "TopicDetailActivity";
    /**
     * The extra key is prefixed with the class's canonical name so it cannot clash with other
     * extras.
     */
    public static final String DATA_TOPIC = TopicDetailActivity.class.getCanonicalName() + ".select_topic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        setTitleText(R.string.title_topic_detail).setFitsSystemWindows(true);

        long selectTopicId = getIntent().getLongExtra(DATA_TOPIC, -1);
        if (selectTopicId != -1) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // On recreation the fragment manager restores the earlier fragment under TAG. The
            // check keeps a second copy from being added.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // 创建Fragment
                TopicDetailFragment topicDetailFragment = TopicDetailFragment.newInstance(selectTopicId);
                // commitAllowingStateLoss lets the transaction run even after state is saved, at
                // the cost of it possibly not being restored.
                fragmentManager.beginTransaction().replace(R.id.flt_frg, topicDetailFragment, TAG).commitAllowingStateLoss();
            }
        }
    }

    public static void into(Context context, long topicId) {
        context.startActivity(createIntent(context, topicId));
    }

    public static Intent createIntentFromAty(Context context, long topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(DATA_TOPIC, topicId);
        return intent;
    }

    public static Intent createIntent(Context context, long topicId) {
        Intent intent = createIntentFromAty(context, topicId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
