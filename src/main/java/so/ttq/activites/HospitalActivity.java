/*
 * Lets the user pick a hospital from a three-level expandable list (group, city, hospital) loaded
 * by a server request, then sends the choice to the server and saves it in the member's local
 * settings. getData runs the request on a worker thread and replaces the contents of the shared
 * data list on the UI thread; the adapter built in onCreate reads that list. Picking a hospital
 * posts it through setHttpData, stores its ID and name in the member helper on success, and closes
 * the screen. Picking the "其他" entry opens the manual-input screen instead.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ExpandableListView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.ParentAdapter;
import so.ttq.domain.HospitalDataBean;
import so.ttq.domain.HospitalDataCityInfirmaryBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.get.GetGeneralDataProtocol;
import so.ttq.protocol.iprivate.post.SetBasicInformationHospital;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class HospitalActivity extends AppActivity implements
        ExpandableListView.OnGroupExpandListener, ParentAdapter.OnChildTreeViewClickListener {
    private SSTDeployHelper helper;
    private ExpandableListView eList;
    /**
     * Shared with ParentAdapter and read by onGroupExpand; getData changes its contents only
     * inside a runnable posted to the UI thread.
     */
    private List<HospitalDataBean> data = new ArrayList<>();
    private ParentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_select_yy);

        helper = Config.User.createMemberHelper();

        // The request runs on a worker thread, so the adapter below is first built over the empty
        // list and refreshed when results arrive.
        getData();
        initEList();
        adapter = new ParentAdapter(this, data);
        eList.setAdapter(adapter);
        adapter.setOnChildTreeViewClickListener(this);
    }

    void getData() {
        ThreadUtil.execute(new Runnable() {
            public void run() {
                GetGeneralDataProtocol protocol = new GetGeneralDataProtocol(
                        HospitalActivity.this, 200,
                        2, "");
                if (protocol.submit()) {
                    final Collection<? extends HospitalDataBean> result =
                            (Collection<? extends HospitalDataBean>) protocol.getData();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            data.clear();
                            data.addAll(result);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // On failure the server message is shown and the list stays as it was.
                    THintUtil.t(protocol.getDataPackage().message + "");
                }
            }
        });
    }

    private void initEList() {
        eList = (ExpandableListView) findViewById(R.id.eList);
        eList.setOnGroupExpandListener(this);
    }

    @Override
    public void onClickPosition(int pPostion, int cPostion, int gPosition) {
        // The three indices select the parent group, the city entry and the hospital within that
        // city. If the city has no hospital list, the click is ignored.
        List<HospitalDataCityInfirmaryBean> lists = data.get(pPostion).list
                .get(cPostion).list;
        if (lists != null) {
            String title = lists.get(gPosition).title;
            String id = lists.get(gPosition).id;
            // The "其他" entry sends the user to InputHistory to enter a hospital and closes this
            // screen without any request.
            if (title != null && title.equals("其他")) {
                InputHistory.start(this);
                finish();
            } else {
                setHttpData(id, title);
            }
        }
    }

    void setHttpData(final String id, final String name) {
        // Bar-style progress dialog shown while the request runs.
        final Dialog dialog = DialogFactory.optionDialog(
                this, DialogFactory.Type.BAR,
                2
        );
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            public void run() {
                SetBasicInformationHospital protocol = new SetBasicInformationHospital(
                        HospitalActivity.this, id, name);
                if (protocol.submit()) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The chosen ID and name go into the member settings only after the
                            // server accepts them; save then stores both.
                            helper.put("hospitalID", id);
                            helper.put("hospitalName", name);
                            helper.save();
                            finish();
                        }
                    });
                } else {
                    // On failure the server message is shown and the screen still closes.
                    THintUtil.t(protocol.getDataPackage().message + "");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int j = 0; j < data.size(); j++) {
            if (j != groupPosition) {
                eList.collapseGroup(j);
            }
        }
    }

}
