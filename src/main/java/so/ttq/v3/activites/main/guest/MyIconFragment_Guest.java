/*
 * Builds the guest-mode user screen. onCreate turns on the options menu, onCreateOptionsMenu adds
 * the scan menu, and onPrepareOptionsMenu asks the host activity's toolbar presenter for a
 * transparent title color. onCreateView inflates the layout, sends clicks on six profile views to
 * one shared listener, and creates the menu-item listener that onOptionsItemSelected hands items
 * to.
 */
package so.ttq.v3.activites.main.guest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import so.ttq.R;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 游客模式User中心
 */

public class MyIconFragment_Guest extends V3BasisFragment {

    /**
     * Set only in onCreateView; before that it stays null.
     */
    private View.OnClickListener clickListener;
    private Toolbar.OnMenuItemClickListener menuItemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu callbacks
        // are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_scan,menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The cast throws if the host activity does not implement MainContract; the exception is
        // caught and printed so the menu still shows.
        try {
            ((MainContract)getActivity()).getPresenter().getToolbarPresenter().setToolbarColor(R.color.base_title_background_transparent);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Falls back to the default handling while the listener is still null, which is the case
        // until onCreateView has run.
        return menuItemClickListener != null ? menuItemClickListener.onMenuItemClick(item) : super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_guest_v2, null);
        clickListener = new GuestOnClickListenerDecorator(null);
        menuItemClickListener = new GuestOnMenuItemClickListenerDecorator(null);
        view.findViewById(R.id.id_my_icon).setOnClickListener(clickListener);
        view.findViewById(R.id.id_my_nickname).setOnClickListener(clickListener);
        view.findViewById(R.id.id_my_shared).setOnClickListener(clickListener);
        view.findViewById(R.id.id_my_foucsed).setOnClickListener(clickListener);
        view.findViewById(R.id.id_my_fansed).setOnClickListener(clickListener);
        view.findViewById(R.id.id_my_collected).setOnClickListener(clickListener);
        return view;
    }
}
