/*
 * Shows a waiting dialog while a vote on a posted is submitted. The factory stores the posted id
 * and the option ids string in the arguments, and onGetArgs copies both into a fragment-scoped
 * ViewModel. onActivityCreated observes its Boolean result, notifying the optional listener on
 * success and dismissing on any value. The option ids stay a single String throughout and are
 * never parsed here.
 */
package so.ttq.v4.ui.dlgs.awaits.vote;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class AwaitVoteDlgFgmt extends AwaitDlgFgmt {
    
    private AwaitVoteViewModel viewModel;
    
    public static AwaitVoteDlgFgmt newInstance(long postedId, String optionIds) {
        AwaitVoteDlgFgmt fgmt = new AwaitVoteDlgFgmt();
        Bundle bundle = new Bundle();
        bundle.putLong("postedId", postedId);
        // The key "ids" must match the one read in onGetArgs and written in onSaveInstanceState,
        // or the option ids would arrive as null.
        bundle.putString("ids", optionIds);
        fgmt.setArguments(bundle);
        return fgmt;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("postedId", viewModel.getPostedId());
        outState.putString("ids", viewModel.getOptionIds());
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);
        long postedId = args.getLong("postedId");
        // getString yields null when the key is absent, and that null is handed to the ViewModel
        // unchanged.
        String optionIds = args.getString("ids");
        viewModel = new ViewModelProvider(this).get(AwaitVoteViewModel.class);
        viewModel.setPostedId(postedId);
        viewModel.setOptionIds(optionIds);
    }
    
    private OnSuccessListener listener;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On false the listener is skipped but the dialog still closes; the failure message has
        // already been toasted by the ViewModel.
        viewModel.getDataResult().observe(getViewLifecycleOwner(), success -> {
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
     * Returns void, so it is called as a separate statement after newInstance.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }
}
