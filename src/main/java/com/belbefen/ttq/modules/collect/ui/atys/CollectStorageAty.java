/*
 * Favorites screen: a tabbed ViewPager holding one list fragment per category (chat messages,
 * articles, foods, community posts). The open mode comes from the launching Intent or from saved
 * state and is stored in the activity-scoped CollectStorageViewModel. When a list fragment reports
 * a chosen item, the activity converts it into a chat payload on ShareCollectViewModel: content
 * type, content object, raw source and label. It then opens ShareCollectDlg. When the dialog
 * reports a completed send, the activity notifies ChatReaderSync with the chat type and finishes.
 */
package com.belbefen.ttq.modules.collect.ui.atys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.belbefen.ttq.constants.ChatContentType;
import com.belbefen.ttq.modules.collect.sources.collect.CollectCommunityPostSource;
import com.belbefen.ttq.modules.collect.sources.collect.CollectFoodSource;
import com.belbefen.ttq.modules.collect.sources.collect.CollectMsgSource;
import com.belbefen.ttq.modules.collect.sources.collect.CollectSource;
import com.belbefen.ttq.modules.collect.ui.dlgs.ShareCollectDlg;
import com.belbefen.ttq.modules.collect.ui.fgmts.ArticleCollectListFgmt;
import com.belbefen.ttq.modules.collect.ui.fgmts.ChatCollectListFgmt;
import com.belbefen.ttq.modules.collect.ui.fgmts.CollectListFgmt;
import com.belbefen.ttq.modules.collect.ui.fgmts.CommunityPostCollectListFgmt;
import com.belbefen.ttq.modules.collect.ui.fgmts.FoodCollectListFgmt;
import com.belbefen.ttq.modules.collect.ui.viewmodels.CollectStorageViewModel;
import com.belbefen.ttq.modules.collect.ui.viewmodels.ShareCollectViewModel;
import com.google.android.material.tabs.TabLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.activites.chat.chating.ContentText;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v3.utils.Toasts;

/** 收藏夹主界面 */
public class CollectStorageAty extends BaseSubActivity {
    /**
     * The same key is used in the launch Intent and in the saved-instance Bundle, so
     * internalGetArgs can read either one.
     */
    private static final String ARGS_MODE = "CollectStorageAty.Args:Mode";

    /** 仅预览模式 */
    public static final int MODE_PREVIEW = 0x1;
    /** 选择模式 */
    public static final int MODE_CHOOSE = 0x2;

    /**
     * A lint-only check on createIntent's mode argument; any int still compiles and runs.
     */
    @IntDef({MODE_PREVIEW, MODE_CHOOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenMode {
    }

    /** 构造一个收藏夹意图.
     * @param context 上下文
     * @param mode 构造模式
     * @see #MODE_PREVIEW
     * @see #MODE_CHOOSE
     * @return 意图
     */
    public static Intent createIntent(Context context, @OpenMode int mode) {
        Intent intent = new Intent(context, CollectStorageAty.class);
        intent.putExtra(ARGS_MODE, mode);
        return intent;
    }

    //TabLayout
    private TabLayout mTabLayout;
    //column ViewPager
    private ViewPager mViewPager;

    /**
     * Tab titles loaded from a string array. Their order must match mPageClasses, because each
     * title is also the category string that reaches internalReturnChooseResult.
     */
    private String[] mPageTitles;
    private InnerPagerAdapter mInnerPagerAdapter;
    private CollectStorageViewModel mCollectStorageViewModel;
    private ShareCollectViewModel mShareCollectViewModel;

    /**
     * Page order: index i pairs with mPageTitles[i]. getCount uses this length, so a title array
     * shorter than this list throws when the unmatched page is built.
     */
    private Class[] mPageClasses = new Class[]{
            ChatCollectListFgmt.class,
            ArticleCollectListFgmt.class,
            FoodCollectListFgmt.class,
            CommunityPostCollectListFgmt.class,
    };

    /**
     * Falls back to MODE_PREVIEW when the key is absent. This must run after the view model is
     * created in onCreate, and args must be non-null.
     */
    private void internalGetArgs(Bundle args) {
        int mode = args.getInt(ARGS_MODE, MODE_PREVIEW);
        mCollectStorageViewModel.setOpenMode(mode);
    }

    /**
     * Every CollectListFgmt that attaches has its choose callback routed to
     * internalReturnChooseResult, including fragments restored after recreation, which are not
     * built again by the adapter.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CollectListFgmt) {
            ((CollectListFgmt) fragment).setOnChoosedListener(this::internalReturnChooseResult);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Persists the mode so that recreation restores it from savedInstanceState through
        // internalGetArgs.
        outState.putInt(ARGS_MODE, mCollectStorageViewModel.getOpenMode());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this activity. They must exist before internalGetArgs
        // writes the mode and before any fragment reports a choice.
        mCollectStorageViewModel = ViewModelProviders.of(this).get(CollectStorageViewModel.class);
        mShareCollectViewModel = ViewModelProviders.of(this).get(ShareCollectViewModel.class);
        // Saved state takes priority over the Intent, so a recreated screen keeps the mode it
        // already had.
        if (savedInstanceState != null) {//恢复数据
            internalGetArgs(savedInstanceState);
        } else {
            if (getIntent() != null) {//构造数据
                internalGetArgs(getIntent().getExtras());
            }
        }
        setContentView(R.layout.m_collect_aty_collect_storage);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.m_user_collect_storage_title);
        mPageTitles = getResources().getStringArray(R.array.m_user_collect_storage_titles);
        mViewPager = findViewById(R.id.m_collect_viewpager);
        mInnerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mInnerPagerAdapter);
        // Keeps all four pages in memory, so switching tabs never rebuilds a list.
        mViewPager.setOffscreenPageLimit(mPageClasses.length);
        mTabLayout = findViewById(R.id.m_collect_slidingtablayout);
        // Tab labels are taken from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /** 内部打开一个确认是否进行发送的对话框
     * @param cagtegory 分类
     * @param o 数据
     */
    private void internalReturnChooseResult(String cagtegory, CollectSource o) {
        // The category is the tab title the fragment was given, and it is compared against the
        // tab-name string resources. Any category other than community, article or food is treated
        // as a chat message.
        if (getString(R.string.m_collect_tab_community).equals(cagtegory)) {
            // The cast assumes the community tab delivers a CollectCommunityPostSource.
            final CollectCommunityPostSource collectCommunityPostSource = ((CollectCommunityPostSource) o);
            // A missing post shows a toast and returns before the view model is touched or the
            // dialog opens.
            if (collectCommunityPostSource == null || collectCommunityPostSource.content == null) {
                ToastUtils.show("收藏内容不存在");
                return;
            }
            // Community posts are shared as an image-text link card.
            mShareCollectViewModel.setContentType(ChatContentType.IMAGETEXT_LINK);
            final ContentImageTextLink contentImageTextLink = new ContentImageTextLink();
            // The title is the author's nickname, or the default friend label when it is null,
            // followed by the share suffix. content is known to be non-null here because of the
            // check above.
            contentImageTextLink.title = (collectCommunityPostSource.content != null && collectCommunityPostSource.content.nickname != null ? collectCommunityPostSource.content.nickname : "好友") + "的同伴分享";
            contentImageTextLink.content = collectCommunityPostSource.content.content;
            contentImageTextLink.image_url = collectCommunityPostSource.content.avatar;
            contentImageTextLink.src_type = collectCommunityPostSource.src_type;
            // A deep link built from the post id; for example, id 42 gives shareId=42.
            contentImageTextLink.url = "ttq://tangquan/shareDetail?shareId=" + collectCommunityPostSource.content.id;
            mShareCollectViewModel.setLable("[同伴]");
            mShareCollectViewModel.setContent(contentImageTextLink);
            // The raw source is the card serialized to JSON.
            mShareCollectViewModel.setContentSource(contentImageTextLink.toJson());
        } else if (getString(R.string.m_collect_tab_artcle).equals(cagtegory)) {
            final CollectSource collectSource = (CollectSource) o;
            mShareCollectViewModel.setContentType(ChatContentType.IMAGETEXT_LINK);
            final ContentImageTextLink contentImageTextLink = new ContentImageTextLink();
            // This check runs after setContentType, so on a null summary the view model already
            // holds IMAGETEXT_LINK while nothing else has been set.
            if (collectSource == null || collectSource.summary == null) {
                ToastUtils.show("收藏内容不存在");
                return;
            }
            contentImageTextLink.title = collectSource.title;
            contentImageTextLink.image_url = collectSource.title_img;
            contentImageTextLink.content = collectSource.summary;
            contentImageTextLink.src_type = collectSource.src_type;
            // The favorite's own html_url becomes the card's link.
            contentImageTextLink.url = collectSource.html_url;
            mShareCollectViewModel.setLable("[文章]");
            mShareCollectViewModel.setContent(contentImageTextLink);
            mShareCollectViewModel.setContentSource(contentImageTextLink.toJson());
        } else if (getString(R.string.m_collect_tab_food).equals(cagtegory)) {
            // Food favorites use the same mapping as articles and read only the fields from
            // CollectSource; the nutrient extra is not shared.
            final CollectFoodSource collectSource = (CollectFoodSource) o;
            mShareCollectViewModel.setContentType(ChatContentType.IMAGETEXT_LINK);
            final ContentImageTextLink contentImageTextLink = new ContentImageTextLink();
            if (collectSource == null || collectSource.summary == null) {
                ToastUtils.show("收藏内容不存在");
                return;
            }
            contentImageTextLink.title = collectSource.title;
            contentImageTextLink.image_url = collectSource.title_img;
            contentImageTextLink.content = collectSource.summary;
            contentImageTextLink.src_type = collectSource.src_type;
            contentImageTextLink.url = collectSource.html_url;
            mShareCollectViewModel.setLable("[食物]");
            mShareCollectViewModel.setContent(contentImageTextLink);
            mShareCollectViewModel.setContentSource(contentImageTextLink.toJson());
        } else {
            //ChatCollectListFgmt
            final CollectMsgSource collectSource = (CollectMsgSource) o;
            // Voice messages are refused before anything is written to the view model. msg must be
            // non-null here.
            if (ChatContentType.VOICE == collectSource.msg.content_type) {
                //不支持语音
                Toasts.show(this, "不支持语音发送");
                return;
            }
            // For chat messages, type and raw content are stored first, whatever the type turns
            // out to be.
            mShareCollectViewModel.setContentType(collectSource.msg.content_type);
            mShareCollectViewModel.setContentSource(collectSource.msg.content);
            // Link content is parsed from JSON. A null result, or a card without content, aborts
            // with a toast, even though type and source are already set. Other types, such as
            // IMAGE, keep only type and source and reach the dialog with no content or label set.
            if (ChatContentType.IMAGETEXT_LINK == collectSource.msg.content_type) {
                final ContentImageTextLink contentImageTextLink = GsonSupport.IMPL.parseJson(collectSource.msg.content, ContentImageTextLink.class);
                if (contentImageTextLink == null || contentImageTextLink.content == null) {
                    ToastUtils.show("收藏内容不存在");
                    return;
                }
                mShareCollectViewModel.setContent(contentImageTextLink);
                mShareCollectViewModel.setLable("[链接]");
            } else if (ChatContentType.FILE_LINK == collectSource.msg.content_type) {
                // File messages are parsed into the same link-card class as links.
                final ContentImageTextLink contentImageTextLink = GsonSupport.IMPL.parseJson(collectSource.msg.content, ContentImageTextLink.class);
                if (contentImageTextLink == null || contentImageTextLink.content == null) {
                    ToastUtils.show("收藏内容不存在");
                    return;
                }
                mShareCollectViewModel.setContent(contentImageTextLink);
                mShareCollectViewModel.setLable("[文件]");
            } else if (ChatContentType.TEXT == collectSource.msg.content_type) {
                // Text is wrapped directly, and the label is the message text itself.
                final ContentText contentText = new ContentText(collectSource.msg.content, "");
                mShareCollectViewModel.setContent(contentText);
                mShareCollectViewModel.setLable(collectSource.msg.content);
            }
        }

        // The dialog works from whatever the branches above stored on the shared view model.
        final ShareCollectDlg shareCollectDlg = new ShareCollectDlg(mShareCollectViewModel);
        // On a successful send, the dialog is closed, ChatReaderSync is told which chat type
        // received the favorite, and this screen is closed.
        shareCollectDlg.setOnSendCompleteListener(() -> {
            shareCollectDlg.dismiss();
            ChatReaderSync.asCollectInfo(new int[]{mShareCollectViewModel.getChatType()});
            finish();
        });
        // The launch extras are passed on as the dialog's arguments.
        if (getIntent() != null && getIntent().getExtras() != null) {
            shareCollectDlg.setArguments(getIntent().getExtras());
        }
        // Back presses and taps outside the dialog will not dismiss it; it closes only through its
        // own actions.
        shareCollectDlg.setCancelable(false);
        shareCollectDlg.show(getSupportFragmentManager(), null);
    }

    /**
     * Creates one CollectListFgmt per page and passes the page's tab title as its category
     * argument.
     */
    private class InnerPagerAdapter extends FragmentPagerAdapter {

        private InnerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            try {
                // The title is looked up before the class. A missing title throws
                // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, which
                // is caught below and rethrown as a RuntimeException asking for matching titles.
                final String title = getPageTitle(position).toString();
                final Class cls = mPageClasses[position];
                // The fragment is created by class name through its no-argument constructor. The
                // class must extend CollectListFgmt, or this cast fails with a ClassCastException
                // that is not caught.
                CollectListFgmt collectListFgmt = (CollectListFgmt) Fragment.instantiate(CollectStorageAty.this, cls.getCanonicalName());
                final Bundle bulder = new Bundle();
                // The tab title becomes the fragment's category argument under this key.
                bulder.putString("CollectListFgmt.Args:Category", title);
                collectListFgmt.setArguments(bulder);
                return collectListFgmt;
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                throw new RuntimeException("开发中异常，请检查代码，是否添加对称的标题。");
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPageTitles[position];
        }

        /**
         * The page count follows the class list, not the title array.
         */
        @Override
        public int getCount() {
            // Show total pages.
            return mPageClasses.length;
        }
    }
}
