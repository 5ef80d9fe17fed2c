/*
 * Shows a step-count share card whose texts come from the extras set by into and whose background
 * comes from a saved preference. The background is restored in onCreate and changed either by
 * tapping a built-in image in the horizontal list or by a gallery result in onActivityResult. Each
 * change is written back under SP_STEP_BG_PATH, so the next launch shows it. Tapping share
 * captures the card layout as a bitmap, saves it to a timestamped file and opens a share dialog on
 * that file.
 */
package so.ttq.step;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import so.ttq.R;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.step.adpter.StepShareAdapter;
import so.ttq.utils.ImageUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TFileUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.base.activity.V3BasisActivity;

public class StepShareActivity extends V3BasisActivity {
    private TextView text_date;
    private LinearLayout linearlayout_step;
    private TextView text_hint;
    private TextView text_rank;
    private TextView text_step;

    private Button shareButton;

    //可选择的背景
    public static int[] imgs = {
            R.drawable.bg_setp_01,
            R.drawable.bg_setp_02,
            R.drawable.bg_setp_03
    };

    private HListView mHListView;

    /**
     * 保存的背景：内置背景为 "@STEPPATH_" + 下标，否则为图片路径
     */
    public static final String SP_STEP_BG_PATH = "sp_step_bg_path";

    private SharedPreferences sp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Preferences for "Owner", shared by the read below and the later writes of the background
        // choice.
        sp = TSPUtil.reader("Owner", 0);
        setContentView(R.layout.activity_step_share);
        setTitleText(R.string.share_societyshare);
        linearlayout_step = (LinearLayout) findViewById(R.id.id_linearlayout_step);

        String bg_path = sp.getString(SP_STEP_BG_PATH, "");
        // An empty string means nothing has been saved yet, so the first built-in background is
        // used.
        if (bg_path.equals("")) {
            GlideHelper.displayRoundTransBg(this, R.drawable.bg_setp_01, linearlayout_step);
        } else if (bg_path.startsWith("@STEPPATH_")) {
            // The index follows the prefix: "@STEPPATH_2".split("_") gives ["@STEPPATH", "2"], so
            // imgs[2] is shown.
            GlideHelper.displayRoundTransBg(this, imgs[Integer.parseInt(bg_path.split("_")[1])], linearlayout_step);
        } else {
            // Any other saved value is treated as an image path chosen from the gallery.
            GlideHelper.displayRoundTransBg(this, bg_path, linearlayout_step);
        }
        text_date = (TextView) findViewById(R.id.id_textview_date);
        text_hint = (TextView) findViewById(R.id.id_textview_hint);
        text_rank = (TextView) findViewById(R.id.id_textview_rank);
        text_step = (TextView) findViewById(R.id.main_text_step);


        text_date.setText(TDateUtil.longformatType1_04(System.currentTimeMillis()));

        // These texts come from the extras that into sets; a missing extra gives null.
        text_hint.setText(intent.getStringExtra("summary"));
        text_rank.setText(intent.getStringExtra("rank"));
        text_step.setText(intent.getStringExtra("step"));

        mHListView = (HListView) findViewById(R.id.id_hlistView);
        mHListView.setAdapter(new StepShareAdapter(this, imgs));
        mHListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches imgs because the adapter was built from the same array; the
                // choice is saved at once so it survives a restart.
                GlideHelper.displayRoundTransBg(StepShareActivity.this, imgs[position], linearlayout_step);
                sp.edit().putString(SP_STEP_BG_PATH, "@STEPPATH_" + position).commit();
            }
        });

        shareButton = (Button) findViewById(R.id.id_button_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Underscores in the pattern keep the timestamp usable inside a file name.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy_MM_dd_HH_mm_ss");
                View view = findViewById(R.id.id_linearlayout_step);

                // Captures only this layout's views, so the image holds the current background and
                // texts but not the rest of the screen.
                Bitmap bitmap = ImageUtils.getScreenShot(view);
                // If the capture or the save returns null, no dialog is shown.
                if (bitmap != null) {
                    String timeNow = "ttq_step_share_" + sdf.format(new Date());
                    String savePath = TFileUtil.saveImg2Local(StepShareActivity.this, bitmap, timeNow);
                    if (savePath != null) {
                        new ShareImageDialog(StepShareActivity.this, savePath).show();
                    }
                }
            }
        });
    }


    /**
     * 从相册选图后设置背景
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with RESULT_OK is handled; the first selected path becomes the
        // background and is stored as a plain path, which onCreate later loads through its last
        // branch.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            List<String> mPathList = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
            if (mPathList != null && mPathList.size() != 0) {
                GlideHelper.displayRoundTransBg(this, mPathList.get(0), linearlayout_step);
                sp.edit().putString(SP_STEP_BG_PATH, mPathList.get(0)).commit();
            }
        }
    }

    /**
     * Starts the activity; the three strings become the "step", "summary" and "rank" extras read
     * in onCreate.
     */
    public static void into(Context context, String step, String summary, String rank) {
        Intent intent = new Intent();
        intent.setClass(context, StepShareActivity.class);

        intent.putExtra("step", step);
        intent.putExtra("summary", summary);
        intent.putExtra("rank", rank);

        context.startActivity(intent);
    }
}
