/*
 * Displays the replies to one comment on a short video as a list of rows, from a caller-supplied
 * `list`. Each row shows the author's avatar, name, level, gender and a profile line, plus a like
 * toggle, the date, the reply text and optional pictures. Tapping a row opens the shared
 * `inputCommentDialog` to reply to that author, and long-pressing the text opens a comment action
 * picker. After a reply is sent or the picker's action runs, the adapter calls `addReplyCallback`
 * so the owner can reload the list. A like toggle updates the item in place.
 */
package so.ttqv2.ui.activity.community.video.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belbefen.core.kits.SpanKit
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.databinding.ItemCommentReplyBinding
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator
import so.ttq.v4.helper.AppTextHelper
import so.ttq.v4.ui.community.CommunityDlgs
import so.ttq.v4.ui.widgets.text.AppLinkMovementMethod
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.isGone
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toLikeNumber
import so.ttqv2.repository.entity.ShareReplyItemEntity
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity
import so.ttqv2.ui.widget.InputCommentDialog

/**
 * `addReplyCallback` carries no data; it only tells the owner that the replies have changed.
 */
class CommentReplyListAdapter(
    val addReplyCallback: () -> Unit
) : RecyclerView.Adapter<CommentReplyListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCommentReplyBinding) :  RecyclerView.ViewHolder(binding.root)

    /**
     * When null, `getItemCount` reports zero rows, so no row is bound.
     */
    var list: ArrayList<ShareReplyItemEntity>? = null

    /**
     * Supplies the share id for liking, replying and analytics; analytics falls back to id 0 when
     * it is absent.
     */
    var videoInfo: VideoRecommendItemEntity? = null

    /**
     * One dialog is reused by every row, and each tap rebinds it to the tapped reply.
     */
    var inputCommentDialog:InputCommentDialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCommentReplyBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context
        val data = list!![position]
        data.member_info?.let { member->
            GlideHelper.displayCircleTransform(context,member.avatar,holder.binding.userAvatarView)
            holder.binding.userAvatarView.onSingleClick {
                // When `checkAndInto` returns true, the tap goes no further, so no profile opens
                // and no action is logged.
                if(Login.checkAndInto(context)) return@onSingleClick
                UserInfoEnterLogic.enterUserInfoLauncher(context,member.member_id?.toLong())
                ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,videoInfo?.share_id?.toLong() ?: 0,PageCode.PEER_VIDEO_SINGLE_LIST,ActionCode.PEER_VIDEO_OPEN_FRIEND)
            }
            holder.binding.userNameView.onSingleClick {
                // The name forwards its tap to the avatar, so both share the login check and the
                // analytics event.
                holder.binding.userAvatarView.performClick()
            }

            holder.binding.userNameView.text = member.nickname
            GlideHelper.displayNormalBg(context,member.shop_vip_img,holder.binding.userLevelView)
             holder.binding.userGenderView.setImageResource(if(member.sex == 1) R.drawable.img_male else R.drawable.img_female)
             // Builds a line such as "<age>岁<patient_year> | <insulin plan> | <role>", where age
             // and patient year are joined with no separator.
             holder.binding.userStateView.text = String.format("%s | %s | %s",
                "${member.age}岁${member.patient_year}",
                member.insulin_plan_text,
                member.role_text
            )

        }

        // Users cannot reply to their own comments
        holder.binding.commentReplyView.visibility = ((data.member_info?.member_id?.toLong() ?: 0L) == Config.User.memberID()).isGone()


        holder.binding.commentLikeCountView.text = data.reply_commend_count?.toLikeNumber()
        // A flag of 1 means the current user has liked this reply; any other value shows the
        // unliked icon.
        holder.binding.commentLikeView.setImageResource(if(data.is_reply_commend == 1) R.mipmap.ic_like_select else R.mipmap.ic_like_unselect)
        holder.binding.commentDateView.text = data.created_at

        holder.binding.commentLikeView.onSingleClick {
            if (Login.checkAndInto(context)) return@onSingleClick
            setCommend(data, position)
        }

        // Prefixes the reply with the receiver's nickname, then appends the content with its
        // @-mentions attached by `AppTextHelper`.
        val reminder = String.format("回复%s: ",data.receive_member_nickname) + AppTextHelper.contentAttchAtListEntity(data.at_list,data.content)

        // Make the replied-to nickname clickable and highlighted
        val spanString = SpannableStringBuilder(reminder)
        // The colour and click spans are placed on the receiver's nickname within `reminder`, so
        // tapping it opens that user's profile through the guest decorator.
        SpanKit.addSpan(spanString,reminder, data.receive_member_nickname,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            SpanKit.ClickSpan(
                GuestOnClickListenerDecorator{
                    UserInfoEnterLogic.enterUserInfoLauncher(context,data.receive_member_id?.toLong())
                },
            ),
            ForegroundColorSpan(context.resources.getColor(R.color.app_dominant_hue))
        )

        // Without a link movement method, taps on the click span in the text would not be handled.
        holder.binding.commentContentView.movementMethod = AppLinkMovementMethod.getInstance()
        holder.binding.commentContentView.text = spanString

        // A new picture adapter is made on each bind. The else branch hides the grid so a recycled
        // row does not keep another reply's images.
        if (!data.pic_list.isNullOrEmpty()) {
            holder.binding.commentImgListView.visibility  = View.VISIBLE
            val itemAdapter = CommentPicAdapter()
            itemAdapter.picPaths = data.pic_list
            holder.binding.commentImgListView.adapter = itemAdapter
        } else {
            holder.binding.commentImgListView.visibility = View.GONE
        }
        holder.binding.root.onSingleClick {
            if (Login.checkAndInto(context)) return@onSingleClick
            // Tapping your own reply does nothing, to match the hidden reply control.
            if (Config.User.memberID() == (data.member_info?.member_id?.toLong() ?: 0L)) return@onSingleClick
            inputCommentDialog?.also {
                // If the video has no author info, the dialog is shown without being rebound and
                // keeps its last binding.
                if(videoInfo!!.member_info != null ) {
                    it.bindData(
                        videoInfo!!.share_id.toLong(),
                        videoInfo!!.member_info!!,
                        data.share_reply_id?.toLong(),
                        data.member_info
                    )
                }

                // The send callback is replaced on every tap, so only the latest row's callback
                // stays attached.
                it.sendCommentCallback = {
                    addReplyCallback()
                }
                it.show()
            }

        }
        holder.binding.commentContentView.setOnLongClickListener{
            // Passes the reply id, author id and content to the picker. Its callback logs a delete
            // action and asks the owner to reload.
            CommunityDlgs.showCommentsListPicker2(context, data.share_reply_id!!.toLong(),data.member_info!!.member_id!!.toLong(),data.content!!,(context as FragmentActivity).supportFragmentManager){
                ActionEntryHelper.addUserAction(ShortVideoPlayActivity.sourceType,videoInfo?.share_id?.toLong() ?: 0,PageCode.PEER_VIDEO_SINGLE_LIST,
                    ActionCode.PEER_VIDEO_DELETE_COMMENT)
                addReplyCallback()
            }
            // Returning true consumes the long press, so the row's tap listener does not also
            // fire.
            true
        }
    }

    /**
     * Requests the opposite of the current like state. For example, with 5 likes and the reply not
     * liked, the server is asked to like it; on success the flag becomes 1 and the count 6, then
     * `notifyItemChanged` rebinds the row. On failure, only a toast is shown.
     */
    private fun setCommend(data: ShareReplyItemEntity, position: Int) {
        CommonViewModel.setCommend(videoInfo!!.share_id, data.is_reply_commend!=1,data.share_reply_id!!){ success,isCommend->
            if (success) {
                data.is_reply_commend = if(isCommend )1 else 0
                data.reply_commend_count = if(isCommend) data.reply_commend_count?.plus(1) else data.reply_commend_count?.minus(1)
                notifyItemChanged(position)
            }else{
                ToastUtils.show("操作失败")
            }

        }

    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}
