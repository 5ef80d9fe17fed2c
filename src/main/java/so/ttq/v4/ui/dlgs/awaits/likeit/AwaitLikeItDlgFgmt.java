/*
 * Shows a waiting dialog while a like is set on a posted or on one of its comments, and passes the
 * flag the request carried on to the listener. Both factories fill the same three arguments;
 * likePosted simply uses a comments id of 0. onGetArgs copies posted id, comments id and flag into
 * a fragment-scoped ViewModel. onActivityCreated then observes its Pair result, calling the
 * listener only when the first value is true and dismissing for every value.
 */
package so.ttq.v4.ui.dlgs.awaits.likeit;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class AwaitLikeItDlgFgmt extends AwaitDlgFgmt {
    
    private AwaitLikeItViewModel viewModel;
    
    /**
     * For example, likePosted(42, true) stores postedId 42, commentsId 0 and isComment true, which
     * the ViewModel routes to the posted request.
     */
    public static AwaitLikeItDlgFgmt likePosted(long postedId, boolean isComment) {
        return likeComments(postedId, 0L, isComment);
    }
    
    public static AwaitLikeItDlgFgmt likeComments(long postedId, long commentsId, boolean isComment) {
        AwaitLikeItDlgFgmt fgmt = new AwaitLikeItDlgFgmt();
        Bundle bundle = new Bundle();
        bundle.putLong("postedId", postedId);
        bundle.putLong("commentsId", commentsId);
        bundle.putBoolean("isComment", isComment);
        fgmt.setArguments(bundle);
        return fgmt;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("postedId", viewModel.getPostedId());
        outState.putLong("commentsId", viewModel.getCommentsId());
        outState.putBoolean("isComment", viewModel.isComment());
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);
        long postedId = args.getLong("postedId");
        // The defaults, 0 and true, only apply when a key is missing; both factories always write
        // all three keys.
        long commentsId = args.getLong("commentsId", 0L);
        boolean isComment = args.getBoolean("isComment", true);
        viewModel = new ViewModelProvider(this).get(AwaitLikeItViewModel.class);
        viewModel.setPostedId(postedId);
        viewModel.setCommentsId(commentsId);
        viewModel.setComment(isComment);
    }
    
    private OnSuccessListener listener;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pair's first value is the success flag and its second is the flag echoed back from
        // the ViewModel, which is what the listener receives.
        viewModel.getResult().observe(getViewLifecycleOwner(), integerBooleanPair -> {
            if (integerBooleanPair.first) {
                if (listener != null) {
                    listener.onSuccessed(integerBooleanPair.second);
                }
            }
            dismiss();
        });
    }
    
    public interface OnSuccessListener {
        
        void onSuccessed(boolean isComment);
        
    }
    
    /**
     * Unlike the delete dialogs' setters this returns void, so it cannot be chained onto the
     * factory call.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }
    
}
