/*
 * Shows each vote option as one pager page, a CommunityVoteOptionParticipatorsFgmt built from the
 * option's name and id, inside a bottom dialog. Callers fill the list through setVoteOptions
 * before showing the dialog, and only id and name are copied into VoteOption. On save the list
 * goes into the state bundle as JSON, and onViewCreated parses it back before creating the
 * adapter. onActivityCreated attaches the adapter afterwards, so the pager first reads the list
 * once any restore is done.
 */
package so.ttq.v3.activites.community.dlgs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.community.CommunityVoteOptionParticipatorsFgmt;
import so.ttq.v3.activites.community.SimpleVoteStatistics;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.domain.bis.Vote;

public class VoteOptionDetailDlg extends AppBottomDialogFragment {

    /**这里直接保存选项列表的json字符串**/
    static final String KEY_JSON = "VOteOptionDetailDlg.Key:Json";

    private ViewPager viewPager;
    private OptionParticipatorPagerAdater viewPagerAdapter;
    /**
     * Starts empty, so getCount returns 0 and onSaveInstanceState writes nothing when no options
     * were set.
     */
    private List<VoteOption> options = Collections.emptyList();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // An empty list is not written, so a restore finds no key and keeps the default empty
        // list.
        if (options.size() > 0) {
            outState.putString(KEY_JSON, GsonSupport.IMPL.toJson(options));
        }
        super.onSaveInstanceState(outState);
    }

    /**投票选项的id和名称字段**/
    private static class VoteOption {

        /**选项id**/
        long id;

        /**对应名称**/
        String name;
    }

    /**把需要展示的选项id和名称放在VoteOption中**/
    @Deprecated
    public void setVoteOptions(List<SimpleVoteStatistics.Option> options) {
        // Builds a new list instead of adding to the current one, because the default is an
        // immutable empty list.
        final List<VoteOption> optionTempList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            SimpleVoteStatistics.Option option = options.get(i);
            VoteOption temp = new VoteOption();
            temp.id = option.id();
            temp.name = option.name();
            optionTempList.add(temp);
        }
        this.options = optionTempList;
    }

    public VoteOptionDetailDlg setVoteOptions(Vote vote) {
        final List<VoteOption> optionTempList = new ArrayList<>();
        for (int i = 0; i < vote.getOptions().size(); i++) {
            // Each element is cast to Vote.Option, so a list holding another type ends in a
            // ClassCastException. Returning this lets the call be chained after construction.
            final Vote.Option option = (Vote.Option) vote.getOptions().get(i);
            final VoteOption temp = new VoteOption();
            temp.id = option.getId();
            temp.name = option.getName();
            optionTempList.add(temp);
        }
        this.options = optionTempList;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_vote_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString(KEY_JSON);
            if (!TextUtils.isEmpty(json)) {
                // The TypeToken carries the ArrayList<VoteOption> element type, so parsing yields
                // VoteOption items.
                final Type type = new TypeToken<ArrayList<VoteOption>>() {}.getType();
                options = (List<VoteOption>) GsonSupport.IMPL.parseJson(json, type);
            }
        }
        viewPager = (ViewPager) view.findViewById(R.id.app_viewpager);
        // Uses the child fragment manager because the pages live inside this dialog fragment.
        viewPagerAdapter = new OptionParticipatorPagerAdater(getChildFragmentManager());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected int optionHeight() {
        return 60;
    }

    /**
     * Reads the outer options field on every call rather than keeping a copy, so counts and pages
     * follow whichever list the field holds when the pager asks.
     */
    private class OptionParticipatorPagerAdater extends FragmentPagerAdapter {

        public OptionParticipatorPagerAdater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            final VoteOption option = options.get(position);
            return CommunityVoteOptionParticipatorsFgmt.newInstance(option.name, option.id);
        }

        @Override
        public int getCount() {
            return options.size();
        }
    }
}
