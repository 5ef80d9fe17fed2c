/*
 * Network side of the pump feature. Each method builds one protocol object, submits it, and maps
 * the AppDataParcel to a DataResult. A parcel that did not succeed, or an HttpProtocolException,
 * becomes Fail with the server's message. loadBindPump also stores the shop link in buyUrl, which
 * loadBuyUrl reads, so the two share that field.
 */
package so.ttq.data.hardwares.wtpump;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import so.ttq.data.hardwares.wtpump.db.WTBind;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.db.WTPump;
import so.ttq.data.hardwares.wtpump.db.WTRecord;
import so.ttq.domain.entry.RateEntry;
import so.ttq.protocol.SaveBaseRateSettingsProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.data.DataResult;

class WTPumpDataSource {
    /**
     * Set from goods_url on each successful loadBindPump call, even when no pump is bound. It
     * stays null until the first such call.
     */
    private String buyUrl;

    /**
     * Returns the cached URL when present. Otherwise it fetches the bound pump, which fills buyUrl
     * as a side effect, and then returns that value.
     */
    final DataResult<String> loadBuyUrl() {
        if (!Strings.isNullOrEmpty(buyUrl)) {
            return new DataResult.Success<>(buyUrl);
        }
        DataResult<WTBindPump> bindPumpResult = loadBindPump();
        if (bindPumpResult instanceof DataResult.Success) {
            // buyUrl was just set by loadBindPump. It can still be null or empty if the reply had
            // no goods_url.
            return new DataResult.Success<>(buyUrl);
        }
        // The cast relies on every result that is not Success being a Fail.
        DataResult.Fail<WTBindPump> fail = (DataResult.Fail<WTBindPump>) bindPumpResult;
        return new DataResult.Fail<>(fail.msg);
    }

    /**
     * A Success with no value means no pump is bound. Otherwise the Success pairs a WTPump
     * (serial, capacity, endian) with a WTBind (server id, member id, serial, last index), both
     * built from the first device in the reply.
     */
    DataResult<WTBindPump> loadBindPump() {
        try {
            AppDataParcel parcel = new WTPumpGetDeviceProtocol().submit();
            if (parcel.isSucceed()) {
                WTPumpGetDeviceProtocol.Data data = GsonSupport.IMPL.parseJson(parcel.getDataString(), WTPumpGetDeviceProtocol.Data.class);
                buyUrl = data.goods_url;
                // An empty list still counts as success, and buyUrl has already been updated by
                // this point.
                if (data.bind_pump.size() == 0) {
                    return new DataResult.Success<>();
                }
                // 当前仅支持绑定一个
                WTPumpGetDeviceProtocol.Device device = data.bind_pump.get(0);
                WTBindPump wtBindPump = new WTBindPump();
                WTPump wtPump = new WTPump();
                wtPump.setSn(device.pump_no);
                wtPump.setCapacity(device.capacity);
                wtPump.setEndian(device.endian);
                wtBindPump.setPump(wtPump);

                WTBind wtBind = new WTBind();
                wtBind.setId(device.id);
                wtBind.setUserId(device.member_id);
                wtBind.setSn(device.pump_no);
                wtBind.setIndex(device.last_index);

                wtBindPump.setBind(wtBind);
                return new DataResult.Success<>(wtBindPump);
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (HttpProtocolException e) {
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    final DataResult<Long> unBind(WTPump wtPump) {
        return internalBindAction(wtPump, WTPumpBindDeviceProtocol.ACTION_UNBIND);
    }

    final DataResult<Long> bind(WTPump wtPump) {
        return internalBindAction(wtPump, WTPumpBindDeviceProtocol.ACTION_BIND);
    }

    /**
     * Capacity and endian are sent as strings; for example, a capacity of 300 is sent as "300".
     * Both bind and unbind return the id field of the reply data.
     */
    private DataResult<Long> internalBindAction(WTPump wtPump, @WTPumpBindDeviceProtocol.Action String action) {
        try {
            AppDataParcel parcel = new WTPumpBindDeviceProtocol(wtPump.getSn(), String.valueOf(wtPump.getCapacity()), String.valueOf(wtPump.getEndian()), action).submit();
            if (parcel.isSucceed()) {
                WTPumpBindDeviceProtocol.BindParcel bindParcel = GsonSupport.IMPL.parseJson(parcel.getDataString(), WTPumpBindDeviceProtocol.BindParcel.class);
                return new DataResult.Success<>(bindParcel.id);
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (HttpProtocolException e) {
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Downloads the records for a bind, starting from date when date is not empty. Each record is
     * converted to a WTRecord tagged with bindId.
     */
    public DataResult<List<WTRecord>> syncData(final long bindId, String date) {
        // The same format parses the server's datetime and formats it again, so every stored time
        // follows the single pattern from WTRecord.
        final SimpleDateFormat format = WTRecord.createDateFormat();
        try {
            AppDataParcel parcel = new WTPumpLoadDataProtocol(String.valueOf(bindId), date).submit();
            if (parcel.isSucceed()) {
                List<WTPumpLoadDataProtocol.Record> records = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<WTPumpLoadDataProtocol.Record>>() {
                }.getType());
                // Lists.transform returns a lazy view, so the lambda runs each time an element is
                // read. Every read builds a new WTRecord and parses its time again.
                List<WTRecord> result = Lists.transform(records, record -> {
                    WTRecord wtRecord = new WTRecord();
                    wtRecord.setBindId(bindId);
                    wtRecord.setBasalRate(record.basalrate);
                    wtRecord.setBattery(record.battery);
                    wtRecord.setBolusRate(record.bolusrate);
                    wtRecord.setDrug(record.drug);
                    wtRecord.setIndex(record.index);
                    wtRecord.setEvent(record.event);
                    // A datetime that fails to parse is only logged. That record is returned
                    // without a date time, and the rest of the sync goes on.
                    try {
                        long time = format.parse(record.datetime).getTime();
                        wtRecord.setDateTime(format.format(time));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return wtRecord;
                });
                return new DataResult.Success<>(result);
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (HttpProtocolException e) {
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Uploads all records as one text field: each record's toSubmitText, joined with '#'. For
     * example, three records give "a#b#c", and an empty list sends an empty string.
     */
    public DataResult saveRecords(WTBindPump wtBindPump, List<WTRecord> records) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0;i < records.size();i ++) {
                WTRecord record = records.get(i);
                // The separator goes before every record except the first, so the text has no
                // leading or trailing '#'.
                if (i != 0) {
                    stringBuilder.append("#");
                }
                stringBuilder.append(record.toSubmitText());
            }
            WTPumpSaveDataProtocol protocol = new WTPumpSaveDataProtocol(String.valueOf(wtBindPump.getBind().getId()), stringBuilder.toString());
            AppDataParcel parcel = protocol.submit();
            if (parcel.isSucceed()) {
                return new DataResult.Success<>();
            }
            return new DataResult.Fail<>(parcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Any exception, not only protocol errors, is reported as false, so the caller cannot tell a
     * failed request from a thrown error.
     */
    public boolean saveBaseRateSettings(double rate, List<RateEntry> rateList) {
        try {
            SaveBaseRateSettingsProtocol protocol = new SaveBaseRateSettingsProtocol(rate, rateList);
            AppDataParcel data = protocol.submit();
            return data.isSucceed();
        } catch (Exception e) {
            return false;
        }
    }
}
