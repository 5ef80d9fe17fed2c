/*
 * Shows a five-page onboarding pager. onCreate first makes the window draw edge to edge with the
 * status and navigation bars hidden. It then records the current app version code through
 * SPTTQUtils under "new_version_code_guide". Last, it builds GuideFragment pages 1 to 5 and hands
 * them to a ViewPager2 adapter. The adapter reads the activity's fragments list, so that list must
 * be filled before setAdapter runs.
 */
package so.ttq.v4.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import so.ttq.databinding.ActivityGuideBinding;
import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.app.activity.AppActivity;

public class GuideActivity extends AppActivity {

    private ActivityGuideBinding binding;

    private List<Fragment> fragments;
    private MyFragmentAdapter myFragmentAdapter;

    public static void into(Activity context) {
        Intent intent = new Intent(context, GuideActivity.class);

        context.startActivity(intent);
    }

    @Override
    public boolean canGestureLock() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The translucent flags are cleared first because while FLAG_TRANSLUCENT_STATUS is set the
        // status bar colour set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The LAYOUT flags let content extend under both bars, and FULLSCREEN with HIDE_NAVIGATION
        // hides them. Without an immersive flag, the navigation bar comes back on the first touch.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // This runs before the layout is inflated, so the version is recorded as soon as the guide
        // opens, even if the user never reaches the last page.
        SPTTQUtils.INSTANCE.putInt("new_version_code_guide", AppUtils.getAppVersionCode());
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fragments = new ArrayList<>();
        // A bound of 6 gives pages 1 through 5. Page 5 is the one GuideFragment makes tappable
        // over its whole area.
        for (int i = 1; i < 6; i++) {
            fragments.add(GuideFragment.newInstance(i));
        }
        myFragmentAdapter = new MyFragmentAdapter(this);
        binding.vpGuide.setAdapter(myFragmentAdapter);

    }

    /**
     * Serves the pre-built fragments by position, so position 0 shows page 1 and position 4 shows
     * page 5. The item count follows the list size, which is 5.
     */
    private class MyFragmentAdapter extends FragmentStateAdapter {
        public MyFragmentAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
