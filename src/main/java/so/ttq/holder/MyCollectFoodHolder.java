/*
 * A list row for a collected food entry that shows its title, calorie and carbohydrate text and a
 * round image. A tap either returns "[title##url]" to the calling activity as its result and
 * finishes that activity, or opens the entry in the web activity, depending on back.
 * disposeProtocol toggles the collected state on the server in the background, then mirrors the
 * change in the local collect database and the icon. isfage holds that state, where 1 means
 * currently collected.
 */
package so.ttq.holder;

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

public class MyCollectFoodHolder extends BasePostionHolder<MyCollectBean, RelativeLayout> {
    private TextView article_name, article_context, tv_carbohydrate;
    private ImageView essay_img, collect_img, piont_img;
    /**
     * Starts at 1, so the first successful toggle removes the entry from the collection.
     */
    private int isfage = 1;
    /**
     * When true, a tap picks the entry and returns it to the caller; otherwise the tap opens it.
     */
    private boolean back;
    private CollectDBHelper collectDBHelper;

    public MyCollectFoodHolder(Context context, boolean back) {
        super(context);
        this.back = back;
        // Each holder opens its own database helper; disposeProtocol releases it after a
        // successful submit.
        collectDBHelper = new CollectDBHelper(mContext, 1);
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_collectfood_list_m, null);
        article_name = (TextView) view.findViewById(R.id.article_name);
        essay_img = (ImageView) view.findViewById(R.id.essay_img);
        collect_img = (ImageView) view.findViewById(R.id.id_imageview_02);
        article_context = (TextView) view.findViewById(R.id.article_context);
        piont_img = (ImageView) view.findViewById(R.id.id_imageview_poin);
        tv_carbohydrate = (TextView) view.findViewById(R.id.id_textview_02);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (back) {
                    Intent intent = new Intent();
                    // Example: title "Oats" and url "u" are returned as "[Oats##u]" under the key
                    // "data".
                    intent.putExtra("data", "[" + mData.title + "##" + mData.html_url + "]");
                    ((Activity) MyCollectFoodHolder.this.mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) MyCollectFoodHolder.this.mContext).finish();
                } else {
                    // The numeric id and type are passed as strings by concatenating them with an
                    // empty string.
                    WebActivityTest.articleInto(MyCollectFoodHolder.this.mContext, mData.html_url, mData.title,
                            mData.src_id + "", mData.src_type + "");
                }
            }
        });
        return view;
    }


    /**
     * 协议
     **/
    private void disposeProtocol(final Dialog dialog) {
        // The dialog is shown on the calling thread, and the network submit runs on a ThreadUtil
        // worker.
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SetCollectProtocol collectProtocol = SetCollectProtocol.autoOptionProtocol(mContext, mData
                        .src_id, mData.src_type, isfage);
                if (collectProtocol.submit()) {
                    // isfage is flipped on the worker right away, while the icon and database
                    // changes are posted to the UI thread.
                    if (isfage == 1) {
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
                                collectDBHelper.insert(collectProtocol.getId(), mData.src_id, mData.title, mData
                                                .title_img, mData.summary, mData.html_url, mData.src_type,
                                        collectProtocol.getTime());
                            }
                        });
                        isfage = 1;
                    }
                    collectDBHelper.release();
                    dialog.dismiss();
                } else {
                    // On failure the server message is shown, and the collected state and icon
                    // stay unchanged.
                    THintUtil.t(collectProtocol.getDataPackage().message + "");
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void refresh() {
        // Binds calory and carbohydrate as plain text, and loads title_img as a circular image
        // through Glide.
        article_name.setText(mData.title);
        article_context.setText(mData.calory);
        tv_carbohydrate.setText(mData.carbohydrate);
        GlideHelper.displayCircleTransform(mContext, mData.title_img, essay_img);
    }

    /**
     * Maps a light level from 0 to 3 onto four colour resources; other values leave the old image
     * but still make the dot visible.
     */
    private void showPoint(int light) {
        piont_img.setVisibility(View.VISIBLE);
        switch (light) {
            case 0:
                piont_img.setImageResource(R.color.bg_f7f7f7);
                break;
            case 1:
                piont_img.setImageResource(R.color.bg_9cd50c);
                break;
            case 2:
                piont_img.setImageResource(R.color.bg_ffd510);
                break;
            case 3:
                piont_img.setImageResource(R.color.bg_ff3302);
                break;
            default:
                break;
        }
    }
}
