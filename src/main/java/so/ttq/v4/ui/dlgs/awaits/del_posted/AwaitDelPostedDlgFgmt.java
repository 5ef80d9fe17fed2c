/*
 * Shows a waiting dialog while one posted is deleted. newInstace puts the posted id into the
 * arguments, and onGetArgs hands it to a fragment-scoped ViewModel that sends the delete once its
 * result is first observed. On any result the dialog dismisses itself, and the optional listener
 * is called only on success. onGetArgs must run before onSaveInstanceState and onActivityCreated,
 * since only it assigns the viewModel they read.
 */
package so.ttq.v4.ui.dlgs.awaits.del_posted;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class AwaitDelPostedDlgFgmt extends AwaitDlgFgmt {
    
    private AwaitDelPostedViewModel viewModel;
    
    public static AwaitDelPostedDlgFgmt newInstace(long postedId) {
        AwaitDelPostedDlgFgmt fgmt = new AwaitDelPostedDlgFgmt();
        Bundle bundle = new Bundle();
        bundle.putLong("postedId", postedId);
        fgmt.setArguments(bundle);
        return fgmt;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Kept under the "postedId" key that the factory and onGetArgs also use, so the saved
        // value and the argument stay interchangeable.
        outState.putLong("postedId", viewModel.getPostedId());
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);
        long postedId = args.getLong("postedId");
        // The provider returns the same ViewModel for this fragment across recreation, and because
        // getResult starts the delete only once, re-setting the id does not send a second request.
        viewModel = new ViewModelProvider(this).get(AwaitDelPostedViewModel.class);
        viewModel.setPostedId(postedId);
    }
    
    private OnSuccessListener listener;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A false result skips the listener but still dismisses, so the dialog never stays open
        // after the request finishes.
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
     * Returning this lets a caller write newInstace(id).setListener(...) in one expression.
     */
    public AwaitDelPostedDlgFgmt setListener(OnSuccessListener listener) {
        this.listener = listener;
        return this;
    }
}
