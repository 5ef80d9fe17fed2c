/*
 * Binds the views of one inflated layout to typed fields so callers reach them without their own
 * lookups. Either inflate overload builds the view tree and hands it to bind, or a caller passes
 * an existing tree straight to bind. bind looks up the nineteen required children by id, stops at
 * the first one it cannot find, and otherwise passes them with the root to the private
 * constructor. The fields are final and set once, so a binding always refers to the views it was
 * made from and holds no other state.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.FlowLayout;

/**
 * A view binding class for the layout file {@code activity_service_chat_consult.xml}.
 */
public final class ActivityServiceChatConsultBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout rather than looking it up as a child.
   */
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind reaches the
   * constructor only after every lookup returned a view.
   */
  public final FlowLayout flowlayout;

  public final View idLine;

  public final NestedScrollView idNestedScroll;

  public final ImageView imgDoctorAvatar;

  public final LinearLayout lyConsultChat;

  public final LinearLayout lyConsultImg;

  public final LinearLayout lyConsultPhone;

  public final LinearLayout lyCourseItemLeaveWord;

  /**
   * Held as found; this class sets no adapter or layout manager on it.
   */
  public final RecyclerView recyclerviewConsultEvaluate;

  public final AppCompatTextView tvConsultChat;

  public final AppCompatTextView tvConsultChatPrice;

  public final AppCompatTextView tvConsultPhone;

  public final AppCompatTextView tvConsultPhonePrice;

  public final TextView tvConsultTotal;

  public final TextView tvDoctorDesc;

  public final TextView tvDoctorName;

  public final TextView tvFavRate;

  public final TextView tvLoadStatus;

  public final TextView tvReplyRate;

  /**
   * Private so that instances come only from bind, which has already checked every argument;
   * arguments are stored as given, in the same order as the fields.
   */
  private ActivityServiceChatConsultBinding(LinearLayout rootView, FlowLayout flowlayout,
      View idLine, NestedScrollView idNestedScroll, ImageView imgDoctorAvatar,
      LinearLayout lyConsultChat, LinearLayout lyConsultImg, LinearLayout lyConsultPhone,
      LinearLayout lyCourseItemLeaveWord, RecyclerView recyclerviewConsultEvaluate,
      AppCompatTextView tvConsultChat, AppCompatTextView tvConsultChatPrice,
      AppCompatTextView tvConsultPhone, AppCompatTextView tvConsultPhonePrice,
      TextView tvConsultTotal, TextView tvDoctorDesc, TextView tvDoctorName, TextView tvFavRate,
      TextView tvLoadStatus, TextView tvReplyRate) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
    this.idLine = idLine;
    this.idNestedScroll = idNestedScroll;
    this.imgDoctorAvatar = imgDoctorAvatar;
    this.lyConsultChat = lyConsultChat;
    this.lyConsultImg = lyConsultImg;
    this.lyConsultPhone = lyConsultPhone;
    this.lyCourseItemLeaveWord = lyCourseItemLeaveWord;
    this.recyclerviewConsultEvaluate = recyclerviewConsultEvaluate;
    this.tvConsultChat = tvConsultChat;
    this.tvConsultChatPrice = tvConsultChatPrice;
    this.tvConsultPhone = tvConsultPhone;
    this.tvConsultPhonePrice = tvConsultPhonePrice;
    this.tvConsultTotal = tvConsultTotal;
    this.tvDoctorDesc = tvDoctorDesc;
    this.tvDoctorName = tvDoctorName;
    this.tvFavRate = tvFavRate;
    this.tvLoadStatus = tvLoadStatus;
    this.tvReplyRate = tvReplyRate;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a container
   * itself.
   */
  public static ActivityServiceChatConsultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServiceChatConsultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: with true, LayoutInflater would
    // return the parent instead of the new root, and bind would then search the wrong tree.
    // Passing the parent still lets it build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_service_chat_consult, parent, false);
    // Attachment is done by hand; attachToParent true with a null parent throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a child is missing the root stays added to parent
    // when bind throws.
    return bind(root);
  }

  public static ActivityServiceChatConsultBinding bind(View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // The label lets each failed lookup jump past the return to the error path, with id still
    // holding the id that failed.
    missingId: {
      // id is reassigned before each lookup; this order, alphabetical by resource name, decides
      // which id is reported when several are missing.
      id = R.id.flowlayout;
      // The result type is taken from the variable, so a view of the wrong class fails with
      // ClassCastException here instead of being reported as missing.
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.id_line;
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_nested_scroll;
      NestedScrollView idNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (idNestedScroll == null) {
        break missingId;
      }

      id = R.id.img_doctor_avatar;
      ImageView imgDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.ly_consult_chat;
      LinearLayout lyConsultChat = ViewBindings.findChildViewById(rootView, id);
      if (lyConsultChat == null) {
        break missingId;
      }

      id = R.id.ly_consult_img;
      LinearLayout lyConsultImg = ViewBindings.findChildViewById(rootView, id);
      if (lyConsultImg == null) {
        break missingId;
      }

      id = R.id.ly_consult_phone;
      LinearLayout lyConsultPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyConsultPhone == null) {
        break missingId;
      }

      id = R.id.ly_course_item_leave_word;
      LinearLayout lyCourseItemLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (lyCourseItemLeaveWord == null) {
        break missingId;
      }

      id = R.id.recyclerview_consult_evaluate;
      RecyclerView recyclerviewConsultEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConsultEvaluate == null) {
        break missingId;
      }

      // For example, if tv_consult_chat is absent, id is R.id.tv_consult_chat when the break runs,
      // the nine lookups after it are skipped, and the exception names that id.
      id = R.id.tv_consult_chat;
      AppCompatTextView tvConsultChat = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultChat == null) {
        break missingId;
      }

      id = R.id.tv_consult_chat_price;
      AppCompatTextView tvConsultChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultChatPrice == null) {
        break missingId;
      }

      id = R.id.tv_consult_phone;
      AppCompatTextView tvConsultPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultPhone == null) {
        break missingId;
      }

      id = R.id.tv_consult_phone_price;
      AppCompatTextView tvConsultPhonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultPhonePrice == null) {
        break missingId;
      }

      id = R.id.tv_consult_total;
      TextView tvConsultTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTotal == null) {
        break missingId;
      }

      id = R.id.tv_doctor_desc;
      TextView tvDoctorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDesc == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_fav_rate;
      TextView tvFavRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFavRate == null) {
        break missingId;
      }

      id = R.id.tv_load_status;
      TextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      id = R.id.tv_reply_rate;
      TextView tvReplyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyRate == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast last, so a root that is
      // not a LinearLayout throws ClassCastException only after every child was found.
      return new ActivityServiceChatConsultBinding((LinearLayout) rootView, flowlayout, idLine,
          idNestedScroll, imgDoctorAvatar, lyConsultChat, lyConsultImg, lyConsultPhone,
          lyCourseItemLeaveWord, recyclerviewConsultEvaluate, tvConsultChat, tvConsultChatPrice,
          tvConsultPhone, tvConsultPhonePrice, tvConsultTotal, tvDoctorDesc, tvDoctorName,
          tvFavRate, tvLoadStatus, tvReplyRate);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
