/*
 * Holds the sign-in dialog's state as LiveData and loads it on ThreadKit workers, which post the
 * results back. The cards, motto and lottery are created and loaded lazily on the first getter
 * call, so the fragment's first observe starts each load. The day count arrives through setSign.
 * loadMotto raises the inherited await state on the calling thread and lowers it on every outcome.
 * Both network loads ignore failed responses and exceptions, which leaves the previous value in
 * place.
 */
package so.ttq.v4.ui.dlgs.sign;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.common.base.Objects;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.signin.DailyLuckyDrawBean;
import so.ttq.v3.activites.signin.GetDailyLuckyDrawProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.protocols.GetMottoProtocol;

/**
 * 签到的模型
 */
public class SignViewModel extends AppViewModel {
    private SignDlg signDlg;
    private MutableLiveData<Integer> signDays;
    private MutableLiveData<List<SignCard>> cards;
    private MutableLiveData<SignMotto> motto;
    private MutableLiveData<SignLottery> lottery;

    public SignViewModel(Application application) {
        super(application);
        // Created eagerly so getSignDays can be observed before any setSign call.
        this.signDays = new MutableLiveData<>();
    }

    /**
     * 设置签到
     */
    public void setSign(SignDlg signDlg) {
        // SignDlg does not override equals, so only the very same instance is skipped; a new
        // SignDlg with the same day still posts.
        if (Objects.equal(this.signDlg, signDlg)) {
            return;
        }
        this.signDlg = signDlg;
        // postValue lets setSign be called from any thread.
        this.signDays.postValue(signDlg.day);
    }

    /**
     * 获取卡片
     */
    public LiveData<List<SignCard>> getCards() {
        if (cards == null) {
            cards = new MutableLiveData<>();
            // The LiveData must exist before the load starts, because the worker posts into this
            // field.
            internalLoadCards();
        }
        return cards;
    }

    /**
     * 获取签到的天数
     */
    public LiveData<Integer> getSignDays() {
        return signDays;
    }

    /**
     * 名人名言
     */
    public LiveData<SignMotto> getMotto() {
        if (motto == null) {
            motto = new MutableLiveData<>();
            loadMotto();

        }
        return motto;
    }

    /**
     * 获取抽奖机会
     */
    public LiveData<SignLottery> getLottery() {
        if (lottery == null) {
            lottery = new MutableLiveData<>();
            loadLottery();
        }
        return lottery;
    }

    /**
     * 内部加载
     */
    private void internalLoadCards() {
        ThreadKit.execute(() -> {
            List<SignCard> list = new ArrayList<SignCard>();
            // Unlock levels rise 0, 6, 11, 16, and the fragment compares each with the user's
            // level.
            list.add(new SignCard(0, R.drawable.bg_sharesignin_1, R.color.fout_color_blue3, R.drawable.v3_bg_signinsucceed_day));
            list.add(new SignCard(6, R.drawable.bg_sharesignin_2, R.color.fout_color_blue3, R.drawable.v3_bg_signinsucceed_day));
            list.add(new SignCard(11, R.drawable.bg_sharesignin_3, R.color.fout_color_red, R.drawable.v3_bg_signinsucceed_day2));
            list.add(new SignCard(16, R.drawable.bg_sharesignin_4, R.color.fout_color_blue3, R.drawable.v3_bg_signinsucceed_day));
            cards.postValue(list);
        });
    }


    /**
     * 加载抽奖机会
     */
    public void loadLottery() {
        ThreadKit.execute(() -> {
            try {
                AppDataParcel parcel = (AppDataParcel) new GetDailyLuckyDrawProtocol().submit();
                if (parcel.isSucceed()) {
                    Type type = new TypeToken<DailyLuckyDrawBean>() {
                    }.getType();
                    // Only the chance count and the URL are taken from the parsed bean.
                    DailyLuckyDrawBean bean = (DailyLuckyDrawBean) GsonSupport.IMPL.parseJson(parcel.getDataString(), type);
                    SignLottery signLottery = new SignLottery();
                    signLottery.count = bean.lucky_draw_chance;
                    signLottery.url = bean.lucky_draw_url;
                    this.lottery.postValue(signLottery);
                }
            } catch (Exception e) {

            }
        });
    }


    /**
     * 加载名言
     */
    public void loadMotto() {
        // Uses setValue, so loadMotto must run on the main thread, as it does from the fragment's
        // click listeners and from the first getMotto call.
        awaitState.setValue(true);
        ThreadKit.execute(() -> {
            try {
                AppDataParcel parcel = (AppDataParcel) new GetMottoProtocol().submit();
                if (parcel.isSucceed()) {
                    // nickname becomes the author and memo becomes the content.
                    GetMottoProtocol.Motto bean = GsonSupport.IMPL.parseJson(parcel.getDataArrayFastJSONObject().toString(), GetMottoProtocol.Motto.class);
                    SignMotto signMotto = new SignMotto();
                    signMotto.auther = bean.nickname;
                    signMotto.content = bean.memo;
                    this.motto.postValue(signMotto);
                    // Each path, success, failed response or exception, clears the await state so
                    // the child await dialog is dismissed.
                    awaitState.postValue(false);
                } else {
                    awaitState.postValue(false);
                }
            } catch (Exception e) {
                awaitState.postValue(false);
            }
        });
    }
}
