/*
 * Shows a waiting dialog while one comment is deleted. The id given to newInstace goes through the
 * fragment arguments into a fragment-scoped ViewModel, whose result LiveData starts the delete the
 * first time it is read. When that result emits, the optional listener hears of success and the
 * dialog closes either way. The viewModel field is only assigned in onGetArgs, so
 * onSaveInstanceState and onActivityCreated depend on it having run first.
 */
package so.ttq.v4.ui.dlgs.awaits.del_comments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class AwaitDelCommentsDlgFgmt extends AwaitDlgFgmt {
    
    private AwaitDelCommentsViewModel viewModel;
    
    public static AwaitDelCommentsDlgFgmt newInstace(long commentsId) {
        AwaitDelCommentsDlgFgmt fgmt = new AwaitDelCommentsDlgFgmt();
        Bundle bundle = new Bundle();
        bundle.putLong("commentsId", commentsId);
        fgmt.setArguments(bundle);
        return fgmt;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same "commentsId" key that newInstace and onGetArgs use, so a bundle
        // read back by that key yields the id the ViewModel holds.
        outState.putLong("commentsId", viewModel.getCommentsId());
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);
        long commentsId = args.getLong("commentsId");
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so a recreated fragment
        // gets the same instance back; setting the id again does not repeat the delete, because
        // getResult only starts it while its LiveData is still null.
        viewModel = new ViewModelProvider(this).get(AwaitDelCommentsViewModel.class);
        viewModel.setCommentsId(commentsId);
    }
    
    private OnSuccessListener listener;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view lifecycle owner stops delivery once the view is gone; a false value still
        // reaches dismiss, so the dialog also closes on failure, after the ViewModel has shown the
        // failure message.
        viewModel.getResult().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                if (listener != null) {
                    listener.onSuccessed();
                }
        
            }
            dismiss();
        });
    }
    
    public interface OnSuccessListener {
        
        void onSuccessed();
        
    }
    
    /**
     * Returns this so the call can be chained straight onto newInstace.
     */
    public AwaitDelCommentsDlgFgmt setListener(OnSuccessListener listener) {
        this.listener = listener;
        return this;
    }
}
