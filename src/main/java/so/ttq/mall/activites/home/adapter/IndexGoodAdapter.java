/*
 * Fills a list widget with banner images, one row per BannerPicBean, each a full-width image one
 * third of the screen width tall. A tap reads the bean's type and content: type 1 opens content as
 * a web page, and type 2 parses content as a goods id and opens the goods detail screen. Rows are
 * recycled through a holder kept in the view's tag.
 */
package so.ttq.mall.activites.home.adapter;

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
import so.ttq.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.mall.activites.home.BannerPicBean;
import so.ttq.utils.DeminUtils;

public class IndexGoodAdapter extends  BaseAdapter{
    private Context mContext;
    private List<BannerPicBean> datas;

    /**
     * The list is stored, not copied, so later changes to it show once the adapter is notified.
     */
    public IndexGoodAdapter(Context mContext, List<BannerPicBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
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
        final BannerPicBean positionData=datas.get(position);
        HolderView holderView = null;
        // Only a freshly inflated row gets a holder and a fixed height; a recycled row takes both
        // from its tag. For a screen width of 1080 the height is 1080 / 3 = 360, and integer
        // division drops any remainder.
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.item_mall_home_image, null);
            holderView = new HolderView();
            holderView.imageView=(ImageView)convertView.findViewById(R.id.id_imageview_01);
            LinearLayout.LayoutParams ly=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ly.height=DeminUtils.getSceenWidth(mContext)/3;
            holderView.imageView.setLayoutParams(ly);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        GlideHelper.displaySpecialAtList(mContext, positionData.src,holderView.imageView);
        // The listener is replaced on every bind, so a recycled row always acts on its current
        // bean. Types other than 1 and 2 do nothing, and for type 2 the content must be a decimal
        // number or parseLong throws NumberFormatException.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (positionData.type) {
                    case 1: // web 页面
                        WebActivityTest.into(mContext, positionData.content, "");
                        break;
                    case 2: // 商品详情
                        GoodsDetailsaActivity.into(mContext, Long.parseLong(positionData.content));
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
