/*
 * Wraps the view tree of the fragment_share_message layout, whose root must be a RelativeLayout,
 * and exposes each required child as a typed, final field. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing root to bind; both paths end in bind.
 * bind looks up every child by resource ID in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that ID. The private constructor runs only after all
 * lookups succeed, so no field of a returned binding is null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view Binding object can inflate XML layout resources and provide
 * type-safe references to views in the hierarchy. There are many ways
 * to get bindings for different scenarios, most commonly with the
 * static {@code inflate} and {@code bind} methods.<p>
 * For Activities, the onCreate method is a typical place to inflate or bind. For example:
 * <pre>
 * class MyActivity extends Activity {
 *   private FragmentShareMessageBinding binding;
 *
 *   void onCreate(Bundle savedInstanceState) {
 *     super.onCreate(savedInstanceState);
 *     binding = FragmentShareMessageBinding.inflate(getLayoutInflater());
 *     setContentView(binding.getRoot());
 *   }
 * }
 * </pre>
 * <p>
 * For fragments, the onCreateView or onViewCreated methods are typical places. For example:
 * <pre>
 * class MyFragment extends Fragment {
 *   private FragmentShareMessageBinding binding;
 *
 *   View onCreateView(
 *         LayoutInflater inflater,
 *         ViewGroup container,
 *         Bundle savedInstanceState
 *     ) {
 *     binding = FragmentShareMessageBinding.inflate(getLayoutInflater());
 *     return binding.getRoot();
 *   }
 *
 *   void onDestroyView() {
 *     super.onDestroyView();
 *     // Consider nulling views in onDestroyView.
 *     binding = null;
 *   }
 * }
 * </pre>
 */
public final class FragmentShareMessageBinding implements ViewBinding {
  /**
   * The root passed to bind, kept so getRoot can return it; its declared type matches the cast in
   * bind, so a root of any other view class fails there with a ClassCastException.
   */
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.LinearLayout idIconCollect;

  @NonNull
  public final android.widget.TextView idIconCollectCount;

  @NonNull
  public final android.widget.TextView idIconFansCount;

  @NonNull
  public final android.widget.LinearLayout idIconFansed;

  @NonNull
  public final android.widget.LinearLayout idIconFoucsed;

  @NonNull
  public final android.widget.TextView idIconFoucsedCount;

  /**
   * The lookup in bind casts its result to this declared type, so changing the view class in the
   * layout without changing it here makes bind fail at that assignment.
   */
  @NonNull
  public final so.ttq.ui.GenderView idIconGender;

  @NonNull
  public final so.ttq.ui.CircleImageView idIconImageview;

  @NonNull
  public final android.widget.TextView idIconInfo01;

  @NonNull
  public final android.widget.TextView idIconLevel;

  @NonNull
  public final android.widget.TextView idIconNickname;

  @NonNull
  public final android.widget.ImageView idIconShopLevel;

  @NonNull
  public final android.widget.LinearLayout idIconTrack;

  @NonNull
  public final android.widget.TextView idIconTrackCount;

  @NonNull
  public final android.widget.LinearLayout idLyShareAtMe;

  @NonNull
  public final android.widget.LinearLayout idLyShareMyChat;

  @NonNull
  public final android.widget.LinearLayout idLyShareMyComment;

  @NonNull
  public final android.widget.LinearLayout idLyShareMyDynamic;

  @NonNull
  public final android.widget.LinearLayout idLyShareNewFriend;

  @NonNull
  public final android.widget.LinearLayout idLyShareParticipate;

  @NonNull
  public final android.widget.LinearLayout idLySharePraise;

  /**
   * Like the other NotifyCountTextView fields below, this is filled by a lookup in bind whose
   * result is cast to this type, so the layout must use this same class for the view.
   */
  @NonNull
  public final so.ttq.ui.weiget.NotifyCountTextView idNotifyAtmeNum;

  @NonNull
  public final so.ttq.ui.weiget.NotifyCountTextView idNotifyCommentNum;

  @NonNull
  public final so.ttq.ui.weiget.NotifyCountTextView idNotifyNiceNum;

  @NonNull
  public final so.ttq.ui.weiget.NotifyCountTextView idNotifyP2pChatNum;

  @NonNull
  public final so.ttq.ui.weiget.NotifyCountTextView idNotifyParticipateNum;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFinish;

  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final android.widget.RelativeLayout rlTop;

  @NonNull
  public final android.widget.TextView tvFansAdd;

  /**
   * Private so that the only way to get an instance is through bind, which checks every argument
   * for null before calling here; the parameter order must match the argument order of the call at
   * the end of bind.
   */
  private FragmentShareMessageBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull android.widget.LinearLayout idIconCollect,
      @NonNull android.widget.TextView idIconCollectCount,
      @NonNull android.widget.TextView idIconFansCount,
      @NonNull android.widget.LinearLayout idIconFansed,
      @NonNull android.widget.LinearLayout idIconFoucsed,
      @NonNull android.widget.TextView idIconFoucsedCount,
      @NonNull so.ttq.ui.GenderView idIconGender,
      @NonNull so.ttq.ui.CircleImageView idIconImageview,
      @NonNull android.widget.TextView idIconInfo01, @NonNull android.widget.TextView idIconLevel,
      @NonNull android.widget.TextView idIconNickname,
      @NonNull android.widget.ImageView idIconShopLevel,
      @NonNull android.widget.LinearLayout idIconTrack,
      @NonNull android.widget.TextView idIconTrackCount,
      @NonNull android.widget.LinearLayout idLyShareAtMe,
      @NonNull android.widget.LinearLayout idLyShareMyChat,
      @NonNull android.widget.LinearLayout idLyShareMyComment,
      @NonNull android.widget.LinearLayout idLyShareMyDynamic,
      @NonNull android.widget.LinearLayout idLyShareNewFriend,
      @NonNull android.widget.LinearLayout idLyShareParticipate,
      @NonNull android.widget.LinearLayout idLySharePraise,
      @NonNull so.ttq.ui.weiget.NotifyCountTextView idNotifyAtmeNum,
      @NonNull so.ttq.ui.weiget.NotifyCountTextView idNotifyCommentNum,
      @NonNull so.ttq.ui.weiget.NotifyCountTextView idNotifyNiceNum,
      @NonNull so.ttq.ui.weiget.NotifyCountTextView idNotifyP2pChatNum,
      @NonNull so.ttq.ui.weiget.NotifyCountTextView idNotifyParticipateNum,
      @NonNull androidx.appcompat.widget.AppCompatImageView ivFinish,
      @NonNull android.widget.LinearLayout llName, @NonNull android.widget.RelativeLayout rlTop,
      @NonNull android.widget.TextView tvFansAdd) {
    // Each field is assigned once and never changes, so a binding keeps pointing at the same views
    // even if the tree is later detached or replaced.
    this.rootView = rootView;
    this.idIconCollect = idIconCollect;
    this.idIconCollectCount = idIconCollectCount;
    this.idIconFansCount = idIconFansCount;
    this.idIconFansed = idIconFansed;
    this.idIconFoucsed = idIconFoucsed;
    this.idIconFoucsedCount = idIconFoucsedCount;
    this.idIconGender = idIconGender;
    this.idIconImageview = idIconImageview;
    this.idIconInfo01 = idIconInfo01;
    this.idIconLevel = idIconLevel;
    this.idIconNickname = idIconNickname;
    this.idIconShopLevel = idIconShopLevel;
    this.idIconTrack = idIconTrack;
    this.idIconTrackCount = idIconTrackCount;
    this.idLyShareAtMe = idLyShareAtMe;
    this.idLyShareMyChat = idLyShareMyChat;
    this.idLyShareMyComment = idLyShareMyComment;
    this.idLyShareMyDynamic = idLyShareMyDynamic;
    this.idLyShareNewFriend = idLyShareNewFriend;
    this.idLyShareParticipate = idLyShareParticipate;
    this.idLySharePraise = idLySharePraise;
    this.idNotifyAtmeNum = idNotifyAtmeNum;
    this.idNotifyCommentNum = idNotifyCommentNum;
    this.idNotifyNiceNum = idNotifyNiceNum;
    this.idNotifyP2pChatNum = idNotifyP2pChatNum;
    this.idNotifyParticipateNum = idNotifyParticipateNum;
    this.ivFinish = ivFinish;
    this.llName = llName;
    this.rlTop = rlTop;
    this.tvFansAdd = tvFansAdd;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and the
   * inflater gets no container to build its layout params from.
   */
  @NonNull
  public static FragmentShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater only uses parent for layout
    // params; attaching, if asked for, is done separately on the next lines so that root, not
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_share_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required ID fails in the same way
    // whether it was inflated or bound by hand.
    return bind(root);
  }

  @NonNull
  public static FragmentShareMessageBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it still names the view that was
    // not found and the error path can report it.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw below;
    // finishing every lookup leaves the method through the return inside the block instead.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if
      // id_icon_collect is found but id_icon_collect_count is not, id still holds
      // id_icon_collect_count and the exception names it, while the later IDs are never checked.
      id = R.id.id_icon_collect;
      android.widget.LinearLayout idIconCollect = ViewBindings.findChildViewById(rootView, id);
      if (idIconCollect == null) {
        break missingId;
      }

      id = R.id.id_icon_collect_count;
      android.widget.TextView idIconCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (idIconCollectCount == null) {
        break missingId;
      }

      id = R.id.id_icon_fans_count;
      android.widget.TextView idIconFansCount = ViewBindings.findChildViewById(rootView, id);
      if (idIconFansCount == null) {
        break missingId;
      }

      id = R.id.id_icon_fansed;
      android.widget.LinearLayout idIconFansed = ViewBindings.findChildViewById(rootView, id);
      if (idIconFansed == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed;
      android.widget.LinearLayout idIconFoucsed = ViewBindings.findChildViewById(rootView, id);
      if (idIconFoucsed == null) {
        break missingId;
      }

      id = R.id.id_icon_foucsed_count;
      android.widget.TextView idIconFoucsedCount = ViewBindings.findChildViewById(rootView, id);
      if (idIconFoucsedCount == null) {
        break missingId;
      }

      id = R.id.id_icon_gender;
      so.ttq.ui.GenderView idIconGender = ViewBindings.findChildViewById(rootView, id);
      if (idIconGender == null) {
        break missingId;
      }

      // The CircleImageView type is applied at this assignment, so a view with this ID but a
      // different class throws ClassCastException here rather than reaching the null check.
      id = R.id.id_icon_imageview;
      so.ttq.ui.CircleImageView idIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (idIconImageview == null) {
        break missingId;
      }

      id = R.id.id_icon_info_01;
      android.widget.TextView idIconInfo01 = ViewBindings.findChildViewById(rootView, id);
      if (idIconInfo01 == null) {
        break missingId;
      }

      id = R.id.id_icon_level;
      android.widget.TextView idIconLevel = ViewBindings.findChildViewById(rootView, id);
      if (idIconLevel == null) {
        break missingId;
      }

      id = R.id.id_icon_nickname;
      android.widget.TextView idIconNickname = ViewBindings.findChildViewById(rootView, id);
      if (idIconNickname == null) {
        break missingId;
      }

      id = R.id.id_icon_shop_level;
      android.widget.ImageView idIconShopLevel = ViewBindings.findChildViewById(rootView, id);
      if (idIconShopLevel == null) {
        break missingId;
      }

      id = R.id.id_icon_track;
      android.widget.LinearLayout idIconTrack = ViewBindings.findChildViewById(rootView, id);
      if (idIconTrack == null) {
        break missingId;
      }

      id = R.id.id_icon_track_count;
      android.widget.TextView idIconTrackCount = ViewBindings.findChildViewById(rootView, id);
      if (idIconTrackCount == null) {
        break missingId;
      }

      id = R.id.id_ly_share_at_me;
      android.widget.LinearLayout idLyShareAtMe = ViewBindings.findChildViewById(rootView, id);
      if (idLyShareAtMe == null) {
        break missingId;
      }

      id = R.id.id_ly_share_my_chat;
      android.widget.LinearLayout idLyShareMyChat = ViewBindings.findChildViewById(rootView, id);
      if (idLyShareMyChat == null) {
        break missingId;
      }

      id = R.id.id_ly_share_my_comment;
      android.widget.LinearLayout idLyShareMyComment = ViewBindings.findChildViewById(rootView, id);
      if (idLyShareMyComment == null) {
        break missingId;
      }

      id = R.id.id_ly_share_my_dynamic;
      android.widget.LinearLayout idLyShareMyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (idLyShareMyDynamic == null) {
        break missingId;
      }

      id = R.id.id_ly_share_new_friend;
      android.widget.LinearLayout idLyShareNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (idLyShareNewFriend == null) {
        break missingId;
      }

      id = R.id.id_ly_share_participate;
      android.widget.LinearLayout idLyShareParticipate = ViewBindings.findChildViewById(rootView, id);
      if (idLyShareParticipate == null) {
        break missingId;
      }

      id = R.id.id_ly_share_praise;
      android.widget.LinearLayout idLySharePraise = ViewBindings.findChildViewById(rootView, id);
      if (idLySharePraise == null) {
        break missingId;
      }

      // This lookup and the next four follow the same pattern with NotifyCountTextView, and each
      // must succeed before the following one runs.
      id = R.id.id_notify_atme_num;
      so.ttq.ui.weiget.NotifyCountTextView idNotifyAtmeNum = ViewBindings.findChildViewById(rootView, id);
      if (idNotifyAtmeNum == null) {
        break missingId;
      }

      id = R.id.id_notify_comment_num;
      so.ttq.ui.weiget.NotifyCountTextView idNotifyCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (idNotifyCommentNum == null) {
        break missingId;
      }

      id = R.id.id_notify_nice_num;
      so.ttq.ui.weiget.NotifyCountTextView idNotifyNiceNum = ViewBindings.findChildViewById(rootView, id);
      if (idNotifyNiceNum == null) {
        break missingId;
      }

      id = R.id.id_notify_p2p_chat_num;
      so.ttq.ui.weiget.NotifyCountTextView idNotifyP2pChatNum = ViewBindings.findChildViewById(rootView, id);
      if (idNotifyP2pChatNum == null) {
        break missingId;
      }

      id = R.id.id_notify_participate_num;
      so.ttq.ui.weiget.NotifyCountTextView idNotifyParticipateNum = ViewBindings.findChildViewById(rootView, id);
      if (idNotifyParticipateNum == null) {
        break missingId;
      }

      // The lookup returns the declared AppCompatImageView type, so a plain ImageView in the
      // layout under this ID would not satisfy it.
      id = R.id.iv_finish;
      androidx.appcompat.widget.AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_name;
      android.widget.LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // The rl_top lookup is a RelativeLayout like the root, but it is searched for among the
      // root's descendants, so the root's own ID does not satisfy it.
      id = R.id.rl_top;
      android.widget.RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_fans_add;
      android.widget.TextView tvFansAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvFansAdd == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast makes a root of another
      // class fail here with ClassCastException, not with the missing-ID exception.
      return new FragmentShareMessageBinding((android.widget.RelativeLayout) rootView, idIconCollect,
          idIconCollectCount, idIconFansCount, idIconFansed, idIconFoucsed, idIconFoucsedCount,
          idIconGender, idIconImageview, idIconInfo01, idIconLevel, idIconNickname, idIconShopLevel,
          idIconTrack, idIconTrackCount, idLyShareAtMe, idLyShareMyChat, idLyShareMyComment,
          idLyShareMyDynamic, idLyShareNewFriend, idLyShareParticipate, idLySharePraise,
          idNotifyAtmeNum, idNotifyCommentNum, idNotifyNiceNum, idNotifyP2pChatNum,
          idNotifyParticipateNum, ivFinish, llName, rlTop, tvFansAdd);
    }
    // Turns the numeric ID left over from the failed lookup into its resource name in
    // package:type/entry form; getResourceName throws Resources.NotFoundException if the ID cannot
    // be resolved, which would replace the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with the resource
    // name, so a layout that lacks any one of the required IDs cannot produce a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
