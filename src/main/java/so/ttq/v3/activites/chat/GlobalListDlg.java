/*
 * Shows a non-cancelable dialog listing the local chat rooms of the types in chatRoomTypes, loaded
 * off the main thread and opened in a chat screen when tapped. onViewCreated builds the views,
 * adapter and load machinery and registers a callback that runs getDataFromLocal;
 * onActivityCreated wires the list and buttons and then calls load(), so that callback is in place
 * before the first load starts. The background read ends in complete() when there are unread rooms
 * and empty() otherwise, and onResume restarts a failed load. The main-thread Handler is shared by
 * the adapter and the load operation and is released in onDestroy.
 */
package so.ttq.v3.activites.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.belbefen.core.components.loader.LoadHolder;
import com.belbefen.core.components.loader.LoadOperation;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.chating.ChatingServiceAty;
import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.activites.chat.msgs.ChatRoomLoader;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsAdapter2;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsAty2;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;
import so.ttq.AppAgentX;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.imageload.ImageHelperFactory;

public class GlobalListDlg extends AppDialogFragment {
	/**
	 * Room types passed both to the adapter and to ChatRoomLoader; only the first element decides
	 * which chat screen an item opens.
	 */
	private int[] chatRoomTypes = {3};

	private TextView titleTv;
	private View leftBtn;
	private View rightBtn;
	private RecyclerView recyclerView;
	private ChatRoomsAdapter2 adapter;

	private LoadHolder loadHolder;
	private LoadOperation loadOperation;
	private Handler uiHandler;
	/**
	 * Fixed title text, written into titleTv in onActivityCreated.
	 */
	private String titleStr = "患教服务";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog cannot be dismissed by back or outside touch; the two buttons and item taps
		// are the ways out.
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.app_dlg_global_list, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// One main-thread Handler is shared by the adapter and the load operation; onDestroy
		// releases it through AppAgentX.
		uiHandler = AppAgentX.createMainHandler();
		titleTv = (TextView) view.findViewById(R.id.app_title_tv);
		leftBtn = view.findViewById(R.id.app_dlg_l_btn);
		rightBtn = view.findViewById(R.id.app_dlg_r_btn);
		recyclerView = (RecyclerView) view.findViewById(R.id.app_recyclerview);
		adapter = new ChatRoomsAdapter2(uiHandler, ImageHelperFactory.FACTORY_GLIDE.create(this), chatRoomTypes);
		loadHolder = new InCommonUseLoadIncluder(view.findViewById(R.id.app_view_animator));
		InCommonUseLoadIncluder.Operation op = new InCommonUseLoadIncluder.Operation(uiHandler);
		loadOperation = op;

		loadHolder.setLoadOperation(op);

		// The observer calls back when the loading state is shown, which triggers the local read;
		// load() in onActivityCreated is what starts the first round.
		loadOperation.register(new CategoryStateObserver().setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
			@Override
			public void onShowLoaded() {
				getDataFromLocal();
			}
		}));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleTv.setText(titleStr);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the room list screen before dismissing, since dismiss() tears down this
				// fragment.
				Intent intent =  ChatRoomsAty2.teacherEnterIntent(getContext());
				startActivity(intent);
				dismiss();
			}
		});
		adapter.setOnItemEventListener(new ChatRoomsAdapter2.OnItemEventListener() {
			@Override
			public void onItemEvent(int tag, int typeEvent, ChatRoomItem item) {
				// 1: item click
				if (1 == typeEvent) {
					// With chatRoomTypes set to {3} this test is false, so items open
					// ChatingServiceAty, started from the application object rather than the
					// activity.
					if (chatRoomTypes[0] == 2) {
						ChatingAty.into(getActivity(), item.roomId());
					} else {
						ChatingServiceAty.into(AppAgentX.getApplication(), item.roomId());
					}
					dismiss();
				}
			}
		});
		// Called last, after the adapter and listeners are attached, so results arriving from the
		// background thread land in a ready list.
		loadOperation.load();
	}

	@Override
	protected int optionHeight() {
		return 60;
	}

	@Override
	protected int optionWidth() {
		return 75;
	}

	@Override
	public void onResume() {
		super.onResume();
		// loadOperation is null if onViewCreated has not run; only the failed state restarts, via
		// idle() and then load().
		if (loadOperation != null) {
			switch (loadOperation.getState()) {
				case 2: // load failed, retry
					loadOperation.idle();
					loadOperation.load();
					break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The shared handler is released only if this fragment created it.
		if (uiHandler != null) {
			AppAgentX.destroyMainHandler();
		}
		uiHandler = null;
	}

	private void getDataFromLocal() {
		// The database read runs on a worker thread, so adapter.set and the state change happen
		// off the main thread; the adapter and operation hold uiHandler for UI work.
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
				ChatRoomLoader.ReturnArgs args = ChatRoomLoader.load(api, chatRoomTypes);
				// Holds the result back by 300 ms before it is published.
				SystemClock.sleep(300);
				// Only unread rooms are shown, with an empty second list; no unread rooms leads to
				// the empty state even if other rooms exist.
				if (args.unReadSet.size() > 0) {
					adapter.set(args.unReadSet, new ArrayList<ChatRoomItem>());
					loadOperation.complete();
				} else {
					loadOperation.empty();
				}
			}
		});
	}
}
