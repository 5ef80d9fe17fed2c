/*
 * Shows one community topic's header and launches this screen by topic id. onCreate reads the
 * "topicId" extra, closes the screen when it is absent or zero, registers observers on
 * TopicDetailsViewModel, then asks it to load the details. When topicDetailLive emits,
 * refreshHeadData fills the title, description, counts and images, and wires the "more topics"
 * button. The companion's two builders put the id under the same "topicId" key that onCreate
 * reads.
 */
package so.ttqv2.ui.activity.community.topic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicAty
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityTopicDetailsBinding
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttqv2.repository.entity.community.topic.TopicDetailsEntity
import so.ttqv2.ui.activity.community.topic.viewmodel.TopicDetailsViewModel

class TopicDetailsActivity:BaseActivity() {
    private lateinit var binding:ActivityTopicDetailsBinding
    private val viewModel by lazy { ViewModelProvider(this).get(TopicDetailsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing intent, missing extra or an explicit 0 all give 0L, so the screen finishes
        // before any observer or request is set up.
        val topicId = intent?.getLongExtra("topicId", 0)?:0
        if (topicId == 0L) {
            finish()
            return
        }

        initObserver()

        binding.refreshLayout.run {

        }
        viewModel.getTopicDetails(topicId)

    }

    private fun initObserver() {
        viewModel.topicDetailLive.observe(this) {
            refreshHeadData(it!!)
        }
        viewModel.topicShareListLive.observe(this) {
        }
        viewModel.topicShareMoreListLive.observe(this) {
        }
    }

    private fun refreshHeadData(headData: TopicDetailsEntity.TopicDetailData) {
        binding.topicTitle.text = headData.name
        binding.topicContent.text = headData.memo
        // The counts are converted with toInt() before being formatted into the string resources'
        // placeholders.
        binding.topicReadCount.text  = resources.getString(R.string.topic_read_count_pattern,headData.view_count.toInt())
        binding.topicDiscussCount.text = resources.getString(R.string.topic_discuss_count_pattern,headData.content_count.toInt())

        // The blurred header background always uses title_img, while topicImage is the value the
        // view model picked from circle_img or title_img.
        GlideHelper.displayBlurImg(this,headData.title_img,binding.topicHeadBg)
        GlideHelper.displayCircleTransform(this,headData.topicImage,binding.topicImage)

        // The listener is reassigned on every details emission, so only the latest one is kept.
        binding.moreTopic.setOnClickListener {
            val intent = Intent(this, CommunityTopicAty::class.java)
            intent.putExtra("CommunityTopicAty.Args:Mode", 1)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Starts the screen directly from the given context.
         */
        fun into(context: Context, topicId: Long) {
            val intent = Intent(context, TopicDetailsActivity::class.java)
            intent.putExtra("topicId",topicId)
            context.startActivity(intent)
        }
        /**
         * Builds the same intent as into without starting it, for callers that launch it
         * themselves.
         */
        fun createIntent(context: Context, topicId: Long):Intent {
            val intent = Intent(context, TopicDetailsActivity::class.java)
            intent.putExtra("topicId",topicId)
            return intent
        }
    }

}
