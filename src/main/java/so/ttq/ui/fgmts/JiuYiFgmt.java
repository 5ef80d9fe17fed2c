/*
 * Shows three tappable service entries, each wrapped in GuestOnClickListenerDecorator, and
 * resolves a province UID that two of them pass to the activity they open. When the fragment
 * becomes visible with no UID yet, a GpsManager reports a city. getProvinceUid then asks for that
 * city's UID on a ThreadUtil worker. The UID lands in a volatile field, which the click handlers
 * read on the UI thread.
 */
package so.ttq.ui.fgmts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import so.ttq.R;
import so.ttq.manager.gps.GpsManager;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.appointment.AppointmentActivity;
import so.ttq.tv3.appointment.protocol.GetProvinceUIDProtocol;
import so.ttq.tv3.appointment.protocol.ProvinceUIDBean;
import so.ttq.tv3.grow.activity.GrowCurveActivity;
import so.ttq.tv3.medicalInsurance.MedicalInsuranceActivity;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class JiuYiFgmt extends AppFragment {
	/**
	 * Written by the worker thread and read by click handlers, hence volatile; stays null until a
	 * lookup succeeds, so a tap before that passes null.
	 */
	private volatile ProvinceUIDBean provinceUid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.app_fgmt_jiuyi, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Logs a statistics event first, then opens the screen with whatever UID is known at tap
		// time.
		view.findViewById(R.id.id_ly_yibao).setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TTQStatisticsManager.onEvent(v.getContext(), "num_service_tapMedicalInsurance");
				MedicalInsuranceActivity.into(getActivity(), provinceUid);
			}
		}));
		view.findViewById(R.id.id_ly_appointment).setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TTQStatisticsManager.onEvent(v.getContext(), "num_service_tapAppointment");
				AppointmentActivity.into(getActivity(), provinceUid);
			}
		}));
		view.findViewById(R.id.id_ly_grow).setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the other two entries, this one logs no event and needs no province UID.
				GrowCurveActivity.into(getActivity());
			}
		}));
	}

	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
	        // A new GpsManager is created on every visible transition while the UID is still null,
	        // so repeated page switches each start a lookup.
	        if (provinceUid == null) {
		        GpsManager gpsManager = new GpsManager(getActivity());
		        gpsManager.setCallback(new GpsManager.Callback() {
			        @Override
			        public void onCallback(int locateType, double latitude, double longitude, String city, String cityCode) {
				        // An empty city name is replaced by a fixed default city before the UID
				        // request.
				        if (city.equals("")) {
					        city = "深圳";
				        }
				        getProvinceUid(city);
			        }
		        }).start();
	        }
        }
    }
	
	/**
	 * Runs the network request off the UI thread; submit blocks and is cast to AppDataParcel to
	 * check success.
	 */
	private void getProvinceUid(final String city) {
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				GetProvinceUIDProtocol protocol = new GetProvinceUIDProtocol(city);
				try {
					AppDataParcel adp = (AppDataParcel) protocol.submit();
					// On failure the field is left null, so the next visible transition starts the
					// GPS and UID lookup again.
					if (adp.isSucceed()) {
						provinceUid = GsonSupport.IMPL.parseJson(adp.getDataString(), new TypeToken<ProvinceUIDBean>() {
						}.getType());
					}
				} catch (HttpProtocolException e) {
					// Protocol errors are only printed; no retry or user message follows.
					e.printStackTrace();
				}
			}
		});
	}
}
