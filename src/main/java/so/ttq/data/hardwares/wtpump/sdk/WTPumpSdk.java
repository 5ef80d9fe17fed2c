/*
 * Wraps the WTPOCT singleton and turns its JSON replies into WTPump or WTRecord objects for a
 * Callback. activated registers this object as the reply handler and must run before any request;
 * unactivated clears the handler and exits. History requests need a pump set through bind. Replies
 * are dropped when no callback is set.
 */
package so.ttq.data.hardwares.wtpump.sdk;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenlator.app_sdk.WTPOCT;
import com.zenlator.app_sdk.callback.RespBack;
import com.zenlator.pda.library.entity.EntityMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.db.WTPump;
import so.ttq.data.hardwares.wtpump.db.WTRecord;
import so.ttq.v3.parser.GsonSupport;

/**
 * 描述: WT 泵 SDK
 */
public class WTPumpSdk implements RespBack {

    /**
     * SN
     */
    private String scanSn;
    /**
     * bind
     */
    private WTBindPump bindPump;
    /**
     * callback
     */
    private Callback callback;

    public void bind(WTBindPump data) {
        bindPump = data;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void activated(Context context) {
        WTPOCT.getInstance().init(context);
        WTPOCT.getInstance().registerCallBack(this);
    }

    public void unactivated(Context context) {
        WTPOCT.getInstance().registerCallBack(null);
        WTPOCT.getInstance().exit(context);
    }

    /**
     * 获取信息
     */
    public void getInfo(String sn) {
        // The serial is kept because the info reply is tagged with it in success; a second getInfo
        // before that reply arrives overwrites it.
        scanSn = sn;
        WTPOCT.getInstance().getInfo(scanSn, 0);
    }

    /**
     * 根据索引获取数据
     */
    public void getDataByIndex(int index) {
        // Without a bound pump there is no serial or endian to request with, so nothing is sent
        // and the callback, if set, gets an error.
        if (bindPump == null) {
            if (callback != null) {
                callback.onError("没有设置绑定设备");
            }
            return;
        }
        WTPOCT.getInstance().getHistory(bindPump.getPump().getSn(), index, bindPump.getPump().getEndian());
    }

    @Override
    public void success(EntityMessage msg, String data) {
        if (callback == null) {
            return;
        }
        // This first pass reads only the type field, which chooses the content shape the full JSON
        // is parsed into.
        WTContract.Type type = GsonSupport.IMPL.parseJson(data, WTContract.Type.class);
        if (WTContract.TYPE_WT_DEVICE_INFO.equals(type.type)) {
            WTContract.Data<WTContract.Info> info = GsonSupport.IMPL.parseJson(data, new TypeToken<WTContract.Data<WTContract.Info>>() {
            }.getType());

            WTPump wtPump = new WTPump();
            // Info carries only capacity and endian, so the serial stored by the last getInfo is
            // used.
            wtPump.setSn(scanSn);
            wtPump.setCapacity(info.content.capacity);
            wtPump.setEndian(info.content.endian);

            callback.onInfo(wtPump);
        } else if (WTContract.TYPE_WT_HISTORY.equals(type.type)) {
            SimpleDateFormat sdf = WTRecord.createDateFormat();
            WTContract.Data<WTContract.Record> data2 = GsonSupport.IMPL.parseJson(data, new TypeToken<WTContract.Data<WTContract.Record>>() {
            }.getType());

            WTRecord record = new WTRecord();
            // History records take the bound pump's bind id, so bind must have been called before
            // history replies arrive.
            record.setBindId(bindPump.getBind().getId());
            record.setEvent(data2.content.event);
            record.setIndex(data2.content.index);
            record.setDrug(data2.content.drug);
            record.setBolusRate(data2.content.bolusRate);
            record.setBattery(data2.content.battery);
            record.setBasalRate(data2.content.basalRate);
            try {
                // Parsing and then formatting with the same pattern rewrites the device time in
                // WTRecord's format; on a parse failure the trace is printed and the record is
                // still delivered without a date time.
                record.setDateTime(sdf.format(sdf.parse(data2.content.dateTime).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            callback.onData(record);
        }
    }

    @Override
    public void failed(String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }

    public interface Callback {

        /**
         * 获取 INFO
         */
        void onInfo(WTPump pump);

        /**
         * 获取到数据
         */
        void onData(WTRecord record);

        /**
         * 出错
         */
        void onError(String msg);
    }
}
