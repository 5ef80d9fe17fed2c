/*
 * Shows a progress dialog whose width follows its content. The dialog's layout id, text and
 * include type are read from saved state, else from the arguments bundle, else from built-in
 * defaults. onCreateView reads those values and inflates the layout. onViewCreated then picks an
 * inner helper for the include type. onActivityCreated sets the text and starts the helper, and
 * onDestroy stops it. The mascot-run helper loops a four-frame image animation beside the text;
 * the none helper does nothing.
 */
package so.ttq.v3.app.dialogfragment.impl;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;
import so.ttq.v3.ui.includers.BasicsIncluder;

public class WrapContentProgressDlg extends AppDialogFragment {

    public static final int INCLUDE_TYPE_NONE = 1;
    public static final int INCLUDE_TYPE_MASCOT_RUN = 2;

    static final String KEY_LAYOUT = "WrapContentProgressDlg.Key:Layout";
    static final String KEY_TEXT_INFO = "WrapContentProgressDlg.Key:TextInfo";
    static final String KEY_INCLUDE_TYPE = "WrapContentProgressDlg.Key:IncludeType";

    private int layoutId;
    private String textInfo;
    private int includeType;

    private InnerIncluder mInnerIncluder;

    /**
     * Builds the dialog with its arguments bundle. The bundle is attached before it is filled, and
     * the later puts still land in the attached object because it is the same reference.
     */
    public static WrapContentProgressDlg newInstace(int layoutId, String textInfo, int includeType) {
        WrapContentProgressDlg dlg = new WrapContentProgressDlg();
        Bundle b = new Bundle();
        dlg.setArguments(b);
        b.putInt(KEY_LAYOUT, layoutId);
        b.putString(KEY_TEXT_INFO, textInfo);
        b.putInt(KEY_INCLUDE_TYPE, includeType);
        return dlg;
    }


    @Override
    protected int optionWidth() {
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, given here as the width option.
        return -2;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as the arguments, so setValueFromBundle can read either bundle.
        outState.putInt(KEY_LAYOUT, layoutId);
        outState.putString(KEY_TEXT_INFO, textInfo);
        outState.putInt(KEY_INCLUDE_TYPE, includeType);
        super.onSaveInstanceState(outState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state takes priority over arguments. With neither, the vertical image-and-text
        // layout with mascot-run animation is used.
        if (savedInstanceState != null) {
            setValueFromBundle(savedInstanceState);
        } else {
            if (getArguments() != null) {
                setValueFromBundle(getArguments());
            } else {
                layoutId = R.layout.app_include_image_text_vertical;
                textInfo = "wait...";
                includeType = INCLUDE_TYPE_MASCOT_RUN;
            }
        }
        // With a null parent, the root's own layout params from the XML are not applied.
        return inflater.inflate(layoutId, null);
    }


    private void setValueFromBundle(Bundle b) {
        // Missing keys fall back to layout 0, the text "wait..." and the mascot-run type.
        layoutId = b.getInt(KEY_LAYOUT, 0);
        textInfo = b.getString(KEY_TEXT_INFO, "wait...");
        includeType = b.getInt(KEY_INCLUDE_TYPE, INCLUDE_TYPE_MASCOT_RUN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper is chosen only once the view exists, because the helpers look up their child
        // views from it.
        mInnerIncluder = chooseInnerIncluder(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Concatenating with "" always passes a String; a null textInfo would display as "null".
        mInnerIncluder.showTextInfo("" + textInfo);
        mInnerIncluder.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the looping animation when the fragment goes away.
        mInnerIncluder.stop();
    }

    private InnerIncluder chooseInnerIncluder(View view) {
        switch (includeType) {
            case INCLUDE_TYPE_MASCOT_RUN:
                return new MascotRunIncluder(view);
            case INCLUDE_TYPE_NONE:
                return new NoneIncluder(view);
            default:
                return null;

        }

    }


    private class MascotRunIncluder extends BasicsIncluder implements InnerIncluder {

        /**
         * Field initializers run right after super(frame), so these lookups search the frame and
         * are ready before the constructor body uses imv.
         */
        private final ImageView imv = (ImageView) findViewById(R.id.app_imv);
        private final TextView tv = (TextView) findViewById(R.id.app_tv);


        private AnimationDrawable animationDrawable;

        MascotRunIncluder(View frame) {
            super(frame);
            // Four frames of 100 ms each give a 400 ms cycle, and setOneShot(false) makes it
            // repeat until stop().
            animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(getRes().getDrawable(R.drawable.img_status_loading_01), 100);
            animationDrawable.addFrame(getRes().getDrawable(R.drawable.img_status_loading_02), 100);
            animationDrawable.addFrame(getRes().getDrawable(R.drawable.img_status_loading_03), 100);
            animationDrawable.addFrame(getRes().getDrawable(R.drawable.img_status_loading_04), 100);
            animationDrawable.setOneShot(false);
            imv.setImageDrawable(animationDrawable);
        }

        @Override
        public void start() {
            // The guard keeps a second start() from restarting an animation that is already
            // running.
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }

        @Override
        public void stop() {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }

        @Override
        public void showTextInfo(String text) {
            tv.setText(text);
        }

    }

    /**
     * Leaves the inflated view as it is: starting, stopping and setting text have no effect.
     */
    private class NoneIncluder extends BasicsIncluder implements InnerIncluder {

        public NoneIncluder(View frame) {
            super(frame);
        }

        @Override
        public void start() {

        }

        @Override
        public void stop() {

        }

        @Override
        public void showTextInfo(String text) {

        }
    }

    /**
     * The common operations the dialog drives on whichever helper it chose.
     */
    private interface InnerIncluder {
        void start();

        void stop();

        void showTextInfo(String text);
    }

}
