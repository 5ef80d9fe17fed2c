/*
 * Shows a bottom dialog that fetches the user's device list over HTTP and reports the output URL
 * of the row the user taps. onViewCreated wires a RecyclerView adapter and a load operation,
 * registers an observer whose onShowLoaded callback runs getDataFromNet, and only then calls
 * load(). getDataFromNet runs on a worker thread, parses the JSON into NetDeviceInfo objects and
 * wraps each in a DeviceInfo. It passes the list to the adapter, which swaps it in on the main
 * handler, and then moves the load operation to complete, empty or error. A row click travels
 * holder → adapter → disposeCallback, which hands output_url to the registered OnExportUrlCallback
 * and dismisses the dialog.
 */
package so.ttq.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.activites.Record.DividerLine;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 拉取动血设备列表并选择导出地址的底部弹窗
 */
public class DyBgListExportDlg extends AppBottomDialogFragment {
    /**
     * Main-thread handler used by DevicesAdapter.set, so the adapter's item list is only changed
     * on the UI thread even though the data arrives on a worker thread.
     */
    private Handler uiHandler;

    private InCommonUseLoadIncluder mLoadIncluder;
    /**
     * Drives the state of the view animator (loading, empty, error, loaded); getDataFromNet
     * reports its outcome through it from the worker thread.
     */
    private InCommonUseLoadIncluder.Operation mLoadOperation;

    private RecyclerView recyclerview;

    private DevicesAdapter mDevicesAdapter;

    @Override
    protected int optionHeight() {
        return 60;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_dybglist_export, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uiHandler = AppAgentX.createMainHandler();
        recyclerview = view.findViewById(R.id.app_recyclerview);
        mDevicesAdapter = new DevicesAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.line_color));
        dividerLine.setSize(1);
        recyclerview.addItemDecoration(dividerLine);
        recyclerview.setAdapter(mDevicesAdapter);
        // The observer is registered before load() is called at the end of this method, so the
        // onShowLoaded callback that starts the network fetch is in place when loading begins.
        mLoadOperation = new InCommonUseLoadIncluder.Operation(AppAgentX.createMainHandler());
        mLoadIncluder = new InCommonUseLoadIncluder(view.findViewById(R.id.app_view_animator));
        mLoadIncluder.setLoadOperation(mLoadOperation);
        mLoadOperation.register(new CategoryStateObserver().setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
            @Override
            public void onShowLoaded() {
                //获取数据
                getDataFromNet();
            }
        }));
        view.findViewById(R.id.app_dlg_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The int delivered here is the holder's adapter position rather than a view id, and
        // disposeCallback uses it as a list index.
        mDevicesAdapter.setOnItemEventListener(new OnItemEventListener() {
            @Override
            public void onItemEvent(int viewId) {
                //回调出去, 执行回调
                disposeCallback(viewId);
            }
        });
        mLoadOperation.load();
    }

    /**
     * Looks up the tapped row by position and passes its output_url to the export callback. The
     * dialog is dismissed even when no callback is set, so a tap always closes it.
     */
    private void disposeCallback(int pos) {
        if (mOnExportUrlCallback != null) {
            DeviceInfo deviceInfo = mDevicesAdapter.getItem(pos);
            //回调点击到的那一项
            mOnExportUrlCallback.onExportUrl(deviceInfo.bind.output_url);
        }
        //回调完毕后需要关闭弹窗
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // uiHandler is only non-null once onViewCreated has run, so the shared main handler is
        // released only if this dialog created one.
        if (uiHandler != null) {
            AppAgentX.destroyMainHandler();
        }
    }

    public interface OnExportUrlCallback {
        void onExportUrl(String url);
    }

    private OnExportUrlCallback mOnExportUrlCallback;

    public void setOnExportUrlCallback(OnExportUrlCallback onExportUrlCallback) {
        this.mOnExportUrlCallback = onExportUrlCallback;
    }


    /**
     * Runs the request off the UI thread. Only a succeeded parcel with at least one item ends in
     * complete(), and a succeeded parcel with an empty list ends in empty(). An unsuccessful
     * parcel or an HttpProtocolException falls through to error(), because neither path returns
     * early.
     */
    private void getDataFromNet() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                //去网上获取数据
                try {
                    AppDataParcel parcel = (AppDataParcel) new GetDevicesProtocol().submit();
                    if (parcel.isSucceed()) {
                        // TypeToken keeps the generic ArrayList<NetDeviceInfo> type, so Gson
                        // builds NetDeviceInfo objects instead of generic maps.
                        List<GetDevicesProtocol.NetDeviceInfo> netDeviceInfos = (List<GetDevicesProtocol.NetDeviceInfo>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<ArrayList<GetDevicesProtocol.NetDeviceInfo>>() {
                        }.getType());
                        if (netDeviceInfos.size() == 0) {
                            //请求成功 但是是空数据
                            mLoadOperation.empty();
                            return;
                        } else {
                            //有数据->解析数据
                            final List<DeviceInfo> deviceInfos = new ArrayList<>();
                            for (int i = 0; i < netDeviceInfos.size(); i++) {
                                GetDevicesProtocol.NetDeviceInfo item = netDeviceInfos.get(i);
                                deviceInfos.add(new DeviceInfo(item));
                            }
                            // Blocks the worker thread, not the UI thread, for 300 ms before the
                            // results are posted.
                            SystemClock.sleep(300);
                            // set only posts the swap to uiHandler, so the list may still be empty
                            // at the moment complete() runs on the next line.
                            mDevicesAdapter.set(deviceInfos);
                            //有数据展示
                            mLoadOperation.complete();
                            return;
                        }
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
                mLoadOperation.error();
            }
        });
    }


    /**
     * GET request whose only added argument is method=getMySensorList; the rest of the request
     * setup and the parsing into an AppDataParcel are handled by the base protocol class.
     */
    private static class GetDevicesProtocol extends AppHttpPrivateGetProtocol {

        @Override
        protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
            textArguments.add(ArgumentsFatory.create("method", "getMySensorList"));
        }

        /**
         * Filled by Gson by matching field names to the JSON keys, which is why the names use
         * snake_case. Only serial_no, start_date, end_date and output_url are read in this dialog.
         */
        private static class NetDeviceInfo {
            long id;
            long dynamic_meter_id;
            String start_date;
            String end_date;
            String serial_no;
            String output_url;
            long cycle_time;
        }
    }

    private class DevicesAdapter extends RecyclerView.Adapter<DeviceHolder> {
        private final List<DeviceInfo> mItems = new ArrayList<>();

        @NonNull
        @Override
        public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each new holder is handed the adapter's forwarding listener, so holders never need
            // to know the listener that was set from outside.
            View inflate = getLayoutInflater().inflate(R.layout.app_item_dybg_device, parent, false);
            DeviceHolder deviceHolder = new DeviceHolder(inflate);
            deviceHolder.mBindOnItemEventListener = mChildOnItemEventListener;
            return deviceHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
            DeviceInfo item = mItems.get(position);
            holder.showDeviceTag(item.tag());
            holder.showTime(item.time());
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Copies the given items into mItems on the main thread and redraws the whole list. A
         * later call replaces the earlier items instead of adding to them.
         */
        final void set(final List<DeviceInfo> deviceInfos) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mItems.clear();
                    mItems.addAll(deviceInfos);
                    notifyDataSetChanged();
                }
            });
        }


        private OnItemEventListener mOnItemEventListener;

        final void setOnItemEventListener(OnItemEventListener onItemEventListener) {
            mOnItemEventListener = onItemEventListener;
        }

        final DeviceInfo getItem(int pos) {
            return mItems.get(pos);
        }

        /**
         * Forwards holder clicks to whatever listener is currently set. Holders keep this fixed
         * object, so setOnItemEventListener can be called before or after holders exist.
         */
        private OnItemEventListener mChildOnItemEventListener = new OnItemEventListener() {
            @Override
            public void onItemEvent(int viewId) {
                if (mOnItemEventListener != null) {
                    mOnItemEventListener.onItemEvent(viewId);
                }
            }
        };
    }

    private interface OnItemEventListener {
        void onItemEvent(int viewId);
    }

    private class DeviceInfo {
        private final GetDevicesProtocol.NetDeviceInfo bind;

        DeviceInfo(GetDevicesProtocol.NetDeviceInfo info) {
            bind = info;
        }

        /**
         * Both labels are built from format string resources through the fragment's getString, so
         * they need the fragment to be attached when rows are bound.
         */
        final String tag() {
            return getString(R.string.app_dybglist_device_tag_format, bind.serial_no);
        }

        final String time() {
            return getString(R.string.app_dybglist_device_time_format, bind.start_date, bind.end_date);
        }

    }

    private class DeviceHolder extends RecyclerView.ViewHolder {
        private final TextView deviceTagTv;
        private final TextView deviceTimeTv;

        public DeviceHolder(@NonNull View itemView) {
            super(itemView);
            this.deviceTagTv = itemView.findViewById(R.id.app_item_title_tv);
            this.deviceTimeTv = itemView.findViewById(R.id.app_item_subtitle_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBindOnItemEventListener != null) {
                        // Reports the holder's current adapter position rather than the position
                        // it had when it was bound.
                        mBindOnItemEventListener.onItemEvent(getAdapterPosition());
                    }

                }
            });
        }

        final void showDeviceTag(String tag) {
            deviceTagTv.setText(tag);
        }

        final void showTime(String time) {
            deviceTimeTv.setText(time);
        }

        OnItemEventListener mBindOnItemEventListener;
    }

}
