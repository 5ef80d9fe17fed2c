/*
 * Chooses a background image for an ImageView by time of day and schedules the next change. setImg
 * reads the cached image list from preferences, and group splits it into mode-2 images and all
 * others, each sorted by start time. setImg then finds the current image (other images first, then
 * mode-2 images, then a built-in table of twelve two-hour slots) and the image that follows it. It
 * shows the current one and posts a delayed message, which AnimHandler handles on the main looper
 * by calling setImg again. getImgs refreshes from the server on a worker thread before calling
 * setImg. detroy stops the loop.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.R;
import so.ttq.analysis.array.PlayImgsParser;
import so.ttq.domain.bean.PlayImgBean;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

@Deprecated
public class PellaViaBgLoader {

	public Context mContext;

	private static final String TAG = "PellaViaBgHelper";
	private static final long HOUR_SPAN = 60 * 60 * 1000;

	java.util.List<PlayImgBean> tempImgs = new ArrayList<PlayImgBean>();
	java.util.List<PlayImgBean> reguImgs = new ArrayList<PlayImgBean>();
	private static final int MSG_WHAT = 1;

	PlayImgBean currImg;
	PlayImgBean nextImg;

	public ImageView mIvw;

	public static String pattern = "yyMMdd HH:mm:ss";
	public static SimpleDateFormat sdf = new SimpleDateFormat(pattern);

	/**
	 * The handler holds the loader only through a WeakReference, so a pending delayed message does
	 * not keep the loader alive.
	 */
	public Handler mHandler = new AnimHandler(new WeakReference<PellaViaBgLoader>(PellaViaBgLoader.this));

	static class AnimHandler extends Handler {

		public PellaViaBgLoader loader;

		private final WeakReference<PellaViaBgLoader> mLoaderRef;

		public AnimHandler(WeakReference<PellaViaBgLoader> loader) {
			super(Looper.getMainLooper());
			this.mLoaderRef = loader;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_WHAT:
				PellaViaBgLoader l = mLoaderRef.get();
				if (l != null) {
					l.setImg();
				}
				break;
			}
		}

	}

	public PellaViaBgLoader(Context con) {
		this.mContext = con;
	}

	public void load(ImageView ivw) {
	}

	/**
	 * Synchronized because it runs both from the main-looper handler and from the getImgs worker
	 * thread. mIvw must be assigned before a current image is found, or the post below fails.
	 */
	public synchronized void setImg() {
		// 去读本地缓存的图片数据
		playImgs = readImgs();
		// Drops any pending switch so that each call leaves at most one scheduled message.
		if (mHandler != null)
			mHandler.removeMessages(MSG_WHAT);
		// 图片数据分组
		group();
		currImg = findCurrentImg(System.currentTimeMillis());
		nextImg = findNextImg(currImg);

		if (currImg != null && currImg.mode != 1 && currImg.mode != 2) {
		}
		if (currImg != null && nextImg != null && nextImg.mode != 1 && nextImg.mode != 2) {
		}
		if (currImg != null) {
			// The ImageView update is posted so that it runs on the view's thread. Mode-3 entries
			// are the built-in drawables and are set by resource ID; all other modes load their
			// url through GlideHelper.
			mIvw.post(new Runnable() {

				@Override
				public void run() {
					if (currImg.mode == 3) {
						mIvw.setImageResource(currImg.id);
					} else {
						GlideHelper.displayNormal(mContext, currImg.url, mIvw);
					}

				}
			});

			// Mode-1 end times are used as they are. Other modes are first passed through
			// TDateUtil.getFullMillSeconds.
			long nextStartTime = currImg.mode == 1 ? currImg.end_time : TDateUtil.getFullMillSeconds(currImg.end_time);
			if (nextImg != null) {
				long nextImgStart = nextImg.mode == 1 ? nextImg.start_time : TDateUtil.getFullMillSeconds(nextImg.start_time);
				// 下一张图片尚未开始时，按其开始时间切换
				if (nextImgStart > System.currentTimeMillis()) {
					nextStartTime = nextImgStart;
				}
			}
			// detroy sets the handler to null, and this line creates a new one if setImg runs
			// again after that.
			if (mHandler == null) {
				mHandler = new AnimHandler(new WeakReference<PellaViaBgLoader>(PellaViaBgLoader.this));
			}
			// The delay is the time from now until the switch. If that time has already passed,
			// the delay is zero or negative and the message is handled right away.
			mHandler.sendEmptyMessageDelayed(MSG_WHAT, nextStartTime - System.currentTimeMillis());

		}

	}

	List<PlayImgBean> playImgs;

	/**
	 * Returns null when no list is cached or when the cached JSON cannot be parsed.
	 */
	public List<PlayImgBean> readImgs() {
		String imgStr = TSPUtil.getDpref("PlayImgList").getPrefString("Img",
				"");
		if (!TextUtils.isEmpty(imgStr)) {
			List<PlayImgBean> data = null;
			try {
				JSONArray json = new JSONArray(imgStr);
				data = new PlayImgsParser().parse(json);
				if (data != null) {
					for (int i = 0; i < data.size(); i++) {
						if (data.get(i).mode != 1) {
						}

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return data;
		}
		return null;
	}

	public void getImgs() {
		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				GetPlayImgList service = new GetPlayImgList(mContext);
				// The cached list is re-read only after a successful submit. A failed request
				// leaves the current image and schedule unchanged.
				if (service.submit()) {
					setImg();
				}

			}
		});
	}

	public void group() {
		// Both lists are cleared first so that repeated setImg calls don't pile up copies. Mode 2
		// goes to reguImgs, and every other mode, including 1, goes to tempImgs.
		tempImgs.clear();
		reguImgs.clear();
		if (playImgs != null && playImgs.size() != 0) {
			for (PlayImgBean item : playImgs) {
				if (item.mode == 2) {
					reguImgs.add(item);
				} else {
					tempImgs.add(item);
				}
			}
			Collections.sort(tempImgs, mComparator);
			Collections.sort(reguImgs, mComparator);
		}
	}

	public Comparator<PlayImgBean> mComparator = new Comparator<PlayImgBean>() {
		@Override
		public int compare(PlayImgBean lhs, PlayImgBean rhs) {
			// Compares the two longs explicitly instead of subtracting them, so the int result
			// cannot overflow.
			return lhs.start_time > rhs.start_time ? 1 : lhs.start_time < rhs.start_time ? -1 : 0;
		}
	};

	/**
	 * 根据时间找出当前图片
	 * 
	 * @param millis 时间
	 * @return 包含这个时间的图片
	 */
	public PlayImgBean findCurrentImg(long millis) {
		PlayImgBean currImg = null;
		// 特需时间内查找
		currImg = findCurrentImg(millis, tempImgs);
		// 若无，每月时间点内找
		if (currImg == null) {
			// Mode-2 images are matched against TDateUtil.getMillSeconds(millis) rather than the
			// raw time.
			currImg = findCurrentImg(TDateUtil.getMillSeconds(millis),
					reguImgs);
		}
		// 本地默认时间点
		if (currImg == null) {
			currImg = findCurrentImg(TDateUtil.getMillSeconds(millis),
					makeLocalImgs());
		}
		return currImg;
	}

	public PlayImgBean findCurrentImg(long millis,
			java.util.List<PlayImgBean> imgs) {
		for (int index = 0; index < imgs.size(); index++) {
		}
		// A match needs start_time <= millis < end_time. When several images overlap, the one with
		// the latest start wins, and on a tie the later one in the list wins.
		if (imgs == null)
			return null;
		int size = imgs.size();
		if (size == 0)
			return null;
		PlayImgBean findImg = null;
		for (int i = 0; i < size; i++) {
			if (imgs.get(i).start_time <= millis && imgs.get(i).end_time > millis) {
				if (findImg == null) {
					findImg = imgs.get(i);
				} else {
					if (findImg.start_time <= imgs.get(i).start_time) {
						findImg = imgs.get(i);
					}
				}
			}
		}
		return findImg;
	}

	public PlayImgBean findNextImg(PlayImgBean currImg) {
		if (currImg == null)
			return null;
		if (currImg.mode == 1) {
			// 特需限定时间节点规则：1分钟内时间有只显示特需定制
			// 找下一次显示的特需时间节点
			PlayImgBean img = findNextImg(System.currentTimeMillis(),
					tempImgs);
			// The next mode-1 image is kept only if it starts no more than 60,000 ms after the
			// current one ends. For example, an end of 1,000,000 and a start of 1,050,000 give a
			// gap of 50,000, so it is returned. An overlap gives a negative gap, which also
			// passes.
			if (img != null && img.start_time - currImg.end_time <= 1 * 60 * 1000) {// 1分钟规则
				return img;
			}
			return null;
		} else if (currImg.mode == 2 || currImg.mode==3) {
			// 规则：每月显示时间点显示（整点），但如果最近1分钟有要显示的特定显示则要显示特定内容
			// 找距离最近的特需_显示图
			PlayImgBean img = findNextImg(System.currentTimeMillis(),tempImgs);
			// A mode-1 image gets priority if its converted start falls within one minute of the
			// current end. Only after that is the next mode-2 image tried, under the same
			// one-minute limit.
			if (img != null && TDateUtil.getMillSeconds(img.start_time)-currImg.end_time<=1*60*1000) {// 1分钟规则
				return img;
			}
			img = findNextImg(TDateUtil.getMillSeconds(System.currentTimeMillis()), reguImgs);
			if (img != null && img.start_time-currImg.end_time<=1*60*1000) {// 1分钟规则
				return img;
			}
			return null;
		} else {
			return null;
		}

	}

	/**
	 * Returns the image with the smallest start_time strictly after millis, with ties going to the
	 * later one in the list, or null if none starts after it.
	 */
	public PlayImgBean findNextImg(long millis,
			java.util.List<PlayImgBean> imgs) {
		if (imgs == null)
			return null;
		int size = imgs.size();
		if (size == 0)
			return null;
		PlayImgBean findImg = null;
		for (int i = 0; i < size; i++) {
			if (imgs.get(i).start_time > millis) {
				if (findImg == null) {
					findImg = imgs.get(i);
				} else {
					if (findImg.start_time >= imgs.get(i).start_time) {
						findImg = imgs.get(i);
					}
				}
			}
		}

		return findImg;
	}

	public List<PlayImgBean> makeLocalImgs() {
		List<PlayImgBean> list = new ArrayList<PlayImgBean>();
		int[] imgs = new int[] { R.drawable.home_anim_bg_24,
				R.drawable.home_anim_bg_02, R.drawable.home_anim_bg_04,
				R.drawable.home_anim_bg_06, R.drawable.home_anim_bg_08,
				R.drawable.home_anim_bg_10, R.drawable.home_anim_bg_12,
				R.drawable.home_anim_bg_14, R.drawable.home_anim_bg_16,
				R.drawable.home_anim_bg_18, R.drawable.home_anim_bg_20,
				R.drawable.home_anim_bg_22 };
		// There are 13 bounds for 12 slots: slot i runs from time[i] to time[i+1] hours. For
		// example, slot 1 covers 7,200,000 to 14,400,000 ms and shows home_anim_bg_02, while slot
		// 0 (hours 0–2) shows home_anim_bg_24.
		int[] time = new int[] { 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24 };
		for (int index = 0; index < 12; index++) {
			PlayImgBean b = new PlayImgBean();
			b.mode = 3;
			b.start_time = time[index] * HOUR_SPAN;
			b.end_time = time[index + 1] * HOUR_SPAN;
			b.url = "drawable://" + imgs[index];
			b.id = imgs[index];

			list.add(b);
		}
		return list;
	}

	public void detroy() {
		if (mHandler != null) {
			mHandler.removeMessages(MSG_WHAT);
			mHandler = null;
		}
	}

	public String getTimeStr(long timeMills) {
		// 86400000 ms is one day. Values at or below it get
		// TDateUtil.getFullMillSeconds(timeMills) added before they are formatted with the shared
		// pattern.
		if (timeMills <= 86400000L) {
			timeMills += TDateUtil.getFullMillSeconds(timeMills);
		}
		return sdf.format(new Date(timeMills));
	}
}
