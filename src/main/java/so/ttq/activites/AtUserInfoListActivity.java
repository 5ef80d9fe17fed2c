/*
 * Picks one user for an @ mention or a publisher filter. The caller builds the intent with
 * createIntent, and a single AiteUserFgmt page lists the users for that member id. The pick comes
 * back through the fragment callback wired in onAttachFragment. Both outcomes set RESULT_OK, so
 * callers tell them apart by RESULT_TYPE.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import so.ttq.R;
import so.ttq.databinding.ActivityAtuserinfoBinding;
import so.ttq.fragment.AiteUserFgmt;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 选择一个用户 (@ 某人, 或按发布人筛选): 列出 memberId 关注的用户 (AiteUserFgmt), 选中后带着
 * 昵称和会员 id 返回 (RESULT_OK). 类型为 1 (筛选发布人) 时另有 "不限" 一项, 返回 ResultType 2.
 */
public class AtUserInfoListActivity extends AppActivity {

    private static final String KEY_MEMBER_ID = "AtUserInfoListActivity.Key:MemberId";
    private static final String KEY_TYPE = "AtUserInfoListActivity.Key:Type";

    /**
     * RESULT_MEMBER_ID and RESULT_NICK_NAME are set only when RESULT_TYPE is RESULT_TYPE_USER.
     */
    public static final String RESULT_TYPE = "AtUserInfoListActivity.Result:ResultType";
    public static final String RESULT_MEMBER_ID = "AtUserInfoListActivity.Result:MemberId";
    public static final String RESULT_NICK_NAME = "AtUserInfoListActivity.Result:NickName";

    /**
     * 结果: 选中了一个用户
     */
    public static final int RESULT_TYPE_USER = 1;
    /**
     * 结果: 不限用户
     */
    public static final int RESULT_TYPE_NONE = 2;

    public static Intent createIntent(Context context, long memberId) {
        // Type 0 is the plain mention mode, without the 不限 entry.
        return createIntent(context, memberId, 0);
    }

    public static Intent createIntent(Context context, long memberId, int type) {
        Intent intent = new Intent(context, AtUserInfoListActivity.class);
        intent.putExtra(KEY_MEMBER_ID, memberId);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAtuserinfoBinding binding = ActivityAtuserinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.dialog_title_empty);
        }

        // Missing extras read as member id 0 and type 0.
        final long memberId = getIntent().getLongExtra(KEY_MEMBER_ID, 0L);
        final int type = getIntent().getIntExtra(KEY_TYPE, 0);

        binding.appSearchLayout.setVisibility(View.GONE);
        // The pager only ever has one page (getCount returns 1), so the tab strip would have
        // nothing to switch.
        binding.idPagerSlidingTabStrip.setVisibility(View.GONE);
        // Only type 1 reuses the hot-search text view as the 不限 entry, which returns
        // RESULT_TYPE_NONE with no member id or nickname.
        if (type == 1) {
            binding.idTvSearchHot.setVisibility(View.VISIBLE);
            binding.idTvSearchHot.setText("不限");
            binding.idTvSearchHot.setOnClickListener(v -> {
                Intent data = new Intent();
                data.putExtra(RESULT_TYPE, RESULT_TYPE_NONE);
                setResult(RESULT_OK, data);
                finish();
            });
        } else {
            binding.idTvSearchHot.setVisibility(View.GONE);
        }

        binding.idViewpager01.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The page gets memberId and type through its arguments, which are kept with the
                // fragment, so a fragment the system recreates still lists the same member's
                // users.
                Bundle args = new Bundle();
                args.putLong(AiteUserFgmt.KEY_MEMBER_ID, memberId);
                args.putInt(AiteUserFgmt.KEY_TYPE, type);
                AiteUserFgmt.ViewArgs viewArgs = new AiteUserFgmt.ViewArgs();
                viewArgs.isShowIndexBar = true;
                args.putParcelable(AiteUserFgmt.KEY_VIEW_ARGS, viewArgs);
                AiteUserFgmt fragment = new AiteUserFgmt();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // The callback is set here rather than in getItem because this also runs for fragments the
        // FragmentManager restores by itself, which never pass through getItem. Without it, a
        // restored list could not return a pick.
        if (fragment instanceof AiteUserFgmt) {
            ((AiteUserFgmt) fragment).setOnAiteUserCallback((atUserName, memberId) -> {
                Intent data = new Intent();
                data.putExtra(RESULT_TYPE, RESULT_TYPE_USER);
                data.putExtra(RESULT_MEMBER_ID, memberId);
                data.putExtra(RESULT_NICK_NAME, atUserName);
                setResult(RESULT_OK, data);
                finish();
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes without setResult, so the caller sees a cancelled result.
        finish();
        return true;
    }
}
