/*
 * First step of registering as a patient's relative. The intent extras go into RegisterBaseInfo,
 * which is kept in RegisterViewModel.registerBaseInfo for later screens. The user can ask for a
 * code for the patient's phone after a slider check, bind with phone and code, or skip. The
 * binding result arrives through patientArchiveLive: null opens EditBaseInfoAty, and non-null
 * opens BindPatientSuccessActivity.
 */
package so.ttq.v3.activites.editbaseinfo

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityBindPatientBinding
import so.ttq.ui.weiget.SlidingBlockVerifyDialog
import so.ttq.utils.ToastUtils
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.exts.countDown
import so.ttqv2.exts.onSingleClick
import so.ttqv2.viewmodel.RegisterBaseInfo
import so.ttqv2.viewmodel.RegisterViewModel

class BindPatientActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindPatientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userName = intent.getStringExtra("userName")
        val userAvatar = intent.getStringExtra("userAvatar")
        val channel = intent.getStringExtra("channel")
        // A missing identity or relationship_type becomes -1, which is then passed on unchanged.
        val identity = intent.getIntExtra("identity", -1)
        val relationType = intent.getIntExtra("relationship_type", -1)
        val family = intent.getStringExtra("other_family")?:""
        val baseInfo = RegisterBaseInfo(
            identity,
            userName ?: "",
            userAvatar ?: "",
            channel,
            identity,
            relationType,
            family
        )
        // Stored before any click can happen, because skip and the observer read identity from it;
        // they fall back to 0 if it is null.
        RegisterViewModel.registerBaseInfo = baseInfo

        // The observer is registered before the buttons exist, so no bindPatient result can arrive
        // without a listener.
        initObserver()

        binding.sendCode.onSingleClick {
            //发送验证码
            val patientPhone = binding.inputPatientPhone.text?.toString()?.trim()
            if (patientPhone.isNullOrEmpty()) {
                ToastUtils.show("请输入患者手机号")
                return@onSingleClick
            }
            // The code is requested only after the slider check passes, and the countdown starts
            // only when verificationCode reports 1.
            SlidingBlockVerifyDialog(this).setCallback {
                if (it) CommonViewModel.verificationCode(patientPhone, "nightscout") {
                    if (it == 1) {
                        startSendVercodeTimer()
                    }
                }
            }.show()

        }

        binding.bindAccount.onSingleClick {
            //绑定患者
            val patientPhone = binding.inputPatientPhone.text?.toString()?.trim()
            if (patientPhone.isNullOrEmpty()) {
                ToastUtils.show("请输入患者手机号")
                return@onSingleClick
            }
            val vercode = binding.inputCode.text?.toString()?.trim()
            if (vercode.isNullOrEmpty()) {
                ToastUtils.show("请输入验证码")
                return@onSingleClick
            }
            // relationType goes as text, e.g. a missing extra sends "-1".
            viewModel.bindPatient(patientPhone, vercode, relationType.toString(), family)
        }

        binding.skip.onSingleClick {
            EditBaseInfoAty.into(this, RegisterViewModel.registerBaseInfo?.identity ?: 0)
        }
    }

    private fun initObserver() {
        viewModel.patientArchiveLive.observe(this) {
            if (it == null) EditBaseInfoAty.into(
                this,
                RegisterViewModel.registerBaseInfo?.identity ?: 0
            ) else {
                //绑定成功
                startActivity(
                    Intent(
                        this@BindPatientActivity,
                        BindPatientSuccessActivity::class.java
                    )
                )
            }
        }
    }

    private lateinit var binding: ActivityBindPatientBinding
    /**
     * create() builds a new instance that is not kept in the activity's ViewModelStore, so each
     * new activity instance gets its own view model.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(RegisterViewModel::class.java)
    }

    /**
     * 开始发送验证码倒计时
     */
    fun startSendVercodeTimer() {
        // The button stays disabled for the countdown, shows the remaining time on each tick, and
        // is re-enabled with its original label at the end.
        countDown(60, {
            binding.sendCode.isEnabled = false
        }, { millsUntilFinished ->
            binding.sendCode.text =
                "已发送(${millsUntilFinished}s)"
        }, {
            binding.sendCode.text = "获取验证码"
            binding.sendCode.isEnabled = true
        })
    }
}
