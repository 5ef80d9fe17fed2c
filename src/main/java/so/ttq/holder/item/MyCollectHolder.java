/*
 * Binds a MyCollectBean to a list row showing its title, summary and cover image. When the
 * constructor flag is set, a tap hands the item back to the calling Activity as result data;
 * otherwise a tap opens the article page. disposeProtocol submits a collect change on a worker
 * thread behind a dialog. On success it flips the icon and the local collect table between the two
 * states tracked by isfage.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.db.build.CollectDBHelper;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

public class MyCollectHolder extends BasePostionHolder<MyCollectBean , RelativeLayout>{

	private ImageView essay_img, collect_img;
	private TextView article_name, article_context;
	/**
	 * When true, a tap returns the item to the caller instead of opening it.
	 */
	private boolean back;
	private CollectDBHelper collectDBHelper;
	/**
	 * 1 means the next successful submit deletes the local row and sets icon 1; 0 means it inserts
	 * the row and sets icon 2. It starts at 1.
	 */
	private int isfage = 1;

	public MyCollectHolder(Context context, boolean fanhuibuwaikong) {
		super(context);
		this.back = fanhuibuwaikong;
		collectDBHelper = new CollectDBHelper(mContext, 1);
	}

	@Override
	protected View createView(Context context) {
		View item = LayoutInflater.from(context).inflate(R.layout.item_collect_list_m, null);
		article_name = (TextView) item.findViewById(R.id.article_name);
		essay_img = (ImageView) item.findViewById(R.id.essay_img);
		collect_img = (ImageView) item.findViewById(R.id.id_imageview_02);
		article_context = (TextView) item.findViewById(R.id.article_context);

		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The return path casts mContext to Activity, so with this flag set the holder
				// needs an Activity context.
				if (back) {
					Intent i = new Intent();
					// Result format is "[title##url]": title A and url u give "[A##u]".
					i.putExtra("data", "[" + mData.title + "##" + mData.html_url + "]");
					((Activity) mContext).setResult(Activity.RESULT_OK, i);
					((Activity) mContext).finish();
				} else {
					// src_id and src_type are passed as strings by joining each with an empty
					// string.
					WebActivityTest.articleInto(mContext, mData
							.html_url, mData.title, mData.src_id + "", mData.src_type + "");
				}
			}
		});

		return item;
	}	

	private void disposeProtocol(final Dialog dialog) {
		// The dialog shows before the worker starts and is dismissed on both the success and
		// failure paths.
		dialog.show();

		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				// Built from isfage as it is when the worker runs, that is, the state before this
				// toggle.
				final SetCollectProtocol collectProtocol = SetCollectProtocol.autoOptionProtocol(mContext,
						mData.src_id, mData.src_type, isfage);

				if (collectProtocol.submit()) {
					// isfage changes only after a successful submit; a failed one leaves it as is,
					// so the next call sends the same request.
					if (1 == isfage) {
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								collect_img.setImageResource(R.mipmap.ic_fm_collect_1);
								collectDBHelper.delete(mData.src_id, mData.src_type);
							}
						});

						isfage = 0;
					} else {
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								collect_img.setImageResource(R.mipmap.ic_fm_collect_2);
								// The insert stores the id and time that collectProtocol returns
								// after submit.
								collectDBHelper.insert(collectProtocol.getId(),
										mData.src_id, mData.title, mData.title_img, mData.summary, mData.html_url, mData.src_type, collectProtocol.getTime());
							}
						});

						isfage = 1;
					}
					collectDBHelper.release();

					dialog.dismiss();
				} else {
					// Concatenating with "" turns a null message into the text "null".
					THintUtil.t(collectProtocol.getDataPackage().message + "");
					dialog.dismiss();
				}
			}
		});
	}

	@Override
	protected void refresh() {
		// Only text and image are bound; the collect icon keeps whatever disposeProtocol last set.
		article_name.setText(mData.title);
		article_context.setText(mData.summary);
        GlideHelper.displaySpecialAtList(mContext, mData.title_img, essay_img);
	}
}
