/*
 * Parcelable carrier for everything a payment needs: order name, number, type and amount, the
 * installment and source flags, and the details used by consult orders. Each public constructor
 * fills a different subset and assigns a fresh random UUID, which alone decides equality and hash
 * code, so two instances built from the same values are not equal. writeToParcel and the Parcel
 * constructor move the fields in one fixed order, and the UUID travels with them, so a copy
 * rebuilt from a parcel equals the original.
 */
package so.ttq.tv3.mall.pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import so.ttq.tv3.consult.protocol.DoctorInfoBean;
import so.ttq.tv3.consult.protocol.QuestionTemplateBean;

/**
 * 支付订单信息
 */

public class PayInfo implements Parcelable {

    private String orderName;
    private String orderNumber;
    private int orderType;
    private String money;
    /**
     * Read by AliPayChannel to route commodity orders to InstallmentPaymentProtocol and to take
     * pay_trade_no from the reply.
     */
    private boolean installmentPayment;
    /**
     * Identity key for equals and hashCode; set in each public constructor, so it is never null
     * for an instance built that way.
     */
    private String uuid;
    private String asker_name;
    private String asker_mobile;
    private String question_name;
    private DoctorInfoBean doctorInfoBean;
    private String imgPath;
    private int consult_type;
    private String rc_code;
    private QuestionTemplateBean.TemplateStruct template_struct;

    /**
     * Defaults to -1. The wechat protocol factories send payType 5 only for sourceType 1, so the
     * default leads to 2.
     */
    private int sourceType = -1;

    public PayInfo(String orderName, String orderNumber, String money) {
        this.orderName = orderName;
        this.orderNumber = orderNumber;
        this.money = money;
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Only rc_code is set; orderType stays 0, which matches none of the PayContract order types.
     */
    public PayInfo(String rc_code) {
        this.rc_code = rc_code;
        this.uuid = UUID.randomUUID().toString();
    }

    public PayInfo(int orderType, String orderName, String orderNumber, String money) {
        this.orderType = orderType;
        this.orderName = orderName;
        this.orderNumber = orderNumber;
        this.money = money;
        this.uuid = UUID.randomUUID().toString();
    }

    public PayInfo(int orderType, String orderName, String orderNumber, String money, String rc_code) {
        this.orderType = orderType;
        this.orderName = orderName;
        this.orderNumber = orderNumber;
        this.money = money;
        this.uuid = UUID.randomUUID().toString();
        this.rc_code = rc_code;
    }

    /**
     * Consult constructor: orderNumber and money stay null, and AliPayChannel later sets
     * orderNumber from order_sn in the server reply.
     */
    public PayInfo(int orderType, int consult_type, String asker_name, String asker_mobile, String question_name, String imgPath, DoctorInfoBean doctorInfoBean, QuestionTemplateBean.TemplateStruct template_struct) {
        this.orderType = orderType;
        this.consult_type = consult_type;
        this.asker_name = asker_name;
        this.asker_mobile = asker_mobile;
        this.question_name = question_name;
        this.imgPath = imgPath;
        this.doctorInfoBean = doctorInfoBean;
        this.template_struct = template_struct;
        this.uuid = UUID.randomUUID().toString();
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getRc_code() {
        return rc_code;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public String getAsker_name() {
        return asker_name;
    }

    public void setAsker_name(String asker_name) {
        this.asker_name = asker_name;
    }

    public String getAsker_mobile() {
        return asker_mobile;
    }

    public void setAsker_mobile(String asker_mobile) {
        this.asker_mobile = asker_mobile;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public DoctorInfoBean getDoctorInfoBean() {
        return doctorInfoBean;
    }

    public void setDoctorInfoBean(DoctorInfoBean doctorInfoBean) {
        this.doctorInfoBean = doctorInfoBean;
    }

    public QuestionTemplateBean.TemplateStruct getTemplate_struct() {
        return template_struct;
    }

    public void setTemplate_struct(QuestionTemplateBean.TemplateStruct template_struct) {
        this.template_struct = template_struct;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side without
     * the other shifts every later value.
     */
    protected PayInfo(Parcel in) {
        orderName = in.readString();
        orderNumber = in.readString();
        orderType = in.readInt();
        money = in.readString();
        uuid = in.readString();
        rc_code = in.readString();
        asker_name = in.readString();
        asker_mobile = in.readString();
        question_name = in.readString();
        imgPath = in.readString();
        consult_type = in.readInt();
        // Read back with readSerializable and cast, matching writeSerializable on the writing
        // side.
        doctorInfoBean = (DoctorInfoBean) in.readSerializable();
        template_struct = (QuestionTemplateBean.TemplateStruct) in.readSerializable();
    }

    public boolean isInstallmentPayment() {
        return installmentPayment;
    }

    public void setInstallmentPayment(boolean installmentPayment) {
        this.installmentPayment = installmentPayment;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Called by AliPayChannel after the server reply, replacing the number supplied at
     * construction.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getMoney() {
        return money;
    }


    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderName);
        dest.writeString(orderNumber);
        dest.writeInt(orderType);
        dest.writeString(money);
        dest.writeString(uuid);
        dest.writeString(rc_code);
        dest.writeString(asker_name);
        dest.writeString(asker_mobile);
        dest.writeString(question_name);
        dest.writeString(imgPath);
        dest.writeInt(consult_type);
        dest.writeSerializable(doctorInfoBean);
        dest.writeSerializable(template_struct);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Also false for null, since instanceof fails on null.
        if (!(obj instanceof PayInfo)) {
            return false;
        }
        PayInfo payInfo = (PayInfo) obj;
        if (uuid.equals(payInfo.uuid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both depend only on uuid, so a PayInfo keeps working as a
        // map key or set member while its other fields change.
        return uuid.hashCode();
    }
}
