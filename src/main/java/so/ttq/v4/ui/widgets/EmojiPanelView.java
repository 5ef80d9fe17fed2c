/*
 * A FrameLayout that shows the app's emoji characters in a vertical grid seven columns wide and
 * reports the tapped character to an optional listener. All four constructors go through init.
 * init inflates the layout, sets up the grid, and copies the characters from EmojiMapManage into
 * the inner adapter once. The adapter's click handler reads the outer onEmojiClickListener at tap
 * time, so the listener can be set or replaced at any point after construction.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.modle.ChatEmoji;
import so.ttq.utils.EmojiMapManage;

public class EmojiPanelView extends FrameLayout {
    private RecyclerView recyclerView;
    private InnerEmojisAdapter adapter;
    private EmojiPanelView.OnEmojiClickListener onEmojiClickListener;

    public EmojiPanelView(Context context) {
        super(context);
        init(context);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached to this view, which is why findViewById on the next line can find
        // the recycler inside it.
        LayoutInflater.from(context).inflate(R.layout.widget_emojipanel, this, true);
        recyclerView = findViewById(R.id.widget_recyclerview);
        // With seven columns, 30 emojis fill 4 full rows (28) plus a fifth row holding the last 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7, RecyclerView.VERTICAL, false));
        adapter = new InnerEmojisAdapter();
        adapter.items.clear();
        // addAll copies the transformed characters into the adapter's own list at this moment.
        // Later taps and binds read only that copy.
        adapter.items.addAll(internalDatas());
        recyclerView.setAdapter(adapter);
    }

    private Collection<? extends String> internalDatas() {
        // Guava's transform returns a lazy view that applies getCharacter to each emoji as it is
        // read. Here it is read once, by addAll.
        return Lists.transform(EmojiMapManage.getInstance().getEmojis(), ChatEmoji::getCharacter);
    }

    public void setOnEmojiClickListener(EmojiPanelView.OnEmojiClickListener emojiClickListener) {
        this.onEmojiClickListener = emojiClickListener;
    }

    private class InnerEmojisAdapter extends RecyclerView.Adapter<EmojiHolder> {
        /**
         * Each string is one emoji character, in the order EmojiMapManage returned it.
         */
        private final List<String> items = new ArrayList<>();

        @Override
        public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemRecycler = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_emoji, parent, false);
            EmojiHolder holder = new EmojiHolder(itemRecycler);
            holder.itemView.setOnClickListener(v -> {
                if (onEmojiClickListener != null) {
                    // The position is looked up at click time instead of being captured at
                    // creation, because a holder is reused for different items as the grid
                    // scrolls.
                    onEmojiClickListener.onEmojiClick(items.get(holder.getAdapterPosition()));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(EmojiHolder holder, int position) {
            // The cell shows the raw character string as its text.
            holder.tv.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class EmojiHolder extends RecyclerView.ViewHolder {
        private final TextView tv;

        public EmojiHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.widget_item_tv);
        }
    }

    /**
     * Receives the character string of the tapped cell.
     */
    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }


}
