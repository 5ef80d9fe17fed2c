/*
 * Shows one community post with a paged list of its comments beneath it. PostedDetailViewModel
 * loads the post into postedDetailed and the comment pages into refresh and loadMore, and this
 * activity observes them and feeds InnerCommentsAdapter. The post itself is drawn in a header view
 * that is built on the first post emission. PostedOpViewModel runs share, reward and
 * progress-dialog work on the same repository. Comments written in EditCommentsAty come back
 * through onActivityResult and go through the view model before reaching the adapter, while
 * EventBus events close the page or patch the post text in place.
 */
package so.ttq.v4.ui.community.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbefen.ttq.modules.liveroom.ui.msgs.ChoosePointDlgFgmt
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.window.EasyWindow
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.TopicDetailActivity
import so.ttq.base.BaseActivity
import so.ttq.databinding.CommunityAtyPostedDetailedBinding
import so.ttq.databinding.CommunityHeaderPostedDetailedBinding
import so.ttq.domain.entry.SendShareEntry
import so.ttq.ui.dlgs.CommunityPostMoreDialog
import so.ttq.ui.dlgs.CreatePostImageDialog
import so.ttq.v3.activites.community.dlgs.VoteOptionDetailDlg
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity
import so.ttq.v3.activites.webh5.WebH5Activity
import so.ttq.v3.utils.Toasts
import so.ttq.v4.domain.bis.community.Comments
import so.ttq.v4.domain.bis.community.Publisher
import so.ttq.v4.domain.bis.community.TreeComments
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.event.MessageType
import so.ttq.v4.helper.AppVoteHelper
import so.ttq.v4.helper.ListDataLoadMoreHelper
import so.ttq.v4.helper.ListDataRefreshHelper
import so.ttq.v4.ui.community.CommunityDlgs
import so.ttq.v4.ui.community.PostedOpViewModel
import so.ttq.v4.ui.community.inputs.EditCommentsAty
import so.ttq.v4.ui.community.reciates.CommunityReciateAty
import so.ttq.v4.ui.community.reciates.ReciateType
import so.ttq.v4.ui.community.replys.CommunityReplyListAty
import so.ttq.v4.ui.community.replys.ReplyInList
import so.ttq.v4.ui.dlgs.Dlgs
import so.ttq.v4.ui.dlgs.awaits.likeit.AwaitLikeItDlgFgmt
import so.ttq.v4.ui.dlgs.awaits.vote.AwaitVoteDlgFgmt
import so.ttq.v4.ui.widgets.CommunityPicGroup
import so.ttq.v4.ui.widgets.UserInfoItemView
import so.ttq.v4.ui.widgets.community.ShortCommentsListView
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.BrowseAction
import so.ttqv2.repository.entity.analysis.ExposureType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity
import so.ttqv2.ui.widget.VideoSignFloatWindow
import so.ttqv2.widget.markwon_plugin.table.TablePlugin
import so.ttqv2.widget.markwon_plugin.table.TableTheme

/**
 * 帖子详情界面
 */
class PostedDetailAty : BaseActivity() {

	/**
	 * Stays null until the first postedDetailed emission. The null check in that observer doubles
	 * as the "header not yet built" flag.
	 */
	private var headBinding: CommunityHeaderPostedDetailedBinding? = null
	private var binding: CommunityAtyPostedDetailedBinding? = null
	/**
	 * Assigned in onCreate before any observer or callback can read it; onSaveInstanceState
	 * depends on that.
	 */
	lateinit var postedDetailViewModel: PostedDetailViewModel
	private var postedOpViewModel: PostedOpViewModel? = null
	private var innerCommentsAdapter: InnerCommentsAdapter? = null
	/**
	 * isEnter pairs onStart with onStop, so each ENTER browse record gets exactly one EXIT.
	 * enterTime holds the entry time in milliseconds.
	 */
	private var isEnter = false
	private var enterTime = 0L
	/**
	 * Holds the floating window shown in onResume. onPause cancels it and nulls it, so at most one
	 * exists per resumed period.
	 */
	private var easyWindow : EasyWindow<*>? = null

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	/**
	 * Writes the current post id under the same key string as KEY_POSTEDID.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		postedDetailViewModel.let {
			outState.putLong("postedId", it.potedId)
		}
		super.onSaveInstanceState(outState)
	}

	/**
	 * Runs on the main thread. A delete event closes the page. A modify event must carry a
	 * SendShareEntry, or the cast throws. It overwrites the loaded post's text and redraws only
	 * the entity view, with no reload. If no post is loaded yet, the modify event is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun registerEvent(event: MessageEvent<*>) {
		if (event.type == MessageType.MESSAGE_TYPE_DEL_COMMUNITY) {
			finish()
		} else if (event.type == MessageType.MESSAGE_TYPE_MODIFY_COMMUNITY) {
			val shareEntry = event.message as SendShareEntry
			postedDetailViewModel.postedDetailed.value?.let {
				it.posted.text = shareEntry.content
				headBinding!!.communityEntityview.internalShow()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// extras!! means a launch without extras crashes, so callers should use createIntent. A
		// missing key yields 0.
		val postedId = intent.extras!!.getLong(KEY_POSTEDID)
		// 帖子详情页曝光
		ActionEntryHelper.addExposureAction(ActionSourceType.COMMUNITY_SQUARE, postedId, PageCode.PEER_HUMOR_DETAIL, 0L, ExposureType.COMPANION_POST)
		// The id is set on the detail view model before PostedOpViewModel takes its repository, so
		// both view models work on the same post data.
		postedDetailViewModel = ViewModelProvider(this).get(PostedDetailViewModel::class.java)
		postedDetailViewModel.setPostedId(postedId)
		postedOpViewModel = ViewModelProvider(this).get(PostedOpViewModel::class.java)
		postedOpViewModel!!.setRepository(postedDetailViewModel.repository)
		binding = CommunityAtyPostedDetailedBinding.inflate(layoutInflater)
		setContentView(binding!!.root)
		// This is unregistered in onStop when finishing, or else in onDestroy, so the page keeps
		// receiving events while it sits in the back stack.
		EventBus.getDefault().register(this)
		binding!!.tvBack.setOnClickListener { finish() }
		binding!!.communityCollectIv.setOnClickListener(GuestOnClickListenerDecorator {
			postedDetailViewModel.collectPosted()
		} )
		// Hidden until the post observer shows it, and it is only shown for posts whose
		// blackout_status is 0.
		binding!!.communityOpGroup.visibility = View.GONE
		binding!!.communityPostedOpView.shareClick.setOnClickListener(GuestOnClickListenerDecorator {
			if (null != postedDetailViewModel.postedDetailed.value) {
				val posted = postedDetailViewModel.postedDetailed.value!!
				postedOpViewModel!!.doShare(posted.posted)
			}
		})
		binding!!.communityPostedOpView.commentsClick.setOnClickListener(GuestOnClickListenerDecorator {
			// Reads postedDetailed.value!!, so the post must be loaded. The result returns under
			// request_code_send_commetns_to_posted.
			startActivityForResult(
					EditCommentsAty.createReplyPosted(this, postedDetailViewModel.potedId, postedDetailViewModel.postedDetailed.value!!.posted.publisher.id, -1),
					request_code_send_commetns_to_posted
			)
		})
		binding!!.communityPostedOpView.likeItClick.setOnClickListener(GuestOnClickListenerDecorator { v ->
			if (null == postedDetailViewModel.postedDetailed.value) {
			} else {
				// The button's selected state picks like versus unlike. The listener gets the new
				// liked flag and shifts the local count by one, for example 10 to 11 on like and
				// 10 to 9 on unlike. Then the op bar is redrawn from the mutated object without a
				// server reload.
				val replace = AwaitLikeItDlgFgmt.likePosted(postedDetailViewModel.potedId, !v.isSelected)
				replace.setListener {
					val posted = postedDetailViewModel.postedDetailed.value!!
					posted.isLikeIt = it
					posted.likeItCount = if (it) posted.likeItCount + 1 else posted.likeItCount - 1
					binding!!.communityPostedOpView.setExtData(posted)
				}
				replace.show(supportFragmentManager, null)
			}
		} )
		binding!!.communityPostedOpView.rewardClick.setOnClickListener(GuestOnClickListenerDecorator {
			if (null == postedDetailViewModel.postedDetailed.value) {
			} else {
				val posted = postedDetailViewModel.postedDetailed.value!!
				internalShowRewarDlg(posted)
			}
		} )

		// Pull-to-refresh passes true. The reward and vote paths below call doRefreshPosted(false)
		// instead.
		binding!!.communityRefreshlayout.setOnRefreshListener() {
			postedDetailViewModel.doRefreshPosted(true)
		}
		binding!!.communityRecyclerview.setLayoutManager(LinearLayoutManager(this))

		innerCommentsAdapter = InnerCommentsAdapter()
		// Tapping a row opens the reply editor for that comment, except on your own comment. The
		// position goes to EditCommentsAty and comes back as "ext_index", so the reply lands in
		// the same row.
		innerCommentsAdapter!!.setOnItemClickListener { adapter, view, position ->
			if (Config.User.memberID() == innerCommentsAdapter!!.getItem(position).commentsPosted.publisher.id) {
				// 自己的评论不响应回复事件
				return@setOnItemClickListener
			}
			// The nickname is taken from the row's rendered view, not from the data object.
			val userInfoItemView = view.findViewById<UserInfoItemView>(so.ttq.R.id.community_userinfo)
			startActivityForResult(
					EditCommentsAty.createReplyComments(this, postedDetailViewModel.potedId, innerCommentsAdapter!!.getItem(position).commentsPosted.id, innerCommentsAdapter!!.getItem(position).commentsPosted.publisher.id, userInfoItemView!!.nickNameTextView.text.toString(), position),
					request_code_send_comments_to_comments
			)
		}
		innerCommentsAdapter!!.loadMoreModule.setOnLoadMoreListener {
			postedDetailViewModel.doLoadMore()
		}
		binding!!.communityRecyclerview.setAdapter(innerCommentsAdapter)
		binding!!.communityRefreshlayout.setEnableLoadMore(false)

		postedDetailViewModel.apply {
			postedDetailed.observe(this@PostedDetailAty) {
				// For a blacked-out post, the list is hidden and ll01 shows only the publisher
				// block, without collect. The header is still built below, but the op bar stays
				// hidden.
				if (it.blackout_status != 0) {
					binding!!.communityRefreshlayout.visibility = View.GONE
					binding!!.ll01.visibility = View.VISIBLE
					binding!!.communityUserinfo.setExtData(it.posted.publisher)
					// 拉黑帖子不允许收藏
					binding!!.communityCollectIv.visibility = View.GONE
					binding!!.communityUserinfo.dateTextView.setTime(it.posted.date)
					binding!!.communityUserinfo.iconImageView.setOnClickListener { _ ->
						if (it.posted.publisher.isAnonymous) {
							Toasts.annonymityShow(baseContext, resources.getString(R.string.share_anonymity_hint))
						} else {
							internalShowUserDetailed(it.posted.publisher.id)
						}
					}
					binding!!.communityUserinfo.getLableLayoue().setLables(it.posted.lables)
				}
				// Only the first emission builds the header, attaches it to the adapter and
				// scrolls to the top. Later emissions just rebind the same header views.
				if (null == headBinding) {
					internalInitHeaderView()
					innerCommentsAdapter!!.addHeaderView(headBinding!!.root)
					binding!!.communityRecyclerview.scrollToPosition(0)
					if (it.blackout_status == 0) {
						binding!!.communityOpGroup.visibility = View.VISIBLE
					}
				}
				headBinding!!.communityUserinfo.setExtData(it.posted.publisher)
				headBinding!!.communityUserinfo.dateTextView.setTime(it.posted.date)
				headBinding!!.communityUserinfo.getLableLayoue().setLables(it.posted.lables)
				headBinding!!.communityEntityview.setExtData(it)
				headBinding!!.communityLikeitTv.text = getString(R.string.community_likeit_format, it.posted.likeItCount)
				headBinding!!.communityRewadTv.text = getString(R.string.community_reward_format, it.posted.rewardCount)
				headBinding!!.communityCommentsTv.text = getString(R.string.community_comments_format, it.posted.commentsCount)
				headBinding!!.communityEntityview.voteGroup.setShowLookBtn((Config.User.memberID() == it.posted.publisher.id))
				binding!!.communityPostedOpView.setExtData(it)
				// Mirrors the server flag, where 1 means collected, into the view model's
				// isCollect.
				isCollect = it.posted.isCollect == 1
			}
			// A refresh replaces the whole list, while loadMore.data below appends a page to the
			// end.
			refresh.data.observe(this@PostedDetailAty) {
				innerCommentsAdapter!!.setList(it)
			}
			refresh.state.observe(this@PostedDetailAty){
				innerCommentsAdapter!!.loadMoreModule.isEnableLoadMore = !it
			}
			refresh.result.observe(this@PostedDetailAty) {
				it.let {
					ListDataRefreshHelper(binding!!.communityRefreshlayout).apply {
						setOnResetListener {
							binding!!.communityRefreshlayout.autoRefresh()
						}.check2(innerCommentsAdapter, it)
					}
				}
			}
			loadMore.state.observe(this@PostedDetailAty){
				binding!!.communityRefreshlayout.setEnableRefresh(!it)
			}
			loadMore.data.observe(this@PostedDetailAty) {
				innerCommentsAdapter?.addData(it)
			}
			loadMore.result.observe(this@PostedDetailAty) {
				ListDataLoadMoreHelper().check(innerCommentsAdapter!!, it)
			}
			// Opens the "more" dialog for each share link emitted. The create-image option is
			// offered only for posts without video. Action 1002 opens CreatePostImageDialog inside
			// the more dialog. Actions 0 to 4 only record a share action, and any other value does
			// nothing.
			postedOpViewModel!!.shareLinked.observe(this@PostedDetailAty, {
				it?.let {
					val communityPostMoreDialog = CommunityPostMoreDialog()
					if (it.posted.video == null) {
						communityPostMoreDialog.isCreateImage = true
					}
					communityPostMoreDialog.posted = it.posted

					communityPostMoreDialog.actionListener = { action ->
						when (action) {
							1002 -> {
								val createPostImageDialog = CreatePostImageDialog(it.posted, it.enterUrl)
								createPostImageDialog.show(communityPostMoreDialog.childFragmentManager, null)
							}
							in 0..4 -> {
								// 处理公共分享通道的埋点
								ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
										it.posted.id,
										PageCode.PEER_HUMOR_DETAIL,
										ActionCode.PEER_HUMOR_SHARE)
							}
							else -> {
							}
						}
					}
					communityPostMoreDialog.show(supportFragmentManager, null)
				}
			})
			// A successful reward reloads the post so the reward count and header text update.
			postedOpViewModel!!.rewardResult.observe(this@PostedDetailAty, {
				if (it) {
					postedDetailViewModel.doRefreshPosted(false)
				}
			})
			// A single await flag drives the shared progress dialog for the op view model's
			// requests.
			postedOpViewModel!!.awaitState.observe(this@PostedDetailAty, {
				Dlgs.showAwait(supportFragmentManager, it)
			})
			// Fires after appendTreeComments. The reply is added to the row at that index, its
			// count goes up by one and only that row is redrawn. For example, a row with 2 replies
			// shows 3.
			inTreeComments.observe(this@PostedDetailAty, {
				val treeComments = innerCommentsAdapter!!.getItem(it.index)
				// A comment with no replies yet has no list (buildCommentsTrees gives null).
				if (treeComments.shortComments == null) treeComments.shortComments = ArrayList()
				treeComments.shortComments.add(it.comments)
				treeComments.commentsPosted.commentsCount = treeComments.commentsCount + 1
				innerCommentsAdapter!!.setData(it.index, treeComments)
			})
			// Swaps the collect icon according to the boolean emitted.
			collectPosted.observe(this@PostedDetailAty, {
				binding!!.communityCollectIv.setImageResource(if (it) R.mipmap.ic_fm_collect_2 else R.mipmap.ic_fm_collect_1)
			})
		}
	}

	override fun onResume() {
		super.onResume()
		// The floating window is shown only when sign info exists and the status equals 1. A new
		// window is created on every resume.
		if (VideoSignFloatWindow.signInfo != null && VideoSignFloatWindow.status == 1) {
			val videoSignFloatWindow = VideoSignFloatWindow(this)
			videoSignFloatWindow.start()
			easyWindow = EasyWindow.with(this)
			easyWindow?.apply {
				setContentView(videoSignFloatWindow)
				setTag(VideoSignFloatWindow.tag)
				setGravity(Gravity.END)
				show()
			}
		}
	}

	override fun onPause() {
		super.onPause()
		easyWindow?.cancel()
		easyWindow = null
	}

	override fun onStart() {
		super.onStart()
		// The guard keeps repeated onStart calls from opening a second browse record or timer.
		if (!isEnter) {
			isEnter = true
			enterTime = System.currentTimeMillis()
			// 帖子同伴圈详情页进入
			ActionEntryHelper.addPageBrowse(PageCode.PEER_HUMOR_DETAIL, BrowseAction.ENTER, 0L)
			ActionEntryHelper.startPageStayTimer(PageCode.PEER_HUMOR_DETAIL, enterTime)
		}
	}

	override fun onStop() {
		super.onStop()
		if (isEnter) {
			isEnter = false
			// Integer division drops fractions: 90,500 ms gives a stay of 90 s.
			val staySec = (System.currentTimeMillis() - enterTime) / 1000
			// 帖子同伴圈圈详情页退出
			ActionEntryHelper.addPageBrowse(PageCode.PEER_HUMOR_DETAIL, BrowseAction.EXIT, staySec)
			ActionEntryHelper.stopPageStayTimer(PageCode.PEER_HUMOR_DETAIL)
		}
		if (this.isFinishing) {
			EventBus.getDefault().unregister(this)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
		// Also called before opening a reply list (internalShowReplyList).
		EditCommentsAty.clearComment(this)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (request_code_send_comments_to_comments == requestCode && Activity.RESULT_OK == resultCode) {
			// A reply to a comment carries the row index and the new TreeComments.
			// appendTreeComments routes them back to the adapter through inTreeComments.
			val index = data!!.getIntExtra("ext_index", -1)
			val treeComments = data.getParcelableExtra<TreeComments>("tree_comments")
			postedDetailViewModel.appendTreeComments(index, treeComments)
		} else if (request_code_send_commetns_to_posted == requestCode && Activity.RESULT_OK == resultCode) {
			// 处理帖子同伴圈的评论的埋点
			ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
					postedDetailViewModel.potedId,
					PageCode.PEER_HUMOR_DETAIL,
					ActionCode.PEER_HUMOR_COMMENT)
			// data!! assumes that RESULT_OK always comes with a result intent.
			val comments = data!!.getParcelableExtra<Comments>("comments")
			// 全部加载完时才有效
			if (LoadMoreStatus.End == innerCommentsAdapter!!.loadMoreModule.loadMoreStatus || !innerCommentsAdapter!!.loadMoreModule.hasLoadMoreView()) {
				postedDetailViewModel.appendComments(comments)
			}
		}
	}

	/**
	 * The chosen value from the point dialog goes to doReward along with the post. The outcome
	 * arrives later through rewardResult, which reloads the post.
	 */
	private fun internalShowRewarDlg(postedDetailed: PostedInDetailed) = run {
		val chooseDia = ChoosePointDlgFgmt()
		chooseDia.setOnChoosedPointCallback {
			// 礼物赠送弹框
			chooseDia.dismiss()
			// 处理同伴圈帖子的赠送礼物的埋点
			ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
					postedDetailViewModel.potedId,
					PageCode.PEER_HUMOR_DETAIL,
					ActionCode.PEER_HUMOR_GIFT)
			postedOpViewModel!!.doReward(postedDetailed.posted, it, postedDetailed)
		}
		chooseDia.show(supportFragmentManager, null)
	}

	/**
	 * Records the avatar-tap action and then opens the user page with this post's id as context.
	 * Post header, comment rows and reply previews all route here.
	 */
	private fun internalShowUserDetailed(userId: Long) {
		// 点击同伴圈帖子的头像的埋点
		ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
				postedDetailViewModel.potedId,
				PageCode.PEER_HUMOR_DETAIL,
				ActionCode.PEER_HUMOR_OPEN_FRIEND)
		UserInfoEnterLogic.enterUserInfoLauncher(this, userId, postedDetailViewModel.potedId)
	}

	/**
	 * This is called only from the postedDetailed observer, so the value!! reads in these click
	 * handlers find a loaded post.
	 */
	private fun internalInitHeaderView() {
		headBinding = CommunityHeaderPostedDetailedBinding.inflate(layoutInflater)
		// Long press opens the post picker. On delete, it broadcasts MessageEvent(4, postId) and
		// closes this page.
		headBinding!!.root.setOnLongClickListener {
			CommunityDlgs.showPostedListPicker(this, supportFragmentManager, postedDetailViewModel.postedDetailed.value!!.posted,
					object : CommunityDlgs.OnPostedDeletedListener {
						override fun onDeletePosted() {
							EventBus.getDefault().post(MessageEvent(4, postedDetailViewModel.potedId))
							finish()
						}
					})
			true
		}
		headBinding!!.communityUserinfo.setOnClickUserListener {
			internalShowUserDetailed((it as Publisher).id)
		}
		// The post's images are mapped to their srcPath values, and the preview opens at the
		// tapped index it.
		headBinding!!.communityEntityview.picGroup.setOnPicClickListener {
			postedDetailViewModel.postedDetailed.value!!.posted.imgs!!.run {
				val paths = Array(this.size) {i ->
					this[i].srcPath
				}
				PhotoPreviewActivity.into(this@PostedDetailAty, paths, it)
			}
		}
		headBinding!!.communityEntityview.videoGroup.setOnClickListener {
			ShortVideoPlayActivity.start(this, postedDetailViewModel.postedDetailed.value!!.posted.id.toInt(), ActionSourceType.COMMUNITY_SQUARE, PageCode.PEER_HUMOR_DETAIL)
		}
		headBinding!!.communityUserinfo.peflowStatusTextView.setOnClickListener(GuestOnClickListenerDecorator { v -> WebH5Activity.into(this, 4066) } )
		headBinding!!.communityUserinfo.pointLevelTextView.setOnClickListener(GuestOnClickListenerDecorator { v -> WebH5Activity.into(this, 4007) } )
		headBinding!!.communityLikeitTv.setOnClickListener { internalShowReciates(ReciateType.LIKIT) }
		headBinding!!.communityRewadTv.setOnClickListener { internalShowReciates(ReciateType.REWARD) }
		headBinding!!.communityEntityview.topicBtn.setOnClickListener {
			startActivity(TopicDetailActivity.createIntent(this, postedDetailViewModel.postedDetailed.value!!.topic.id))
		}
		headBinding!!.communityEntityview.voteGroup.setOnVoteLookListener {
			VoteOptionDetailDlg().apply {
				setVoteOptions(postedDetailViewModel.postedDetailed.value!!.posted.vote)
				show(supportFragmentManager, null)
			}
		}
		// AppVoteHelper turns the picked options into an id string for the vote request. When
		// voting finishes, the post is reloaded so vote results show.
		headBinding!!.communityEntityview.voteGroup.setOnVoteSubmitListener {
			val ids: String = AppVoteHelper.throwToIds(it)
			AwaitVoteDlgFgmt.newInstance(postedDetailViewModel.potedId, ids).apply {
				setListener {
					postedDetailViewModel.doRefreshPosted(false)
				}
				show(supportFragmentManager, null)
			}
		}
	}

	/**
	 * isComment is true for a like and false for an unlike, and it picks the recorded action code.
	 * The position is the holder's adapter position, which counts the header, and that matches
	 * what notifyItemChanged expects.
	 */
	private fun internalLikeComments(comments: CommentsInList, position: Int, isComment: Boolean) {
		// 点赞或取消点赞评论的埋点
		ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
				postedDetailViewModel.potedId,
				PageCode.PEER_HUMOR_DETAIL,
				if (isComment) ActionCode.PEER_HUMOR_LIKE else ActionCode.PEER_HUMOR_CANCEL_LIKE)
		val replace = AwaitLikeItDlgFgmt.likeComments(postedDetailViewModel.potedId, comments.commentsPosted.id, isComment)
		replace.setListener {
			comments.isLikeIt = it
			comments.commentsPosted.likeItCount = if (it) comments.commentsPosted.likeItCount + 1 else comments.commentsPosted.likeItCount - 1
			innerCommentsAdapter!!.notifyItemChanged(position)
		}
		replace.show(supportFragmentManager, null)
	}

	private fun internalShowReciates(type: ReciateType) {
		// Does nothing if the post has not loaded yet.
		val posted = postedDetailViewModel.postedDetailed.value?.posted ?: return
		startActivity(CommunityReciateAty.createIntent(this, posted.id, posted.likeItCount, posted.rewardCount, type))
	}

	/**
	 * Wraps the row's comment and liked flag in a ReplyInList for the reply list screen.
	 */
	private fun internalShowReplyList(commentsInList: CommentsInList) {
		EditCommentsAty.clearComment(this)
		val reply = ReplyInList().apply {
			comments = commentsInList.commentsPosted
			isLikeIt = commentsInList.isLikeIt
		}
		startActivity(CommunityReplyListAty.createIntent(this, postedDetailViewModel.potedId, reply))
	}

	companion object {
		private const val KEY_POSTEDID = "postedId"

		@JvmStatic
		fun createIntent(context: Context, postedId: Long): Intent =
				Intent(context, PostedDetailAty::class.java).apply {
					putExtra(KEY_POSTEDID, postedId)
					// NEW_TASK lets callers launch this from a non-activity Context.
					flags = Intent.FLAG_ACTIVITY_NEW_TASK
				}
	}

	/**
	 * These codes are matched in onActivityResult to tell a reply to a comment from a comment on
	 * the post.
	 */
	private val request_code_send_comments_to_comments = 0x01
	private val request_code_send_commetns_to_posted = 0x02
	private val request_code_reciates = 0x03

	/**
	 * Rows are CommentsInList items, starting from an empty list. LoadMoreModule supplies the
	 * loadMoreModule that is used for paging.
	 */
	private inner class InnerCommentsAdapter : BaseQuickAdapter<CommentsInList, BaseViewHolder>(so.ttq.R.layout.community_item_comments_tree, ArrayList()), LoadMoreModule {
		/**
		 * 延时创建
		 */
		private val markwon: Markwon by lazy {
			// 支持表格显示
			Markwon.builder(context)
					.usePlugin(TablePlugin.create(TableTheme.create(context).apply {
						tableMaxWidth(context.resources.getDimensionPixelSize(R.dimen.dp_252))
					}))
					.usePlugin(HtmlPlugin.create())
					.usePlugin(SoftBreakAddsNewLinePlugin.create())
					.usePlugin(MovementMethodPlugin.create())
					.usePlugin(TaskListPlugin.create(context))
					.usePlugin(ImagesPlugin.create())
					.usePlugin(GlideImagesPlugin.create(context))
					.build()
		}

		/**
		 * Every listener is set again on each bind, because holders are recycled and each closure
		 * must capture the current comment.
		 */
		override fun convert(holder: BaseViewHolder, comments: CommentsInList) {
			holder.itemView.setOnLongClickListener {
				CommunityDlgs.showCommentsListPicker(applicationContext, comments.commentsPosted, supportFragmentManager) {
					// 长按评论需要删除评论的埋点
					ActionEntryHelper.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
							postedDetailViewModel.potedId,
							PageCode.PEER_HUMOR_DETAIL,
							ActionCode.PEER_HUMOR_DELETE_COMMENT)
					// Removes the row from the adapter list by item.
					this.remove(comments)
				}
				true
			}
			holder.getView<UserInfoItemView>(so.ttq.R.id.community_userinfo).apply {
				setExtData(comments.commentsPosted.publisher)
				setOnClickUserListener {
					internalShowUserDetailed(comments.commentsPosted.publisher.id)
				}
				dateTextView.setTime(comments.commentsPosted.date)
			}
			val tv_likeit = holder.getView<TextView>(R.id.community_likeit_tv)
			val iv_likeit = holder.getView<View>(R.id.community_likeit_imv)
			tv_likeit.setOnClickListener {
				// The text and the icon both toggle, and both pass the inverse of the icon's
				// selected state.
				internalLikeComments(comments, holder.adapterPosition, !iv_likeit.isSelected)
			}
			// The count is concatenated to a String because TextView.setText(Int) would treat the
			// number as a resource id.
			tv_likeit.text = "" + comments.commentsPosted.likeItCount
			iv_likeit.setOnClickListener {
				internalLikeComments(comments, holder.adapterPosition, !iv_likeit.isSelected)
			}
			if (comments.isLikeIt) {
				tv_likeit.isSelected = true
				tv_likeit.isEnabled = false
				iv_likeit.isSelected = true
				tv_likeit.setTextColor(resources.getColor(R.color.app_fout_blue))
			} else {
				tv_likeit.isSelected = false
				tv_likeit.isEnabled = true
				iv_likeit.isSelected = false
				tv_likeit.setTextColor(resources.getColor(R.color.app_fout_gray))
			}
			holder.getView<CommunityPicGroup>(R.id.community_picgroup).apply {
				setOnPicClickListener {
					val paths = Array(comments.commentsPosted.imgs.size) { position ->
						comments.commentsPosted.imgs[position].srcPath
					}
					PhotoPreviewActivity.into(this@InnerCommentsAdapter.context, paths, it)
				}
				setExtPics(comments.commentsPosted.imgs)
			}

			// 如果是机器人则按 markdown 语法展示内容
			if (comments.commentsPosted.publisher.is_bot.isNullOrEmpty().not() && comments.commentsPosted.publisher.is_bot == "1") {
				// 支持 Markdown 加载
				holder.getView<TextView>(R.id.community_comments_tv).also { view ->
					// 替换 markdown 语法中可能存在的非法字符
					// 字符 % 进行转换
					val text = comments.commentsPosted.text!!.replace("""%(?![0-9A-Fa-f]{2})""".toRegex(), "%25").replace("+", "%2B")
					// 解码 %25 等链接
					val content = URLDecoder.decode(text, "UTF-8")
					// 处理表格前的修饰符
					val txt = content.replace("""(?m)^(\|.*\n\|[-| ]*[-]+[-| ]* *\n)""".toRegex(), "\n$1")
					markwon.setMarkdown(view, txt)
					// Posted so that view.width is measured. The table theme's maximum width is
					// then set to the row's actual width.
					view.post {
						markwon.getPlugin(TablePlugin::class.java)?.let {
							it.theme()?.tableMaxWidth(view.width)
						}
					}
				}
			} else {
				holder.setText(R.id.community_comments_tv, comments.text)
			}
			// Shows at most two replies in full, with the reply count. Tapping "more" or a reply
			// opens the full reply list, and tapping a name opens that user.
			holder.getView<ShortCommentsListView>(R.id.community_posted_comments).apply {
				setShowTextAllLine(true)
				setShowCommentsCount(true)
				setMaxCount(2)
				setExtData(comments)
				setOnClickUserListener { i ->
					internalShowUserDetailed(i.id)
				}
				setOnClickMoreListener {
					internalShowReplyList(comments)
				}
				setOnClickCommentsListener {
					internalShowReplyList(comments)
				}
			}
		}
	}
}
