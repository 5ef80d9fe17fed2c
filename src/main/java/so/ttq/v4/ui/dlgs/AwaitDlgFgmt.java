/*
 * Shows a looping loading spinner inside a dialog fragment, built from four drawable frames when
 * the view is created.
 */
package so.ttq.v4.ui.dlgs;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;

public class AwaitDlgFgmt extends AppDlgFgmt {
    {
        // The instance initializer runs on every construction, so the layout and style are in
        // place before the base class inflates the view.
        setLayoutId(R.layout.app_dlg_await);
        setStyle(STYLE_NO_TITLE, R.style.AppDlgTheme_Await);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        ImageView imv = contentView.findViewById(R.id.app_dlg_imv);

        // A fresh drawable is built for each view, so a recreated dialog restarts its own
        // animation.
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(getResources().getDrawable(R.drawable.img_status_loading_01), 100);
        anim.addFrame(getResources().getDrawable(R.drawable.img_status_loading_02), 100);
        anim.addFrame(getResources().getDrawable(R.drawable.img_status_loading_03), 100);
        anim.addFrame(getResources().getDrawable(R.drawable.img_status_loading_04), 100);
        // Four frames of 100 ms each make one 400 ms cycle that repeats until the view goes away.
        anim.setOneShot(false);
        imv.setImageDrawable(anim);
        anim.start();
    }
}
