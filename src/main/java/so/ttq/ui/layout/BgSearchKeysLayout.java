/*
 * Builds a search keyboard for tagging blood-sugar searches from three pages stacked in one
 * inflated layout: a menu of ten keys, a grid of 22 mood icons and a set of nine measure-point
 * circles, only one of which is visible at a time. Every key, mood and point toggles its own
 * selected state and reports tag insertions or deletions to an optional KeysClickListener. Picking
 * any item collapses the keyboard to a one-line layout and returns to the menu page. Views are
 * kept in three SparseArrays so deleteTag can clear a selection when the host removes a tag.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.BgSearchTag;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.utils.THintUtil;

/**
 * The constructors funnel into the three-argument form, which calls initView once; the other setup
 * methods assume that inflation has already happened.
 */
public class BgSearchKeysLayout extends FrameLayout implements View.OnClickListener {

    public static final int ONE_LINE = 1;
    public static final int TWO_LINE = 2;
    /**
     * Starts as TWO_LINE so the first setMode(TWO_LINE) from layoutChild returns early and leaves
     * the inflated orientation as it is.
     */
    public int mMode = TWO_LINE;

    public LinearLayout pageMenu;
    public LinearLayout pageMood;
    public LinearLayout pageTime;
    public ImageView imgDelete;
    public List<KeyInfo> keyInfos;
    /**
     * Index of the visible page, matching PAGE_MENU, PAGE_MOOD or PAGE_TIME; changePage hides the
     * child at this index before showing the new one.
     */
    public int mPage = 0;

    public LinearLayout measurePoints;
    public LinearLayout content;

    public BgSearchKeysLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public BgSearchKeysLayout(Context context) {
        this(context, null);
    }

    public BgSearchKeysLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static final int PAGE_MENU = 0;
    public static final int PAGE_MOOD = 1;
    public static final int PAGE_TIME = 2;

    /**
     * One selectable item: type is the key or mood identifier, msg is the shown label and tag
     * text, and the two drawable ids feed the selected and unselected image states.
     */
    class KeyInfo {
        public KeyInfo(int type, String msg, int unselectedIconId, int selectIconId) {
            this.type = type;
            this.msg = msg;
            this.selectIconId = selectIconId;
            this.unselectedIconId = unselectedIconId;
        }

        int type;
        String msg;
        int unselectedIconId;
        int selectIconId;
    }

    /**
     * Field initializers run after the super constructor but before initView, so this is set by
     * the time createMoodInfos reads it.
     */
    public Resources mResources = getContext().getResources();

    /**
     * menus is keyed by KeyInfo.type, moods by mood type and times by measure-point value; these
     * keys are what deleteTag looks up.
     */
    public SparseArray<View> menus;
    public SparseArray<View> moods;
    public SparseArray<View> times;//血糖对应关系view

    /**
     * childViewWidth must be computed before any child view is built, since menu, mood and point
     * views all size themselves from it.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_keys, this, true);
        menus = new SparseArray<View>();
        moods = new SparseArray<View>();
        times = new SparseArray<View>();

        pageMenu = (LinearLayout) findViewById(R.id.page_menu);
        pageMood = (LinearLayout) findViewById(R.id.page_mood);
        pageTime = (LinearLayout) findViewById(R.id.page_time);
        imgDelete = (ImageView) findViewById(R.id.img_delete);
        content = (LinearLayout) findViewById(R.id.content);
        measurePoints = (LinearLayout) findViewById(R.id.measurepoints);

        // With a 1080-pixel-wide screen this gives (int)(1080 / 5.5) = 196 pixels per key.
        childViewWidth = (int) (ResourcesUtil.widthPixels(getResources()) / 5.5);

        keyInfos = createKeyInfos();
        layoutChild(TWO_LINE);

        fillMeasurePoints();
        fillMoods();

        imgDelete.setOnClickListener(this);
    }

    /**
     * Collects only menu key views; mood views are not added here.
     */
    public List<KeyView> childs = new ArrayList<KeyView>();
    public int childViewWidth = 0;//宽度

    /**
     * Splits the key list across two rows, giving the first row the extra item when the count is
     * odd, then applies the requested mode.
     */
    public void layoutChild(int status) {
        int size = keyInfos.size();
        // For the ten menu keys, split = 5 + 0 = 5, so indices 0 to 4 go to the first row and 5 to
        // 9 to the second; with eleven keys split would be 6.
        int split = size / 2 + size % 2;

        LinearLayout groupFirst = (LinearLayout) findViewById(R.id.key_group1);
        for (int i = 0; i < split; i++) {
            KeyInfo info = keyInfos.get(i);
            KeyView childView = createMenuView(info);
            groupFirst.addView(childView);
            menus.put(info.type, childView);
        }

        LinearLayout groupSecond = (LinearLayout) findViewById(R.id.key_group2);
        for (int i = split; i < size; i++) {
            KeyInfo info = keyInfos.get(i);
            KeyView childView = createMenuView(info);
            groupSecond.addView(childView);
            menus.put(info.type, childView);
        }

        setMode(status);
    }

    /**
     * Always returns to the menu page first, even when the mode is unchanged, so calling it with
     * the current mode works as a reset to the menu.
     */
    public void setMode(int status) {
        changePage(PAGE_MENU);
        if (mMode == status) {
            return;
        }
        mMode = status;
        if (status == ONE_LINE) {
            // The first child of the menu page is hidden in one-line mode and the content lays out
            // horizontally; two-line mode restores both.
            pageMenu.getChildAt(0).setVisibility(GONE);
            content.setOrientation(LinearLayout.HORIZONTAL);
        } else if (status == TWO_LINE) {
            pageMenu.getChildAt(0).setVisibility(VISIBLE);
            content.setOrientation(LinearLayout.VERTICAL);
        }
        invalidate();
    }

    //构建菜单选项
    public KeyView createMenuView(final KeyInfo keyInfo) {
        ResourcesUtil.getDimension(R.dimen.fout_size_title);
        KeyView childView = new KeyView(getContext());
        childView.setImageSize(childViewWidth);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = childViewWidth;
        childView.setLayoutParams(params);
        childView.initImageView();
        childView.setInfo(keyInfo);
        // Keys 32 and 512 only switch pages and key 1 only requests text input, so this listener
        // never marks those three as selected.
        childView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    if (keyInfo.type == 32) {
                        changePage(PAGE_TIME);
                    } else if (keyInfo.type == 512) {
                        changePage(PAGE_MOOD);
                    } else if (keyInfo.type == 1) {
                        if (mKeysClickListener != null) {
                            mKeysClickListener.onInsertText();
                        }
                        // After asking the host for text input the keyboard collapses and a toast
                        // prompts for a keyword.
                        setMode(ONE_LINE);
                        THintUtil.t("请输入搜索关键词！");
                    } else {
                        //正常、高、低血糖三者互斥
                        int[] conflict = {2, 4, 8};
                        // Keys 2, 4 and 8 are mutually exclusive: selecting one clears any other
                        // of the three and sends a delete for it before the new tag is inserted.
                        if (keyInfo.type == 2 || keyInfo.type == 4 || keyInfo.type == 8) {
                            for (int i = 0; i < 3; i++) {
                                int type = conflict[i];
                                // menus.get works here because layoutChild registered all three of
                                // these types.
                                if (type != keyInfo.type && menus.get(type).isSelected()) {
                                    menus.get(type).setSelected(false);
                                    if (mKeysClickListener != null) {
                                        mKeysClickListener.onDeleteTag(new BgSearchTag(type,
                                                ((KeyView) menus.get(type)).mKeyInfo.msg));
                                    }
                                }
                            }
                        }


                        // Selection is set before the insert callback, so the host sees the key
                        // already selected.
                        v.setSelected(true);
                        setMode(ONE_LINE);
                        if (mKeysClickListener != null) {
                            mKeysClickListener.onInsertTag(new BgSearchTag(keyInfo.type, keyInfo.msg));
                        }
                    }
                } else {
                    // Deselecting sends the delete before the view loses its selected state.
                    if (mKeysClickListener != null) {
                        mKeysClickListener.onDeleteTag(new BgSearchTag(keyInfo.type, keyInfo.msg));
                    }
                    v.setSelected(false);
                }
            }
        });
        childs.add(childView);
        return childView;
    }

    /**
     * Builds one mood icon whose tag always carries type 512 with the mood's own type as its
     * value; unlike the exclusive keys, several moods may be selected at once.
     */
    public KeyView createMoodView(final KeyInfo keyInfo) {
        int textSize = ResourcesUtil.getDimension(R.dimen.fout_size_title);
        KeyView childView = new KeyView(getContext());
        childView.setImageSize(childViewWidth);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height leaves room for the label under the square image: with a 196-pixel key and a
        // 40-pixel title size it is 236 pixels.
        params.height = childViewWidth + textSize;
        params.width = childViewWidth;

        childView.setLayoutParams(params);
        childView.initImageView();
        childView.setInfo(keyInfo);
        childView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    v.setSelected(true);
                    setMode(ONE_LINE);
                    if (mKeysClickListener != null) {
                        // The icon id passed is the unselected one, and the mood type goes in the
                        // value slot that deleteTag later uses to find this view.
                        mKeysClickListener.onInsertTag(
                                new BgSearchTag(512, keyInfo.msg, keyInfo.unselectedIconId, keyInfo.type));
                    }
                } else {
                    v.setSelected(false);
                    if (mKeysClickListener != null) {
                        mKeysClickListener.onDeleteTag(
                                new BgSearchTag(512, keyInfo.msg, keyInfo.unselectedIconId, keyInfo.type));
                    }
                }
            }
        });
        return childView;
    }


    /**
     * Menu keys use power-of-two types; the third argument is stored as unselectedIconId and the
     * fourth as selectIconId.
     */
    public List<KeyInfo> createKeyInfos() {

        List<KeyInfo> list = new ArrayList<KeyInfo>();
        list.add(new KeyInfo(1, "文本", R.drawable.wenben, R.drawable.wenben_gray));
        list.add(new KeyInfo(2, "正常血糖", R.drawable.zhengchangxuetang, R.drawable.zhengchangxuetang_gray));
        list.add(new KeyInfo(4, "高血糖", R.drawable.gaoxuetang, R.drawable.gaoxuetang_gray));
        list.add(new KeyInfo(8, "低血糖", R.drawable.dixuetang, R.drawable.dixuetang_gray));
        list.add(new KeyInfo(16, "胰岛素", R.drawable.yidaosu, R.drawable.yidaosu_gray));
        list.add(new KeyInfo(32, "血糖状态", R.drawable.xuetangzhuangtai, R.drawable.xuetangzhuangtai_gray));

        list.add(new KeyInfo(64, "照片", R.drawable.zhaopian, R.drawable.zhaopian_gray));
        list.add(new KeyInfo(128, "食物", R.drawable.shiwu, R.drawable.shiwu_gray));
        list.add(new KeyInfo(256, "运动", R.drawable.yundong, R.drawable.yundong_gray));
        list.add(new KeyInfo(512, "心情", R.drawable.xinqing, R.drawable.xinqing_gray));
        return list;
    }

    /**
     * Flips between ONE_LINE and TWO_LINE. setMode assigns mMode and updates the rows and
     * orientation.
     */
    public void changeMode() {
        // Because setMode always calls changePage(PAGE_MENU), toggling the mode also brings the
        // menu page back.
        if (mMode == ONE_LINE) {
            setMode(TWO_LINE);
        } else {
            setMode(ONE_LINE);
        }
    }

    /**
     * Relies on the pages being the first, second and third children of the inflated root, in the
     * same order as the PAGE constants.
     */
    public void changePage(int page) {
        if (mPage == page) {
            return;
        }
        // The delete image acts as a back button and is shown only off the menu page; the old page
        // is hidden before the new one is shown and mPage is updated last.
        if (page == PAGE_MENU) {
            imgDelete.setVisibility(GONE);
        } else {
            imgDelete.setVisibility(VISIBLE);
        }
        ((ViewGroup) getChildAt(0)).getChildAt(mPage).setVisibility(GONE);
        ((ViewGroup) getChildAt(0)).getChildAt(page).setVisibility(VISIBLE);
        mPage = page;
    }

    /**
     * The first 11 moods fill the first row and the next 11 the second, so the list must hold at
     * least 22 entries; createMoodInfos returns exactly 22.
     */
    public void fillMoods() {
        LinearLayout groupFirst = (LinearLayout) findViewById(R.id.mood_group1);
        LinearLayout groupSecond = (LinearLayout) findViewById(R.id.mood_group2);

        List<KeyInfo> list = createMoodInfos();

        for (int i = 0; i < 11; i++) {
            KeyInfo info = list.get(i);
            KeyView childView = createMoodView(info);
            groupFirst.addView(childView);
            moods.put(info.type, childView);
        }

        for (int i = 11; i < 22; i++) {
            KeyInfo info = list.get(i);
            KeyView childView = createMoodView(info);
            groupSecond.addView(childView);
            moods.put(info.type, childView);
        }
    }

    /**
     * Entries are in display order rather than type order: the first eleven appear in the first
     * row and the remaining eleven in the second.
     */
    public List<KeyInfo> createMoodInfos() {
        List<KeyInfo> moods = new ArrayList<KeyInfo>();
        moods.add(new KeyInfo(1, mResources.getString(R.string.mood_001), R.drawable.s_m_kaixin, R.drawable.s_m_kaixin_gray));
        moods.add(new KeyInfo(4, mResources.getString(R.string.mood_003), R.drawable.s_m_pijuan, R.drawable.s_m_pijuan_gray));
        moods.add(new KeyInfo(16, mResources.getString(R.string.mood_005), R.drawable.s_m_shengqi, R.drawable.s_m_shengqi_gray));
        moods.add(new KeyInfo(64, mResources.getString(R.string.mood_007), R.drawable.s_m_hejiu, R.drawable.s_m_hejiu_gray));
        moods.add(new KeyInfo(256, mResources.getString(R.string.mood_009), R.drawable.s_m_juhui, R.drawable.s_m_juhui_gray));
        moods.add(new KeyInfo(4096, mResources.getString(R.string.mood_013), R.drawable.s_m_gaoxuetang, R.drawable.s_m_gaoxuetang_gray));
        moods.add(new KeyInfo(131072, mResources.getString(R.string.mood_018), R.drawable.s_m_shengbing, R.drawable.s_m_shengbing_gray));
        moods.add(new KeyInfo(16384, mResources.getString(R.string.mood_015), R.drawable.s_m_huanyao, R.drawable.s_m_huanyao_gray));
        moods.add(new KeyInfo(65536, mResources.getString(R.string.mood_017), R.drawable.s_m_duguan, R.drawable.s_m_duguan_gray));
        moods.add(new KeyInfo(262144, mResources.getString(R.string.mood_019), R.drawable.s_m_shimian, R.drawable.s_m_shimian_gray));
        moods.add(new KeyInfo(1048576, mResources.getString(R.string.mood_021), R.drawable.s_m_battery, R.drawable.s_m_battery_gray));

        moods.add(new KeyInfo(2, mResources.getString(R.string.mood_002), R.drawable.s_m_shangxin, R.drawable.s_m_shangxin_gray));
        moods.add(new KeyInfo(8, mResources.getString(R.string.mood_004), R.drawable.s_m_jinzhang, R.drawable.s_m_jinzhang_gray));
        moods.add(new KeyInfo(32, mResources.getString(R.string.mood_006), R.drawable.s_m_yali, R.drawable.s_m_yali_gray));
        moods.add(new KeyInfo(128, mResources.getString(R.string.mood_008), R.drawable.s_m_kuaican, R.drawable.s_m_kuaican_gray));
        moods.add(new KeyInfo(1024, mResources.getString(R.string.mood_011), R.drawable.s_m_yundong, R.drawable.s_m_yundong_gray));
        moods.add(new KeyInfo(2048, mResources.getString(R.string.mood_012), R.drawable.s_m_dixuetang, R.drawable.s_m_dixuetang_gray));
        moods.add(new KeyInfo(524288, mResources.getString(R.string.mood_020), R.drawable.s_m_jingqi, R.drawable.s_m_jingqi_gray));
        moods.add(new KeyInfo(32768, mResources.getString(R.string.mood_016), R.drawable.s_m_huanguanlu, R.drawable.s_m_huanguanlu_gray));
        moods.add(new KeyInfo(512, mResources.getString(R.string.mood_010), R.drawable.s_m_xiujia, R.drawable.s_m_xiujia_gray));
        moods.add(new KeyInfo(8192, mResources.getString(R.string.mood_014), R.drawable.s_m_jiuzheng, R.drawable.s_m_jiuzheng_gray));
        moods.add(new KeyInfo(2097152, mResources.getString(R.string.mood_022), R.drawable.s_m_part, R.drawable.s_m_part_gray));
        return moods;
    }

    /**
     * Creates points 1 to 5 in the first row and 6 to 9 in the second, each registered in times
     * under its point value.
     */
    public void fillMeasurePoints() {
        LinearLayout groupFirst = (LinearLayout) ViewUtil.$(measurePoints, R.id.point_group1);
        LinearLayout groupSecond = (LinearLayout) ViewUtil.$(measurePoints, R.id.point_group2);
        for (int i = 1; i < 6; i++) {
            TextView point = createPointView(i);
            groupFirst.addView(point);
            times.put(i, point);
        }
        for (int i = 6; i < 10; i++) {
            TextView point = createPointView(i);
            groupSecond.addView(point);
            times.put(i, point);
        }
    }

    /**
     * Holds the last point selected, or -1 before any has been chosen.
     */
    public int mSelectPoint = -1;

    /**
     * Builds a round text button for one measure point whose label comes from
     * BloodSugarMeasurePointPool and whose click toggles a tag of type 32 carrying the point as
     * its value.
     */
    public TextView createPointView(final int point) {
        TextView text = new TextView(getContext());
        // Circles are 80% of the key width: with a 196-pixel key, (int)(196 * 0.8) = 156 pixels
        // square.
        int size = (int) (childViewWidth * 0.8);
        int margin = getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                size, size);
        params.setMargins(margin, margin, margin, margin);
        text.setLayoutParams(params);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundResource(R.drawable.selector_blue_white_circle);
        text.setTextColor(getResources().getColor(R.color.fout_color_white));
        final String pointString = BloodSugarMeasurePointPool.value2String(point);
        text.setText(pointString);

        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    v.setSelected(true);
                    setMode(ONE_LINE);
                    if (mKeysClickListener != null) {
                        mKeysClickListener.onInsertTag(new BgSearchTag(32,
                                pointString, point));
                    }
                    // Only one point stays selected: the new tag is inserted first, then the
                    // previous point is cleared and its delete is sent.
                    if (mSelectPoint != -1 && mSelectPoint != point) {
                        times.get(mSelectPoint).setSelected(false);
                        if (mKeysClickListener != null) {
                            mKeysClickListener.onDeleteTag(new BgSearchTag(32,
                                    BloodSugarMeasurePointPool.value2String(mSelectPoint), mSelectPoint));
                        }
                    }
                    mSelectPoint = point;
                } else {
                    v.setSelected(false);
                    if (mKeysClickListener != null) {
                        mKeysClickListener.onDeleteTag(new BgSearchTag(32,
                                pointString, point));
                    }
                }
            }
        });
        return text;
    }

    /**
     * Handles only the delete image, which takes the keyboard back to the menu page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete:
                changePage(PAGE_MENU);
                break;
            default:
                break;
        }
    }

    /**
     * A key tile made of an image above a label; callers must call setImageSize before
     * initImageView and then setInfo.
     */
    public class KeyView extends RelativeLayout {

        private ImageView image;
        private TextView content;

        KeyInfo mKeyInfo;

        public KeyView(Context context) {
            this(context, null);
        }

        public KeyView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public KeyView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context);
        }

        /**
         * The child layout is inflated without a parent and then added, so this RelativeLayout
         * wraps it.
         */
        private void init(final Context context) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.custom_keychild, null);
            image = (ImageView) view.findViewById(R.id.id_custom_imageview);
            content = (TextView) view
                    .findViewById(R.id.id_custom_textview_01);
            addView(view);
        }

        /**
         * Builds a state list so the image follows the view's selected flag; null info leaves the
         * label and image untouched.
         */
        public void setInfo(KeyInfo info) {
            mKeyInfo = info;
            if (info != null) {
                content.setText(info.msg);
                StateListDrawable stateListDrawable = new StateListDrawable();
                Drawable drawableNoSelect = getResources().getDrawable(mKeyInfo.unselectedIconId);
                Drawable drawableSelect = getResources().getDrawable(mKeyInfo.selectIconId);
                // The unselected state is added first and the selected state second, so each state
                // maps to exactly one of the two icon ids.
                stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, drawableNoSelect);
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelect);
                image.setImageDrawable(stateListDrawable);
            }
        }

        public int getType() {
            return mKeyInfo.type;
        }

        private int size;

        /**
         * Stores the edge length used by initImageView, despite the parameter name.
         */
        public void setImageSize(int margin) {
            this.size = margin;
        }

        /**
         * Makes the image square at the stored size; it is 0 if setImageSize was not called first.
         */
        public void initImageView() {
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.height = size;
            layoutParams.width = size;
            image.setLayoutParams(layoutParams);
        }

        public void hideText() {
            content.setVisibility(GONE);
        }

        public void showText() {
            content.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns true when the back press was used to leave a mood or time page, and false on the
     * menu page so the caller can handle it.
     */
    public boolean onBackPress() {
        if (mPage != PAGE_MENU) {
            changePage(PAGE_MENU);
            return true;
        }
        return false;
    }

    /**
     * The host receives text requests and tag changes; every call site checks for null, so the
     * listener is optional.
     */
    public interface KeysClickListener {
        void onInsertText();

        void onInsertTag(BgSearchTag bgSearchTag);

        void onDeleteTag(BgSearchTag bgSearchTag);
    }

    KeysClickListener mKeysClickListener;

    public void setKeysClickListener(KeysClickListener listener) {
        mKeysClickListener = listener;
    }

    /**
     * Clears the matching view when the host removes a tag; the tag must match a view created
     * here, since the lookups are not null-checked.
     */
    public void deleteTag(BgSearchTag tag) {
        // Text tags (type 1) have no selectable view, point tags are found by value in times, mood
        // tags by value in moods, and other keys by type in menus.
        if (tag.type != 1) {
            if (tag.type == 32) {
                times.get(tag.value).setSelected(false);
            } else if (tag.type == 512) {
                moods.get(tag.value).setSelected(false);
            } else {
                menus.get(tag.type).setSelected(false);
            }
        }
    }

}
