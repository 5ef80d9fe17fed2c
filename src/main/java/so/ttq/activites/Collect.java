/*
 * Shows a member's collection counts for food, articles and shared items, and opens the matching
 * list when a row is tapped. Callers start it through into or createIntent, which put the member
 * id, the three counts and an optional back flag into the intent. onCreate reads them back and
 * stops at once if there is no member id. With back set, the share row is hidden and the food and
 * article lists are opened for a result. A successful result from those lists is passed on to this
 * screen's own caller before this screen finishes.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.utils.AnimationUtils;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class Collect extends AppActivity implements View.OnClickListener {

    private LinearLayout ly_food;
    private LinearLayout ly_article;
    private LinearLayout ly_share;
    private TextView tv_food_num;
    private TextView tv_article_num;
    private TextView tv_share_num;

    private long memberId;
    private long food;
    private long article;
    private long share;
    private boolean back = false;

    public final static int type_food = 2;
    public final static int type_article = 1;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, R.string.title_myCollect);
        // A missing memberId extra gives the -1 default, which is treated as a caller error rather
        // than shown as an empty screen.
        memberId = getIntent().getLongExtra("memberId", -1);
        back = getIntent().getBooleanExtra("back", false);
        if (memberId == -1) {
            throw new IllegalArgumentException("the id is error see into()");
        }

        // Missing counts default to -1 and are still formatted into the labels below.
        food = getIntent().getLongExtra("food", -1);
        article = getIntent().getLongExtra("article", -1);
        share = getIntent().getLongExtra("share", -1);

        ly_food = (LinearLayout) findViewById(R.id.ly_food);
        ly_article = (LinearLayout) findViewById(R.id.ly_article);
        ly_share = (LinearLayout) findViewById(R.id.ly_share);

        tv_food_num = (TextView) findViewById(R.id.tv_food_num);
        tv_article_num = (TextView) findViewById(R.id.tv_article_num);
        tv_share_num = (TextView) findViewById(R.id.tv_share_num);
        if (back) {
            //隐藏分享收藏
            ly_share.setVisibility(View.GONE);
        }
        // collect_num is a format resource, and each count is passed to it as the format argument.
        tv_food_num.setText(getResources().getString(R.string.collect_num, food));
        tv_article_num.setText(getResources().getString(R.string.collect_num, article));
        tv_share_num.setText(getResources().getString(R.string.collect_num, share));

        ly_food.setOnClickListener(this);
        ly_article.setOnClickListener(this);
        ly_share.setOnClickListener(this);

        ly_food.setOnTouchListener(AnimationUtils.VIEW_TOUCH_LIGHT);
        ly_article.setOnTouchListener(AnimationUtils.VIEW_TOUCH_LIGHT);
        ly_share.setOnTouchListener(AnimationUtils.VIEW_TOUCH_LIGHT);
    }

    /**
     * Plain entry point that sets no back extra, so the screen opens with back false and the share
     * row visible.
     */
    public static void into(Context mContext, long memberId, long food, long article, long share) {
        final Intent intent = new Intent();
        intent.putExtra("memberId", memberId);
        intent.putExtra("food", food);
        intent.putExtra("article", article);
        intent.putExtra("share", share);
        intent.setClass(mContext, Collect.class);
        mContext.startActivity(intent);
    }


    /**
     * mContext must be an Activity because of the cast for startActivityForResult. The result
     * arrives in that activity's onActivityResult under requestCode.
     */
    @Deprecated
    public static void into(Context mContext, long memberId, long food, long article, long share, boolean back, int requestCode) {
        final Intent intent = createIntent(mContext, memberId, food, article, share, back);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    public
    @Deprecated
    static void into(Context mContext, long memberId, long food, long article, long share, boolean back) {
        // Uses 25 as the request code when the caller gives none.
        into(mContext, memberId, food, article, share, back, 25);
    }

    public static Intent createIntent(Context context, long userId, long foodCount, long articleCount, long shareCount, boolean back) {
        Intent intent = new Intent(context, Collect.class);
        intent.putExtra("memberId", userId);
        intent.putExtra("food", foodCount);
        intent.putExtra("article", articleCount);
        intent.putExtra("share", shareCount);
        intent.putExtra("back", back);
        return intent;
    }

    @Override
    public void onClick(final View v) {
        // The literals 2 and 1 match type_food and type_article, and CollectList shows the food
        // title only for 2. In back mode the overload that takes the flag starts CollectList for a
        // result under request code 111, the code onActivityResult below waits for.
        if (v.getId() == R.id.ly_food) {
            if (back) {
                CollectList.into(this, memberId, 2, back);
            } else {
                CollectList.into(this, memberId, 2);
            }
        } else if (v.getId() == R.id.ly_article) {
            if (back) {
                CollectList.into(this, memberId, 1, back);
            } else {
                CollectList.into(this, memberId, 1);
            }
        } else if (v.getId() == R.id.ly_share) {
            ShareCollectList.into(this, memberId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the request code CollectList.into uses when back is passed. On success the "data"
        // string is copied into a fresh intent and returned to whoever started this screen, which
        // then closes so that caller receives it.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("data", data.getStringExtra("data"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
