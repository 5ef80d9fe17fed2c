/*
 * Opens the lecture screen and places SweetClassFragment in its frame once; into may be called
 * from any Context.
 */
package so.ttq.tv3.sweetclass.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.databinding.ActivitySweetclassBinding;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 讲堂 screen: hosts SweetClassFragment.
 */
public class SweetClassActivity extends AppActivity {

    public static void into(Context context) {
        Intent intent = new Intent(context, SweetClassActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySweetclassBinding binding = ActivitySweetclassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("讲堂");
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.v3SweetclassFrame.getId(), new SweetClassFragment())
                    .commit();
        }
    }
}
