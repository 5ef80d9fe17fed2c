/*
 * Template for bottom-anchored, full-width dialogs. onCreate fixes the window layout, optionally
 * applies an animation, lets the subclass build its content, wires a shared title/commit/cancel
 * bar, then lets the subclass attach its own handlers. The bar looks up fixed view ids, so the
 * content set in onCreateView must contain them. A commit click runs checkCommit, then either
 * commitSucceed and dismiss, or commitFailure with the dialog left open.
 */
package so.ttq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;

/**
 * 不常用的dialog
 * 常用的写成自定义的
 */
public abstract class TTQDialogBase extends BaseDialog {

    /**
     * Read only when the action bar is built in onCreate, so calling setTitle after creation does
     * not change the text already shown.
     */
    private   String title = "defualtTitle";

    /**
     * 默认在Bottom显示dialog，dailog申请需AnimationStyleRes
     * @param ctx context
     */
    public TTQDialogBase(Context ctx) {
        super(ctx,R.style.Dialog_Selector_Base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        if (isUseAnimaction())
            getWindow().setWindowAnimations(getAnimationStyleRes());
        // Must run before initDefualtActionBar, which finds the title and button views inside the
        // content this call sets.
        onCreateView(savedInstanceState);
        initDefualtActionBar();
        onActionEvent(savedInstanceState);
        TTQStatisticsManager.onEvent(getContext(),"test");
    }

    /**
     * 根据AnimationStyleResStyle决定是否使用Aniamtion
     * @return 是否使用Animation
     */
    protected boolean isUseAnimaction() {
        return true;
    }

    /**
     * getAnimationStyleRes
     *
     * @return AnimationStyle,默认自定义样式
     */
    protected int getAnimationStyleRes() {
        return R.style.Dialog_Selector_Animcation;
    }

    protected void initDefualtActionBar() {
        TextView textViewTitle = (TextView) $(R.id.id_dialog_title);
        TextView textViewCommit = (TextView) $(R.id.id_dialog_button_commit);
        TextView textViewCancel = (TextView) $(R.id.id_dialog_button_cancel);
        textViewTitle.setText(title);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textViewCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check fails the dialog stays open; commitFailure is the subclass's
                // chance to report why.
                if (checkCommit()) {
                    commitSucceed();
                    dismiss();
                } else
                    commitFailure();
            }
        });
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource into the stored title instead of setting the window title, as
        // Dialog does by default.
        title = getContext().getString(titleId);
    }

    public void setTitle(String stringTitle) {
        this.title = stringTitle;
    }

    public String getTitle() {
        return title;
    }


    /**
     * 内容layout创建
     *
     * @param savedInstanceState
     */
    protected abstract void onCreateView(Bundle savedInstanceState);

    /**
     * dialog生命周期事件,控件事件,点击事件处理 ,内容处理
     * @param bundle bundle
     */
    protected abstract void onActionEvent(Bundle bundle);

    /**
     * 下面方法由subclass决定是否判断
     */
    protected boolean checkCommit() {
        // The default accepts every commit, so commitSucceed runs on each commit click unless a
        // subclass overrides this.
        return true;
    }

    protected abstract void commitSucceed();

    protected void commitFailure() {

    }

}
