/*
 * Shows emoji bitmaps in a seven-column grid, and on tap inserts the tapped emoji into an EditText
 * supplied through bindInputEditText. The emoji is drawn as an image span over its character text.
 * The nested view model loads the list from EmojiMapManage on the first getEmojis call, and the
 * fragment copies each posted list into its adapter. Taps before an EditText is bound do nothing.
 */
package com.belbefen.ttq.modules.liveroom.ui.input;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.modle.ChatEmoji;
import so.ttq.utils.EmojiMapManage;
import so.ttq.utils.VerticalImageSpan;
import so.ttq.v3.app.fragment.AppFragment;

public class EmojiPanelFgmt extends AppFragment {

  private GridLayoutManager layoutManager;
  private InnerAdapter innterAdapter;
  private RecyclerView recyclerView;
  private EmojiPanelViewModel mEmojiPanelViewModel;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.classroom_fgmt_emoji_panel, null);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to this fragment, so the loaded list survives configuration changes but is not shared
    // with other fragments.
    mEmojiPanelViewModel = ViewModelProviders.of(this).get(EmojiPanelViewModel.class);

    recyclerView = view.findViewById(R.id.classroom_emoji_recyclerview);

    layoutManager = new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false);
    innterAdapter = new InnerAdapter();
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(innterAdapter);

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mEmojiPanelViewModel.getEmojis()
        .observe(getViewLifecycleOwner(), this::internalEmojisChanged);
  }

  private void internalEmojisChanged(List<ChatEmoji> chatEmojis) {
    innterAdapter.set(chatEmojis);
  }


  /**
   * Target of inserted emojis; it may be set at any time, and while it is null, taps are ignored.
   */
  private EditText bindInputEditText;

  public void bindInputEditText(EditText editText) {
    bindInputEditText = editText;
  }

  /**
   * The span covers the whole character string, so the text keeps the emoji's characters while
   * showing the bitmap. Bounds form a square the size of the text, e.g. a text size of 42.5 px
   * gives a 42 by 42 image.
   */
  private void internalClickNode(ChatEmoji node) {
    if (bindInputEditText == null) {
      return;
    }
    SpannableString spannableString = new SpannableString(node.getCharacter());
    BitmapDrawable bitmapDrawable = new BitmapDrawable(node.getBitmap());
    bitmapDrawable.setBounds(0, 0, (int) bindInputEditText.getTextSize(),
        (int) bindInputEditText.getTextSize());
    spannableString.setSpan(new VerticalImageSpan(bitmapDrawable), 0, node.getCharacter().length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int selectStart = bindInputEditText.getSelectionStart();
    int selectEnd = bindInputEditText.getSelectionEnd();
    // With no selection the emoji goes in at the cursor; otherwise it replaces the selected range.
    if (selectStart == selectEnd) {
      bindInputEditText.getText().insert(selectStart, spannableString);
    } else {
      bindInputEditText.getText().replace(selectStart, selectEnd, spannableString);
    }
  }

  private class InnerEmojiNodeHolder extends RecyclerView.ViewHolder {

    public final ImageView imv;

    public InnerEmojiNodeHolder(@NonNull View itemView) {
      super(itemView);
      imv = itemView.findViewById(R.id.applib_item_imv);
    }
  }

  private class InnerAdapter extends RecyclerView.Adapter<InnerEmojiNodeHolder> {

    private final List<ChatEmoji> mItems = new ArrayList<>();

    @NonNull
    @Override
    public InnerEmojiNodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      final View itemView =
          LayoutInflater.from(getContext()).inflate(R.layout.classroom_item_emoji, parent, false);
      final InnerEmojiNodeHolder holder = new InnerEmojiNodeHolder(itemView);
      // The position is read at click time, so a recycled holder always maps to the item it
      // currently shows.
      holder.itemView.setOnClickListener(
          v -> internalClickNode(mItems.get(holder.getAdapterPosition())));
      return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InnerEmojiNodeHolder holder, int position) {
      ChatEmoji node = mItems.get(position);
      holder.imv.setImageBitmap(node.getBitmap());
    }

    @Override
    public int getItemCount() {
      return mItems.size();
    }

    /**
     * The list is copied into the adapter's own list and the whole grid is refreshed.
     */
    public void set(List<ChatEmoji> all) {
      mItems.clear();
      mItems.addAll(all);
      notifyDataSetChanged();
    }
  }


  public static class EmojiPanelViewModel extends AndroidViewModel {

    private MutableLiveData<List<ChatEmoji>> emojis;

    public EmojiPanelViewModel(@NonNull Application application) {
      super(application);
    }

    /**
     * The list is created and loaded only on the first call; later calls return the same LiveData.
     */
    public LiveData<List<ChatEmoji>> getEmojis() {
      if (null == emojis) {
        emojis = new MutableLiveData<>();
        internalLoadEmojis();
      }
      return emojis;
    }

    private void internalLoadEmojis() {
      final List<ChatEmoji> emojis = EmojiMapManage.getInstance().getEmojis();
      // Posted rather than set, so observers receive the list on the main thread.
      this.emojis.postValue(emojis);
    }

  }
}
