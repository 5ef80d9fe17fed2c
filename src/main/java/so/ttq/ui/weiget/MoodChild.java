/*
 * A RelativeLayout cell for one mood: a text label and an image that swaps between two asset
 * bitmaps according to the view's selected state. The constructor inflates the layout once.
 * setImageSize must be called before setInfo, because the bitmaps are decoded at that size, and
 * initImageView resizes the ImageView to the same square.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;

import so.ttq.R;

/**
 * 描述：this class is 心情图片对象
 */
class MoodChild extends RelativeLayout {

    private TextView content;
    private ImageView image;


    /**
     * Stays null until setInfo is given a non-null value. getValue reads it without a check, so
     * setInfo must come first.
     */
    private MoodInfo info;
    /**
     * Square edge in pixels, used both for decoding the bitmaps and by initImageView. It is 0
     * until setImageSize is called.
     */
    private int size;


    public MoodChild(Context context) {
        this(context, null);
    }

    public MoodChild(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoodChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // Inflated with no parent and then added as the single child, so the root's own layout
        // params are not applied from XML.
        View root = LayoutInflater.from(context).inflate(R.layout.custom_moodchild, null);
        image = (ImageView) root.findViewById(R.id.id_custom_imageview);
        content = (TextView) root.findViewById(R.id.id_custom_textview_01);
        addView(root);
    }

    /**
     * A null argument clears the stored info but leaves the label and image as they were.
     */
    public void setInfo(MoodInfo val) {
        this.info = val;
        if (info != null) {
            content.setText(val.msg);

            StateListDrawable bg = new StateListDrawable();

            // paths[0] is the unselected image and paths[1] the selected one, both loaded from the
            // assets folder under res/mood/ and scaled to size × size.
            Drawable unselected = new BitmapDrawable(BitmapUtil.fromAsset(getContext(), "res/mood/" + this.info.paths[0], size, size));
            Drawable selected = new BitmapDrawable(BitmapUtil.fromAsset(getContext(), "res/mood/" + this.info.paths[1], size, size));

            // A negative attribute id in a state set means "this state is false", so this entry
            // matches whenever the view is not selected.
            bg.addState(new int[]{-android.R.attr.state_selected}, unselected);
            bg.addState(new int[]{android.R.attr.state_selected}, selected);

            image.setImageDrawable(bg);
        }
    }

    public int getValue() {
        return info.value;
    }


    public void setImageSize(int image_size) {
        this.size = image_size;
    }


    /**
     * Requires image to already have layout params, which it has as a child of the inflated root.
     */
    public void initImageView() {
        ViewGroup.LayoutParams param = image.getLayoutParams();
        param.height = size;
        param.width = size;
        image.setLayoutParams(param);

    }
}
