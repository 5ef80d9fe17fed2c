/*
 * Shows a bottom-sheet dialog with a fixed grid of settings tiles, four per row. Each subclass
 * supplies the tiles through subclassFill while the view is created. Tapping a tile sends that
 * tile's callback code and its flipped selection flag to the host activity, then closes the
 * dialog. A tap travels from the holder's onClick to the adapter's forwarding listener and then to
 * mItemClickListener, which calls callbackToActivity. The close button only dismisses the dialog.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;

abstract class VoiceLessonsLiveSettingsDialog_Base extends AppBottomDialogFragment implements View.OnClickListener{

    /**
     * Argument keys that subclasses read: boolean selection flags for the autoplay and shutup
     * tiles, and an int live state.
     */
    public static final String KEY_AUTO_PLAY = VoiceLessonsLiveSettingsDialog_Base.class.getCanonicalName() + ".Key:AutoPlay";
    public static final String KEY_SHUTUP = VoiceLessonsLiveSettingsDialog_Base.class.getCanonicalName() + ".Key:Shutup";
    public static final String KEY_LIVE_STATE = VoiceLessonsLiveSettingsDialog_Base.class.getCanonicalName() + ".Key:LiveState";
    /**
     * Values sent as the "what" argument of callbackToActivity; each Item constant carries exactly
     * one of them.
     */
    public static final int CALLBACK_CODE_AUTOPLAY = 1;
    public static final int CALLBACK_CODE_SHUTUP = 2;
    public static final int CALLBACK_CODE_TOTOP = 3;
    public static final int CALLBACK_CODE_TOBOTTOM = 4;
    public static final int CALLBACK_CODE_INTRODUCE = 5;
    public static final int CALLBACK_CODE_LIVE_START = 6;
    public static final int CALLBACK_CODE_LIVE_STOP = 7;
    /**
     * Column count of the tile grid.
     */
    final static int SPAN_COUNT = 4;
    private RecyclerView mRecyclerView;
    private VoiceLessonsLiveSettingsAdapter mAdapter;
    private OnFrgmentCallback mOnFragmentCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnFrgmentCallback, the cast throws and is swallowed, so
        // the field stays null and callbackToActivity does nothing.
        try {
            mOnFragmentCallback = (OnFrgmentCallback)context;
        } catch (Exception e) {
            // Nothing to do here...
        }
    }

    protected final void callbackToActivity(String whom, int what, int code, Intent data) {
        if (mOnFragmentCallback!=null) {
            mOnFragmentCallback.onCallbackResult(whom, what, code, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_voicelessonslive_settings, null);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.voicelessons_settings_items);
        mAdapter = new VoiceLessonsLiveSettingsAdapter();

        // The subclass fills the list before the adapter copies it, and the list order is the tile
        // order in the grid.
        List<SettingsItem> items = new ArrayList();
        subclassFill(items);
        mAdapter.reset(items);
        // Scrolling is turned off in both directions, so the grid lays out every tile rather than
        // scrolling them.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(mRecyclerView.getContext(), SPAN_COUNT) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.voicelessons_settings_close).setOnClickListener(this);
        // This can run after holders exist, because holders call the adapter's forwarding
        // listener, which reads this field only at click time.
        mAdapter.bindItemClickListener(mItemClickListener);

        return view;
    }

    /**
     * Called once for each onCreateView; implementations append SettingsItem instances in display
     * order.
     */
    protected abstract void subclassFill(List<SettingsItem> items);

    /**
     * Ties each tile to its icon, its label and the callback code it reports.
     */
    enum Item {
        AUTOPLAY(R.drawable.btn_voicelessons_live_settings_autoplay, R.string.voicelessons_live_dialog_setting_play, CALLBACK_CODE_AUTOPLAY),
        SHUTUP(R.drawable.btn_voicelessons_live_settings_shutup, R.string.voicelessons_live_dialog_setting_shutup, CALLBACK_CODE_SHUTUP),
        TOTOP(R.drawable.btn_voicelessons_live_settings_totop, R.string.voicelessons_live_dialog_setting_top, CALLBACK_CODE_TOTOP),
        TOBOTTOM(R.drawable.btn_voicelessons_live_settings_tobottom, R.string.voicelessons_live_dialog_setting_down, CALLBACK_CODE_TOBOTTOM),
        INTRODUCE(R.drawable.btn_voicelessons_live_settings_introduce, R.string.voicelessons_live_dialog_setting_introduce, CALLBACK_CODE_INTRODUCE),
        LIVE_STOP(R.drawable.btn_voicelessons_live_settings_live_stop, R.string.voicelessons_live_dialog_setting_live_stop, CALLBACK_CODE_LIVE_STOP),
        LIVE_START(R.drawable.btn_voicelessons_live_settings_live_start, R.string.voicelessons_live_dialog_setting_live_start, CALLBACK_CODE_LIVE_START);

        private final int drawableResId;
        private final int stringResId;
        private int callbackCode;
        Item(int drawableResId, int stringResId, int callbackCode) {
            this.drawableResId = drawableResId;
            this.stringResId = stringResId;
            this.callbackCode = callbackCode;
        }

        public final int drawableResId() {
            return this.drawableResId;
        }

        public final int stringResId() {
            return this.stringResId;
        }

        public final int callbackCode() { return this.callbackCode; }
    }

    /**
     * isSelected sets the tile view's selected state when it is bound.
     */
    static class SettingsItem {
        final Item item;
        boolean isSelected;
        SettingsItem(Item item, boolean selected) {
            this.item = item;
            isSelected = selected;
        }
    }

    @Override
    protected int optionHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void OnItemClick(int position) {
            SettingsItem settingsItem = (SettingsItem)mAdapter.getItem(position);
            Item item = settingsItem.item;

            Intent data = new Intent();
            // Sends the inverse of the shown state as the new value. For example, a selected
            // AUTOPLAY tile (true) reports false. The tile itself is not updated, because the
            // dialog closes right away.
            data.putExtra(Intent.EXTRA_RETURN_RESULT, !settingsItem.isSelected);
            // The fragment tag identifies the sender to the host, and the result code is always
            // RESULT_OK.
            callbackToActivity(getTag(), item.callbackCode(), Activity.RESULT_OK, data);
            dismiss();
        }
    };

    private interface OnItemClickListener {
        public void OnItemClick(int position);
    }

    private static class VoiceLessonsLiveSettingsAdapter extends RecyclerView.Adapter<VoiceLessonsLiveSettingsHolder> {
        private final List mItems = new ArrayList();
        private OnItemClickListener mBindItemClickListener;
        /**
         * Every holder gets this single listener, so a listener bound later still receives clicks.
         */
        private OnItemClickListener mChildItemClickListener = new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (mBindItemClickListener!=null) {
                    mBindItemClickListener.OnItemClick(position);
                }
            }
        };

        public void bindItemClickListener(OnItemClickListener listener) {
            mBindItemClickListener = listener;
        }

        @Override
        public VoiceLessonsLiveSettingsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_voicelessonslive_settings, parent, false);
            VoiceLessonsLiveSettingsHolder holder = new VoiceLessonsLiveSettingsHolder(view);
            holder.bindItemClickListener(mChildItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(VoiceLessonsLiveSettingsHolder holder, int position) {
            // Stores the item first, because refresh reads it back and casts it to SettingsItem.
            holder.bind(getItem(position));
            holder.refresh();
        }

        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Copies the given items in, so later changes to the caller's list do not reach the
         * adapter until reset is called again.
         */
        public void reset(List items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    private static class VoiceLessonsLiveSettingsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mTitle;
        private final ImageView mIcon;
        private Object mObj;
        private OnItemClickListener mOnItemClickListener;
        public VoiceLessonsLiveSettingsHolder(View itemView) {
            super(itemView);

            mTitle = (TextView)itemView.findViewById(R.id.voicelessonslive_settings_item_title);
            mIcon = (ImageView)itemView.findViewById(R.id.voicelessonslive_settings_item_icon);
            itemView.setOnClickListener(this);
        }

        public void bind(Object obj) {
            mObj = obj;
        }

        public void refresh() {
            SettingsItem settingsItem = (SettingsItem)mObj;
            Item item = settingsItem.item;
            mTitle.setText(item.stringResId());
            mIcon.setImageResource(item.drawableResId());
            itemView.setSelected(settingsItem.isSelected);
        }

        public void bindItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener!=null) {
                // Reports the holder's current position in the adapter, which the dialog uses to
                // look up the SettingsItem.
                mOnItemClickListener.OnItemClick(this.getAdapterPosition());
            }
        }
    }

    /**
     * Only the close view registers the dialog itself as its listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
