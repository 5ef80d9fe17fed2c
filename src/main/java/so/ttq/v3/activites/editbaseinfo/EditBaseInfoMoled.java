/*
 * Sends the edited profile to the server in one task and reports the outcome through the callback
 * found under CALLBACK_SUBMIT. submit reads everything from the shared VMoled. Identities 1, 2 and
 * 33 send the profile, device brands, name and icon, then the insulin plan; any other identity
 * only updates the nickname and icon. Within the full path, isChange chooses between a single
 * profile update and the first-time registration sequence. The task result is 1 when a path
 * reaches its end and 2 when a checked step fails. saveToLocal downloads a remote icon so that a
 * local file path is uploaded instead.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.domain.bean.other.OrganizingDataBean;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.protocol.iprivate.post.SaveRegInfoProtocol;
import so.ttq.v3.activites.plan.v2.PlanMoledImp;
import so.ttq.v3.activites.plan.v2.SetPlanProtocol2;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.network.protocol.perfect.SetPerfectInfoProtocol;
import so.ttq.v4.protocols.PumpInfoProtocol;
import so.ttqv2.net.RequestManager;
import so.ttqv2.viewmodel.RegisterViewModel;

public class EditBaseInfoMoled extends MvpMoled implements EditBaseInfoContarct.Moled {
    private final EditBaseInfoContarct.VMoled mVMoled;

    /**
     * Keeps the caller's VMoled by reference, so submit sees whatever the screen last set on it.
     */
    EditBaseInfoMoled(EditBaseInfoContarct.VMoled vm) {
        mVMoled = vm;
    }

    @Override
    public void submit() {
        // Looked up before the task is queued. The presenter registers this tag in its
        // constructor, which has to run first for the lookup to find it.
        final MvpCallback callback = findCallbackByTag(CALLBACK_SUBMIT);
        doBackground(new MvpTask(callback) {

            @Override
            protected void onWork(CallbackTask task) {
                // identities 1, 2 and 33 submit the full profile and insulin plan; others only name and icon
                if ((1 == mVMoled.getIdentity()) || (2 == mVMoled.getIdentity()) || (33 == mVMoled.getIdentity())) {
                    OrganizingDataBean bean = new OrganizingDataBean();
                    bean.patientType = mVMoled.getPatientType();
                    bean.identity = mVMoled.getIdentity();
                    bean.gender = mVMoled.getGendar();
                    bean.learn_control_sugar = mVMoled.getLearnControlSugar();
                    bean.birthday = mVMoled.getBirthdayTime();
                    bean.weekly_preparation_type = mVMoled.getWeeklyPreparationType();
                    bean.kindredType = mVMoled.getKindredType();
                    bean.weekly_preparation_other = mVMoled.getWeeklyPreparationOther();

                    bean.diagnoseTime = mVMoled.getConfirmedTime();
                    bean.insulinPlan = mVMoled.getInsulinPlan();
                    // Sent as 0 on every submit, whatever the screen set.
                    bean.baseRate = 0;
                    bean.channel = mVMoled.getChannel();

                    // An edit of existing data uses SetPerfectInfoProtocol alone. A failed parcel
                    // or an HttpProtocolException sets the message and result 2 and returns before
                    // the plan is sent.
                    if (mVMoled.isChange()) {//资料信息改变
                        try {
                            AppDataParcel parcel = new SetPerfectInfoProtocol(bean).submit();
                            if (!parcel.isSucceed()) {
                                task.setMessage(parcel.message());
                                task.setResult(2);
                                return;
                            }
                        } catch (HttpProtocolException e) {
                            e.printStackTrace();
                            task.setMessage(e.errorMessage());
                            task.setResult(2);
                            return;
                        }
                    } else {//第一次提交信息
                        try {
                            // These register-time calls run only when the register info and its
                            // app key both exist. Any exception is caught below and only printed,
                            // so it never stops the save that follows.
                            if (RegisterViewModel.Companion.getRegisterBaseInfo() != null) {
                                if (RegisterViewModel.Companion.getRegisterBaseInfo().getAppKey() != null) {
                                    // Times are sent as whole seconds in strings; for example,
                                    // 631152000000 ms becomes "631152000". The insulin plan is
                                    // sent as its decimal string.
                                    RequestManager.Account.INSTANCE.saveRegInfo(
                                            1,
                                            mVMoled.getGendar(),
                                            String.valueOf(mVMoled.getBirthdayTime() / 1000),
                                            String.valueOf(mVMoled.getConfirmedTime() / 1000),
                                            "0.0",
                                            String.valueOf(mVMoled.getInsulinPlan()),
                                            mVMoled.getPatientType(),
                                            mVMoled.getLearnControlSugar(),
                                            mVMoled.getChannel(),
                                            mVMoled.insulinType,
                                            mVMoled.fastingInsulinType,
                                            mVMoled.fastingInsulinTypeB,
                                            null, null, RegisterViewModel.Companion.getRegisterBaseInfo().getAppKey()
                                    );
                                    // Only the first chosen pump model and CGM brand are sent, and
                                    // each stays null when its list is empty.
                                    String insulinPumpType = null;
                                    if (!mVMoled.getPumpBrands().isEmpty()) insulinPumpType = mVMoled.getPumpBrands().get(0);
                                    String strCgmBrand = null;
                                    if (!mVMoled.getCgmBrands().isEmpty()) strCgmBrand = mVMoled.getCgmBrands().get(0);
                                    int cgmBrand = 0;
                                    // cgmBrand is 2 when the brand equals the literal label
                                    // compared here, 1 for any other non-empty brand, and 0 when
                                    // none was chosen.
                                    if (!TextUtils.isEmpty(strCgmBrand)) cgmBrand = strCgmBrand.equals("指尖血糖监测") ? 2 : 1;
                                    //存储胰岛素型号
                                    RequestManager.Account.INSTANCE.settingPumpInfo(insulinPumpType, cgmBrand, strCgmBrand, RegisterViewModel.Companion.getRegisterBaseInfo().getAppKey());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike the calls above, a failure here ends the task with result 2 and
                        // no message, and nothing after it runs.
                        boolean isSucceed = new SaveRegInfoProtocol(AppAgentX.getApplication(), bean).submit();
                        if (!isSucceed) {
                            task.setResult(2);
                            return;
                        }
                        try {
                            Map<String, String> map = new HashMap<>();

                            // The map is built only from non-empty lists, so with nothing chosen
                            // no pump info request is made. A failed parcel ends with 2, while an
                            // HttpProtocolException is only printed and the flow goes on.
                            if (!mVMoled.getPumpBrands().isEmpty()) {
                                String pumpType = mVMoled.getPumpBrands().get(0);
                                map.put(PumpInfoProtocol.INSULIN_PUMP_TYPE, pumpType);
                            }

                            if (!mVMoled.getCgmBrands().isEmpty()) {
                                String cmgStr = mVMoled.getCgmBrands().get(0);
                                map.put(PumpInfoProtocol.CGM_BRAND, cmgStr);
                            }
                            if (!map.isEmpty()) {
                                AppDataParcel parcel = new PumpInfoProtocol(map).submit();
                                if (!parcel.isSucceed()) {
                                    task.setResult(2);
                                    return;
                                }
                            }

                        } catch (HttpProtocolException e) {
                            e.printStackTrace();
                        }
                        String nickName = mVMoled.getName();
                        String img = mVMoled.getIcon();

                        // A remote icon URL is downloaded first so the upload gets a local path;
                        // if the download fails, img becomes null and is passed on. An empty icon
                        // does not start with "http" and is sent as "". The outcome of
                        // AlterIconAndNameProtocol is not checked.
                        if (img.startsWith("http")) img = saveToLocal(img);

                        new AlterIconAndNameProtocol(nickName, img).submit();
                    }
                } else {

                    // For other identities the result is 1 whatever the upload returns, and no
                    // insulin plan is sent.
                    String nickName = mVMoled.getName();
                    String img = mVMoled.getIcon();
                    if (img.startsWith("http")) {
                        img = saveToLocal(img);
                    }
                    new AlterIconAndNameProtocol(nickName, img).submit();
                    task.setResult(1);
                    return;
                }
                // Reached by both full-profile paths once their profile calls succeed. The pump
                // base list feeds both pump setters, and the normal and premix lists go to their
                // base and fast setters.
                PlanMoledImp egine = new PlanMoledImp();
                egine.setInsulinTypesPump(mVMoled.getPumpBaseTypes());
                egine.setFastInsulinTypesPump(mVMoled.getPumpBaseTypes());

                egine.setFastInsulinTypesBeforeMeal(mVMoled.getNormallHighDoseTypes());
                egine.setInsulinTypesBeforeMeal(mVMoled.getNormallBaseTypes());

                egine.setFastInsulinTypesPremix(mVMoled.getPremixHighDoseTypes());
                egine.setInsulinTypesPremix(mVMoled.getPremixBaseTypes());
                // The plan kind sent is VMoled's insulinPlan; the lists for the other kinds are
                // passed along as well.
                boolean success = new SetPlanProtocol2(AppAgentX.getApplication(), mVMoled.getInsulinPlan(), egine).submit();
                if (!success) {
                    task.setResult(2);
                    return;
                }
                // After an edit, the owner's full info is fetched again and saved to Config.User.
                // A failed fetch or null data leaves the saved user unchanged, and the task still
                // ends with 1.
                if (mVMoled.isChange()) {
                    GetInfoProtocol protocol = GetInfoProtocol.newOwnerAllInfoProtocol(AppAgentX.getApplication());
                    if (protocol.submit()) {
                        OwnerOfPatientBean data = (OwnerOfPatientBean) protocol.getData();
                        if (data != null) {
                            Config.User.save(data);
                        }
                    }
                }
                task.setResult(1);
            }
        });
    }

    /**
     * Blocking download through OkHttp execute(), so it must run off the main thread. The body is
     * written to a randomly named .jpg in the app files dir. Returns its absolute path, or null on
     * an error status or any exception.
     */
    public static String saveToLocal(String str) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request qt = new Request.Builder().url(str).build();
            Response resp = client.newCall(qt).execute();
            if (!resp.isSuccessful()) {
                resp.close();
                return null;
            }
            // The whole body is read into memory before anything is written.
            byte[] bys = resp.body().bytes();
            // The name is a UUID with its dashes removed (32 hex characters) plus ".jpg", so each
            // call writes a new file.
            File file = new File(AppAgentX.getApplication().getFilesDir(), (UUID.randomUUID().toString().replace("-", "") + ".jpg"));
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bys);
                fos.flush();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {

        }
        // Reached on an error status or when any exception, such as a bad URL or a failed write,
        // falls out of the empty catch.
        return null;
    }
}
