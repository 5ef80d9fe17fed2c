/*
 * Lets the user link an account by phone number and SMS code, then bind it. The send-code button
 * opens a sliding-block check, requests a code tagged "nightscout" and starts a 60-second lockout.
 * The main button has two modes: while nsinfoLive is empty it checks the inputs and calls
 * mobileForNsInfo; once nsinfoLive has a value it binds that value's uid. The nsinfoLive observer
 * shows full_url and relabels the button. onActivityResult offers a second path that binds a uid
 * returned by another screen.
 */
package so.ttq.v4.ui.home.linechart.ns

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import so.ttq.WebContract
import so.ttq.activites.WebActivityTest
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityNsAccountBindBinding
import so.ttq.ui.weiget.SlidingBlockVerifyDialog
import so.ttq.utils.ToastUtils
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.exts.countDown
import so.ttqv2.exts.onSingleClick

/**
 * NS帐号绑定
 */
class NSAccountBindActivity : BaseActivity() {
    private lateinit var binding: ActivityNsAccountBindBinding
    /**
     * Created lazily on first use, scoped to this activity through ViewModelProvider.
     */
    private val viewModel:NSViewModel by lazy { ViewModelProvider(this)[NSViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNsAccountBindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.onSingleClick { finish() }

        binding.text2.onSingleClick {
            // WebContract.DEBUG chooses the development or production page. Both carry the same
            // platform parameter.
            val url = if (WebContract.DEBUG) "https://ns-develop.example/#/mobile/main?platform=14" else "https://ns.example/#/mobile/main?platform=14"
            WebActivityTest.into(this, url)
        }

        binding.sendVercode.onSingleClick {
            val usr = binding.inputAccount.text?.toString()?.trim()
            if (!usr.isNullOrEmpty()) {
                showSlidingBlockVerifyDialog(usr)
            } else {
                ToastUtils.show("请输入手机号")
            }
        }

        binding.searchOrBind.onSingleClick {
            // The mode depends only on whether nsinfoLive holds a value. After a lookup, later
            // taps bind and never look up again.
            if (viewModel.nsinfoLive.value != null) {
                //已经查询绑定了
                viewModel.bindNSAccount(viewModel.nsinfoLive.value?.uid ?: "") { suc, msg ->
                    if (suc) {
                        ToastUtils.show("绑定成功!")
                        finish()
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            } else {
                val mobile = binding.inputAccount.text?.toString()?.trim()
                val authcode = binding.inputAuthcode.text?.toString()?.trim()
                // The phone is checked before the code, so when both are empty only the phone
                // prompt appears and focus moves to that field.
                if (mobile.isNullOrEmpty()) {
                    ToastUtils.show("请输入手机号")
                    binding.inputAccount.requestFocus()
                } else if (authcode.isNullOrEmpty()) {
                    ToastUtils.show("请输入验证码")
                    binding.inputAuthcode.requestFocus()
                } else {
                    // 数据正常，执行查询或者绑定
                    performBindAction(mobile!!, authcode!!)
                }
            }
        }
        // Runs after binding is assigned, because the observer writes to its views.
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.nsinfoLive.observe(this) {
            binding.nsUrl.visibility = View.VISIBLE
            binding.nsUrl.setText(it.full_url)
            binding.searchOrBind.setText("绑定")
        }
    }

    private fun showSlidingBlockVerifyDialog(accountnumber: String) {
        // A false verification result returns without a request. The countdown starts only when
        // the reply code equals 1, so a failed request leaves the button enabled.
        SlidingBlockVerifyDialog(this).setCallback { isVerification ->
            //疑似是拖动成功回调
            if (!isVerification) {
                return@setCallback
            } else {
                //获取验证码
                CommonViewModel.verificationCode(accountnumber, "nightscout") { code ->
                    if (code == 1) {
                        startSendVercodeTimer()
                    }
                }
            }
        }.show()
    }

    private fun startSendVercodeTimer() {
        // The first lambda disables the button and the second shows the remaining seconds. The
        // third puts back the label and re-enables the button after 60.
        countDown(
            60, {
                binding.sendVercode.isEnabled = false
            }, {
                binding.sendVercode.text = "已发送(${it}s)"
            }, {
                binding.sendVercode.text = "获取验证码"
                binding.sendVercode.isEnabled = true
            }
        )
    }

    private fun performBindAction(mobile: String, authCode: String) {
        // 这里调用绑定账号的逻辑
        viewModel.mobileForNsInfo(mobile, authCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other results, or a missing or empty uid extra, are ignored.
        if (resultCode == RESULT_OK && requestCode == 123) {
            val uid = data?.getStringExtra("uid")
            if (!uid.isNullOrEmpty()) {
                viewModel.bindNSAccount(uid){ suc, msg ->
                    if (suc) {
                        ToastUtils.show("绑定成功!")
                        finish()
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            }
        }
    }
}
