/*
 * Acts as the MVP view for the about screen. It inflates the layout, routes taps on two rows to
 * its own navigation methods, and writes the version text when the presenter calls
 * showVersionName. The agreement row starts UserAgreementActivity, and the rating row passes the
 * context to AppMarketsUtil.getInstance.
 */
package so.ttq.v3.activites.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.utils.AppMarketsUtil;
import so.ttq.v3.activites.useragreement.UserAgreementActivity;
import so.ttq.v3.app.mvp.MvpFragment;

/**
 * 关于: the version text, the user agreement and the rating in the app market.
 */
public class AboutTTQFragment extends MvpFragment<AboutTTQContarct.Presenter> implements AboutTTQContarct.View, View.OnClickListener {

    private TextView mVersionName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_aboutttq, container, false);
        // Kept as a field because showVersionName writes to it later.
        mVersionName = (TextView) view.findViewById(R.id.v3_about_version_name);
        view.findViewById(R.id.v3_about_item_useragreement).setOnClickListener(this);
        view.findViewById(R.id.v3_about_item_evaluate).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both rows share this fragment as their listener, so the view id decides the action;
        // other ids do nothing.
        if (v.getId() == R.id.v3_about_item_useragreement) {
            intoUserAgreement();
        } else if (v.getId() == R.id.v3_about_item_evaluate) {
            goAppraise();
        }
    }

    @Override
    public void showVersionName(String versionNameText) {
        // Depends on onCreateView having run, since mVersionName is null before that.
        mVersionName.setText(versionNameText);
    }

    @Override
    public void intoUserAgreement() {
        // getActivity() is null while the fragment is detached, so this is meant to run from user
        // taps on the live screen.
        UserAgreementActivity.into(getActivity());
    }

    @Override
    public void goAppraise() {
        AppMarketsUtil.getInstance(getContext());
    }
}
