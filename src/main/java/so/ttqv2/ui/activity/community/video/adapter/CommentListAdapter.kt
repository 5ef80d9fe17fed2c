/*
 * A RecyclerView adapter that shows the top-level comments on a short video, each with author
 * details, like state, attached pictures and a nested list of child replies. Callers fill it
 * through set and add, and push replies back through addChildReply and addChildReplyList.
 * videoInfo must be assigned before users interact, because the row, like and dialog handlers
 * dereference it with !!. Expanding or sending a reply is reported through
 * unfoldingReplyClickListener with the row position. Likes go through CommonViewModel and update
 * the row in place. A deletion from the long-press menu invokes refreshListener.
 */
package so.ttqv2.ui.activity.community.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import java.net.URLDecoder
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.databinding.ItemSvCommentListBinding
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.utils.ToastUtils
import so.ttq.v4.helper.AppTextHelper
import so.ttq.v4.ui.community.CommunityDlgs
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.isGone
import so.ttqv2.exts.onSingleClick
import so.ttqv2.exts.toLikeNumber
import so.ttqv2.repository.entity.ShareReplyEntity
import so.ttqv2.repository.entity.ShareReplyItemEntity
import so.ttqv2.repository.entity.VideoRecommendItemEntity
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity
import so.ttqv2.ui.widget.InputCommentDialog

class CommentListAdapter : RecyclerView.Adapter<CommentListAdapter.ViewHolder>() {
	private var list: ArrayList<ShareReplyItemEntity>? = null
	/**
	 * The argument is cast to ArrayList, so it must really be one. The adapter keeps that same
	 * instance, so later add calls also grow the caller's list.
	 */
	fun set(list: List<ShareReplyItemEntity>) {
		this.list?.clear()
		this.list = list as ArrayList<ShareReplyItemEntity>
		notifyDataSetChanged()
	}

	fun add(list: List<ShareReplyItemEntity>) {
		if (null == this.list)
			this.list = arrayListOf()
		this.list?.addAll(list)
		// The insert start is the new size minus the added count. For example, 10 existing rows
		// plus 5 added notifies positions 10 to 14.
		notifyItemRangeInserted(this.list!!.size - list.size, list.size)
	}

	/**
	 * Puts a freshly sent reply at the front of the row's child list, creating the list if it is
	 * null. It also bumps reply_count by one, for example from 3 to 4.
	 */
	fun addChildReply(position: Int, data: ShareReplyItemEntity) {
		if (null == list?.get(position)?.childReplyList)
			this.list?.get(position)?.childReplyList = arrayListOf()
		this.list?.get(position)?.reply_count = (this.list?.get(position)?.reply_count ?: 0) + 1
		this.list?.get(position)?.childReplyList?.add(0, data)
		notifyItemChanged(position)
	}

	/**
	 * When isLoad is true and children already exist, the page is appended. Otherwise the child
	 * list is replaced. reply_count then takes the server total, and a position beyond the list is
	 * ignored.
	 */
	fun addChildReplyList(isLoad: Boolean, position: Int, data: ShareReplyEntity.ShareReplyListEntity) {
		this.list?.apply {
			if (this.size > position) {
				if (null != this[position].childReplyList && isLoad) {
					this@CommentListAdapter.list?.get(position)?.childReplyList?.addAll(
						data.list as ArrayList<ShareReplyItemEntity>
					)
				} else {
					this@CommentListAdapter.list?.get(position)?.childReplyList =
						data.list as ArrayList<ShareReplyItemEntity>
				}
				this@CommentListAdapter.list?.get(position)?.reply_count = data.total
				notifyItemChanged(position)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			ItemSvCommentListBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.binding.apply {
			val context = root.context
			val entity = list!![position]
			entity.member_info?.let { memberInfo ->
				GlideHelper.displayCircleTransform(context, memberInfo.avatar, userAvatarView)
				try {
					userNameView.text = URLDecoder.decode(memberInfo.nickname, "utf-8")
				} catch (e: Exception) {
					e.printStackTrace()
				}
				GlideHelper.displayNormalBg(context, memberInfo.shop_vip_img, userLevelView)
				// Only sex == 1 shows the male icon. Null or any other value shows the female
				// icon.
				userGenderView.setImageResource(if (null != memberInfo.sex && memberInfo.sex == 1) R.drawable.img_male else R.drawable.img_female)
				userStateView.text =
					String.format("%s | %s | %s", "${memberInfo.age}岁${memberInfo.patient_year}", memberInfo.insulin_plan_text, memberInfo.role_text)
				//点击头像
				userAvatarView.onSingleClick {
					// A true result from Login.checkAndInto means the user was sent to log in, so
					// the handler stops.
					if (Login.checkAndInto(context))
						return@onSingleClick
					UserInfoEnterLogic.enterUserInfoLauncher(
						context,
						entity.member_info!!.member_id?.toLong()
					)
					ActionEntryHelper.addUserAction(
						ShortVideoPlayActivity.sourceType,
						videoInfo?.share_id?.toLong() ?: 0L,
						PageCode.PEER_VIDEO_SINGLE_LIST, ActionCode.PEER_VIDEO_OPEN_FRIEND
					)
				}
				//点击昵称
				userNameView.onSingleClick { userAvatarView.performClick() }
			}

			// The reply control is hidden on the current user's own comments. A missing member id
			// compares as 0.
			commentReplyView.visibility = ((entity.member_info?.member_id?.toLong()
				?: 0L) == Config.User.memberID()).isGone()
			commentLikeCountView.text = entity.reply_commend_count?.toLikeNumber()
			commentLikeView.setImageResource(if (null != entity.is_reply_commend && entity.is_reply_commend == 1) R.mipmap.ic_like_select else R.mipmap.ic_like_unselect)
			commentDateView.text = entity.created_at
			commentContentView.text =
				AppTextHelper.contentAttchAtListEntity(entity.at_list, entity.content)
			// A null or empty pic_list hides the picture strip. Otherwise a new CommentPicAdapter
			// is attached to it.
			entity.pic_list?.apply {
				if (size == 0)
					commentImgListView.visibility = View.GONE
				else {
					commentImgListView.visibility = View.VISIBLE
					commentImgListView.adapter =
						CommentPicAdapter().also { it.picPaths = this }
				}
			} ?: run { commentImgListView.visibility = View.GONE }

			//喜欢
			commentLikeView.onSingleClick {
				if (Login.checkAndInto(context))
					return@onSingleClick
				setCommend(entity, position)
			}
			//评论
			root.onSingleClick {
				if (Login.checkAndInto(context))
					return@onSingleClick
				// Tapping your own comment does nothing, so users cannot reply to themselves.
				if (Config.User.memberID() == (entity.member_info?.member_id?.toLong() ?: 0L))
					return@onSingleClick
				inputCommentDialog?.apply {
					if (null != videoInfo!!.member_info)
						bindData(
							(videoInfo!!.share_id).toLong(),
							videoInfo!!.member_info!!,
							entity.share_reply_id?.toLong(),
							entity.member_info
						)
					// After a reply is sent, the listener is invoked with false for this row.
					sendCommentCallback = { unfoldingReplyClickListener?.invoke(position, entity, false) }
					show()
				}
			}

			// Visibility is reset on every bind because view holders are reused for other rows.
			commentReplyListView.visibility = View.GONE
			unfoldingReplyView.visibility = View.VISIBLE
			if ((entity.reply_count ?: 0) > 0) {
				// The unfold button hides once the loaded children reach reply_count. For example,
				// with 2 of 5 replies loaded, it stays visible.
				if ((entity.childReplyList?.size ?: 0) >= (entity.reply_count ?: 0))
					unfoldingReplyView.visibility = View.GONE
				else
					unfoldingReplyView.visibility = View.VISIBLE

				unfoldingReplyView.onSingleClick {
					expandReplyMap[position] = true
					commentReplyListView.visibility = View.VISIBLE
					// The third argument is true when some children are already loaded.
					unfoldingReplyClickListener?.invoke(position, entity, (entity.childReplyList?.size?:0) != 0)
				}
				if ((entity.childReplyList?.size ?: 0) > 0) {
					// The child adapter shares the reply dialog and videoInfo. Its callback
					// reports this row with false.
					val adapter = CommentReplyListAdapter {
						unfoldingReplyClickListener?.invoke(
							position,
							entity,
							false
						)
					}
					commentReplyListView.visibility = View.VISIBLE
					adapter.inputCommentDialog = inputCommentDialog
					adapter.videoInfo = videoInfo
					adapter.list = entity.childReplyList
					adapter.notifyDataSetChanged()
					commentReplyListView.adapter = adapter
				} else
					commentReplyListView.visibility = View.GONE
			} else
				unfoldingReplyView.visibility = View.GONE

			// Requires a non-null reply id, member id and content, and a context that is a
			// FragmentActivity. The entity is read again from the list at bind time.
			commentContentView.setOnLongClickListener {
				val entity = list!![position]
				CommunityDlgs.showCommentsListPicker2(
					context,
					entity.share_reply_id!!.toLong(),
					entity.member_info!!.member_id!!.toLong(),
					entity.content!!,
					(context as FragmentActivity).supportFragmentManager
				) {
					ActionEntryHelper.addUserAction(
						ShortVideoPlayActivity.sourceType,
						videoInfo?.share_id?.toLong() ?: 0L,
						PageCode.PEER_VIDEO_SINGLE_LIST, ActionCode.PEER_VIDEO_DELETE_COMMENT
					)
					refreshListener?.invoke()
				}
				true
			}
		}
	}

	var refreshListener: (() -> Unit)? = null

	private val expandReplyMap = HashMap<Int, Boolean>()

	var inputCommentDialog: InputCommentDialog? = null
	var unfoldingReplyClickListener: ((Int, ShareReplyItemEntity, Boolean) -> Unit)? = null

	/**
	 * Requests the opposite of the current state, so a null or non-1 flag asks to like. On success
	 * the flag and count update locally. A null count stays null, and otherwise it moves by one,
	 * for example 7 to 8 on a like.
	 */
	private fun setCommend(data: ShareReplyItemEntity, position: Int) {
		CommonViewModel.setCommend(
			videoInfo!!.share_id,
			null == data.is_reply_commend || data.is_reply_commend != 1,
			data.share_reply_id!!
		) { b: Boolean, isCommend: Boolean ->
			if (b) {
				data.is_reply_commend = if (isCommend) 1 else 0
				data.reply_commend_count =
					if (null == data.reply_commend_count) null else if (isCommend) {
						data.reply_commend_count!!.plus(1)
					} else data.reply_commend_count!!.minus(1)
				notifyItemChanged(position)
			} else ToastUtils.show("操作失败")
		}
	}

	var videoInfo: VideoRecommendItemEntity? = null

	override fun getItemCount(): Int {
		// Returns 0 until set or add has created the list.
		return list?.size ?: 0
	}

	inner class ViewHolder(val binding: ItemSvCommentListBinding) : RecyclerView.ViewHolder(binding.root)
}
