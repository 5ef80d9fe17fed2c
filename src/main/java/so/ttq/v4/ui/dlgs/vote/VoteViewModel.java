/*
 * Holds the current VoteDlg and exposes its parts as LiveData for the vote dialog. setVote stores
 * the data and posts content, vote, voted flag and points. doVote applies the chosen options to
 * the stored vote through AppVoteHelper, then reposts the same values so observers redraw. Values
 * go out with postValue, so observers receive them later on the main thread.
 */
package so.ttq.v4.ui.dlgs.vote;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;

import java.util.List;

import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.domain.bis.Vote;
import so.ttq.v4.helper.AppVoteHelper;
import so.ttq.v4.ui.widgets.VotePanelView;

public class VoteViewModel extends AppViewModel {

  private VoteDlg voteDlg;

  private MutableLiveData<String> content = new MutableLiveData<>();
  private MutableLiveData<Vote> vote = new MutableLiveData<>();
  private MutableLiveData<Boolean> isVoted = new MutableLiveData<>(false);
  private MutableLiveData<Integer> give = new MutableLiveData<>();

  public void setVote(VoteDlg voteDlg) {
    // A null argument only posts a null vote; the previous voteDlg stays stored and getVoteDlg
    // still returns it.
    if (voteDlg == null) {
      this.vote.postValue(null);
      return;
    }
    this.voteDlg = voteDlg;
    refresh();
  }

  private void refresh() {
    content.postValue(voteDlg.content);
    vote.postValue(voteDlg.vote);
    // voteDlg.vote must be non-null here, because isVoted() is read from it.
    isVoted.postValue(voteDlg.vote.isVoted());
    // Points are posted only when positive; zero or less leaves give at its last value, which
    // starts out empty.
    if (voteDlg.vote_point > 0) { give.postValue(voteDlg.vote_point); }
  }

  public VoteDlg getVoteDlg() {
    return voteDlg;
  }

  public VoteViewModel(@NonNull Application application) {
    super(application);
  }

  public LiveData<String> getContent() {
    return content;
  }

  public LiveData<Integer> getGive() {
    return give;
  }

  public LiveData<Vote> getVote() {
    return vote;
  }

  public MutableLiveData<Boolean> isVoted() {
    return isVoted;
  }

  public void doVote(List<VotePanelView.OptionData> selects) {
    // Lists.transform returns a lazy view that casts each OptionData to Vote.Option, so every
    // selected item must really be a Vote.Option.
    List<Vote.Option> options = Lists.transform(selects, data -> (Vote.Option) data);

    // refresh() afterwards reposts voteDlg.vote, so any changes the helper makes to that object
    // reach the observers.
    AppVoteHelper voteHelper = new AppVoteHelper(voteDlg.vote);
    voteHelper.voteOptions(options);
    voteHelper.statistics();

    //这里去同步刷新投票数据
    refresh();
  }
}
