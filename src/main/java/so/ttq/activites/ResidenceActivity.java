/*
 * Lets the user pick a city from a two-level list of regions, save it to the server and the member
 * settings, and hand the chosen name back to the calling screen. getData loads the groups on a
 * worker thread and installs a ResidenceAdapter on the UI thread. A child click builds a
 * "group·city" name and passes the child's id to setHttpData, which submits it and, on success,
 * stores "cityId", returns RESULT_OK with "city_name" and finishes. A failed save shows the server
 * message and finishes without setting a result.
 */
package so.ttq.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.ResidenceAdapter;
import so.ttq.domain.ResidenceBean;
import so.ttq.protocol.iprivate.get.GetResidenceProtocol;
import so.ttq.protocol.iprivate.post.SetBasicInformationResidence;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class ResidenceActivity extends AppActivity
{
    /**
     * Groups, each with its child list; assigned on the worker thread and read by the click
     * handler through group and child positions.
     */
    private List<ResidenceBean> data;
    private ResidenceAdapter addressAdapter;
    private ExpandableListView expandableListView;
    private SSTDeployHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_residence);

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_select_address);

        // Member settings store; written in setHttpData once the server accepts the city.
        helper = Config.User.createMemberHelper();
        expandableListView = (ExpandableListView) findViewById(R.id.expandable_listview);

        // Passing null hides the default expand and collapse arrow.
        expandableListView.setGroupIndicator(null);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child's id is what gets sent to the server as the city id.
                long parentId = data.get(groupPosition).list.get(childPosition).id;
                // A group titled "A" with a child titled "B" gives "A·B".
                String cityName = data.get(groupPosition).title.concat("·").concat(data.get(groupPosition).list.get(childPosition).title);
                setHttpData(parentId, cityName);
                // Returning true marks the click as handled.
                return true;
            }
        });
        getData();
    }

    void getData() {
        ThreadUtil.execute(new Runnable() {
                               @Override
                               public void run() {
                                   GetResidenceProtocol protocol = new GetResidenceProtocol(ResidenceActivity.this, 100, 2, "");
                                   // submit returns its result directly, which is why the request
                                   // runs on a worker thread.
                                   if (protocol.submit()) {
                                       data = (List<ResidenceBean>) protocol.getData();
                                       runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               // A new adapter is built around the freshly loaded
                                               // list each time the load succeeds.
                                               addressAdapter = new ResidenceAdapter(ResidenceActivity.this, data);
                                               expandableListView.setAdapter(addressAdapter);
                                               if (addressAdapter != null) {
                                                   addressAdapter.notifyDataSetChanged();
                                               }
                                           }
                                       });

                                   } else {
                                       // On failure only a hint is shown; the list stays empty and
                                       // the screen stays open.
                                       THintUtil.t("" + protocol.getDataPackage().message);
                                   }
                               }
                           }

        );
    }

    void setHttpData(final long cityId, final String cityName) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetBasicInformationResidence protocol = new SetBasicInformationResidence(ResidenceActivity.this, String.valueOf(cityId));
                if (protocol.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The local setting changes only after the server has accepted the
                            // city, so both stay in step.
                            helper.put("cityId", cityId);
                            helper.save();

                            Intent data = new Intent();
                            data.putExtra("city_name", cityName);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    });

                } else {

                    // Finishing without setResult gives the caller RESULT_CANCELED and no
                    // "city_name".
                    THintUtil.t("" + protocol.getDataPackage().message);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            }
        });
    }

}
