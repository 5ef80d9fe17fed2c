/*
 * Lists point tasks, either daily or new-user depending on taskType, and shows each task's name,
 * points, progress, icon and a go-to-complete button. taskType must be set before binding, because
 * the same item.type code maps to a different icon and a different click target in each mode. An
 * unfinished task's button opens the matching screen through the context, or calls signClick for
 * the daily sign-in task. A finished task shows its points and gets no click action.
 */
package so.ttqv2.ui.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import so.ttq.R
import so.ttq.activites.HoldBloodSugarRecord
import so.ttq.activites.SearchTypeActivity
import so.ttq.activites.SendShare
import so.ttq.tv3.mall.activites.editEvaluation.EvaluationCenterActivity
import so.ttq.tv3.sweetclass.activites.SweetClassActivity
import so.ttq.v3.activites.Record.EditRecordv3
import so.ttq.v3.activites.accountmssage.AccountMessageActivity
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity
import so.ttqv2.repository.entity.sign.SignPointTaskEntity
import so.ttqv2.skin.SkinManager

/**
 * 签到 做任务的几种
 */
class SignPointTaskListAdapter :
    BaseQuickAdapter<SignPointTaskEntity.Task, BaseViewHolder>(R.layout.item_sign_point_task_list) {

    // 1 日常任务, 2 新手任务
    var taskType = 1
    /**
     * Set by the owner of the adapter; invoked only for an unfinished daily task of type "1", and
     * does nothing while null.
     */
    var signClick: (() -> Unit)? = null
    var icon1 = arrayListOf(
        "icon_renwu_sign",         //签到
        "icon_renwu_add",         //添加
        "icon_renwu_sendshare",   //发表
        "icon_renwu_send_pinglu", //发表
        "icon_renwu_nice"         //点赞吐槽
    )

    var icon2 = arrayListOf(
        "icon_renwu_nickname",       //昵称
        "icon_renwu_edit_icon",      //头像
        "icon_renwu_jiantang",       //尖糖
        "icon_renwu_serch_food",     //查分类
        "icon_renwu_ni_share",       //发表

        "icon_renwu_focice",         //关注
        "icon_renwu_buy",            //购物
        "icon_renwu_pingjia"         //评论
    )

    /**
     * Every view property is set on each bind, including null background, null image and null
     * listener, so a recycled row never keeps the previous row's state.
     */
    override fun convert(holder: BaseViewHolder, item: SignPointTaskEntity.Task) {
        //任务图标
        val taskIcon = holder.getView<ImageView>(R.id.task_icon)
        //去完成
        val gotoComplete = holder.getView<TextView>(R.id.goto_complete)
        //item背景
        if (getItemPosition(item) == data.size - 1) {
            // Only the last row gets the list background; the others are cleared, which is needed
            // because holders are reused.
            holder.itemView.background = SkinManager.INSTANCE.getDrawable("shape_sign_task_list_bg")
        } else {
            holder.itemView.background = null
        }
        //任务内容
        holder.setText(R.id.task_content, item.name)
        //任务积分
        holder.setText(R.id.task_point, "+ ${item.point}")
        //完成进度
        holder.setText(
            R.id.task_progress, String.format(
                ResourcesUtil.getString(R.string.completion_progress),
                item.finish_times.toString(),
                item.times.toString()
            )
        )
        //图标
        val icon = when (taskType) {
            // Daily tasks use types "1" to "5"; any other type gives an empty name, which leads to
            // the image being cleared below.
            1 -> {
                when (item.type) {
                    "1" -> "icon_renwu_sign"
                    "2" -> "icon_renwu_add"
                    "3" -> "icon_renwu_sendshare"
                    "4" -> "icon_renwu_send_pinglu"
                    "5" -> "icon_renwu_nice"
                    else -> ""
                }
            }
            // New-user tasks map types "1", "2" and "4" to "9"; type "3" and unknown types fall to
            // the empty name and show no icon.
            2 -> {
                when (item.type) {
                    "1" -> "icon_renwu_nickname"
                    "2" -> "icon_renwu_edit_icon"
                    "4" -> "icon_renwu_jiantang"
                    "5" -> "icon_renwu_serch_food"
                    "6" -> "icon_renwu_ni_share"
                    "7" -> "icon_renwu_focice"
                    "8" -> "icon_renwu_buy"
                    "9" -> "icon_renwu_pingjia"
                    else -> ""
                }
            }
            else -> ""
        }
        // An empty name is never passed to getMipmap; the image is set to null instead.
        if (icon != "") taskIcon.setImageDrawable(SkinManager.INSTANCE.getMipmap(icon))
        else taskIcon.setImageDrawable(null)
        //去完成按钮文字
        gotoComplete.text = when {
            // A task counts as complete only when finish_times equals times, for example 3 of 3,
            // which shows "+ 10" for a 10-point task.
            item.finish_times == item.times -> "+ ${item.point}"
            else -> ResourcesUtil.getString(R.string.to_complete)
        }
        //去完成按钮背景
        gotoComplete.background = SkinManager.INSTANCE.getDrawable(
            when {
                item.finish_times == item.times -> "shape_sign_task_complete"
                else -> "shape_sign_task_uncomplete"
            }
        )
        // The old listener is removed first, so a complete task bound into a recycled holder
        // cannot keep the click action of an earlier row.
        gotoComplete.setOnClickListener(null)
        if (item.finish_times != item.times) {
            gotoComplete.setOnClickListener {
                when (taskType) {
                    // Types "4" and "5" both open the same tangInto screen; the casts to Activity
                    // require that the adapter's context is an Activity, or the click throws.
                    1 -> when (item.type) {
                        "1" -> signClick?.invoke()
                        "2" -> EditRecordv3.intoEventInsert(
                            context as Activity,
                            System.currentTimeMillis()
                        )
                        "3" -> SendShare.into(context, context as Activity)
                        "4" -> BottomNavigationMainActivity.tangInto(context)
                        "5" -> BottomNavigationMainActivity.tangInto(context)
                    }
                    // Types "1" and "2" both open the account screen; "5" and "7" open the same
                    // search screen with argument 2 or 3.
                    2 -> when (item.type) {
                        "1" -> AccountMessageActivity.into(context)
                        "2" -> AccountMessageActivity.into(context)
                        "3" -> HoldBloodSugarRecord.into(context, false)
                        "4" -> SweetClassActivity.into(context)
                        "5" -> SearchTypeActivity.into(context as Activity, 2)
                        "6" -> SendShare.into(context, true)
                        "7" -> SearchTypeActivity.into(context as Activity, 3)
                        "8" -> BottomNavigationMainActivity.mallInto(context)
                        "9" -> EvaluationCenterActivity.into(context)
                    }
                }
            }
        }
    }
}
