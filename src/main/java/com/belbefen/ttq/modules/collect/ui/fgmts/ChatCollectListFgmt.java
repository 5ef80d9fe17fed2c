/*
 * Shows the user's collected chat messages as a swipeable list, with one row layout per message
 * content type. InnerViewModel parses the server JSON into CollectMsgSource items. The base
 * fragment keeps those items in getData(), and InnerListAdapter reads that list to pick each row's
 * view type and bind it. Tapping a row opens an image preview, web page, video player or file
 * page. In choose mode a tap reports the item through the base instead, and swipe-delete goes to
 * the base's internalDel. File and link details are JSON inside the message content, parsed once
 * per im_msg_id and cached for both binding and tap handlers.
 */
package com.belbefen.ttq.modules.collect.ui.fgmts;

import aliyun.video.play.AliyunVideoPlayKit;

import android.app.Application;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.bases.AppSwipeItemRecyclerViewLoadMoreAdapter;
import com.belbefen.ttq.modules.collect.sources.collect.CollectMsgSource;
import com.belbefen.ttq.modules.collect.sources.collect.CollectSource;
import com.belbefen.ttq.modules.collect.ui.viewmodels.CollectListViewModel;
import com.daimajia.swipe.SwipeLayout;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.route.SampleEnter;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.parser.GsonSupport;

/**
 * 聊天收藏列表
 */
public class ChatCollectListFgmt extends CollectListFgmt {
    /**
     * View model for this list; it differs from its parent only in how a response string becomes
     * items.
     */
    public static class InnerViewModel extends CollectListViewModel {
        public InnerViewModel(@NonNull Application application) {
            super(application);
        }

        @Override
        protected List<CollectSource> onParse(String str) {
            // The JSON is parsed as a list of CollectMsgSource, and the raw List cast lets it be
            // returned under the CollectSource element type; the adapter and tap handlers later
            // cast each element back to CollectMsgSource.
            return (List) GsonSupport.IMPL.parseJson(str, new TypeToken<ArrayList<CollectMsgSource>>() {}.getType());
        }
    }

    /**
     * Adapter that maps each item's msg.content_type to a row layout and binds sender, date and
     * type-specific content.
     */
    private class InnerListAdapter extends AppSwipeItemRecyclerViewLoadMoreAdapter {

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Must match the id that InnerBaseHolder looks up, so the swipe manager and holders
            // work on the same container in every row layout.
            return R.id.m_collect_item_swipelayout;
        }

        @Override
        public int getRealItemCount() {
            // Reads the size of the fragment's current list, so the list value must already be set
            // when the adapter asks for a count.
            return getData().getValue().size();
        }

        @Override
        public int getItemViewType(int position) {
            // Until the first load has filled the list, the base class alone decides the row type.
            if (!isInitComplete()) {
                return super.getItemViewType(position);
            }
            int type = super.getItemViewType(position);
            // A nonzero type from the base is one of its own rows and is kept as is; zero marks a
            // normal item, whose type is the message's content_type, e.g. content_type 2 gives an
            // image row.
            if (type != 0) return type;
            return ((CollectMsgSource) getData().getValue().get(position)).msg.content_type;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateNormallViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 1 to 6 are text, image, link, audio, video and file; any other value falls
            // back to the text layout with a fixed notice.
            InnerBaseHolder holder;
            if (1 == viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.m_collect_item_msg_content_text, parent, false);
                holder = new InnerTextHolder(itemView);
            } else if (2 == viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.m_collect_item_msg_content_image, parent, false);
                InnerImageHolder _holder = new InnerImageHolder(itemView);
                // Click handlers ask for getAdapterPosition() at click time instead of capturing a
                // position, so they still point at the right item after rows are removed.
                _holder.swipeLayout.setOnClickListener(v -> internalImagePreview(_holder.getAdapterPosition()));
                holder = _holder;
            } else if (3 == viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.m_collect_item_msg_content_link, parent, false);
                InnerLinkHolder _holder = new InnerLinkHolder(itemView);
                _holder.swipeLayout.setOnClickListener(v -> internalEnterWebPage(_holder.getAdapterPosition()));
                holder = _holder;
            } else if (4 == viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.m_collect_item_msg_content_audio, parent, false);
                InnerAudioHolder _holder = new InnerAudioHolder(itemView);
                _holder.swipeLayout.setOnClickListener(v -> internalPlayAudio(_holder.getAdapterPosition()));
                holder = _holder;
            } else if (5 == viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.m_collect_item_msg_content_video, parent, false);
                InnerVideoHolder _holder = new InnerVideoHolder(itemView);
                _holder.swipeLayout.setOnClickListener(v -> internalPlayVideo(_holder.getAdapterPosition()));
                holder = _holder;
            } else if (6 == viewType) {
                View itemView = getLayoutInflater().inflate(R.layout.m_collect_item_msg_content_file, parent, false);
                InnerFileHolder _holder = new InnerFileHolder(itemView);
                _holder.swipeLayout.setOnClickListener(v -> internalEnterNetFile(_holder.getAdapterPosition()));
                holder = _holder;
            } else {
                View itemView = getLayoutInflater().inflate(R.layout.m_collect_item_msg_content_text, parent, false);
                InnerTextHolder _holder = new InnerTextHolder(itemView);
                // The notice text is set once when the holder is created.
                _holder.contentTv.setText("需要更新版本，才能查看。");
                holder = _holder;
            }

            // Choose mode is read when the holder is created. In that mode swiping is turned off,
            // and this click listener replaces the type-specific one set above.
            if (isChoosedMode()) {
                holder.swipeLayout.setSwipeEnabled(false);
                final InnerBaseHolder _holder = holder;
                holder.swipeLayout.setOnClickListener(v -> internalChoose(_holder.getAdapterPosition()));
            } else {
                holder.swipeLayout.setSwipeEnabled(true);
                final InnerBaseHolder _holder = holder;
                // Outside choose mode the type-specific row click stays, and the delete button
                // behind the swipe removes the item through the base's internalDel.
                holder.deleteBtn.setOnClickListener(v -> internalDel(_holder.getAdapterPosition()));
            }
            return holder;
        }

        @Override
        protected void onBindNormallViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType, int position) {
            // Registers the row with the swipe item manager so its open or closed state is tracked
            // by position.
            mItemManger.bindView(holder.itemView, position);
            CollectMsgSource source = (CollectMsgSource) getData().getValue().get(position);
            InnerBaseHolder _holder = (InnerBaseHolder) holder;
            _holder.nicknameTv.setText(source.msg.sender_name);
            // add_time is in seconds; the long literal makes the product a long, so a value such
            // as 1600000000 becomes 1600000000000 milliseconds without int overflow.
            String date = dateFormat.format(source.add_time * 1000l);
            _holder.dateTv.setText(date);


            if (1 == viewType) {
                ((InnerTextHolder) holder).contentTv.setText(source.msg.content);
            } else if (2 == viewType) {
                InnerImageHolder _holder2 = (InnerImageHolder) holder;
                // For image messages the content is the image address itself.
                GlideWrapper.showImageOfRect(ChatCollectListFgmt.this, _holder2.imv, source.msg.content);
            } else if (3 == viewType) {
                InnerLinkHolder _holder2 = (InnerLinkHolder) holder;
                // Link content is JSON parsed through the cache; if parsing gives null, the image
                // and title are left unset.
                CollectMsgSource.MsgSource.LinkSource linkSource = getLinkSource(source);
                if (linkSource != null) {
                    GlideWrapper.showImageOfRect(ChatCollectListFgmt.this, _holder2.imv, linkSource.image_url);
                    _holder2.titleTv.setText(linkSource.title);
                }
            } else if (4 == viewType) {
                // Audio rows show only the shared sender and date.
                InnerAudioHolder _holder2 = (InnerAudioHolder) holder;
            } else if (5 == viewType) {
                InnerVideoHolder _holder2 = (InnerVideoHolder) holder;
                // For video messages the content is the video address, from which
                // AliyunVideoPlayKit derives a preview image address.
                String previewUrl = AliyunVideoPlayKit.getVideoPreviewImage(source.msg.content);
                GlideWrapper.showImageOfRect(ChatCollectListFgmt.this, _holder2.imv, previewUrl);
            } else if (6 == viewType) {
                InnerFileHolder _holder2 = (InnerFileHolder) holder;
                CollectMsgSource.MsgSource.FileSource fileSource = getFileSource(source);
                if (fileSource != null) {
                    GlideWrapper.showImageOfRect(ChatCollectListFgmt.this, _holder2.imv, fileSource.image_url);
                    _holder2.titleTv.setText(fileSource.title);
                    // formatShortFileSize turns the byte count into a short readable size, so the
                    // description reads as the extension, two spaces, then the size.
                    String sizeStr = Formatter.formatShortFileSize(getContext(), fileSource.size);
                    _holder2.descriptionTv.setText(fileSource.ext_name + "  " + sizeStr);
                }
            } else {
                ((InnerTextHolder) holder).contentTv.setText(source.msg.content);
            }
        }
    }

    /**
     * File rows add a thumbnail, a title and an extension-plus-size line.
     */
    private class InnerFileHolder extends InnerBaseHolder {
        public final ImageView imv;
        public final TextView titleTv;
        public final TextView descriptionTv;

        public InnerFileHolder(View itemView) {
            super(itemView);
            imv = itemView.findViewById(R.id.m_collect_item_imv);
            titleTv = itemView.findViewById(R.id.m_collect_item_title_tv);
            descriptionTv = itemView.findViewById(R.id.m_collect_item_description_tv);
        }
    }

    /**
     * Audio rows use only the views shared by every row.
     */
    private class InnerAudioHolder extends InnerBaseHolder {

        public InnerAudioHolder(View itemView) {
            super(itemView);
        }
    }

    private class InnerVideoHolder extends InnerBaseHolder {
        public final ImageView imv;

        public InnerVideoHolder(View itemView) {
            super(itemView);
            imv = itemView.findViewById(R.id.m_collect_item_imv);
        }
    }

    /**
     * Image and video rows each add one image view under the same id.
     */
    private class InnerImageHolder extends InnerBaseHolder {
        public final ImageView imv;

        public InnerImageHolder(View itemView) {
            super(itemView);
            imv = itemView.findViewById(R.id.m_collect_item_imv);
        }
    }

    /**
     * Link rows add a thumbnail and a title.
     */
    private class InnerLinkHolder extends InnerBaseHolder {

        public final ImageView imv;
        public final TextView titleTv;

        public InnerLinkHolder(View itemView) {
            super(itemView);
            imv = itemView.findViewById(R.id.m_collect_item_imv);
            titleTv = itemView.findViewById(R.id.m_collect_item_title_tv);
        }
    }

    /**
     * Text rows add one content view; the fallback for unknown types uses it as well.
     */
    private class InnerTextHolder extends InnerBaseHolder {

        public final TextView contentTv;

        public InnerTextHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.m_collect_item_content_tv);
        }
    }

    /**
     * Views that every row layout must contain: the swipe container, the delete button and the
     * included name and date views.
     */
    private abstract class InnerBaseHolder extends AppRecyclerViewHolder {
        public final SwipeLayout swipeLayout;
        public final View deleteBtn;
        public final TextView nicknameTv;
        public final TextView dateTv;

        public InnerBaseHolder(View itemView) {
            super(itemView);
            nicknameTv = (TextView) itemView.findViewById(R.id.m_collect_include_name_tv);
            dateTv = (TextView) itemView.findViewById(R.id.m_collect_include_date_tv);
            deleteBtn = itemView.findViewById(R.id.m_collect_include_delete_btn);
            swipeLayout = itemView.findViewById(R.id.m_collect_item_swipelayout);
        }
    }

    private InnerListAdapter adapter;
    /**
     * Formats dates as year, month and day with Chinese unit characters, e.g. 2020年01月05日, in the
     * device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Parsed file and link details keyed by im_msg_id, kept for the fragment's lifetime and shared
     * by binding and tap handlers.
     */
    private Map<Long, CollectMsgSource.MsgSource.FileSource> fileSourceCache = new HashMap<>();
    private Map<Long, CollectMsgSource.MsgSource.LinkSource> linkSourceCache = new HashMap<>();

    private CollectMsgSource.MsgSource.FileSource getFileSource(CollectMsgSource collectMsgSource) {
        CollectMsgSource.MsgSource.FileSource fileSource = fileSourceCache.get(collectMsgSource.msg.im_msg_id);
        // A null parse result is stored as null, so that id is parsed again on the next lookup.
        if (fileSource == null) {
            fileSource = GsonSupport.IMPL.parseJson(collectMsgSource.msg.content, CollectMsgSource.MsgSource.FileSource.class);
            fileSourceCache.put(collectMsgSource.msg.im_msg_id, fileSource);
        }
        return fileSource;
    }

    private CollectMsgSource.MsgSource.LinkSource getLinkSource(CollectMsgSource collectMsgSource) {
        CollectMsgSource.MsgSource.LinkSource linkSource = linkSourceCache.get(collectMsgSource.msg.im_msg_id);
        if (linkSource == null) {
            linkSource = GsonSupport.IMPL.parseJson(collectMsgSource.msg.content, CollectMsgSource.MsgSource.LinkSource.class);
            linkSourceCache.put(collectMsgSource.msg.im_msg_id, linkSource);
        }
        return linkSource;
    }

    @Override
    protected AppSwipeItemRecyclerViewLoadMoreAdapter getListAdapter() {
        // The base calls this once in onViewCreated; the instance is also kept here.
        adapter = new InnerListAdapter();
        return adapter;
    }


    @Override
    protected CollectListViewModel onCreateCollectListViewModel() {
        // Scoped to this fragment through ViewModelProviders; collect type 8 is set before the
        // model is returned, so the base's first doInit already uses it.
        InnerViewModel collectListViewModel = ViewModelProviders.of(this).get(InnerViewModel.class);
        collectListViewModel.setCollectType(8);
        return collectListViewModel;
    }

    /**
     * Opens the file's url in the web activity, titled with the file's title.
     */
    private void internalEnterNetFile(int position) {
        CollectMsgSource collectMsgSource = (CollectMsgSource) getData().getValue().get(position);
        CollectMsgSource.MsgSource.FileSource fileSource = getFileSource(collectMsgSource);
        if (fileSource != null) {
            WebActivityTest.into(getContext(), fileSource.url, fileSource.title);
        }
    }

    /**
     * The message content is passed to the video player as its address.
     */
    private void internalPlayVideo(int position) {
        CollectMsgSource collectMsgSource = (CollectMsgSource) getData().getValue().get(position);
        String url = collectMsgSource.msg.content;
        AliyunVideoPlayKit.playFromLocal(getContext(), url);
    }

    private void internalPlayAudio(int position) {
        CollectMsgSource collectMsgSource = (CollectMsgSource) getData().getValue().get(position);
        //TODO 播放音频
    }

    private void internalEnterWebPage(int position) {
        CollectMsgSource collectMsgSource = (CollectMsgSource) getData().getValue().get(position);
        CollectMsgSource.MsgSource.LinkSource linkSource = getLinkSource(collectMsgSource);
        if (linkSource != null) {
            // Addresses starting with "ttq" or "app" go to in-app routing through SampleEnter; any
            // other address opens a web page titled with the collected item's title, not the
            // link's title.
            if (linkSource.url.startsWith("ttq") || linkSource.url.startsWith("app")) {
                SampleEnter.enterFormApp(getContext(), linkSource.url);
            } else {
                Intent intent = WebActivityTest.createIntoIntent(getContext(), linkSource.url, collectMsgSource.title);
                startActivity(intent);
            }
        }
    }

    /**
     * The image message's content is passed to the preview screen as the image address.
     */
    private void internalImagePreview(int position) {
        CollectMsgSource collectMsgSource = (CollectMsgSource) getData().getValue().get(position);
        PhotoPreviewActivity.into(getContext(), collectMsgSource.msg.content);
    }
}
