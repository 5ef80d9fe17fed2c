/*
 * Shows a title, scrollable content and a row of buttons built at runtime from each DynamicBtnDlg
 * posted to the activity-scoped DynamicBtnViewModel. onViewCreated finds the views, and
 * onActivityCreated, which runs after it, starts observing. Each button click goes to
 * DynamicBtnActionFactory with that button's action and value.
 */
package so.ttq.v4.ui.dlgs.dynamicbtn;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;

public class DynamicBtnDlgFgmt extends AppDlgFgmt {
    private DynamicBtnViewModel dynamicBtnViewModel;
    private TextView titleTv, contentTv;
    private ViewGroup btnsGroup;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the layout's root element
        // are not applied.
        return inflater.inflate(R.layout.app_dlg_dynamicbtns, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dynamicBtnViewModel = ViewModelProviders.of(getActivity()).get(DynamicBtnViewModel.class);
        titleTv = view.findViewById(R.id.app_dlg_title_tv);
        contentTv = view.findViewById(R.id.app_dlg_content_tv);
        btnsGroup = view.findViewById(R.id.app_dlg_btns_group);
        // Lets long content scroll inside the TextView itself.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each posted dialog replaces the buttons. Existing children of btnsGroup are removed.
        dynamicBtnViewModel.getDynamicDlg().observe(getViewLifecycleOwner(), dlg -> {
            titleTv.setText(dlg.title);
            contentTv.setText(dlg.content);
            btnsGroup.removeAllViews();
            internalCreateBtns(dlg.btns);
        });
    }

    /**
     * Creates one TextView per button and adds it to btnsGroup. Each gets weight 1 and width 0, so
     * the row width is split evenly; three buttons each get a third of what is left after margins.
     * Every button after the first gets a left margin of 10 pixels, not dp.
     */
    private void internalCreateBtns(final List<DynamicBtn> btns) {
        for (int i = 0; i < btns.size(); i++) {
            final DynamicBtn btn = btns.get(i);
            TextView view = new TextView(btnsGroup.getContext());
            view.setTextColor(Color.WHITE);
            view.setBackgroundResource(R.drawable.app_btn_blue2darkblue_circle_64dp);
            view.setGravity(Gravity.CENTER);
            view.setText(btn.name);
            view.setOnClickListener(v -> DynamicBtnActionFactory.doAction(DynamicBtnDlgFgmt.this, btn.action, btn.value));
            btnsGroup.addView(view);
            // getLayoutParams is only filled once addView has run, so the order matters. The cast
            // needs btnsGroup to be a LinearLayout.
            LinearLayout.LayoutParams lpRight = (LinearLayout.LayoutParams) view.getLayoutParams();
            lpRight.weight = 1;
            lpRight.width = 0;
            // -1 is MATCH_PARENT, so each button fills the row's height.
            lpRight.height = -1;
            if (i != 0) {
                if (btns.size() - 1 == i) {
                    lpRight.leftMargin = 10;
                } else {
                    lpRight.leftMargin = 10;
                }
            }
            view.setLayoutParams(lpRight);
        }
    }
}
