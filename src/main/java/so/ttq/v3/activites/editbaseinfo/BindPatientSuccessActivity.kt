/*
 * Lets the user pick one of two experience levels, highlighting the chosen button and greying the
 * other, and submits that choice through the view model. The choice lives in learnControlSugar,
 * which starts at 0, so the submit button stops with a toast until a level is picked. When
 * saveRegInfoLive emits, the observer moves on through LoginIng.into. Separately, a return for
 * request code 14 opens BottomNavigationMainActivity and finishes this screen.
 */
package so.ttq.v3.activites.editbaseinfo

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import so.ttq.R
import so.ttq.activites.LoginIng
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityBindPatientSuccessBinding
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity
import so.ttqv2.viewmodel.RegisterViewModel

class BindPatientSuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityBindPatientSuccessBinding
    /**
     * Built on first use by calling create on the application factory directly, so the instance
     * comes from create rather than from a ViewModelProvider store.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(
            RegisterViewModel::class.java
        )
    }
    /**
     * 0 means nothing chosen yet; the novice button sets 2 and the veteran button sets 1.
     */
    private var learnControlSugar = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPatientSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The emitted value is ignored, so any emission triggers navigation.
        viewModel.saveRegInfoLive.observe(this) {
            LoginIng.into(this@BindPatientSuccessActivity, 0)
        }
        binding.run {
            expNovice.setOnClickListener {
                expNovice.setBackgroundResource(R.drawable.bg_13_00b9cd)
                expNovice.setTextColor(ContextCompat.getColor(this@BindPatientSuccessActivity, com.belbefen.common.R.color.white))
                expVeteran.setBackgroundResource(R.drawable.bg_13_f5f5f5)
                expVeteran.setTextColor(ContextCompat.getColor(this@BindPatientSuccessActivity, com.belbefen.common.R.color.color_666666))
                learnControlSugar = 2
            }
            expVeteran.setOnClickListener {
                expNovice.setBackgroundResource(R.drawable.bg_13_f5f5f5)
                expNovice.setTextColor(ContextCompat.getColor(this@BindPatientSuccessActivity, com.belbefen.common.R.color.color_666666))
                expVeteran.setBackgroundResource(R.drawable.bg_13_00b9cd)
                expVeteran.setTextColor(ContextCompat.getColor(this@BindPatientSuccessActivity, com.belbefen.common.R.color.white))
                learnControlSugar = 1
            }
            tvPerfectNext.setOnClickListener {
                if (learnControlSugar == 0) {
                    ToastUtils.show("请选择控糖熟练度")
                    return@setOnClickListener
                }
                // Reached only with 1 or 2, because the guard above returns on 0.
                viewModel.saveRegInfo(learnControlSugar)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither resultCode nor data is checked, so any return for request 14 leads to the main
        // screen.
        if (requestCode == 14) {
            BottomNavigationMainActivity.into(this)
            finish()
        }
    }

}
