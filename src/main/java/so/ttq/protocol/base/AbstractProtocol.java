/*
 * Base for the legacy request classes: it adds the version and timestamp parameters, sends the
 * request through BaseProtocol, and turns the JSON reply into a TtqDataPackage holding retCode,
 * msg and the data a subclass parses. submit() fills mDataPackageOfTtq at most once, and later
 * calls return the stored outcome instead of sending again. Subclasses supply parseData(), which
 * reads mResponse and runs only after the return code passes checkRetCode.
 */
package so.ttq.protocol.base;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;
import cn.pelnovia.talnelor.t.tools.protocol.BaseProtocol;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.R;
import so.ttq.activites.RetCodeActivity;

@Deprecated
abstract class AbstractProtocol<Bean, Data> extends BaseProtocol<Bean> implements TtqProtocol<Data> {

    public final static String TAG = "AbstractProtocol";

    /**
     * Sent as the "v" parameter on every request by editRequest.
     */
    public final static String WEB_INTERFACE = "2.5";

    /**
     * Null until submit() first runs; after that it holds the outcome and stops any resend.
     */
    protected TtqDataPackage<Data> mDataPackageOfTtq;

    /**
     * Unix seconds taken once in the constructor, so every request from one instance carries the
     * same value; PrivateProtocol also folds it into its sign.
     */
    protected long timeStamp;

    protected Context context;

    /**
     * desc:
     *      创建一个协议。
     * arg
     * context:
     *   上下文
     * bean:
     *   发起请求的终端发送的数据
     */
    protected AbstractProtocol(Context context, Bean bean) {
        super(bean);
        this.context = context;
        timeStamp = System.currentTimeMillis() / 1000L;
    }

    /**
     * desc:
     *      为当前协议的每一次请求，添加固定参数。
     * arg
     * request:
     *      要增加公共请求参数的请求对象
     */
    @Override
    protected void editRequest(RequestEdit request) {
        request.addTextParameter(DefualtTextParameter.newInstance("v", WEB_INTERFACE));
        request.addTextParameter(DefualtTextParameter.newInstance("timestamp", timeStamp));
    }

    /**
     * desc:
     *      发起请求。
     * return
     *      return true 服务端返回码为 1，
     *      return false 请求失败或返回码不为 1。
     */
    @Override
    public boolean submit() {

        // A second call skips the network and reuses the stored package.
        if (mDataPackageOfTtq == null) {

            if (NetUtil.isConnected()) {

                if (super.submit()) {

                    LogManager.d(TAG, "request---------------------begin-----------------------");
                    ((RequestEdit.Request) mRequest).debugPrint();
                    LogManager.d(TAG, "request---------------------end-----------------------");

                    mDataPackageOfTtq = parseDataPackage();

                    // A -1007 or -1005 code leaves data null.
                    if (checkRetCode())
                        mDataPackageOfTtq.data = parseData();

                } else {

                    // On a transport failure the HTTP code and message are stored as retCode and
                    // message, so submit() returns false unless that code is 1.
                    mDataPackageOfTtq = new TtqDataPackage<Data>(mResponse.code(), mResponse.message());

                }

            } else {

                // Integer.MIN_VALUE marks no connection, one below the MIN_VALUE + 1 used for a
                // reply that is not valid JSON.
                mDataPackageOfTtq = new TtqDataPackage<Data>(Integer.MIN_VALUE, context.getString(R.string.text_status_net_error));

            }

            if (mResponse != null) {
                LogManager.d(TAG, "Response---------------------begin-----------------------");
                mResponse.debugPrint();
                LogManager.d(TAG, "Response---------------------end-----------------------");
            }

        }

        // Only retCode 1 counts as success.
        return mDataPackageOfTtq.retCode == 1;
    }

    private TtqDataPackage<Data> parseDataPackage() {

        TtqDataPackage<Data> mData;
        JSONObject jsonObject;

        try {

            jsonObject = new JSONObject(mResponse.content());
            // Missing fields fall back to retCode 0 and a failure message, so a reply without
            // retCode reports failure.
            mData = new TtqDataPackage<Data>(ParseObject.parseInt(jsonObject, "retCode", 0), ParseObject.parseString(jsonObject, "msg", "失败"));

        } catch (JSONException e) {

            e.printStackTrace();
            mData = new TtqDataPackage<Data>(Integer.MIN_VALUE + 1, "数据貌似有点问题");

        }

        return mData;
    }

    @Override
    public Data getData() {
        try {
            // Before submit() has run the package is null; the caught exception turns that into a
            // null result.
            return mDataPackageOfTtq.data;
        } catch (NullPointerException npe) {
            return null;
        }
    }


    /** 返回码为 -1007 或 -1005 时交给 RetCodeActivity 处理，不再解析数据。 */
    private boolean checkRetCode() {
        // Any other code, including failure codes, still lets parseData run.
        switch (mDataPackageOfTtq.retCode) {
            case -1007:
            case -1005:
                disposeF1007(mDataPackageOfTtq.message);
                return false;
            default:
                return true;
        }
    }

    private void disposeF1007(String content) {
        RetCodeActivity.into1007(context, content);
    }

    /**
     * desc:
     *      转为对应泛型的数据包。
     * return
     *      返回泛型的数据
     */
    protected abstract Data parseData();

    @Override
    public TtqDataPackage<Data> getDataPackage() {
        return mDataPackageOfTtq;
    }

}
