/*
 * Sends one like request to CommunityRepository and publishes the outcome as a Pair of success and
 * the flag that was sent. The setters must fill posted id, comments id and flag before getResult
 * is first called, since that call creates the mediator and chooses the request by the comments
 * id. Both request paths handle the reply the same way. The source is detached on its first value;
 * a Success gives (true, flag), while anything else is read as a Fail, toasted, and gives (false,
 * flag).
 */
package so.ttq.v4.ui.dlgs.awaits.likeit;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.data.community.CommunityRepository;
import so.ttq.v4.data.community.LocalDataSource;

public class AwaitLikeItViewModel extends AppViewModel {
    
    private CommunityRepository repository;
    
    public AwaitLikeItViewModel(Application application) {
        super(application);
        repository = new CommunityRepository(new LocalDataSource(application));
    }
    
    private long postedId;
    
    public long getPostedId() {
        return postedId;
    }
    
    public void setPostedId(long postedId) {
        this.postedId = postedId;
    }
    
    private long commentsId;
    
    public long getCommentsId() {
        return commentsId;
    }
    
    public void setCommentsId(long commentsId) {
        this.commentsId = commentsId;
    }
    
    private boolean isComment;
    
    public boolean isComment() {
        return isComment;
    }
    
    public void setComment(boolean comment) {
        isComment = comment;
    }
    
    /**
     * Null until the first getResult call; first holds success and second holds the isComment
     * value read when the reply arrives.
     */
    private MediatorLiveData<Pair<Boolean, Boolean>> likeIt;
    
    public LiveData<Pair<Boolean, Boolean>> getResult() {
        if (likeIt == null) {
            likeIt = new MediatorLiveData<>();
            internalDisposeDoLikeIt();
        }
        return likeIt;
    }
    
    // A comments id of 0 means the posted itself is liked
    private void internalDisposeDoLikeIt() {
        // For example, commentsId 0 calls setPostedLikeIt(postedId, isComment), while commentsId 7
        // calls setCommentsLikeIt(postedId, 7, isComment).
        if (0 == commentsId) {
            internalLikeItPosted();
        } else {
            internalLikeItComments();
        }
    }
    
    private void internalLikeItPosted() {
        LiveData data = repository.setPostedLikeIt(getPostedId(), isComment);
        likeIt.addSource(data, integerDataResult -> {
            // Removing the source before setting a value means only the first reply is forwarded.
            likeIt.removeSource(data);
            if (integerDataResult instanceof DataResult.Success) {
                // isComment is read from the field when the reply arrives, so the pair reports
                // whatever the field holds at that moment.
                likeIt.setValue(new Pair<>(true, isComment));
                return;
            }
            DataResult.Fail fail = (DataResult.Fail) integerDataResult;
            Toasts.show(getApplication(), fail.msg);
            likeIt.setValue(new Pair<>(false, isComment));
        });
    }
    
    private void internalLikeItComments() {
        // The posted id is passed along with the comment id, so both must be set even on the
        // comment path.
        LiveData data = repository.setCommentsLikeIt(getPostedId(), commentsId, isComment);
        likeIt.addSource(data, integerDataResult -> {
            likeIt.removeSource(data);
            if (integerDataResult instanceof DataResult.Success) {
                likeIt.setValue(new Pair<>(true, isComment));
                return;
            }
            DataResult.Fail fail = (DataResult.Fail) integerDataResult;
            Toasts.show(getApplication(), fail.msg);
            likeIt.setValue(new Pair<>(false, isComment));
        });
    }
}
