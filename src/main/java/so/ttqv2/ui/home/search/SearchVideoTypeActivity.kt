/*
 * Hosts a search bar above a SearchVideoListFragment placed in fl_container. The fragment is added
 * once. Tapping search copies the field's text into searchContent and then calls startSearch on
 * that fragment, so searchContent holds the last submitted query rather than the live text. A
 * watcher shows or hides the clear button depending on whether the field is empty.
 */
package so.ttqv2.ui.home.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.FragmentUtils

import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivitySearchVideoTypeBinding
import so.ttqv2.exts.onSingleClick

class SearchVideoTypeActivity : BaseActivity() {

    private lateinit var binding : ActivitySearchVideoTypeBinding

    /**
     * Readable from outside but set only in startSearchVideo. It is null until the first search,
     * which is also the value newInstance receives in initView.
     */
    var searchContent:String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchVideoTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        // After recreation the fragment manager restores the fragment itself, so adding only when
        // none is found avoids a second copy.
        if (FragmentUtils.findFragment(supportFragmentManager, SearchVideoListFragment::class.java) == null) {
            val fragment = SearchVideoListFragment.newInstance(searchContent)
            FragmentUtils.add(supportFragmentManager, fragment, R.id.fl_container, false)
        }

        binding.imgBack.onSingleClick {
            finish()
        }

        binding.imgDelete.onSingleClick {
            binding.searchContent.setText("")
        }

        binding.searchContent.addTextChangedListener(watcher)

        binding.tvSearch.onSingleClick {
            startSearchVideo()
        }

    }

    private val watcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // The clear button is hidden while the field is empty and shown as soon as it has any
        // text.
        override fun afterTextChanged(s: Editable) {
          if(s.length == 0){
              binding.imgDelete.visibility = View.GONE
          } else {
              binding.imgDelete.visibility = View.VISIBLE
          }
        }
    }

    private fun startSearchVideo() {
        searchContent = binding.searchContent.text.toString()
        val fragment = FragmentUtils.findFragment(
            supportFragmentManager,
            SearchVideoListFragment::class.java
        )
        (fragment as SearchVideoListFragment).startSearch()
    }
}
