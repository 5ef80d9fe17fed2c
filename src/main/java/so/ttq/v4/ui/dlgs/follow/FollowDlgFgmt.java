/*
 * A waiting dialog that sends one follow or unfollow request for a user and closes itself once the
 * outcome arrives. newInstance stores the user id and the flag in the arguments, and onGetArgs
 * copies them into a FollowViewModel held by this fragment. onActivityCreated observes that
 * model's result, and the first observation starts the request. On success the listener is told
 * the flag before the dialog dismisses.
 */
package so.ttq.v4.ui.dlgs.follow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class FollowDlgFgmt extends AwaitDlgFgmt {
    private FollowViewModel viewModel;
    private OnSuccessListener listener;

    /**
     * @param userId 要关注或者取关的用户Id
     * @param follow 关注或者取关
     */
    public static FollowDlgFgmt newInstance(final long userId, final boolean follow) {
        final FollowDlgFgmt fgmt = new FollowDlgFgmt();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putBoolean("follow", follow);

        fgmt.setArguments(bundle);
        return fgmt;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // viewModel is only assigned in onGetArgs, so this needs that call to have run first; the
        // keys match the ones newInstance writes.
        outState.putBoolean("follow", viewModel.isFollow());
        outState.putLong("userId", viewModel.getUserId());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetArgs(@NonNull final Bundle args) {
        super.onGetArgs(args);
        long userId = args.getLong("userId");
        boolean follow = args.getBoolean("follow");
        viewModel = new ViewModelProvider(this).get(FollowViewModel.class);
        viewModel.setFollow(follow);
        viewModel.setUserId(userId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing calls getResult, which starts the request on first use. The dialog dismisses
        // on either outcome, but the listener hears only of success, and is passed whether it was
        // a follow.
        viewModel.getResult().observe(getViewLifecycleOwner(), b -> {
            if (b) {
                if (listener != null) listener.onSuccessed(viewModel.isFollow());
            }
            dismiss();
        });
    }

    public void setListener(final OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onSuccessed(final boolean isFollow);
    }
}
