/*
 * Feedback view: an edit box and a submit button, whose text the presenter reads and writes
 * through the view methods. Submitting and saving are both handed to the presenter set on this
 * fragment.
 */
package so.ttq.v3.activites.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpFragment;

public class FeedBackFragment extends MvpFragment<FeedBackContarct.Presenter> implements View.OnClickListener, FeedBackContarct.View {

    private EditText mEdit;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.v3_fragment_feedback, null);
        mEdit = view.findViewById(R.id.v3_feedback_edit);
        view.findViewById(R.id.v3_feedback_submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.v3_feedback_submit) {
            getPresenter().submit();
        }
    }

    @Override
    public void showFeedBackContent(String message) {
        mEdit.setText(message);
    }

    @Override
    public String getFeedBackContent() {
        // Trimmed, so text of only spaces reads as empty and is rejected by the presenter's empty
        // check.
        return mEdit.getText().toString().trim();
    }

    @Override
    public void onStop() {
        // Saving on each stop keeps the current text as the draft. After a successful submit the
        // box has already been cleared, so an empty draft is stored.
        super.onStop();
        getPresenter().save();
    }
}
