/*
 * Builds a bottom sheet of actions for one community post. It shows a horizontal row of share
 * targets with optional save-video and create-image entries, an optional playback-speed picker,
 * and edit, permission and delete buttons that only the post's publisher sees. The host must set
 * the public fields before the view is built, because initView reads them once and never redraws.
 * initData requests a share link in the background and keeps the first result in shareLinkEntity,
 * which the share actions read later. Taps are reported through actionListener and speedListener,
 * while edit, permission and delete open other screens and then dismiss this dialog.
 */
package so.ttq.ui.dlgs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import so.ttq.Config
import so.ttq.R
import so.ttq.activites.SendShare
import so.ttq.databinding.DialogCommunityPostMoreBinding
import so.ttq.domain.bean.share.NewShareNiceBean
import so.ttq.domain.bean.share.ShareBloodSugarBean
import so.ttq.domain.entry.NiceEntry
import so.ttq.domain.entry.SendShareEntry
import so.ttq.helper.BloodSugarColorStatusHelper
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.pool.BloodSugarMeasurePointPool
import so.ttq.v4.domain.bis.community.Posted
import so.ttq.v4.event.MessageEvent
import so.ttq.v4.ui.dlgs.awaits.del_posted.AwaitDelPostedDlgFgmt
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.ShareLinkEntityItem
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.utils.ShareHelper
import so.ttqv2.utils.SharePlatform
import so.ttqv2.utils.ShareWebParams

import org.greenrobot.eventbus.EventBus

class CommunityPostMoreDialog : BaseBottomDialog() {

    /**
     * One row of the horizontal list: icon and label resources, plus the action that
     * CommunityPostMoreListAdapter runs when the row is tapped.
     */
    class ListData(@DrawableRes val iconId: Int, @StringRes val textId: Int, val action: Runnable)

    private lateinit var binding: DialogCommunityPostMoreBinding
    /**
     * Receives a fixed id for each tapped entry: 0 to 4 for the five share targets in list order,
     * 1001 for save video and 1002 for create image.
     */
    var actionListener: ((actionId: Int) -> Unit)? = null

    /**
     * When set, the platform share actions share this video URL instead of a web page, and
     * initData does not fetch a share link.
     */
    var platformShareVideoUrl: String? = null

    /**
     * Chooses which page the share taps are logged under: 1 is the community square and 2 is
     * community video. Any other value, including the default -1, logs no user action.
     */
    var source = -1
    var isSpeedVideo: Boolean = false
    var isDownloadVideo: Boolean = false
    var isCreateImage: Boolean = false
    var showShareActions: Boolean = true

    var posted: Posted? = null
    var shareLinkEntity: ShareLinkEntityItem? = null
    /**
     * When false, the first share entry (the in-app share) is removed from the list.
     */
    var showCompanionShare = true

    override fun setContentView(parent: ViewGroup): View {
        binding = DialogCommunityPostMoreBinding.inflate(LayoutInflater.from(context), parent, true)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
    }

    private fun initData() {
        // The link is only fetched when no video URL is set, because only then does sharePlatform
        // build a web share from shareLinkEntity. The result arrives in a callback, so
        // shareLinkEntity stays null until that callback stores a value.
        if (showShareActions && posted != null && platformShareVideoUrl == null) {
            CommonViewModel.shareLink(2, posted?.id ?: 0L) {
                // Only the first returned item is kept. A null or empty reply leaves
                // shareLinkEntity unchanged.
                if (it != null && it.data.size > 0)
                    shareLinkEntity = it.data[0]
            }
        }
    }

    private fun initView() {
        binding.speedLayout.run {
            if (isSpeedVideo) {
                setSpeed()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // The final order is save video, then create image, then the share targets, because each
        // optional entry is inserted at index 0 and save video is inserted last. For example, with
        // both flags on and showCompanionShare false, the list holds save video, create image,
        // then the four platform shares.
        val list = ArrayList<ListData>()
        if (showShareActions) {
            shareActionList().run {
                // the first entry is the in-app share
                if (!showCompanionShare) {
                    removeAt(0)
                }
                list.addAll(this)
            }
        }

        if (isCreateImage) {
            list.add(0, ListData(R.drawable.ic_save_post, R.string.create_image) {
                actionListener?.invoke(1002)
            })
        }
        if (isDownloadVideo) {
            list.add(0, ListData(R.drawable.ic_save_post, R.string.save_video) {
                actionListener?.invoke(1001)
            })
        }

        binding.rvList.run {
            // The layout manager and adapter are only attached when there is something to show. An
            // empty list hides the row.
            if (list.isNotEmpty()) {
                binding.rvList.layoutManager =
                    LinearLayoutManager(this@CommunityPostMoreDialog.context, RecyclerView.HORIZONTAL, false)
                listAdapter().run {
                    setNewInstance(list)
                    binding.rvList.adapter = this
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // Owner-only block: edit, permission and delete appear only when share actions are on and
        // the publisher's id equals the logged-in member id. Otherwise the whole block is hidden
        // and none of its click handlers are bound.
        if (!showShareActions || posted == null || posted!!.publisher == null
            || posted!!.publisher!!.id != Config.User.memberID()
        ) {
            binding.actionLayout.visibility = View.GONE
            return
        }


        binding.edit.run {
            // A post that carries a vote gets no edit button.
            if (posted!!.vote == null) {
                visibility = View.VISIBLE
                onSingleClick {
                    edit()
                }
            } else {
                visibility = View.GONE
            }
        }
        binding.permission.onSingleClick {
            permission()
        }
        binding.delete.onSingleClick {
            delete()
        }
        binding.actionLayout.visibility = View.VISIBLE
    }

    /**
     * Read only by setSpeed while the view is built, so it must be set beforehand for the current
     * speed to be highlighted.
     */
    var curSpeed = 1f
    /**
     * Receives the tapped speed. The dialog does not update curSpeed or the highlight itself.
     */
    var speedListener: ((speed: Float) -> Unit)? = null

    private fun setSpeed() {
        // Matching is on exact float values: only 0.75, 1, 1.5 and 2 highlight a button. Any other
        // value leaves all four buttons in their layout color.
        when (curSpeed) {
            0.75f -> {
                binding.speed075.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00B9CD))
            }
            1f -> {
                binding.speed10.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00B9CD))
            }
            1.5f -> {
                binding.speed15.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00B9CD))
            }
            2.0f -> {
                binding.speed20.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_00B9CD))
            }
        }
        binding.speed075.onSingleClick {
            speedListener?.invoke(0.75f)
        }
        binding.speed10.onSingleClick {
            speedListener?.invoke(1.0f)
        }
        binding.speed15.onSingleClick {
            speedListener?.invoke(1.5f)
        }
        binding.speed20.onSingleClick {
            speedListener?.invoke(2.0f)
        }
    }

    /**
     * Each entry first reports its index to actionListener, then logs the tap when source is 1 or
     * 2, and then shares. With source 1, the four external platforms also send a statistics event,
     * but the in-app share does not.
     */
    private fun shareActionList(): ArrayList<ListData> {
        return arrayListOf(
            ListData(R.drawable.ssdk_oks_logo_self, R.string.nav_share) {
                actionListener?.invoke(0)
                when (source) {
                    1 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            posted?.id ?: -1L,
                            PageCode.PEER_SHARE_POPUP,
                            ActionCode.PEER_SHARE_POPUP_CLICK_PEER
                        )
                    }
                    2 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_VIDEO,
                            posted?.id ?: -1L,
                            PageCode.PEER_VIDEO_SHARE_POPUP,
                            ActionCode.PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_PEER
                        )
                    }
                }
                // The in-app share needs an Activity context, the post and a fetched share link.
                // If any of these is missing, the tap only reports and logs.
                if (context is Activity && posted != null && shareLinkEntity != null) {
                    ShareHelper.shareCompanion(context as Activity, posted!!, shareLinkEntity!!)
                }
            },
            ListData(R.drawable.ssdk_oks_logo_wechat, R.string.we_chat) {
                actionListener?.invoke(1)
                when (source) {
                    1 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            posted?.id ?: -1L,
                            PageCode.PEER_SHARE_POPUP,
                            ActionCode.PEER_SHARE_POPUP_CLICK_WECHAT
                        )
                        TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_COMMUNITY_POSTER_SHARE_WECHAT)
                    }
                    2 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_VIDEO,
                            posted?.id ?: -1L,
                            PageCode.PEER_VIDEO_SHARE_POPUP,
                            ActionCode.PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_WECHAT
                        )
                    }
                }
                sharePlatform(SharePlatform.WECHAT)
            },
            ListData(R.drawable.ssdk_oks_logo_wechatmoments, R.string.we_chat_f) {
                actionListener?.invoke(2)
                when (source) {
                    1 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            posted?.id ?: -1L,
                            PageCode.PEER_SHARE_POPUP,
                            ActionCode.PEER_SHARE_POPUP_CLICK_WECHAT_MOMENTS
                        )
                        TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_COMMUNITY_POSTER_SHARE_CIRCLE)
                    }
                    2 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_VIDEO,
                            posted?.id ?: -1L,
                            PageCode.PEER_VIDEO_SHARE_POPUP,
                            ActionCode.PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_WECHAT_MOMENTS
                        )
                    }
                }
                sharePlatform(SharePlatform.WECHAT_CIRCLE)
            },
            ListData(R.drawable.ssdk_oks_logo_qq, R.string.qq) {
                actionListener?.invoke(3)
                when (source) {
                    1 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            posted?.id ?: -1L,
                            PageCode.PEER_SHARE_POPUP,
                            ActionCode.PEER_SHARE_POPUP_CLICK_QQ
                        )
                        TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_COMMUNITY_POSTER_SHARE_QQ)
                    }
                    2 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_VIDEO,
                            posted?.id ?: -1L,
                            PageCode.PEER_VIDEO_SHARE_POPUP,
                            ActionCode.PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_QQ
                        )
                    }
                }
                sharePlatform(SharePlatform.QQ)
            },
            ListData(R.drawable.ssdk_oks_logo_qzone, R.string.qzone) {
                actionListener?.invoke(4)
                when (source) {
                    1 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            posted?.id ?: -1L,
                            PageCode.PEER_SHARE_POPUP,
                            ActionCode.PEER_SHARE_POPUP_CLICK_QZONE
                        )
                        TTQStatisticsManager.onEvent(context, TTQStatisticsManager.NUM_COMMUNITY_POSTER_SHARE_QQZONE)
                    }
                    2 -> {
                        ActionEntryHelper.addUserAction(
                            ActionSourceType.COMMUNITY_VIDEO,
                            posted?.id ?: -1L,
                            PageCode.PEER_VIDEO_SHARE_POPUP,
                            ActionCode.PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_QZONE
                        )
                    }
                }
                sharePlatform(SharePlatform.QZONE)
            }
        )
    }

    /**
     * A video URL takes priority. Otherwise a web share is built from shareLinkEntity, which is
     * still null if the link fetch has not returned yet.
     */
    private fun sharePlatform(platform: SharePlatform) {
        if (platformShareVideoUrl != null) {
            ShareHelper.shareVideo(platform, platformShareVideoUrl!!)
        } else {
            ShareHelper.shareWeb(platform, ShareWebParams(shareLinkEntity))
        }
    }

    /**
     * Returns without dismissing if there is no post or no fragment manager. On confirm it shows
     * AwaitDelPostedDlgFgmt, whose listener posts a MessageEvent with code 4 and the post id on
     * the default EventBus.
     */
    private fun delete() {
        posted ?: return
        val manager = fragmentManager ?: return

        val dialog = ConfirmDialog()
        dialog.setTitleText(context?.getString(R.string.confirm_delete_share) ?: "")
            .setContentText(context?.getString(R.string.confirm_delete_share_content) ?: "")
            .setConfirmText(context?.getString(R.string.str_delete) ?: "")
            .setConfirmClick {
                val fgmt = AwaitDelPostedDlgFgmt.newInstace(posted!!.id).setListener {
                    EventBus.getDefault().post(MessageEvent(4, posted!!.id))
                }
                fgmt.show(manager, null)
                true
            }.show(manager, null)
        // This dialog dismisses right after showing the confirm dialog. The confirm callback
        // therefore uses the manager captured above instead of reading this dialog's
        // fragmentManager again.
        dismiss()
    }

    private fun permission() {
        fragmentManager?.let {
            CommunityPostPermissionDialog()
                .posted(posted)
                .show(it, null)
        }
        // Dismisses even when there is no fragment manager and nothing was shown.
        dismiss()
    }

    /**
     * Copies the post into a SendShareEntry and opens SendShare with it for editing. Missing ids
     * fall back to 0, and a missing topic name falls back to an empty string.
     */
    private fun edit() {
        SendShare.into(context, SendShareEntry().apply {
            posted_id = posted?.id ?: 0
            content = posted?.text
            // Anonymity is 1 only when the publisher exists and its edit-anonymous flag is set.
            isAnonymous = if (posted?.publisher != null && posted!!.publisher!!.isEdit_is_anonymous) 1 else 0
            topicId = posted?.topic?.id ?: 0
            topicName = posted?.topic?.name ?: ""
            // A null bgs list counts as having readings. In that case isEmpty() == true evaluates
            // to false, so isShareBG becomes 1. Only an empty list gives 0.
            isShareBG = if (posted?.bgs?.isEmpty() == true) 0 else 1
            val bgList = mutableListOf<ShareBloodSugarBean>()
            posted?.bgs?.forEach {
                ShareBloodSugarBean().apply {
                    // Each reading's measure point comes from its date multiplied by 1000. Its
                    // color status is then derived from the value and that measure point.
                    measurePoint = BloodSugarMeasurePointPool.defualtPoint(it.date * 1000)
                    value = it.value.toDouble()
                    bgStatus = BloodSugarColorStatusHelper.newInstance().value2Status(value, measurePoint)
                    clean()
                }.run {
                    bgList.add(this)
                }
            }
            bglist = bgList
            val images = mutableListOf<String>()
            posted?.imgs?.forEach {
                images.add(it.srcPath)
            }
            photolist = images
            shareIcon = posted?.isProblem ?: 0
            val nice = ArrayList<NiceEntry>()
            posted?.atUsers?.forEach { u ->
                val e = NewShareNiceBean()
                // Every '@' is stripped from the nickname, so "@abc" becomes "abc".
                e.nickName = u.nickname.replace("@", "")
                e.shareId = u.id
                nice.add(e)
            }
            atUsers = nice
            // Video fields are only set when the post has a video.
            posted?.video?.let { video ->
                videoId = video.aliyunVideoId
                outputPath = video.aliyunVideoUrl
                duration = video.duration
            }
            isHide = posted?.isHide
        })
        dismiss()
    }

    /**
     * Each call builds a new adapter. initView calls it once per view build.
     */
    private fun listAdapter() = CommunityPostMoreListAdapter(R.layout.item_community_post_more)
}
