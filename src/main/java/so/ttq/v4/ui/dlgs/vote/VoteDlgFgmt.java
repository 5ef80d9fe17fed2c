/*
 * Shows a vote in a dialog that cannot be cancelled by tapping outside, and lets the user submit
 * the selected options. Its data comes from an activity-scoped VoteViewModel. The layout is
 * inflated in onCreateView and the vote button is wired in onViewCreated. LiveData observers and
 * the enter and close buttons are attached in onActivityCreated, which runs after onViewCreated
 * has set voteViewModel. A vote goes through a child AwaitVoteDlgFgmt, whose listener calls
 * doVote; that reposts the view model's LiveData, which this fragment observes to redraw. A null
 * vote, or one with no options, closes the dialog.
 */
package so.ttq.v4.ui.dlgs.vote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import so.ttq.R;
import so.ttq.databinding.AppDlgVoteBinding;
import so.ttq.utils.ToastUtils;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttq.v4.domain.bis.Vote;
import so.ttq.v4.helper.AppVoteHelper;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;
import so.ttq.v4.ui.dlgs.awaits.vote.AwaitVoteDlgFgmt;
import so.ttq.v4.ui.widgets.VotePanelView;

public class VoteDlgFgmt extends AppDlgFgmt {

  private AppDlgVoteBinding binding;
  private VoteViewModel voteViewModel;

  public VoteDlgFgmt() {
    setCancelable(false);//点击外部不可隐藏
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = AppDlgVoteBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoping to the activity shares this instance, and the VoteDlg already set on it, with the
    // host activity and its other fragments.
    voteViewModel = new ViewModelProvider(getActivity()).get(VoteViewModel.class);
    // i is the number of selected options, so the button is enabled only while at least one is
    // chosen.
    binding.appDlgVoteView.setOnSelectsSizeChangedListener(i -> {
      binding.appDlgVoteBtn.setEnabled(i > 0);
    });
    binding.appDlgVoteBtn.setOnClickListener(v -> {
      List<VotePanelView.OptionData> selects = binding.appDlgVoteView.getSelects();
      // The enabled state changes only when the size listener fires, so an empty selection is
      // still checked here.
      if (selects.size() < 1) {
        ToastUtils.show("请选择要投票的选项");
        return;
      }
      String ids = AppVoteHelper.throwToIds(selects);
      AwaitVoteDlgFgmt fgmt = AwaitVoteDlgFgmt.newInstance(voteViewModel.getVoteDlg().postId, ids);
      // The vote is applied locally only after the await dialog calls back; doVote then recounts
      // and reposts the vote.
      fgmt.setListener(() -> voteViewModel.doVote(selects));
      fgmt.show(getChildFragmentManager(), null);
    });
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    binding.appDlgEnterBtn.setOnClickListener(v -> {
      // The post's detail screen opens only when both a vote and the dialog data exist; the dialog
      // is dismissed either way.
      if (voteViewModel.getVote().getValue() != null && voteViewModel.getVoteDlg() != null) {
        //跳转到指定 帖子
        startActivity(PostedDetailAty.createIntent(getContext(), voteViewModel.getVoteDlg().postId));
      }
      dismiss();
    });
    binding.appDlgCloseBtn.setOnClickListener(v -> dismiss());

    voteViewModel.getContent().observe(getViewLifecycleOwner(), binding.appDlgContentTv::setText);
    voteViewModel.getGive()
        .observe(getViewLifecycleOwner(), give -> {
          binding.appDlgVoteGive.setText(getResources().getString(R.string.app_community_vote_give, give));
        });
    voteViewModel.getVote().observe(getViewLifecycleOwner(), new Observer<Vote>() {
      @Override public void onChanged(Vote vote) {
        // setVote(null) posts a null vote, so that call ends up closing this dialog.
        if (vote == null || vote.getOptions().size() < 1) {
          dismiss();
          return;
        }
        binding.appDlgVoteView.setVoteData(vote);
      }
    });
    // isVoted starts as false in the view model, so the button stays visible until a vote that is
    // already voted is posted.
    voteViewModel.isVoted().observe(getViewLifecycleOwner(), aBoolean -> {
      if (aBoolean) {//已投票
        binding.appDlgVoteBtn.setVisibility(View.GONE);
      } else {//未投票
        binding.appDlgVoteBtn.setVisibility(View.VISIBLE);
      }
    });
    // The "await" tag is looked up before showing, so repeated true values never stack a second
    // waiting dialog; false dismisses the one found, if any.
    voteViewModel.getAwaitState().observe(getViewLifecycleOwner(), aBoolean -> {
      if (aBoolean) {
        if (getChildFragmentManager().findFragmentByTag("await") == null) { new AwaitDlgFgmt().show(
            getChildFragmentManager(),
            "await"); }
      } else {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("await");
        if (fragment != null) { ((AwaitDlgFgmt) fragment).dismiss(); }
      }
    });
  }

}
