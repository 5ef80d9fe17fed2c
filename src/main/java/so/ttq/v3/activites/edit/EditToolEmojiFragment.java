/*
 * Shows the emoji set as a seven-column grid and reports the tapped emoji's character through
 * OnEmojiCallback. The callback comes from the host context in onAttach, or from the parent
 * fragment in onCreateView. It is then handed to the adapter and on to every holder, so it must be
 * resolved before the adapter is built. If neither the host nor the parent implements the
 * interface, taps are ignored.
 */
package so.ttq.v3.activites.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.modle.ChatEmoji;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.utils.EmojiMapManage;
import so.ttq.v3.app.fragment.AppFragment;

/**
 * 编辑工具栏框表情
 */
public class EditToolEmojiFragment extends AppFragment {

    private RecyclerView mRecyclerView;

    private EmojiAdapter mEmojiAdapter;

    /**
     * Receives the character string of the tapped emoji, not its bitmap.
     */
    public interface OnEmojiCallback {
        void onEmojiCallback(String text);
    }

    private EditToolEmojiFragment.OnEmojiCallback mOnEmojiCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is not treated as an error; the callback
        // just keeps its previous value.
        try {
            mOnEmojiCallback = (EditToolEmojiFragment.OnEmojiCallback) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent fragment's callback replaces the one from onAttach. Without a parent
        // fragment, the callback from onAttach is kept.
        View view = inflater.inflate(R.layout.v3_fragment_edittool_emoji,null);
        try {
            if (getParentFragment() != null) {
                mOnEmojiCallback = (EditToolEmojiFragment.OnEmojiCallback) getParentFragment();
            }
        } catch (ClassCastException e) {
        }
        mRecyclerView = (RecyclerView) V.$(view,R.id.edittool_emoji_list);
        // Seven columns per row. The layout manager swallows IndexOutOfBoundsException during
        // layout, so such a failure skips that layout pass instead of crashing.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(mRecyclerView.getContext(), 7) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    //"IndexOutOfBoundsException in RecyclerView happens";
                }
            }
        });
        // The adapter keeps the current callback reference, so a later change to mOnEmojiCallback
        // does not reach holders already created.
        mEmojiAdapter = new EmojiAdapter(EmojiMapManage.getInstance().getEmojis(),mOnEmojiCallback);
        mRecyclerView.setAdapter(mEmojiAdapter);
        return view;
    }

    /**
     * One grid cell. The click listener is set once at creation and reads whichever emoji bindData
     * stored last, so a recycled holder reports the emoji it currently shows.
     */
    private static class EmojiHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ChatEmoji mEmoji;
        private final ImageView mImage;

        private EditToolEmojiFragment.OnEmojiCallback mOnEmojiCallback;

        public EmojiHolder(View itemView, EditToolEmojiFragment.OnEmojiCallback onEmojiCallback) {
            super(itemView);
            this.mOnEmojiCallback = onEmojiCallback;
            mImage = (ImageView) V.$(itemView,R.id.v3_edittool_emoji_item_emoji);
            mImage.setOnClickListener(this);
        }

        public void bindData(ChatEmoji chatEmoji){
            this.mEmoji = chatEmoji;
            this.mImage.setImageBitmap(chatEmoji.getBitmap());
        }

        @Override
        public void onClick(View v) {
            // Null when neither the host nor the parent implemented the callback; the tap is then
            // dropped.
            if (mOnEmojiCallback != null){
                mOnEmojiCallback.onEmojiCallback(mEmoji.getCharacter());
            }
        }
    }

    /**
     * Binds the emoji list from EmojiMapManage in its given order, so position n shows the n-th
     * emoji.
     */
    private static class EmojiAdapter extends RecyclerView.Adapter<EmojiHolder>{

        private final List<ChatEmoji> mEmojis;
        private final EditToolEmojiFragment.OnEmojiCallback mOnEmojiCallback;

        EmojiAdapter(List<ChatEmoji> emojis,EditToolEmojiFragment.OnEmojiCallback mOnEmojiCallback){
            this.mEmojis = emojis;
            this.mOnEmojiCallback = mOnEmojiCallback;
        }

        @Override
        public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_item_emoji, null, false);
            return new EmojiHolder(v,mOnEmojiCallback);
        }

        @Override
        public void onBindViewHolder(EmojiHolder holder, int position) {
            holder.bindData(mEmojis.get(position));
        }

        @Override
        public int getItemCount() {
            return mEmojis.size();
        }
    }


}
