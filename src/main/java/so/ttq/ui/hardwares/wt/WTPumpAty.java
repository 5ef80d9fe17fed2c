/*
 * Hosts two pages in a ViewPager2 whose adapter always reports 2 items. Position 0 builds a
 * WTPumpFgmt and any other position a WTPumpMatchFgmt.
 */
package so.ttq.ui.hardwares.wt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import so.ttq.databinding.HardwareAtyWtPumpBinding;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 微泰贴片胰岛素泵: 两页, 泵的绑定与控制 (WTPumpFgmt) 和注射记录图表 (WTPumpMatchFgmt);
 * 两页共用本页面范围的 WTPumpViewModel.
 */
public class WTPumpAty extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HardwareAtyWtPumpBinding binding = HardwareAtyWtPumpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter takes the activity as its host, so both page fragments are managed by this
        // activity's fragment manager and follow its lifecycle.
        binding.hardwareViewpager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each call returns a new fragment instance; nothing here keeps or reuses an
                // earlier one.
                return position == 0 ? new WTPumpFgmt() : new WTPumpMatchFgmt();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }
}
