/*
 * Backs a list of banner images: each BannerPicBean becomes a row whose image is one third of the
 * screen width tall. Tapping a row opens either a web page or a goods detail page, chosen by the
 * bean's type. The list is read on every call rather than copied, so each call sees its current
 * contents.
 */
package so.ttq.tv3.mall.activites.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.home.BannerPicBean;
import so.ttq.utils.DeminUtils;

/*广告图和附加信息
*/
public class IndexGoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<BannerPicBean> datas;

    public IndexGoodAdapter(Context context, List<BannerPicBean> datas) {
        mContext=context;
        this.datas=datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView view;
        final BannerPicBean positionData = datas.get(position);
        // A new row is inflated only when no recycled view is supplied. The image height is fixed
        // once here: a 1080-pixel-wide screen gives 360. The holder is stored as the tag so later
        // reuses skip the lookup.
        if (convertView==null){
            convertView=View.inflate(mContext, R.layout.item_mall_home_image,null);
            view=new HolderView();
            view.imageView=(ImageView) convertView.findViewById(R.id.id_imageview_01);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = DeminUtils.getSceenWidth(mContext)/3;
            view.imageView.setLayoutParams(layoutParams);

            convertView.setTag(view);
        }else {
            view=(HolderView) convertView.getTag();
        }

        GlideHelper.displaySpecialAtList(mContext,positionData.src,view.imageView);
        // The listener is replaced on every bind so that it captures the bean for the current
        // position, not the bean a recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 treats content as a URL and type 2 as a numeric goods id; other types do
                // nothing on tap. For type 2, content that is not a number makes parseLong throw
                // NumberFormatException.
                switch (positionData.type){
                    case 1:
                        WebActivityTest.into(mContext,positionData.content.trim(),"");
                        break;
                    case 2:
                        GoodsDetailsaActivity.into(mContext, Long.parseLong(positionData.content.trim()));
                        break;
                }
            }
        });
        return convertView;
    }
    class HolderView{
        ImageView imageView;
    }
}
