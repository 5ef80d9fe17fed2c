/*
 * Shows a shareable card with today's date and the step count, summary and rank passed in through
 * into(), drawn over a background the user can change. The chosen background is kept in the
 * "Owner" preferences under SP_STEP_BG_PATH. It is saved as "@STEPPATH_" plus an index into imgs
 * when a built-in image is tapped in the horizontal list, or as the first path returned for
 * request code 600. onCreate reads the saved value back to restore the card. The share button
 * captures the card layout as a bitmap, saves it to a file and opens a share dialog with the saved
 * path.
 */
package so.ttq.tv3.step;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import so.ttq.v3.app.activity.AppActivity;

/**
 * 步数分享界面
 */
public class StepShareActivity extends AppActivity {

	public static final String SP_STEP_BG_PATH = "sp_step_bg_path";
	public static int[] imgs = { R.drawable.bg_setp_01, R.drawable.bg_setp_02, R.drawable.bg_setp_03 };

	private HListView mHListView;

	private TextView text_date, text_step, text_rank, text_hint;
	private LinearLayout linearlayout_step;
	private Button shareButton;
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent mIntent = getIntent();

		// Must be read before the background is restored below, because the saved choice comes
		// from these preferences.
		sp = TSPUtil.reader("Owner", 0);

		setContentView(R.layout.activity_step_share);
		setTitleText(R.string.share_societyshare);

		linearlayout_step = (LinearLayout) findViewById(R.id.id_linearlayout_step);
		String bg = sp.getString(SP_STEP_BG_PATH, "");
		// An empty value means no choice has been saved yet, so the first built-in image is shown.
		if (bg.equals("")) {
			GlideHelper.displayRoundTransBg(StepShareActivity.this, imgs[0], linearlayout_step);
		} else {
			if (bg.startsWith("@STEPPATH_")) {
				// Example: "@STEPPATH_2" splits on '_' into "@STEPPATH" and "2", so imgs[2] is
				// shown.
				GlideHelper.displayRoundTransBg(StepShareActivity.this, imgs[Integer.parseInt(bg.split("_")[1])], linearlayout_step);
			} else {
				// Any other value is the path saved from the photo selection in onActivityResult.
				GlideHelper.displayRoundTransBg(StepShareActivity.this, bg, linearlayout_step);
			}

		}

		text_date = (TextView) findViewById(R.id.id_textview_date);
		text_hint = (TextView) findViewById(R.id.id_textview_hint);
		text_rank = (TextView) findViewById(R.id.id_textview_rank);
		text_step = (TextView) findViewById(R.id.main_text_step);

		// The date comes from the current clock; the other three texts come straight from the
		// extras that into() sets.
		text_date.setText(TDateUtil.longformatType1_04(System.currentTimeMillis()));
		text_hint.setText(mIntent.getStringExtra("summary"));
		text_rank.setText(mIntent.getStringExtra("rank"));
		text_step.setText(mIntent.getStringExtra("step"));

		mHListView = (HListView) findViewById(R.id.id_hlistView);

		mHListView.setAdapter(new StepShareAdapter(this, imgs));
		mHListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GlideHelper.displayRoundTransBg(StepShareActivity.this, imgs[position], linearlayout_step);
				// Saving the position lets the next onCreate restore this image; commit() writes
				// the preference synchronously.
				sp.edit().putString(SP_STEP_BG_PATH, "@STEPPATH_" + position).commit();
			}
		});

		shareButton = (Button) findViewById(R.id.id_button_share);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The timestamp is precise to the second, so each second yields its own file name.
				SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

				// Captures the card as it is drawn now, background and texts included; nothing is
				// shared if no bitmap is produced or the save returns null.
				Bitmap bm = ImageUtils.getScreenShot(findViewById(R.id.id_linearlayout_step));
				if (bm != null) {
					String filename = "ttq_step_share_" + df.format(new Date());
					String savedFilepath = TFileUtil.saveShareImg2Local(StepShareActivity.this, bm, filename);
					if (savedFilepath != null) {
						new ShareImageDialog(StepShareActivity.this, savedFilepath).show();
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 600: 选择图片的请求码
		if (requestCode == 600 && resultCode == RESULT_OK) {
			List<String> results = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
			// Only the first selected path is used; a missing or empty list leaves the current
			// background unchanged.
			if (results == null || results.size() == 0) {
				return;
			}
			GlideHelper.displayRoundTransBg(StepShareActivity.this, results.get(0), linearlayout_step);
			sp.edit().putString(SP_STEP_BG_PATH, results.get(0)).commit();
		}
	}

	/**
	 * Starts this screen with the step, summary and rank texts that onCreate places on the card.
	 */
	public static void into(Context activity, String step, String summary, String rank) {
		Intent intent = new Intent();
		intent.setClass(activity, StepShareActivity.class);
		intent.putExtra("step", step);
		intent.putExtra("summary", summary);
		intent.putExtra("rank", rank);
		activity.startActivity(intent);
	}
}
