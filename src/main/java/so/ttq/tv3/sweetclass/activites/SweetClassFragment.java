/*
 * Shows lecture topics as tabs over a ViewPager. The view is built with an adapter over an empty
 * topicBeans list. getTopics then fetches the topic list on a ThreadUtil worker and parses the
 * JSON reply with Gson. It posts back to the UI thread, where the list is refilled, the adapter is
 * told and the tab strip is linked to the pager.
 */
package so.ttq.tv3.sweetclass.activites;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.databinding.FragmentSweetClassBinding;
import so.ttq.tv3.sweetclass.adapter.SweetViewPagerAdapter;
import so.ttq.tv3.sweetclass.protocol.GetLectureTopicProtocol;
import so.ttq.tv3.sweetclass.protocol.SweetClassTopicBean;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 讲堂: one tab and list page per topic.
 */
public class SweetClassFragment extends AppFragment {
    private FragmentSweetClassBinding binding;
    /**
     * The adapter is given this list when the view is made, and the fetch refills it in place
     * rather than replacing it; the field is final.
     */
    private final List<SweetClassTopicBean> topicBeans = new ArrayList<>();
    private SweetViewPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSweetClassBinding.inflate(inflater, container, false);
        adapter = new SweetViewPagerAdapter(getChildFragmentManager(), topicBeans);
        binding.idViewpager.setAdapter(adapter);
        getTopics();
        return binding.getRoot();
    }

    private void getTopics() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request runs here, off the main thread, and its result is used directly
                    // after a cast to AppDataParcel.
                    AppDataParcel parcel = (AppDataParcel) new GetLectureTopicProtocol().submit();
                    final Activity activity = getActivity();
                    // A failed reply, or a fragment no longer attached to an activity, ends the
                    // fetch quietly and the pager stays empty.
                    if (!parcel.isSucceed() || activity == null) {
                        return;
                    }
                    final List<SweetClassTopicBean> topics = GsonSupport.IMPL.parseJson(parcel.getDataString(),
                            new TypeToken<List<SweetClassTopicBean>>() {
                            }.getType());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null parse result keeps the current topics but still refreshes the
                            // pager.
                            if (topics != null) {
                                topicBeans.clear();
                                topicBeans.addAll(topics);
                            }
                            adapter.notifyDataSetChanged();
                            // Keeps every topic page alive once created: 5 topics give a limit of
                            // 5, and no topics give 1.
                            binding.idViewpager.setOffscreenPageLimit(Math.max(1, topicBeans.size()));
                            binding.idPagerSlidingTab.setupWithViewPager(binding.idViewpager);
                        }
                    });
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
