/*
 * Shows picked images as a horizontal strip in a popup, each with a close button, and reports
 * whether any images remain. Paths enter through appendImages into the inner Adapter's list. A
 * close tap goes from Holder.onClick through the adapter's forwarding listener back to this
 * window's mOnRemoveListener, which calls Adapter.remove. Every append, remove and clear then
 * passes the new count to mOnSizeChangeListener, which turns it into onDisplay(true) for a
 * non-empty list or onDisplay(false) for an empty one. The popup's height is fixed once from the
 * inflated layout, and outside touches are consumed.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.ui.weiget.BasePopupWindow;
import so.ttq.v3.helper.imageload.ImageHelper;

public class ImagePopWindow extends BasePopupWindow implements View.OnTouchListener {

    /**
     * Routes a close tap back into this window's adapter. The adapter only forwards the position,
     * so the actual removal happens here.
     */
    private final Adapter.OnRemoveListener mOnRemoveListener = new Adapter.OnRemoveListener() {
        @Override
        public void onRemove(int index) {
            mAdapter.remove(index);
        }
    };

    /**
     * Turns the count into a visibility signal. For example, removing the last of two images gives
     * size 0 and onDisplay(false), and appending to an empty list gives onDisplay(true). It fires
     * on every change, so onDisplay(true) can be repeated.
     */
    private final Adapter.OnSizeChangeListener mOnSizeChangeListener = new Adapter.OnSizeChangeListener() {
        @Override
        public void onChange(int size) {
            if (size > 0) {
                if (mDisplayListener != null) {
                    mDisplayListener.onDisplay(true);
                }
            } else {
                if (mDisplayListener != null) {
                    mDisplayListener.onDisplay(false);
                }
            }
        }
    };

    private final RecyclerView mRecyclerView;
    private final ImageHelper mImageHelper;
    private final Adapter mAdapter;
    private OnDisplayListener mDisplayListener;

    public void bindDisplayListener(OnDisplayListener onDisplayListener) {
        mDisplayListener = onDisplayListener;
    }

    public int getSize() {
        return mAdapter.getItemCount();
    }

    public void clear() {
        mAdapter.clear();
    }

    /**
     * Returns null rather than an empty list when nothing is held. Otherwise it returns a new
     * list, so later adapter changes do not alter what the caller received.
     */
    public ArrayList<String> getList() {
        if (mAdapter.getItemCount() == 0) return null;
        final ArrayList<String> list = new ArrayList<>();
        list.addAll(mAdapter.list);
        return list;
    }

    public ImagePopWindow(Context context, ImageHelper helper) {
        super(context);
        mImageHelper = helper;
        final View root = LayoutInflater.from(context).inflate(R.layout.popupwindow_images0, null);
        // Measuring with zero specs (UNSPECIFIED) gives the layout's natural height, which becomes
        // the popup's fixed height.
        root.measure(0, 0);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(root.getMeasuredHeight());
        // A ColorDrawable with no color set is transparent, so the popup gets a background with no
        // visible fill.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Sends every touch to onTouch before the popup handles it itself.
        setTouchInterceptor(this);
        setContentView(root);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new Adapter();
        mAdapter.bindImageHelper(helper);
        mAdapter.bindRemoveListener(mOnRemoveListener);
        mAdapter.bindOnSizeChangeListener(mOnSizeChangeListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        // Returning true consumes the outside tap, so the popup's default outside-touch handling,
        // which would dismiss it, does not run. All other events pass through unchanged.
        if (MotionEvent.ACTION_OUTSIDE == action) {
            return true;
        }
        return false;
    }

    public void appendImages(List<String> result) {
        mAdapter.append(result);
    }

    /**
     * Holds the image paths in a raw list. Each mutating method is synchronized and reports the
     * new size after notifying the RecyclerView.
     */
    private static class Adapter extends RecyclerView.Adapter<Holder> {
        private List list = new ArrayList<>();
        private OnRemoveListener mOnRemoveListener;
        private OnSizeChangeListener mOnSizeChangeListener;
        private ImageHelper mHelper;
        /**
         * Given to every holder. It reads mOnRemoveListener at tap time, so a listener bound after
         * holders were created still receives taps.
         */
        private Adapter.OnRemoveListener mBindOnRemoveListener = new OnRemoveListener() {
            @Override
            public void onRemove(int index) {
                if (mOnRemoveListener != null) {
                    mOnRemoveListener.onRemove(index);
                }
            }
        };

        interface OnRemoveListener {
            void onRemove(int index);
        }

        /**
         * index must lie inside the list, or List.remove throws. notifyItemRemoved lets the
         * remaining rows shift without a full rebind.
         */
        public synchronized void remove(int index) {
            list.remove(index);
            notifyItemRemoved(index);
            if (mOnSizeChangeListener != null) {
                mOnSizeChangeListener.onChange(list.size());
            }
        }

        public synchronized void clear() {
            list.clear();
            notifyDataSetChanged();
            if (mOnSizeChangeListener != null) {
                mOnSizeChangeListener.onChange(list.size());
            }
        }

        interface OnSizeChangeListener {
            void onChange(int size);
        }

        public void bindImageHelper(ImageHelper helper) {
            mHelper = helper;
        }

        public void bindOnSizeChangeListener(OnSizeChangeListener listener) {
            mOnSizeChangeListener = listener;
        }

        public void bindRemoveListener(OnRemoveListener listener) {
            mOnRemoveListener = listener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_imagepopwindow, parent, false);
            final Holder holder = new Holder(v);
            holder.bindImageHelper(mHelper);
            holder.bindRemoveListener(mBindOnRemoveListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.bind(list.get(position));
            holder.update();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Adds to the end and rebinds every row. A null list makes addAll throw, and an empty one
         * still reports the unchanged size.
         */
        public synchronized void append(List<String> result) {
            list.addAll(result);
            notifyDataSetChanged();
            if (mOnSizeChangeListener != null) {
                mOnSizeChangeListener.onChange(list.size());
            }
        }
    }

    private static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView mImage;
        private Adapter.OnRemoveListener mOnRemoveListener;
        private ImageHelper mHelper;
        /**
         * Stored as Object and cast to String in update, so the adapter's list must hold only
         * strings.
         */
        private Object path;

        public Holder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.item_image);
            itemView.findViewById(R.id.item_close).setOnClickListener(this);
        }

        public void bindImageHelper(ImageHelper helper) {
            mHelper = helper;
        }

        public void bind(Object path) {
            this.path = path;
        }

        public void update() {
            final String url = (String) path;
            mHelper.display(url, mImage);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects earlier removals: after row 0 is deleted, the old row 1
            // reports 0. NO_POSITION, returned while a layout change is pending, is skipped.
            final int position = getAdapterPosition();
            if (mOnRemoveListener != null && position != RecyclerView.NO_POSITION) {
                mOnRemoveListener.onRemove(position);
            }
        }

        public void bindRemoveListener(Adapter.OnRemoveListener onRemoveListener) {
            mOnRemoveListener = onRemoveListener;
        }
    }

    public interface OnDisplayListener {
        void onDisplay(boolean display);
    }
}
