/*
 * Shows any fragment, named by its class name in an intent extra, below a toolbar that displays a
 * title extra. Callers build the intent with into or createIntent. onCreate reads both extras and
 * closes the activity when the class name is missing. It adds the fragment only on first creation
 * and forwards activity results to the fragments the manager returns.
 */
package so.ttqv2.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityFragmentContainerBinding

class FragmentContainerActivity : BaseActivity() {
    private lateinit var binding: ActivityFragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra("title")
        val fragmentCanonicalName = intent.getStringExtra("fragmentCanonicalName")
        // Without a class name there is nothing to host, so the activity finishes before setting
        // the toolbar title.
        if (fragmentCanonicalName.isNullOrEmpty()){
            finish()
            return
        }
        binding.toolbar.binding.title.text = title
        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // here again would stack a second copy.
        if (savedInstanceState == null) {
            // Fragment.instantiate creates the class by reflection through its no-argument
            // constructor, so the named class needs one.
            val fragment = Fragment.instantiate(this, fragmentCanonicalName)
            FragmentUtils.add(fragmentManager, fragment, binding.fragmentContainer.id)
        }
    }

    companion object {
        fun into(context: Context, title: String, fragmentCanonicalName: String) {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("fragmentCanonicalName", fragmentCanonicalName)
            context.startActivity(intent)
        }

        /**
         * Builds the same extras as into but leaves starting to the caller, for example when a
         * result is expected.
         */
        fun createIntent(context: Context, title: String, fragmentCanonicalName: String): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("fragmentCanonicalName", fragmentCanonicalName)
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fragments started from here get results routed through this activity, so each one is
        // handed the result explicitly.
        for (fragment in FragmentUtils.getFragments(supportFragmentManager)) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
