/*
 * Account summary screen. It shows the stored phone number masked by PrivacyMaskUtil and opens
 * either the account-message screen or the member's community records when those rows are tapped.
 * It also prints the device's API level, region and language as fixed Chinese-labelled text.
 */
package so.ttqv2.ui.activity.settings

import android.os.Build
import android.os.Bundle
import so.ttq.Config
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityUserInfoManifestBinding
import so.ttq.utils.PrivacyMaskUtil
import so.ttq.v3.activites.accountmssage.AccountMessageActivity
import so.ttq.v3.activites.community.CommunityRecordListByMemberAty
import java.util.Locale

class UserInfoManifestActivity : BaseActivity() {

    private lateinit var binding: ActivityUserInfoManifestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoManifestBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        val phone = Config.User.getAccount()
        // The account is shown only in masked form, never as stored.
        binding.phoneContent.text = PrivacyMaskUtil.maskMobile(phone)
        binding.infoContent.setOnClickListener {
            AccountMessageActivity.into(this@UserInfoManifestActivity)
        }
        binding.userDynamicContent.setOnClickListener {
            // The current member ID from Config.User picks whose community records open.
            startActivity(  CommunityRecordListByMemberAty.enterIntent(this@UserInfoManifestActivity, Config.User.memberID()))
        }

        // SDK_INT is the numeric API level, for example 34, not the marketing version name.
        val version = Build.VERSION.SDK_INT
        // Both values come from the JVM default locale, so they show the device's settings and not
        // the language chosen inside the app.
        val language = Locale.getDefault().language
        val area = Locale.getDefault().country
        binding.systemVersionContent.text = "设备系统版本：$version"
        binding.systemAreaContent.text = "设备地区：$area"
        binding.systemLanguageContent.text = "设备语言：$language"


    }

}
