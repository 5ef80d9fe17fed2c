/*
 * Turns each server call into a blocking static method that builds a protocol object, submits it
 * and wraps the reply in a DataResult. Every method takes the same path. submit() returns an
 * AppDataParcel, and isSucceed() chooses between Success and Fail. An HttpProtocolException from
 * submit() becomes a Fail that carries its errorMessage(). On success a method either reports a
 * plain true or parses the reply's data with GsonSupport into a model class. The methods share no
 * state and have no required call order, and each returns only after submit() does, which is why
 * SimpleRepository calls them inside ThreadKit.execute tasks.
 */
package so.ttq.v4.network;

import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.domain.BindState;
import so.ttq.v4.network.model.BloodAlert;
import so.ttq.v4.network.model.CeoLetter;
import so.ttq.v4.network.model.home.HomeCommunityTab;
import so.ttq.v4.network.model.home.HomeMainData;
import so.ttq.v4.network.model.home.HomeSecondData;
import so.ttq.v4.network.model.home.SiAuthInfo;
import so.ttq.v4.network.model.perfect.PerfectAdvanceData;
import so.ttq.v4.network.protocol.GetCallMobileProtocol;
import so.ttq.v4.network.protocol.GetCallRecordsProtocol;
import so.ttq.v4.network.protocol.GetMsgReceiveProtocol;
import so.ttq.v4.network.protocol.SetPayExemptProtocol;
import so.ttq.v4.network.protocol.SetTDCheckPasswordProtocol;
import so.ttq.v4.network.protocol.SetTDPayPasswordProtocol;
import so.ttq.v4.network.protocol.SetTDPayYzmProtocol;
import so.ttq.v4.network.protocol.home.GetHomeCommunityTabProtocol;
import so.ttq.v4.network.protocol.home.GetHomeFirstProtocol;
import so.ttq.v4.network.protocol.home.GetHomeSecondProtocol;
import so.ttq.v4.network.protocol.home.GetSiAuthInfoProtocol;
import so.ttq.v4.network.protocol.perfect.GetPerfectAdvanceProtocol;
import so.ttq.v4.protocols.BindGuiJiProtocol;
import so.ttq.v4.protocols.DeleteAlertProtocol;
import so.ttq.v4.protocols.GetAlertProtocol;
import so.ttq.v4.protocols.GetCeoLetterProtocol;
import so.ttq.v4.protocols.GetEnterUrlListProtocol;
import so.ttq.v4.protocols.SaveAlertProtocol;
import so.ttq.v4.ui.call.WenYiCallRecord;
import so.ttq.v4.ui.msg.MsgReceiveData;

/**
 * Has only static methods and no fields, so it needs no instance and holds nothing between calls.
 */
public class SimpleDataSource {

    /**
     * Success carries only true, with no payload. When the reply does not succeed, the server's
     * message() becomes the failure text, and a thrown HttpProtocolException yields its
     * errorMessage() instead.
     */
    public static DataResult<Boolean> setTDPayPassword(String tdPassword,int type,String content) {
        try {
            AppDataParcel submit = new SetTDPayPasswordProtocol(tdPassword,type,content).submit();
            if (submit.isSucceed()){
                return new DataResult.Success<>(true);
            }
            return new  DataResult.Fail<>(submit.message());
        } catch (HttpProtocolException e) {
            // The stack trace is only logged, and a Fail is returned, so no HttpProtocolException
            // ever reaches the caller of any method here.
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Reports success as true in the same way as setTDPayPassword, and forwards the mobile string
     * to the protocol unchanged.
     */
    public static DataResult<Boolean> getTDPayYzm(String mobile) {
        try {
            AppDataParcel submit = new SetTDPayYzmProtocol(mobile).submit();
            if (submit.isSucceed()){
                return new DataResult.Success<>(true);
            }
            return new  DataResult.Fail<>(submit.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * The password check succeeds or fails as the server reply says; no local comparison is made
     * here.
     */
    public static DataResult<Boolean> checkTDPayPassword(String pwd) {
        try {
            AppDataParcel submit = new SetTDCheckPasswordProtocol(pwd).submit();
            if (submit.isSucceed()){
                return new DataResult.Success<>(true);
            }
            return new  DataResult.Fail<>(submit.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * The page number goes straight to the protocol, and the whole data string is parsed into one
     * WenYiCallRecord.
     */
    public static DataResult<WenYiCallRecord> getCallRecordData(int page) {
        try {
            AppDataParcel submit = new GetCallRecordsProtocol(page).submit();
            if (submit.isSucceed()){
                WenYiCallRecord record = GsonSupport.IMPL.parseJson(submit.getDataString(), WenYiCallRecord.class);
                return new DataResult.Success<>(record);
            }
            return new  DataResult.Fail<>(submit.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Unlike the Gson-based methods, this one reads a single field from the data as a JSONObject
     * and returns that string as the payload.
     */
    public static DataResult<String> doCallPhone(String mobile,long chatID) {
        try {
            AppDataParcel appDataParcel = new GetCallMobileProtocol(mobile, chatID).submit();
            if (appDataParcel.isSucceed()){
                JSONObject dataJSONObject = appDataParcel.getDataJSONObject();
                // org.json's getString throws the checked JSONException when "phone" is missing,
                // so that case is caught here and turned into a Fail with a fixed message.
                try {
                    String phone = dataJSONObject.getString("phone");
                    return new DataResult.Success<>(phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return new DataResult.Fail<>("数据异常");
                }
            }
            return new DataResult.Fail<>(appDataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * The amount, status and password are passed unchanged, and success is reported as true with
     * no payload.
     */
    public static DataResult<Boolean> setPayExempt(int gAmount, int status, String pwd) {
        try {
            AppDataParcel appDataParcel = new SetPayExemptProtocol(gAmount,status,pwd).submit();
            if (appDataParcel.isSucceed()){
                return new DataResult.Success<>(true);
            }
            return new DataResult.Fail<>(appDataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Both ids are forwarded as given, and the data string is parsed into one MsgReceiveData.
     */
    public static DataResult<MsgReceiveData> getMsgReceiveList(long roomId, long msgId) {
        try {
            AppDataParcel appDataParcel = new GetMsgReceiveProtocol(roomId, msgId).submit();
            if (appDataParcel.isSucceed()){
                MsgReceiveData msgReceiveData = GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), MsgReceiveData.class); ;
                return new DataResult.Success<>(msgReceiveData);
            }
            return new DataResult.Fail<>(appDataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Builds one HomeMainData from three parts of the same reply: the object parsed from the whole
     * data, banners from the "bannerData" field, and activities from the "promotionData" array.
     */
    public static DataResult<HomeMainData> getHomeFirst() {
        try {
            AppDataParcel dataParcel = new GetHomeFirstProtocol().submit();
            if (dataParcel.isSucceed()){
                HomeMainData data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<HomeMainData>() {}.getType());
                // The banner field is read as raw text and given to HomeDisplaysParser rather than
                // Gson, so it must be in whatever format that parser accepts.
                String bannerData = dataParcel.getDataJSONObject().getString("bannerData");

                data.setBanners(new HomeDisplaysParser().parse(bannerData));

                // getJSONArray throws if "promotionData" is absent or not an array, and the broad
                // catch below turns that into a failure.
                String promotionData = dataParcel.getDataJSONObject().getJSONArray("promotionData").toString();
                List<GetEnterUrlListProtocol._Image> images = GsonSupport.IMPL.parseJson(promotionData, new TypeToken<List<GetEnterUrlListProtocol._Image>>() {}.getType());
                // Guava's Lists.transform returns a lazy view, so buildBanner runs each time an
                // element is read, not once here.
                data.setOperateActivities(Lists.transform(images, GetEnterUrlListProtocol._Image::buildBanner));

                return new DataResult.Success<>(data);
            }
            // This method and getHomeSecond also pass retCode(), so callers can react to the
            // server code as well as the message.
            return new DataResult.Fail<>(dataParcel.retCode(),dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }catch (Exception e){
            e.printStackTrace();
            return new DataResult.Fail<>("数据异常");
        }
    }

    /**
     * Parses the whole data string into HomeSecondData with no further assembly.
     */
    public static DataResult<HomeSecondData> getHomeSecond() {
        try {
            AppDataParcel dataParcel = new GetHomeSecondProtocol().submit();
            if (dataParcel.isSucceed()){
                HomeSecondData data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<HomeSecondData>() {}.getType());

                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.retCode(),dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * The TypeToken keeps the List element type, which Java would otherwise erase, so Gson builds
     * HomeCommunityTab objects rather than generic maps.
     */
    public static DataResult<List<HomeCommunityTab>> getHomeCommunityTab() {
        try {
            AppDataParcel dataParcel = new GetHomeCommunityTabProtocol().submit();
            if (dataParcel.isSucceed()){
                List<HomeCommunityTab> data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<List<HomeCommunityTab>>() {}.getType());

                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Submits the same GetPerfectAdvanceProtocol and parses the same model as getPerfectAdvance,
     * so both return equal results for the same reply.
     */
    public static DataResult<PerfectAdvanceData> getAuth() {
        try {
            AppDataParcel dataParcel = new GetPerfectAdvanceProtocol().submit();
            if (dataParcel.isSucceed()){
                PerfectAdvanceData data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<PerfectAdvanceData>() {}.getType());
                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }
    public static DataResult<PerfectAdvanceData> getPerfectAdvance() {
        try {
            AppDataParcel dataParcel = new GetPerfectAdvanceProtocol().submit();
            if (dataParcel.isSucceed()){
                PerfectAdvanceData data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<PerfectAdvanceData>() {}.getType());
                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    public static DataResult<CeoLetter> getCeoLetter() {
        try {
            AppDataParcel dataParcel = new GetCeoLetterProtocol().submit();
            if (dataParcel.isSucceed()){
                CeoLetter data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<CeoLetter>() {}.getType());
                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Stamps the requested type onto the parsed SiAuthInfo, so the result carries the type it was
     * fetched for.
     */
    public static DataResult<SiAuthInfo> getSiAuthInfo(int type) {
        try {
            AppDataParcel dataParcel = new GetSiAuthInfoProtocol(type).submit();
            if (dataParcel.isSucceed()){
                SiAuthInfo data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<SiAuthInfo>() {}.getType());
                data.setType(type);
                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * openId, status and osType are forwarded as given. SimpleRepository.unBindGuiJi always passes
     * status 2.
     */
    public static DataResult<Boolean> bindSiAccount(String openId, int status, int osType) {
        try {
            AppDataParcel dataParcel = new BindGuiJiProtocol(openId,status,osType).submit();
            if (dataParcel.isSucceed()){
                return new DataResult.Success<>(true);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * The nine arguments reach SaveAlertProtocol in the same order, and a successful reply is
     * parsed as a BindState.
     */
    public static DataResult<BindState> saveSiAlert(int id ,String alertName, String alert_type, String alert_value, String alert_time, String alertSound, String fre, int alertMode, int status) {
        try {
            AppDataParcel dataParcel = new SaveAlertProtocol(id,alertName,alert_type,alert_value,alert_time,alertSound,fre,alertMode,status).submit();
            if (dataParcel.isSucceed()){
                BindState data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<BindState>() {}.getType());
                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * The status value chooses the request's meaning. SimpleRepository passes 1 from deleteSiAlert
     * and 2 from saveSiAlertStatus.
     */
    public static DataResult<Boolean> deleteSiAlert(int id, int status) {
        try {
            AppDataParcel dataParcel = new DeleteAlertProtocol(id,status).submit();
            if (dataParcel.isSucceed()){
                return new DataResult.Success<>(true);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }

    /**
     * Returns every alert in the reply as a list. The TypeToken keeps the BloodAlert element type
     * for Gson.
     */
    public static DataResult<List<BloodAlert>> getSiUserBloodAlerts() {
        try {
            AppDataParcel dataParcel = new GetAlertProtocol().submit();
            if (dataParcel.isSucceed()){
                List<BloodAlert> data = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<List<BloodAlert>>() {}.getType());
                return new DataResult.Success<>(data);
            }
            return new DataResult.Fail<>(dataParcel.message());
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            return new DataResult.Fail<>(e.errorMessage());
        }
    }
}
