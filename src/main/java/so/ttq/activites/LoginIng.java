/*
 * Runs a blocking loading screen that, on a background thread, pulls the chosen account data from
 * the server into local storage and then closes. into() turns a caller mask into a set of FLAG_
 * bits, passes it as the "data1" extra, and onCreate reads it back. continuousRequest then runs
 * each selected step in a fixed order and shows a percentage after each one. The first step that
 * throws ContinuousRequestFailureException stops the rest, marks the app as having no user and
 * releases the database; success marks a user, initializes push and sets RESULT_OK. LoadCallback
 * turns engine progress into the shown percentage, using a base value each step sets before its
 * engine call.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.build.CollectDBHelper;
import so.ttq.db.build.RecordBuilder;
import so.ttq.db.engine.Callback;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.SyncRecordPackBean;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.exception.ContinuousRequestFailureException;
import so.ttq.manager.homedisplay.HomeDisplayManager;
import so.ttq.manager.homedisplay.TTQHomeDisplayManager;
import so.ttq.protocol.iprivate.get.GetBateSettingProtocol;
import so.ttq.protocol.iprivate.get.GetDayBateProtocol;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.protocol.iprivate.get.GetMyCollectProtocol;
import so.ttq.protocol.iprivate.get.GetPushProtocol;
import so.ttq.protocol.iprivate.get.SycnRecordProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TNetUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.push.PushSys;

@Deprecated
public class LoginIng extends AppCompatActivity {

    /**
     * Each flag is a distinct power of two, so the flags can be OR-ed into one int and each one
     * tested with (flags & FLAG) == FLAG in continuousRequest.
     */
    public static final int FLAG_HOME = 0x1;	//1表示主页
    public static final int FLAG_USER_INFO = 0x2;	//2表示用户信息
    public static final int FLAG_BASIS_SETTING = 0x4;	//4表示基础设置
    public static final int FLAG_DAY_RATE = 0x8;	//8表示日线
    public static final int FLAG_RESET_RECORDS = 0x10;	//16表示重置记录
    public static final int FLAG_SYNC_RECORDS = 0x20;	//32表示同步
    public static final int FLAG_PUSH_LIST = 0x40;	//64表示推送列表

    /**不含用户信息和记录的标志组合*/
    private static final int FLAG_NOT_SYNC = FLAG_HOME | FLAG_BASIS_SETTING | FLAG_DAY_RATE | FLAG_PUSH_LIST;
    /**
     * Equals 1|2|4|8|16|64 = 0x5F: every flag except FLAG_SYNC_RECORDS, because a full reset
     * downloads all records rather than syncing changes.
     */
    public static final int FLAG_RESET_ALL = FLAG_NOT_SYNC | FLAG_USER_INFO | FLAG_RESET_RECORDS;

    private TextView messageTextView;

    /**
     * Set from the intent in onCreate; -1 means the extra was absent.
     */
    private int flags;
    /**
     * A new instance is created on each continuousRequest run; steps set its baseProgress before
     * handing it to the engine.
     */
    private LoadCallback loadCallback;
    private int dataMask = 0x00000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        if(i == null){
            throw new IllegalArgumentException("into error__intent is null");
        }
        // -1 is the fallback when "data1" is missing; into() never sends it, since optionFlags
        // returns only positive combinations.
        if(-1 == (flags=i.getIntExtra("data1",-1))){
            throw new IllegalArgumentException("into error___flags is " + flags);
        }

        setContentView(R.layout.activity_loginwebing);
        messageTextView = (TextView) findViewById(R.id.id_textview_01);

        // Called after setContentView because showMessage needs messageTextView.
        loging();
    }

    private void loging() {
        // Without a connection the method returns early, so no thread starts and neither setResult
        // nor finish() runs here.
        if (!TNetUtil.isConnectedAndNotify(this)) {
            return;
        }

        new Thread(){
            public void run() {
                try {
                    // Open database connections are released before any step obtains the engine
                    // through getInstance().
                    TTQDBCoreEngine.releaseAll();
                    continuousRequest();

                    // Reached only when every selected step returned without throwing.
                    Config.App.setStatus(Config.App.STATUS_HAS_USER);

                    PushSys.initialize();

                    setResult(RESULT_OK);
                } catch (ContinuousRequestFailureException e) {
                    THintUtil.t(e.getMessage());
                    Config.App.setStatus(Config.App.STATUS_NOT_USER);

                    /**登录失败时释放数据库连接*/
                    TTQDBCoreEngine.releaseAll();
                }
                // Runs on both paths; after a failure no setResult is called, so the caller
                // receives the default RESULT_CANCELED.
                finish();
            }
        }.start();
    }

    private void continuousRequest() throws ContinuousRequestFailureException {
        loadCallback = new LoadCallback();

        if((flags & FLAG_HOME) == FLAG_HOME){
            updateHomeInfo();

            // Percentages are fixed per step whatever else runs; for example FLAG_NOT_SYNC alone
            // shows 10, 30, 40 and 50.
            showMessage(getString(R.string.login_loading) + "10%");
        }


        /* +基本信息 > 　　※　服务器请求　　※　 */
        if((flags & FLAG_USER_INFO) == FLAG_USER_INFO){
            updateUserInfo();
            showMessage(getString(R.string.login_loading) + "20%");
        }

        /* +推送信息 > 　　※　服务器请求　　※　 */
        if((flags & FLAG_PUSH_LIST) == FLAG_PUSH_LIST){
            updatePushList();
            showMessage(getString(R.string.login_loading) + "30%");
        }

        /* +基础率设置 > 服务器请求 */
        if((flags & FLAG_BASIS_SETTING) == FLAG_BASIS_SETTING){
            updateBasisSetting();
            showMessage(getString(R.string.login_loading) + "40%");
        }

        /* +日线信息 > 　　※　服务器请求　　※　 */
        CoreEngine engine = TTQDBCoreEngine.getInstance();
        // Only the reset step fills this list; disposeSyncRecord recomputes its days itself.
        List<Long> genStatisticsIds = new ArrayList<>();//生成統計的id

        if((flags & FLAG_DAY_RATE) == FLAG_DAY_RATE){
            updateDayRate(engine);
            showMessage(getString(R.string.login_loading) + "50%");
        }

        /* +同步数据 */
        if((flags & FLAG_RESET_RECORDS) == FLAG_RESET_RECORDS){
            List<Long> dayIds = resetRecords(engine);
            if(dayIds != null && dayIds.size()>0)
                genStatisticsIds.addAll(dayIds);

            showMessage(getString(R.string.login_loading) + "60%");
        }

        if((flags & FLAG_SYNC_RECORDS) == FLAG_SYNC_RECORDS){
            disposeSyncRecord(engine);

            showMessage(getString(R.string.login_loading) + "70%");
        }

        // So the table and day statistics are rebuilt only after a full reset that returned at
        // least one record.
        if(genStatisticsIds.size()>0){
            // With base 80, onChange(200, 50) shows 80 + 50/200*10 = 82.5, so this phase spans
            // 80–90% and the next one 90–100%.
            loadCallback.baseProgress = 80f;
            engine.statsticsTableRows(genStatisticsIds, loadCallback);

            showMessage(getString(R.string.login_loading) + "90%");
            loadCallback.baseProgress = 90f;
            engine.statsticsDays(genStatisticsIds, loadCallback);

            engine.resetStatisticsHome();

            showMessage(getString(R.string.login_loading) + "100%");
        }
    }

    /**
     * Fetches incremental changes, confirms them with a completion request, applies adds, edits
     * and deletes locally, then recomputes statistics and notifies observers for each affected
     * day.
     */
    private void disposeSyncRecord(CoreEngine engine) throws ContinuousRequestFailureException{
        SycnRecordProtocol protocol = SycnRecordProtocol.newSycnRecordProtocol(this);
        // A reply that cannot be parsed gives no pack and counts as a failure.
        if(!protocol.submit() || protocol.getData() == null){
            throw new ContinuousRequestFailureException("同步记录异常");
        }

        SyncRecordPackBean pack = protocol.getData();

        // The completion request is sent before anything is written locally, so if it fails no
        // change from the pack is stored.
        if(!SycnRecordProtocol.newSycnRecordCompleteProtocol(this).submit()){
            throw new ContinuousRequestFailureException("同步记录异常");
        }

        // Day ids touched by the pack; days from deleted records are added only when not already
        // present.
        List<Long> statistics = new ArrayList<>();

        if(pack.addBgList.size()>0){
            // A null callback means this save reports no progress.
            engine.saveRecordsNet(pack.addBgList, null);
            TTQDBCoreEngine.fillDayIds(statistics, pack.addBgList);
            LogManager.d("disposeSync","addList->"+pack.addBgList);
            LogManager.d("disposeSync","addList->"+pack.addBgList.size());

        }
        if(pack.editBgList.size()>0){
            engine.updateRecordsNet(pack.editBgList);
            TTQDBCoreEngine.fillDayIds(statistics, pack.editBgList);
            LogManager.d("disposeSync","editList->"+pack.editBgList);

            LogManager.d("disposeSync","editList->"+pack.editBgList.size());
        }
        if(pack.delBgList.size()>0){
            // Returns the day ids of the deleted records, which also need their statistics
            // recomputed.
            List<Long> days = engine.deleteRecordsNet(pack.delBgList);
            int size = days.size();

            for (int i=0;i<size;i++){
                long dayid = days.get(i);
                if(statistics.indexOf(dayid)==-1)
                    statistics.add(dayid);
            }
            LogManager.d("disposeSync","delList->"+pack.delBgList);

            LogManager.d("disposeSync","delList->"+pack.delBgList.size());

        }

        // Each collected day is recomputed and then observers are notified for it.
        for (int i=0,sz = statistics.size();i<sz;i++){
            long dayId = statistics.get(i);

            engine.statstics(dayId);
            engine.notifyOb(dayId);
        }

    }

    /**
     * Downloads the full record list as JSON, parses it with Gson, converts each item into a
     * RecordBean and saves them all. It returns the distinct day ids for the later statistics
     * pass. An unsuccessful reply or a ProtocolException both end in the throw at the bottom. The
     * LoginTime logs time the request, parsing and conversion phases.
     */
    private List<Long> resetRecords(CoreEngine engine) throws ContinuousRequestFailureException {

            GetAllRecordProtocolV2 protocol = new GetAllRecordProtocolV2();
            try {
                long startTime = System.currentTimeMillis();
                AppDataParcel data = protocol.submit();
                Log.d("LoginTime","diff="+(System.currentTimeMillis() - startTime));

                if (data.isSucceed()) {
                    startTime = System.currentTimeMillis();
                    GsonBuilder builder =  new GsonBuilder();

                    Gson gson = builder.create();


                    // The TypeToken subclass keeps the generic element type, which erasure would
                    // otherwise lose, so Gson builds RecordDataSource items.
                    List<RecordDataSource> remoteRecords = gson.fromJson(data.getDataString(), new TypeToken<ArrayList<RecordDataSource>>(){}.getType());
                    Log.d("LoginTime","diff="+(System.currentTimeMillis() - startTime));

                    List<RecordBean> records = new ArrayList<RecordBean>();
                    startTime = System.currentTimeMillis();

                    for(int i=0,sz=remoteRecords.size();i<sz;i++){
                        records.add(remoteRecords.get(i).transform());
                    }

                    Log.d("LoginTime","diff="+(System.currentTimeMillis() - startTime));

                    // Progress for this save is shown as 50–60%.
                    loadCallback.baseProgress = 50f;
                    engine.saveRecordsNet(records, loadCallback);

                    List<Long> dayIds = new ArrayList<>();
                    // Keeps first-seen order without duplicates; records on days [5, 5, 7] give
                    // [5, 7].
                    for (int i=0,size=records.size();i<size;i++){
                        RecordBean rb = records.get(i);
                        if(dayIds.indexOf(rb.mDayId) == -1)
                            dayIds.add(rb.mDayId);
                    }

                    return dayIds;
                }

            } catch (Protocol.ProtocolException e) {
                // The exception is only printed; control falls through to the same throw as an
                // unsuccessful reply.
                e.printStackTrace();
            }

            throw new ContinuousRequestFailureException("日历数据异常");
    }

    /**
     * A failed request aborts the load. An empty or null reply is not an error: a default line
     * built from the "plan" member value is saved instead, with no progress reported. Because the
     * user info step runs earlier, that value is already refreshed when FLAG_USER_INFO is set.
     * Otherwise the lines are saved with progress 40–50%.
     */
    private void updateDayRate(CoreEngine engine) throws ContinuousRequestFailureException {

            GetDayBateProtocol protocol = new GetDayBateProtocol(this);
            if(!protocol.submit()){
                throw new ContinuousRequestFailureException("日线数据异常");
            }

            List<DayRateLineBean> remoteDayRateLines = protocol.getData();

            if(remoteDayRateLines == null || remoteDayRateLines.size() <= 0){
                engine.saveOffLineDayRateLine(DayRateLineBean.defualt(Config.User.createMemberHelper().get("plan", 1)));
                return;
            }

            loadCallback.baseProgress = 40f;
            engine.saveDayRateLineNet(remoteDayRateLines, loadCallback);
    }

    private void updateBasisSetting() throws ContinuousRequestFailureException {

            // A failed request and an empty setting both abort the load; a non-empty string is
            // saved unchanged.
            GetBateSettingProtocol protocol = new GetBateSettingProtocol(this);
            if(!protocol.submit()){
                LogManager.e("基础率获取为空");

                throw new ContinuousRequestFailureException("基础率设置数据异常");
            }

            // An empty setting throws ContinuousRequestFailureException, so it is handled by the
            // catch in loging().
            if(TextUtils.isEmpty(protocol.<String>getData())){
                throw new ContinuousRequestFailureException("在登录时获取基础率为空");
            }
            Config.User.saveRateSettings(protocol.<String>getData());
    }

    private void updateUserInfo() throws ContinuousRequestFailureException {

            // The cast relies on this owner-all-info protocol returning an OwnerOfPatientBean. The
            // user is saved before the insulin types are passed to PlanHelper.
            GetInfoProtocol protocol = GetInfoProtocol.newOwnerAllInfoProtocol(this);
            if(!protocol.submit()){
                throw new ContinuousRequestFailureException("会员基本信息异常");
            }
            OwnerOfPatientBean data = (OwnerOfPatientBean) protocol.getData();

            Config.User.save(data);

            PlanHelper.save(this, data.insulinTypesMoled);
    }

    private void updatePushList() throws ContinuousRequestFailureException {

    }

    /**
     * Empties the local collect table, then refills it from the server; a failed fetch leaves it
     * empty without error. It then saves the home article and then the home photo. If the article
     * request fails the photo is skipped, and none of this throws, so home data never aborts the
     * load.
     */
    private void updateHomeInfo() throws ContinuousRequestFailureException {
            CollectDBHelper collectDBHelper = new CollectDBHelper(this, 1);
            collectDBHelper.deleteAll();

            GetMyCollectProtocol protocol = new GetMyCollectProtocol(this, 0L, 6);
            if(protocol.submit()){
                List<MyCollectBean> collect = protocol.getData();
                if(collect != null){
                    for(MyCollectBean bean : collect){
                        collectDBHelper.insert(
                            bean.id,bean.src_id,bean.title,bean.title_img,bean.summary,bean.html_url,bean.src_type,bean.add_time
                        );
                    }
                }
            }
            // Runs whatever the fetch returned, before the push requests.
            collectDBHelper.release();

            /**begin推送数据*/
            HomeDisplayManager manager = TTQHomeDisplayManager.getManager();
            GetPushProtocol pushProtocol = GetPushProtocol.getHomeArticle(this);
            if(!pushProtocol.submit()){
                return;
            }
            manager.saveHomeArtcle(pushProtocol.<String>getData());

            pushProtocol = GetPushProtocol.getHomePhoto(this);
            if(!pushProtocol.submit()){
                return;
            }
            manager.saveHomePhoto(pushProtocol.<String>getData());

            return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts loading when request code 4 returns with RESULT_OK.
        if(resultCode == Activity.RESULT_OK && requestCode == 4){
            loging();
        }
    }

    /**
     * Consuming every key, back included, keeps the user on this screen until finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**加载期间屏蔽按键*/
        return true;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        /**加载期间屏蔽按键*/
        return true;
    }

    private void showMessage(final String text){
        if(ThreadKit.currentThreadIsUi()){
            messageTextView.setText(text);
        } else {
            // Off the UI thread the text is posted to the view's queue; each call posts a new
            // Runnable, so removeCallbacks only removes that one.
            messageTextView.post(new Runnable() {
                @Override
                public void run() {
                    messageTextView.setText(text);
                    messageTextView.removeCallbacks(this);
                }
            });
        }
    }

    /**
     * optionFlags runs in the caller before this activity starts, and it may already clear the
     * local tables.
     */
    public static void into(Activity cxt, int mask) {
        int flags = optionFlags(mask);

        /**init data option*/
        Intent i = new Intent(cxt, LoginIng.class);
        i.putExtra("data1", flags);
        cxt.startActivityForResult(i, 14);
    }



    /**
     * Chooses the incremental plan only when the record database exists, is not empty, and mask
     * bits 0x80 and 4 are both clear. That plan is FLAG_NOT_SYNC, plus sync when mask bit 2 is set
     * and user info when bit 1 is set; mask 3 gives 0x4D|0x20|0x02 = 0x6F. In every other case
     * connections are released and the tables cleared before FLAG_RESET_ALL is returned.
     */
    private static int optionFlags(int mask){
        if(RecordBuilder.idDBExists() && !RecordBuilder.isEmpty() && (mask & 0x80) == 0
                && (mask & 4) == 0){

            int obj = FLAG_NOT_SYNC;

            if((mask & 2) != 0){
                obj |= FLAG_SYNC_RECORDS;
            }
            if((mask & 1) != 0){
                obj |= FLAG_USER_INFO;
            }
            return obj;
        }

        TTQDBCoreEngine.releaseAll();
        TTQDBCoreEngine.getInstance().clearTable();
        return FLAG_RESET_ALL;
    }


    /**
     * Progress is baseProgress plus the engine's done/total fraction times 10, so each engine
     * phase covers ten points. The "00.00" pattern pads two integer digits, so 5.5 shows as
     * "05.50".
     */
    class LoadCallback implements Callback {
        public double baseProgress;
        DecimalFormat format = new DecimalFormat("00.00");

        @Override
        public void onChange(long totelSize, long expenseSize) {
            double progress = baseProgress + ((double)expenseSize/(double)totelSize)*10;
            showMessage(getString(R.string.login_loading) + format.format(progress) + "%");
        }
    }
}
