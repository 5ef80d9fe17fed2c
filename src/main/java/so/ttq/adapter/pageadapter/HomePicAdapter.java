/*
 * Feeds a home-screen picture carousel in which each item loads a photo URL with a placeholder and
 * opens a web page when tapped. With more than two photos the adapter reports 500 items and maps
 * each position back onto the list by modulo, so scrolling appears to loop. With two or fewer
 * photos each appears once.
 */
package so.ttq.adapter.pageadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.CommonWeb;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.info.HomePhotoInfo;
import so.ttq.utils.ClickUtils;

public class HomePicAdapter extends RecyclerView.Adapter<HomePicAdapter.Holder> {


    private static final String TAG = "HomePicAdapter";
    public Context mContext;

    /**
     * Replaced by the list passed to the constructor, which is kept by reference.
     */
    public List<HomePhotoInfo> photos = new ArrayList<>();

    public HomePicAdapter(Context ctx, List<HomePhotoInfo> photos) {
        this.photos = photos;
        mContext = ctx;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.page_home_pic, parent, false);

        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // For example, with 3 photos position 7 maps to 7 % 3 = 1. The modulo never runs on an
        // empty list, because the count is then 0.
        final int realPos = position % photos.size();

        Glide.with(mContext).load(photos.get(realPos).photoUrl()).placeholder(R.drawable.default_home_pic).into(holder.ivw);

        holder.ivw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores a tap that ClickUtils judges to follow the previous one too quickly.
                if (ClickUtils.isQuickClick()) {
                    return;
                }
                String s = photos.get(realPos).clickUrl();
                // A URL containing "article" opens the article screen with the title, the id as
                // text and a fixed "1". Any other URL opens the generic web screen.
                if (s.contains("article")) {
                    WebActivityTest.articleInto(mContext, photos.get(realPos).clickUrl(), photos.get(realPos).title(), photos.get(realPos).id() + "", "1");
                } else {
                    CommonWeb.intoCommonWeb(mContext, s);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size() > 2 ? 500 : photos.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        ImageView ivw;

        public Holder(View itemView) {
            super(itemView);
            ivw = itemView.findViewById(R.id.ivw_home_pic);


        }
    }
}
