/*
 * Builds the league's home page from two view model calls made in onCreate. partnerHomeMain fills
 * the title, banner and both lists through one observer, and partnerAiChat fetches the chat that
 * the doctor entry opens. Each nested adapter shows a list that is replaced whole on every update,
 * and each row opens its url with its text through SampleEnter. The blood glucose entry and
 * calendar go straight to their activities.
 */
package so.ttqv2.ui.activity.tianjin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import so.ttq.activites.DiaryContentActivity
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityTianjinFunctionBinding
import so.ttq.databinding.ItemTianjinFunctionBinding
import so.ttq.databinding.ItemTianjinRecommendBinding
import so.ttq.route.SampleEnter
import so.ttq.v3.activites.Record.EditRecordv3
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.PartnerHomeMainDataEntity
import so.ttqv2.ui.im.ChatActivity
import so.ttqv2.viewmodel.TianjinViewModel

/**
 * Home page of the Tianjin blood glucose league: its banner and title, the quick functions, the
 * partner's AI doctor, blood glucose entry and calendar, and the recommended entries. Function and
 * recommendation taps open their url through the app's content routes.
 */
class TianjinFunctionActivity : BaseActivity() {

    private lateinit var binding: ActivityTianjinFunctionBinding
    private val viewModel by lazy { ViewModelProvider(this).get(TianjinViewModel::class.java) }
    /**
     * Both adapters are created with the activity, start empty and are filled only by the home
     * data observer.
     */
    private val functionAdapter = FunctionAdapter()
    private val recommendAdapter = RecommendAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTianjinFunctionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Four quick functions per row.
        binding.functionList.layoutManager = GridLayoutManager(this, 4)
        binding.functionList.adapter = functionAdapter
        binding.toRecommendList.layoutManager = LinearLayoutManager(this)
        binding.toRecommendList.adapter = recommendAdapter

        binding.llHomeDoctor.onSingleClick {
            // The chat is asked for on the first tap if it has not arrived yet.
            val imChatId = viewModel.partnerAiChatLive.value?.chat_info?.im_chat_id?.toLongOrNull()
            if (imChatId == null) {
                viewModel.partnerAiChat()
            } else {
                ChatActivity.into(this, imChatId)
            }
        }
        binding.llHomeSugarAdd.onSingleClick {
            EditRecordv3.intoEventInsert(this, System.currentTimeMillis())
        }
        binding.llHomeSugarCalendar.onSingleClick {
            DiaryContentActivity.into(this)
        }

        // Every new home result replaces the title, the banner and both lists at once.
        viewModel.partnerHomeMainLive.observe(this) {
            binding.toolbar.binding.title.text = it.pageTitle
            Glide.with(this).load(it.banner).into(binding.tianjinHeadImage)
            functionAdapter.list = it.quikData
            recommendAdapter.list = it.bottomData
        }
        // Both requests start together, so a doctor tap before the chat arrives sends another
        // request.
        viewModel.partnerHomeMain()
        viewModel.partnerAiChat()
    }

    class FunctionAdapter : RecyclerView.Adapter<FunctionAdapter.ViewHolder>() {
        var list: List<PartnerHomeMainDataEntity.QuikData> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemTianjinFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.binding.textContent.text = item.text
            Glide.with(holder.binding.imageContent).load(item.pic_url).into(holder.binding.imageContent)
            // The listener is set again on each bind, so a recycled row opens the url of the item
            // it now shows.
            holder.binding.root.onSingleClick {
                SampleEnter.enterFormApp2(it.context, item.url, item.text)
            }
        }

        class ViewHolder(val binding: ItemTianjinFunctionBinding) : RecyclerView.ViewHolder(binding.root)
    }

    class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {
        var list: List<PartnerHomeMainDataEntity.BottomData> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemTianjinRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.binding.recommendText.text = item.text
            Glide.with(holder.binding.recommendIcon).load(item.pic_url).into(holder.binding.recommendIcon)
            holder.binding.root.onSingleClick {
                SampleEnter.enterFormApp2(it.context, item.url, item.text)
            }
        }

        class ViewHolder(val binding: ItemTianjinRecommendBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        @JvmStatic
        fun into(context: Context) {
            val intent = Intent(context, TianjinFunctionActivity::class.java)
            // Starting an activity from a context that is not an activity, such as the
            // application, needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
