/*
 * Feeds a grid of ChatEmoji items. Each cell is inflated from item_emoji_gridview once, then
 * reused when the grid passes it back. Its image view gets the emoji's bitmap, which
 * ChatEmoji.getBitmap loads on first use. The list is kept as given, not copied.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.modle.ChatEmoji;

/**
 * Grid adapter of one emoji page: each cell shows the emoji's picture.
 */
public class EmojiListAdapter extends BaseAdapter {

    private List<ChatEmoji> data;
    private Context context;

    public EmojiListAdapter(List<ChatEmoji> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ChatEmoji getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, since the items carry no other key here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoji_gridview, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.emoji_iv);
        // A null bitmap, when the picture cannot be found, clears the image, so a reused cell does
        // not keep showing the previous emoji.
        image.setImageBitmap(getItem(position).getBitmap());
        return convertView;
    }
}
