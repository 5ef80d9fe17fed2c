/*
 * Builds the same title bar as TitleView from the same title_attrs attributes, but inflates a
 * layout with a separate top container, which is passed with the Activity to
 * CommonTools.setTitleViewHeight during construction. The left icon finishes the Activity by
 * default, and the setters hide the right icon or right text when given 0 or empty text. The
 * binding here is private, so every change goes through the public setters.
 */
package so.ttq.v4.custom.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import so.ttq.R;
import so.ttq.databinding.LayoutTitleAllBinding;
import so.ttq.v4.tools.CommonTools;

public class TitleViewAll extends RelativeLayout {
    private Context context;
    private LayoutTitleAllBinding binding;

    public TitleViewAll(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.title_attrs);
        // Defaults mark 'not set': -1 for the background, 0 for the colour and icons, and true for
        // showing the left icon.
        int titleBg = typedArray.getResourceId(R.styleable.title_attrs_title_bg, -1);
        String titleName = typedArray.getString(R.styleable.title_attrs_title_name);
        int titleColor = typedArray.getColor(R.styleable.title_attrs_title_color, 0);
        boolean isLeft = typedArray.getBoolean(R.styleable.title_attrs_is_left, true);
        int leftImgID = typedArray.getResourceId(R.styleable.title_attrs_left_icon, 0);
        int rightImgID = typedArray.getResourceId(R.styleable.title_attrs_right_icon, 0);
        String rightText = typedArray.getString(R.styleable.title_attrs_right_text);
        typedArray.recycle();
        initView(context, titleBg, titleName, titleColor, isLeft, leftImgID, rightImgID, rightText);
    }

    private void initView(Context context, int titleBg, String titleName, int titleColor, boolean isLeft, int leftImgID, int rightImgID, String rightText) {
        // attachToRoot true makes the layout a child of this view; binding must exist before the
        // calls below.
        binding = LayoutTitleAllBinding.inflate(LayoutInflater.from(context), this, true);
        // The context is cast to Activity while the view is being built, so this view can only be
        // created with an Activity context.
        CommonTools.setTitleViewHeight((Activity) context, binding.rlTitleTop);
        if (titleBg != -1)
            binding.rlTitleView.setBackgroundResource(titleBg);
        setTitleText(titleName);
        setTitleTextColor(titleColor);
        setLeftVisibility(isLeft);
        setLeftIcon(leftImgID);
        setRightIcon(rightImgID);
        setRightText(rightText);
        binding.ivLeft.setOnClickListener(v -> {
            // Finishes the hosting Activity on click unless setLeftClickListener has replaced this
            // handler.
            Activity activity = (Activity) context;
            if (null != activity) {
                activity.finish();
            }
        });
    }

    /**
     * 设置头部title
     */
    public void setTitleText(String text) {
        binding.tvTitle.setText(text);
    }

    public String getTitleText() {
        return binding.tvTitle.getText().toString();
    }

    /**
     * 设置头部title的颜色
     */
    public void setTitleTextColor(int colorId) {
        // A colour of 0 keeps the layout's colour, so an unset attribute changes nothing.
        if (colorId != 0) {
            binding.tvTitle.setTextColor(colorId);
        }
    }

    /**
     * 设置指定方位的图片显示
     */
    public void setLeftVisibility(boolean isShowImgLeft) {
        if (isShowImgLeft) {
            binding.ivLeft.setVisibility(VISIBLE);
        } else {
            binding.ivLeft.setVisibility(GONE);
        }
    }

    public void setLeftIcon(int imgID) {
        // 0 keeps the layout's own left image.
        if (imgID != 0) {
            binding.ivLeft.setImageResource(imgID);
        }
    }

    public void setRightIcon(int imgID) {
        // 0 hides the icon and clears its image; any other id shows it.
        if (imgID != 0) {
            binding.ivRight.setVisibility(VISIBLE);
        } else {
            binding.ivRight.setVisibility(GONE);
        }
        binding.ivRight.setImageResource(imgID);
    }

    public void setRightText(String rightText) {
        // Null or empty text hides the view, though the text is still set.
        if (!TextUtils.isEmpty(rightText)) {
            binding.tvRight.setVisibility(VISIBLE);
        } else {
            binding.tvRight.setVisibility(GONE);
        }
        binding.tvRight.setText(rightText);
    }


    /**
     * 设置指定方位的点击事件
     */
    public void setLeftClickListener(OnClickListener listener) {
        // Null is ignored, so the existing handler is kept.
        if (listener != null) {
            binding.ivLeft.setOnClickListener(listener);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        if (listener != null) {
            binding.ivRight.setOnClickListener(listener);
        }
    }

    public void setRightTextClickListener(OnClickListener listener) {
        if (listener != null) {
            binding.tvRight.setOnClickListener(listener);
        }
    }

    public void goneRightIcon(){
        // Only hides; setRightIcon with a non-zero id shows the icon again.
        binding.ivRight.setVisibility(GONE);
    }
}
