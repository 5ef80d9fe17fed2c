/*
 * Fetches a list of appointment records on a worker thread and shows them in a vertical
 * RecyclerView. The record type comes from the integer argument "i" and is passed to
 * GetDCInfoProtocol, and the load starts once the view exists. On success the parsed list is
 * wrapped in a new AppointmentRecordAdapter on the UI thread. A failed or unsuccessful request
 * sets no adapter, so the list stays blank.
 */
package so.ttq.tv3.appointment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.appointment.adapter.AppointmentRecordAdapter;
import so.ttq.tv3.appointment.protocol.AppointmentRecordBean;
import so.ttq.tv3.appointment.protocol.GetDCInfoProtocol;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class AppointmentRecordFragment extends AppFragment
{
    private int infoType;
    private RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // getInt returns 0 when the key is absent, and that 0 is then sent with the request.
        infoType = getArguments().getInt("i");

        return inflater.inflate(R.layout.fragment_appointment_record, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        // Started only here, after mRecyclerView is assigned, because the reply sets the adapter
        // on it.
        getDCInfo();
    }

    private void getDCInfo()
    {
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                GetDCInfoProtocol getDCInfoProtocol = new GetDCInfoProtocol(infoType);
                try
                {
                    AppDataParcel appDataParcel = (AppDataParcel) getDCInfoProtocol.submit();
                    if (appDataParcel.isSucceed())
                    {
                        final List<AppointmentRecordBean> appointmentRecordBeans =
                                (List<AppointmentRecordBean>) GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new
                                        TypeToken<List<AppointmentRecordBean>>()
                                        {}.getType());
                        // Skips the UI update when the fragment has left its activity; the parsed
                        // records are dropped.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // A new adapter is built for each reply instead of updating an
                                // existing one, so the whole list is swapped in at once.
                                mRecyclerView.setAdapter(new AppointmentRecordAdapter
                                        (getActivity(), appointmentRecordBeans));

                            }
                        });
                    }
                } catch (HttpProtocolException e)
                {
                    // Network errors only print the stack trace; nothing is shown to the user and
                    // the list keeps no adapter.
                    e.printStackTrace();
                }
            }
        });
    }
}
