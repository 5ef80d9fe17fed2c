/*
 * A toolbar menu action provider that inflates a 56dp-square action view holding an icon, a level
 * image and a count badge. Clicks on the whole view go to an internal listener, which forwards
 * them to the View.OnClickListener set from outside. The image and badge fields are filled only in
 * onCreateActionView, so showIcon, getIcon, getLevel, show and setTextInt must be called only
 * after the action view has been created.
 */
package so.ttq.tv3.mall.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ActionProvider;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public class RedHintBadgeActionProvider extends ActionProvider {

    /**
     * One fixed wrapper is attached to the root view, so the outer listener can be set or replaced
     * at any time, even after the view exists; while it is null, clicks are ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    };
    private View.OnClickListener onClickListener;
    private ImageView mIvIcon;
    private ImageView mIvLevel;
    private NotifyCountTextView mNotifyTv;


    public RedHintBadgeActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // Converts the dimension resource to pixels and uses it for both width and height, so the
        // action view is square.
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.dp_56);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(size, size);
        // Inflated without a parent, so the layout params from the inflated layout are not
        // applied; they are set explicitly on the next line.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.menu_redhint_layout, null, false);
        root.setLayoutParams(lp);
        mIvIcon = (ImageView) root.findViewById(R.id.id_imageview_01);
        mIvLevel = (ImageView) root.findViewById(R.id.ic_level);
        mNotifyTv = (NotifyCountTextView) root.findViewById(R.id.id_appbar_goodcar_notify_count);
        root.setOnClickListener(clickListener);
        return root;
    }

    public void setOnClickListener(View.OnClickListener l) {
        onClickListener = l;
    }

    public ImageView getIcon() {
        return mIvIcon;
    }

    public void showIcon(int resid){
        mIvIcon.setImageResource(resid);
    }

    /**
     * Reading the level image also makes it visible, so callers that only want to inspect it will
     * show it anyway.
     */
    public ImageView getLevel(){
        mIvLevel.setVisibility(View.VISIBLE);
        return mIvLevel;
    }

    /**
     * use show(int count)
     */
    @Deprecated
    public void setTextInt(int i) {
        mNotifyTv.show(i);
    }

    /**
     * show red hint
     * @param count
     */
    public void show(int count){
        mNotifyTv.show(count);
    }

    public interface OnClickListener {
        void onClick();
    }
}
