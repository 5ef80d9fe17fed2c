/*
 * Shows a bottom dialog where the user picks whether a post is visible to all people or only to
 * the user. The caller must pass the post through posted() before the view is built, because
 * initView reads its hide flag once to pick the starting icon. Tapping either option's text or
 * icon marks that icon, writes the new flag into the Posted object, sends it to the view model and
 * dismisses.
 */
package so.ttq.ui.dlgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import so.ttq.databinding.DialogCommunityPostPermissionBinding
import so.ttq.v4.domain.bis.community.Posted
import so.ttq.viewmodel.CommunityShareViewModel
import so.ttqv2.exts.onSingleClick

class CommunityPostPermissionDialog : BaseBottomDialog() {
    /**
     * Stays null unless posted() is called, in which case the all-people icon starts selected and
     * hidePost reports id "0".
     */
    private var posted: Posted? = null
    private var viewModel: CommunityShareViewModel? = null
    private lateinit var binding: DialogCommunityPostPermissionBinding

    override fun setContentView(parent: ViewGroup): View {
        binding =
            DialogCommunityPostPermissionBinding.inflate(LayoutInflater.from(context), parent, true)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Created only here, so the view model exists only once the view is initialised.
        viewModel = ViewModelProvider(this).get(CommunityShareViewModel::class.java)
        
        // Set initial selection based on current visibility
        if (posted?.getIsHide() == "2") {
            binding.ivSelectAllPeople.isSelected = false
            binding.ivSelectOnlyUser.isSelected = true
        } else {
            binding.ivSelectAllPeople.isSelected = true
            binding.ivSelectOnlyUser.isSelected = false
        }

        // All People selection
        binding.tvSelectAllPeople.onSingleClick {
            binding.ivSelectAllPeople.isSelected = true
            binding.ivSelectOnlyUser.isSelected = false
            hidePost("0")
            dismiss()
        }
        // The icon forwards to the text view, so both go through one handler.
        binding.ivSelectAllPeople.onSingleClick {
            binding.tvSelectAllPeople.performClick()
        }

        // Only User selection
        binding.tvSelectOnlyUser.onSingleClick {
            binding.ivSelectAllPeople.isSelected = false
            binding.ivSelectOnlyUser.isSelected = true
            hidePost("2")
            dismiss()
        }
        binding.ivSelectOnlyUser.onSingleClick {
            binding.tvSelectOnlyUser.performClick()
        }
    }

    /**
     * Updates the local Posted first so the caller's object shows the choice, then sends the post
     * id, or "0" when there is none, with the flag.
     */
    private fun hidePost(isHide: String) {
        posted?.setIsHide(isHide)
        viewModel?.hiddenShare(posted?.getId()?.toString() ?: "0", isHide)
    }

    /**
     * Returns this so it can be chained before the dialog is shown.
     */
    fun posted(posted: Posted?): CommunityPostPermissionDialog {
        this.posted = posted
        return this
    }

    override fun showClose(): Boolean {
        return false
    }
}
