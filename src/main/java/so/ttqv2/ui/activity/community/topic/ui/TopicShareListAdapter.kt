/*
 * Shows community share posts in a RecyclerView, one row per TopicShareData entry in the adapter's
 * own list, binding author, level, city, pin badge, status, text, topic tag and first video cover
 * into an IncludeShareEntry01Binding row. Taps on the row's views all go to one onClick
 * dispatcher, which looks up the current item through the holder's layoutPosition and either opens
 * another screen or toggles the row's text or element panel in place. A long press opens a
 * ShareDialog whose delete, copy and report actions act on that item. The delete action removes
 * the item from the shared list after a background request.
 */
package so.ttqv2.ui.activity.community.topic.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil
import com.belbefen.core.kits.GlideWrapper
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Identification
import so.ttq.activites.WebActivityTest
import so.ttq.databinding.IncludeShareEntry01Binding
import so.ttq.dialog.imp.ShareDialog
import so.ttq.dialog.imp.ShareReportDialog
import so.ttq.manager.WrapContentLinearLayoutManager
import so.ttq.protocol.iprivate.post.ReportProtocol
import so.ttq.ui.AnonymityToast
import so.ttq.utils.THintUtil
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.webh5.WebH5Activity
import so.ttq.v4.tools.CommonTools
import so.ttq.v4.ui.community.detail.PostedDetailAty
import so.ttqv2.exts.onSingleClick
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.repository.entity.community.topic.TopicShareListEntity
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity

/**
 * Holds its rows in the public list below, so outside code can read it, and setData and addData
 * keep the RecyclerView told about changes.
 */
class TopicShareListAdapter() : RecyclerView.Adapter<TopicShareListAdapter.ViewHolder>() {

    /**
     * Changing this list directly, instead of through setData, addData or the delete action, does
     * not notify the RecyclerView.
     */
    val list = mutableListOf<TopicShareListEntity.TopicShareData>()

    /**
     * Copies the given entries into the adapter's own list after clearing it, then rebinds every
     * row.
     */
    fun setData(list: List<TopicShareListEntity.TopicShareData>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends at the end; for example a list of 3 becomes 4 and index 3 is reported as inserted.
     */
    fun addData(data: TopicShareListEntity.TopicShareData) {
        list.add(data)
        notifyItemInserted(list.size - 1)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(IncludeShareEntry01Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the entry by the holder's layoutPosition rather than the position argument, the
        // same lookup onClick uses at tap time.
        val data = list[holder.layoutPosition]
        with(holder.binding) {
            val context = holder.itemView.context
            // Both nested horizontal lists get a new layout manager on every bind; no adapter is
            // set on them here.
            idRecyclerview.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            includeElementLayout.idRecyclerviewElement.layoutManager =
                WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Anonymity hides the name and avatar only from other members; the author always sees
            // their own.
            if (data.member_id != Config.User.memberID().toString() && data.is_anonymous == "1") {
                idIncludeTextview01.text = context.getString(R.string.share_anonymity_user)
                // Clearing the Glide request stops an image still loading for a recycled row from
                // landing on the anonymous one.
                Glide.with(icLevel).clear(icLevel)
                icLevel.setImageDrawable(null)
                icHead.setImageResource(R.drawable.icon_anonymity)
            } else {
                idIncludeTextview01.text = data.nickname
                GlideWrapper.showImageOfCircle(context, icHead, data.avatar)
                GlideWrapper.showImageOfRectNoPlaceholder(context, icLevel, data.shop_vip_img)
            }
            // Prefixes the raw level, so level "3" shows as "LV3".
            idMyLevel.text = "LV" + data.level
            showCity2(this, data)
            // Only the lowest bit of is_top decides the pin badge.
            idImgStick.visibility = if ((data.is_top.toIntOrNull() ?: 0) and 1 != 0) View.VISIBLE else View.GONE
            appPeflowstatusTv.text = data.peflow_status
            appPeflowstatusTv.visibility = if (TextUtils.isEmpty(data.peflow_status)) View.GONE else View.VISIBLE
            idIncludeTextview05.text = data.content
            val topic = data.getTopic()?.name
            // A topic named "cats" shows as "#cats#"; a null or empty name hides the tag.
            tvwTopic.text = if (TextUtils.isEmpty(topic)) "" else "#$topic#"
            tvwTopic.visibility = if (TextUtils.isEmpty(topic)) View.GONE else View.VISIBLE
            // Only the first video is shown, and a status of 0 hides it.
            val video = data.videoList.firstOrNull()
            idInculdeVideoLayout.visibility = if (video == null || video.status == "0") View.GONE else View.VISIBLE
            // The cover is loaded whenever a first video exists, even when its status of "0" keeps
            // the layout hidden.
            if (video != null) Glide.with(idInculdeVideoImage).load(video.cover_url).into(idInculdeVideoImage)

            // A new listener is built per bind so it captures this row's entry and holder.
            root.setOnLongClickListener(OnLongClickListener(data, holder))

            // Each of these views sends its tap to onClick, which picks the action by view id.
            icHead.onSingleClick { onClick(it, this, holder) }
            idIncludeTextview01.onSingleClick { onClick(it, this, holder) }
            idIncludeIdentity01.onSingleClick { onClick(it, this, holder) }
            appPeflowstatusTv.onSingleClick { onClick(it, this, holder) }
            idIncludeTextview05.onSingleClick { onClick(it, this, holder) }
            idIncludeTextview06.onSingleClick { onClick(it, this, holder) }
            tvwTopic.onSingleClick { onClick(it, this, holder) }
            icLevel.onSingleClick { onClick(it, this, holder) }
            idMyLevel.onSingleClick { onClick(it, this, holder) }
            idIncludeVideoClick.onSingleClick { onClick(it, this, holder) }
            idInculdeVideoImage.onSingleClick { onClick(it, this, holder) }
            includeElementLayout.idTextview06.onSingleClick { onClick(it, this, holder) }
        }
    }

    /**
     * Unlike the name and avatar, the city check ignores ownership, so an anonymous post hides its
     * city even for its author; INVISIBLE keeps the city's space in the layout.
     */
    private fun showCity2(binding: IncludeShareEntry01Binding, info: TopicShareListEntity.TopicShareData) {
        if (info.is_anonymous != "1" && !TextUtils.isEmpty(info.same_city_name)) {
            binding.idMyCity.visibility = View.VISIBLE
            binding.idMyCity.text = info.same_city_name
        } else {
            binding.idMyCity.visibility = View.INVISIBLE
        }
    }

    /**
     * Re-reads the entry at tap time and switches on the tapped view's id; ids not listed do
     * nothing.
     */
    private fun onClick(view: View, binding: IncludeShareEntry01Binding, holder: ViewHolder) {
        val data = list[holder.layoutPosition]
        val context = view.context
        when (view.id) {
            R.id.ic_head, R.id.id_include_textview_01 -> {
                // Same anonymity rule as binding: other members get a toast and no profile is
                // opened.
                if (data.member_id != Config.User.memberID().toString() && data.is_anonymous == "1") {
                    AnonymityToast.makeText(context, context.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Needs an Activity context, and member_id must parse as a Long.
                UserInfoEnterLogic.enterUserInfoLauncher(context as Activity, data.member_id.toLong())
            }
            R.id.id_include_identity_01 -> Identification.into(context, 2)
            R.id.app_peflowstatus_tv -> WebH5Activity.into(context, 4066)
            // With no topic, 0L is passed as the topic id.
            R.id.tvw_topic -> TopicDetailsActivity.into(context, data.getTopic()?.topic_id?.toLong() ?: 0L)
            R.id.id_my_level -> WebH5Activity.into(context, 4007)
            // The post id is parsed to Int for the player, but to Long for the detail screen
            // below.
            R.id.id_include_video_click, R.id.id_inculde_video_image -> ShortVideoPlayActivity.start(
                context, data.id.toInt(),
                ActionSourceType.COMMUNITY_SQUARE,
                PageCode.PEER_HUMOR_LIST
            )
            R.id.id_include_textview_05 -> context.startActivity(PostedDetailAty.createIntent(context, data.id.toLong()))
            R.id.id_include_textview_06 -> {
                // Any maxLines other than 100 counts as collapsed, so the first tap expands to 100
                // lines and the next drops back to 5.
                if (binding.idIncludeTextview05.maxLines != 100) {
                    binding.idIncludeTextview05.maxLines = 100
                    binding.idIncludeTextview06.text = ResourcesUtil.getString(R.string.common_collapse)
                } else {
                    binding.idIncludeTextview05.maxLines = 5
                    // Setting the same text again after lowering maxLines makes the TextView lay
                    // the content out again under the 5-line limit.
                    binding.idIncludeTextview05.text = binding.idIncludeTextview05.text
                    binding.idIncludeTextview06.text = ResourcesUtil.getString(R.string.common_expand)
                }
            }
            R.id.id_textview_06 -> {
                // Follows the tapped row's own panel visibility.
                if (binding.includeElementLayout.idLyElement.visibility == View.VISIBLE) {
                    binding.includeElementLayout.idLyElement.visibility = View.GONE
                    binding.includeElementLayout.idTextview06.text = "更多"
                    binding.includeElementLayout.idTextview011.setTextColor(Color.parseColor("#f6ab36"))
                    binding.includeElementLayout.idTextview01.setTextColor(Color.parseColor("#f6ab36"))
                    binding.includeElementLayout.idTextview021.setTextColor(Color.parseColor("#6a6a6a"))
                    binding.includeElementLayout.idTextview02.setTextColor(Color.parseColor("#6a6a6a"))
                    binding.includeElementLayout.idTextview031.setTextColor(Color.parseColor("#6a6a6a"))
                    binding.includeElementLayout.idTextview03.setTextColor(Color.parseColor("#6a6a6a"))
                } else {
                    binding.includeElementLayout.idLyElement.visibility = View.VISIBLE
                    binding.includeElementLayout.idTextview06.text = ResourcesUtil.getString(R.string.common_collapse)
                    binding.includeElementLayout.idTextview011.setTextColor(Color.parseColor("#f6ab36"))
                    binding.includeElementLayout.idTextview01.setTextColor(Color.parseColor("#f6ab36"))
                    binding.includeElementLayout.idTextview021.setTextColor(Color.parseColor("#A2D352"))
                    binding.includeElementLayout.idTextview02.setTextColor(Color.parseColor("#A2D352"))
                    binding.includeElementLayout.idTextview031.setTextColor(Color.parseColor("#02C3DA"))
                    binding.includeElementLayout.idTextview03.setTextColor(Color.parseColor("#02C3DA"))
                }
            }
            R.id.ic_level -> {
                context.startActivity(
                    WebActivityTest.createIntoIntent(
                        context,
                        CommonTools.myMemberCenterUrl()
                    ).apply {
                        // FLAG_ACTIVITY_NEW_TASK lets the web screen start from whatever context
                        // the view holds.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
            }
        }
    }

    /**
     * Row count follows the backing list.
     */
    override fun getItemCount() = list.size

    /**
     * Inner, so the delete action can reach the adapter's list and its notify methods.
     */
    inner class OnLongClickListener(val data: TopicShareListEntity.TopicShareData, val holder: ViewHolder) :
        View.OnLongClickListener {

        override fun onLongClick(v: View?): Boolean {
            // With a null view the context is null and is still passed to the dialogs.
            val context = v?.context
            val shareDialog: ShareDialog
            val memberHelper = Config.User.createMemberHelper()
            // The stored "memberID" defaults to 0 when absent; the dialog gets mode 1 for the
            // member's own post and 2 for anyone else's.
            shareDialog = if (data.member_id.toLong() == memberHelper.get("memberID", 0L)) {
                ShareDialog(context, 1)
            } else {
                ShareDialog(context, 2)
            }
            // The dialog is shown before its click handler is attached.
            shareDialog.show()
            shareDialog.setClicklistener(object : ShareDialog.Operation {
                //删除
                override fun delete() {
                    // Each delete gets its own scope, not tied to any lifecycle. collect runs on
                    // Main, because that is the scope's dispatcher.
                    CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                        flow {
                            // Runs on IO through flowOn; the empty catch swallows any error, so a
                            // failed request emits nothing and the row stays.
                            val result = RequestManager.Community.deleteShareBG(data.id)
                            emit(result)
                        }.flowOn(Dispatchers.IO).catch { }.collect {
                            // Removes the entry by equality and notifies with the holder's
                            // position as read when the result arrives.
                            list.remove(this@OnLongClickListener.data)
                            notifyItemRemoved(holder.layoutPosition)
                        }
                    }
                    // The dialog closes at once without waiting for the delete to finish.
                    shareDialog.dismiss()
                }

                //复制
                override fun copy() {
                    // Nothing is copied when the long-pressed view is null; otherwise the post
                    // content becomes the clipboard text and a hint is shown.
                    v?.let {
                        context
                            ?.getSystemService(Context.CLIPBOARD_SERVICE).let {
                                val cmb: ClipboardManager = (it as ClipboardManager)
                                cmb.text = data.content
                                THintUtil.t(context, "复制成功")
                            }
                    }
                    shareDialog.dismiss()
                }

                //举报
                override fun report() {
                    // Only someone else's post can be reported; for the member's own post a toast
                    // is shown instead.
                    if (data.member_id.toLong() != memberHelper.get("memberID", 0L)) {
                        val shareReportDialog: ShareReportDialog = ShareReportDialog(context)
                        shareReportDialog.show()
                        shareReportDialog.setClicklistener { summary ->
                            if (shareReportDialog.type != 0) {
                                // submit runs on a ThreadUtil worker; success shows a fixed hint,
                                // and failure shows the message from the protocol's data package.
                                ThreadUtil.execute {
                                    val reportProtocol = ReportProtocol(
                                        context,
                                        shareReportDialog.type,
                                        data.content.toString(),
                                        data.id.toLong(),
                                        data.member_id.toLong(),
                                        summary,
                                        1
                                    )
                                    if (reportProtocol.submit()) {
                                        THintUtil.t("举报成功")
                                    } else {
                                        THintUtil.t("" + reportProtocol.getDataPackage().message)
                                    }
                                }
                            }
                            shareReportDialog.dismiss()
                        }
                    } else {
                        ToastUtils.show("不可以举报自己")
                    }
                    // The share dialog closes right away in both branches, while the report dialog
                    // stays open until a choice is made.
                    shareDialog.dismiss()
                }
            })
            // Returning false reports the long click as not consumed.
            return false
        }
    }

    /**
     * Keeps the row binding so bind and click code reach its views directly.
     */
    class ViewHolder(val binding: IncludeShareEntry01Binding) : RecyclerView.ViewHolder(binding.root)
}
