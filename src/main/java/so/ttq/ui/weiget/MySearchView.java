/*
 * A search bar that turns typed text and preset choices into tag chips and builds a SQL WHERE
 * fragment from them. Pressing the search key turns non-empty text into a type-1 tag through
 * addTag. addTag skips duplicates, adds a chip and notifies the listener, and clicking a chip
 * removes it again. getTagSql maps each tag type to a condition using the stored blood sugar
 * targets, and getSqlWheres joins them. mSearchTags and the children of tags are kept in the same
 * order, so a list index is also a chip index.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.BgSearchTag;
import so.ttq.domain.bean.other.BloodSugarTargetBean;

/**
 * 描述：自定义搜索view
 */
public class MySearchView extends LinearLayout implements View.OnClickListener {

    EditText et;

    LinearLayout content;
    LinearLayout tags;
    TagChangeListener mTagChangeListener;

    /**
     * Kept parallel to the children of tags, because deleteTag removes the same index from both.
     * It is passed directly to onTagChange, so listeners receive this live list rather than a
     * copy.
     */
    List<BgSearchTag> mSearchTags;

    public MySearchView(Context context) {
        this(context, null);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Attached to this view, so the findViewById calls below find the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_search, this, true);

        this.content = (LinearLayout) findViewById(R.id.content);
        this.tags = (LinearLayout) findViewById(R.id.tags);
        et = (EditText) findViewById(R.id.et);

        et.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //强制隐藏输入法
                    ViewUtil.forceHideSoftInput(MySearchView.this.getContext(), MySearchView.this.et.getWindowToken());
                    LogManager.e("添加tag,开始搜索");

                    String content = MySearchView.this.et.getEditableText().toString();
                    // Blank text adds no tag and is left in the field. Non-empty text becomes a
                    // type-1 tag, which getTagView shows with the view_tag3 layout.
                    if (!TextUtils.isEmpty(content)) {
                        MySearchView.this.addTag(new BgSearchTag(1, content));
                        MySearchView.this.et.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        // Tapping anywhere on the bar focuses the text field and forces the soft keyboard open.
        this.setOnClickListener(this);

        mSearchTags = new ArrayList<>();
    }


    public void addTag(final BgSearchTag tag) {
        // Relies on BgSearchTag.equals, so an equal tag is ignored and no second chip is added.
        if (mSearchTags.contains(tag))
            return;

        mSearchTags.add(tag);

        View view = getTagView(tag);
        if (view == null)
            return;

        tags.addView(view);
        if (mTagChangeListener != null) {
            mTagChangeListener.onTagChange(mSearchTags);
            // The returned clause is not used here. The call logs the clause and runs a record
            // query only to log its count, and it happens only when a listener is set.
            getSqlWheres();
        }

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes this chip's view directly and the tag by equals, and then reports the
                // deletion before the changed list.
                tags.removeView(view);
                mSearchTags.remove(tag);

                if (mTagChangeListener != null) {
                    mTagChangeListener.onTagDelete(tag);
                    mTagChangeListener.onTagChange(mSearchTags);
                    getSqlWheres();
                }
            }
        });
    }

    /**
     * Unlike a chip click, this does not call onTagDelete and does not rebuild the clause. It
     * depends on the chip at the same index belonging to the same tag.
     */
    public void deleteTag(BgSearchTag val) {
        int index = findTagIndex(val);
        if (index != -1) {
            mSearchTags.remove(index);
            tags.removeViewAt(index);
            if (mTagChangeListener != null) {
                mTagChangeListener.onTagChange(mSearchTags);
            }
        }
    }

    /**
     * A linear scan using equals that returns the first match, or -1 when the tag is absent.
     */
    public int findTagIndex(BgSearchTag val) {
        int size = mSearchTags.size();
        for (int i = 0; i < size; i++) {
            if (mSearchTags.get(i).equals(val)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Type 512 gives an icon chip showing iconId, type 1 a text chip from view_tag3, and every
     * other type a text chip from view_tag. Each chip is inflated without a parent.
     */
    public View getTagView(BgSearchTag val) {
        if (val == null)
            return null;

        if (val.type == 512) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tag2, null);
            ((ImageView) view.findViewById(R.id.img_tag)).setImageResource(val.iconId);
            return view;
        } else if (val.type == 1) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tag3, null);
            ((TextView) view.findViewById(R.id.tvw_tag)).setText(val.content);
            return view;
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tag, null);
            ((TextView) view.findViewById(R.id.tvw_tag)).setText(val.content);
            return view;
        }
    }

    /**
     * Builds the condition for one tag from the targets of Config.User.loadSugarTarget(), the
     * defaults where none are stored. A null tag gives null, and an unknown type gives "".
     */
    public String getTagSql(BgSearchTag tag) {

        if (tag == null)
            return null;

        // The targets are reloaded on every call, so a changed target takes effect at the next
        // clause build.
        BloodSugarTargetBean target = Config.User.loadSugarTarget();
        double mealBegin_max = target.mealBeginMax;
        double mealBegin_min = target.mealBeginMin;
        double mealEnd_max = target.mealEndMax;
        double mealEnd_min = target.mealEndMin;
        double sleep_max = target.sleepMax;
        double sleep_min = target.sleepMin;
        double dawnBefore_max = target.dawnBeforeMax;
        double dawnBefore_min = target.dawnBeforeMin;
        //正常
        double max = target.max;
        double min = target.min;
        String sql = "";
        switch (tag.type) {
            // Low readings are those below the minimum for each status group, excluding values of
            // 0 or less. For example, if mealBeginMin were 4.4, a record with _status 3 and
            // _bgValue 3.9 would match.
            case 8:
                sql = "(_status = 9 AND _bgValue < " + min + " AND _bgValue > 0)" +
                        " OR (_status = 8 AND _bgValue < " + dawnBefore_min + " AND _bgValue > 0)" +
                        " OR (_status = 7 AND _bgValue < " + sleep_min + " AND _bgValue > 0)" +
                        " OR (_status IN (2,4,6) AND _bgValue < " + mealEnd_min + " AND _bgValue > 0)" +
                        " OR (_status IN (1,3,5) AND _bgValue < " + mealBegin_min + " AND _bgValue > 0)";
                break;
            case 4:
                // High readings are those strictly above each group's maximum. No lower bound is
                // needed here.
                sql = "(_status = 9 AND _bgValue > " + max + ")" +
                        " OR (_status = 8 AND _bgValue > " + dawnBefore_max + ")" +
                        " OR (_status = 7 AND _bgValue > " + sleep_max + ")" +
                        " OR (_status IN (2,4,6) AND _bgValue > " + mealEnd_max + ")" +
                        " OR (_status IN (1,3,5) AND _bgValue > " + mealBegin_max + ")";
                break;
            case 2:
                // Normal readings fall inside each group's range, with both ends included.
                sql = "(_status = 9 AND _bgValue >= " + min + " AND _bgValue <= " + max + ")" +
                        " OR (_status = 8 AND _bgValue >= " + dawnBefore_min + " AND _bgValue <= " + dawnBefore_max + ")" +
                        " OR (_status = 7 AND _bgValue >= " + sleep_min + " AND _bgValue <= " + sleep_max + ")" +
                        " OR (_status IN (2,4,6) AND _bgValue >= " + mealEnd_min + " AND _bgValue <= " + mealEnd_max + ")" +
                        " OR (_status IN (1,3,5) AND _bgValue >= " + mealBegin_min + " AND _bgValue <= " + mealBegin_max + ")";
                break;
            case 32:
                // Matches one status given by the tag's value, and only records that have a
                // positive reading.
                sql = "_status = " + tag.value + " AND _bgValue > 0";
                break;
            case 16:
                sql = "_fastingInsulinValue != 0 OR _modifyValue != 0 OR _insulinValue * _insulinTime != 0";
                break;
            case 64:
                sql = "_path1 IS NOT NULL AND _path1 !=''";
                break;
            case 128:
                sql = "_foodDecs IS NOT NULL AND _foodDecs !=''";
                break;
            case 256:
                sql = "(_sportDecs IS NOT NULL AND _sportDecs !='') OR (_sportTime > 0 )";
                break;
            case 512:
                // A bitwise test, so the tag's value is a bit mask over _moodValue. For example, a
                // value of 4 matches any stored mood with bit 2 set.
                sql = "_moodValue&" + tag.value + " != 0";
                break;
            case 1:
                // quotes in the typed text are doubled so they stay inside the SQL literal
                String keyword = tag.content == null ? null : tag.content.replace("'", "''");
                sql = "_sportDecs LIKE '%" + keyword + "%'" +
                        " OR _foodDecs LIKE '%" + keyword + "%'" +
                        " OR _desc LIKE '%" + keyword + "%'";
                break;
            default:
                sql = "";
        }

        return sql;
    }

    /**
     * Each tag gets onTagDelete before the list is cleared. The final onTagChange receives null
     * rather than an empty list.
     */
    public void cancel() {
        if (mTagChangeListener != null) {
            for (BgSearchTag tag : mSearchTags) {
                mTagChangeListener.onTagDelete(tag);
            }
        }
        mSearchTags.clear();
        tags.removeAllViews();
        et.setText("");
        et.clearFocus();
        if (mTagChangeListener != null) {
            mTagChangeListener.onTagChange(null);
        }
    }


    /**
     * Each non-empty fragment is wrapped in parentheses and followed by " AND ". Two tags
     * therefore give "(a) AND (b) AND ", and no tags give "". Callers must allow for the trailing
     * connector.
     */
    public String getSqlWheres() {
        String wheres = "";
        int size = mSearchTags.size();
        String temp;
        if (size > 0) {
            for (BgSearchTag tag : mSearchTags) {
                temp = getTagSql(tag);
                if (!TextUtils.isEmpty(temp)) {
                    wheres += "(" + temp + ") AND ";
                }
            }
        }
        LogManager.e("search where>>>>>" + wheres);

        // Runs a database query with the clause on every call, only to log how many records come
        // back.
        LogManager.e("records size=" + TTQDBCoreEngine.getInstance().loadFullRecordByKeys(wheres, System.currentTimeMillis(), 10).size());


        return wheres;
    }

    @Override
    public void onClick(View view) {
        input();
    }

    public void input() {
        et.requestFocus();
        ViewUtil.forceShowSoftInput(getContext(), et);
    }


    public void setTagChangeListener(TagChangeListener listener) {
        this.mTagChangeListener = listener;
    }

    /**
     * onTagChange receives the live tag list, or null after cancel. onTagDelete is sent for chip
     * clicks and for cancel.
     */
    public static interface TagChangeListener {
        void onTagChange(List<BgSearchTag> tags);

        void onTagDelete(BgSearchTag tag);
    }
}
