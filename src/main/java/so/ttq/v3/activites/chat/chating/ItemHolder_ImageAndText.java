/*
 * Holds one chat row that shows a message's text with emoji, a sideways strip of its pictures, and
 * an optional quoted message parsed from JSON. refresh runs on each bind and pushes the message
 * content into the views and the nested ImageListAdapter. ImageListAdapter keeps its own copy of
 * the picture paths and opens PhotoPreviewActivity at the tapped index; the voice-with-pictures
 * row reuses it.
 */
package so.ttq.v3.activites.chat.chating;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.parser.GsonSupport;

/**
 * Text with pictures: the text (with emoji), the pictures in a row under it, and the quoted message
 * when there is one. A tap on a picture previews all of them from that one.
 */
class ItemHolder_ImageAndText extends AbstarctChatingHolder {

    private final TextView mText;
    private final TextView mQuoteMsg;
    /**
     * Each holder owns one adapter, created with it and refilled on every bind.
     */
    private final ImageListAdapter mImageAdapter = new ImageListAdapter();

    ItemHolder_ImageAndText(View itemView, RecyclerView recyclerView) {
        super(itemView);
        mText = itemView.findViewById(R.id.v3_item_chating_content_text);
        mQuoteMsg = itemView.findViewById(R.id.tv_quote_msg);
        RecyclerView imageList = itemView.findViewById(R.id.imageList);
        // A horizontal manager lays the pictures in one row that scrolls sideways.
        imageList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(mImageAdapter);
    }

    @Override
    public void refresh() {
        super.refresh();
        // castContent gives the message body as ContentImageAndText, the type this row is built
        // for.
        ContentImageAndText content = get().castContent();
        mText.setText(AnalysisEmojiUtil.getExpressionString(AppAgentX.getApplication(), "" + content.text()));
        // The long-press listener is set again on each bind and goes to the holder itself.
        mText.setOnLongClickListener(this);
        mImageAdapter.set(content.imageList);
        showQuote(content.getQuoteMsg());
    }

    private void showQuote(String quoteMsg) {
        // The quote view may be absent from the layout; in that case quoting is skipped entirely.
        if (mQuoteMsg == null) {
            return;
        }
        // A null or empty quote hides the view, which also clears a quote left over from the last
        // message bound to this holder.
        if (TextUtils.isEmpty(quoteMsg)) {
            mQuoteMsg.setVisibility(View.GONE);
            return;
        }
        try {
            // A JSON error, or a null result that fails on the next line, lands in the catch and
            // hides the quote.
            ContentText.QuoteMsg msg = GsonSupport.IMPL.parseJson(quoteMsg, ContentText.QuoteMsg.class);
            // contentSource is used when it is not empty, otherwise content. Sender A with content
            // hi shows A：hi.
            String content = TextUtils.isEmpty(msg.contentSource) ? msg.content : msg.contentSource;
            mQuoteMsg.setText(AnalysisEmojiUtil.getExpressionString(AppAgentX.getApplication(),
                    msg.sender_nickname + "：" + content));
            mQuoteMsg.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mQuoteMsg.setVisibility(View.GONE);
        }
    }

    /**
     * The pictures of one message as small squares; a tap previews them all.
     */
    static class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> mPaths = new ArrayList<>();

        void set(List<String> paths) {
            // The paths are copied, so later changes to the message's list reach the adapter only
            // through another set call. null empties the strip.
            mPaths.clear();
            if (paths != null) {
                mPaths.addAll(paths);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each picture is an 80 dp square with a 4 dp gap on top and to the right. At density
            // 2.0 that is 160 px and 8 px.
            int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
            int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
            lp.setMargins(0, margin, margin, 0);
            image.setLayoutParams(lp);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the image.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            GlideHelper.displayNormalAtList(image.getContext(), mPaths.get(position), image);
            // The position is read when tapped, since the bound position can change. NO_POSITION
            // means the item is being removed, and the tap is ignored.
            image.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    // A fresh copy of all paths is passed, and the tapped index is the page shown
                    // first.
                    PhotoPreviewActivity.intoString(AppAgentX.getApplication(), new ArrayList<>(mPaths), p);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPaths.size();
        }
    }
}
