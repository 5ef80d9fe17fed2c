/*
 * A ViewPager adapter with one page per inner list of emoji. Each page is a grid plus a delete
 * button. Grid taps pass the tapped emoji's character to the callback, and the delete button calls
 * deleteContext. Pages are inflated anew on every instantiateItem and removed in destroyItem, so
 * no views are kept between uses.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.modle.ChatEmoji;

/**
 * Emoji 适配器
 */

public class EmojiPagerAdapter extends PagerAdapter implements View.OnClickListener {
    // 界面列表
    private List<List<ChatEmoji>> mlist;
    Context mContext;
    private EmojiTextCallBack emojiTextCallBack;

    public EmojiPagerAdapter(Context context, List<List<ChatEmoji>> vplist,EmojiTextCallBack emojiTextCallBack) {
        mlist = vplist;
        mContext= context;
        this.emojiTextCallBack=emojiTextCallBack;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page is inflated on each call. Nothing is reused from pages that were removed
        // earlier.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_emoji,null);

        GridView gridView = (GridView)view.findViewById(R.id.grid_view_emoji);

        ImageView bt = (ImageView) view.findViewById(R.id.edittext_deletetext);
        bt.setOnClickListener(this);
        // The listener gets this page's own list, so grid positions index into the right emoji.
        gridView.setOnItemClickListener(new ItemClickListener(mlist.get(position)));

        // An empty page gets no grid adapter, so its grid stays blank.
        if (mlist.get(position).size() != 0) {
            EmojiListAdapter adapter = new EmojiListAdapter(mlist.get(position), mContext);
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        container.addView(view);

        return view;
    }


    @Override
    public void onClick(View v) {
        if (emojiTextCallBack != null) {
            emojiTextCallBack.deleteContext();
        }
    }
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Keeps the page list it was built with, which hides the adapter's outer list of pages.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {
        List<ChatEmoji> mlist;

        public ItemClickListener(List<ChatEmoji> mlist) {
            this.mlist = mlist;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (emojiTextCallBack != null) {
                // Entries with no character, or an empty one, are ignored, so blank grid cells do
                // nothing.
                if (mlist.get(position).getCharacter() == null || "".equals(mlist.get(position).getCharacter())) {
                    return;
                }
                emojiTextCallBack.getEmojiText(mlist.get(position).getCharacter());
            }
        }

    }

    /**
     * Tells the owner when an emoji is tapped and when delete is pressed.
     */
    public interface EmojiTextCallBack {
        void getEmojiText(String ename);

        void deleteContext();
    }
}
