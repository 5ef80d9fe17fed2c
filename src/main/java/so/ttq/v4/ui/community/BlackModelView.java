/*
 * Loads the block list one page at a time through BlackProtocol on a ThreadKit worker and
 * publishes it through blackList. The page field is shared by doRefresh, loadMore and the worker.
 * Page 1 replaces the list and records the total. Later pages are appended to the current list
 * value. If a later page fails, page is stepped back and the current list is published again. If
 * page 1 fails, an empty list is published.
 */
package so.ttq.v4.ui.community;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.base.AppListViewModel;
import so.ttq.v4.protocols.BlackProtocol;

public class BlackModelView extends AppListViewModel {

    /**
     * Number of rows asked for in each request.
     */
    private int pageSize = 30;
    private int page = 1;
    private int total;

    private final MutableLiveData<List<BlackOut.Black>> blackList = new MutableLiveData<>();

    public BlackModelView(@NonNull Application application) {
        super(application);
    }


    /**
     * Goes back to page 1, so the next result replaces the list instead of being appended.
     */
    public void doRefresh() {
        page = 1;
        getBlack();
    }

    public int getTotal() {
        return total;
    }

    public MutableLiveData<List<BlackOut.Black>> getBlackList() {
        return blackList;
    }

    public void getBlack(){
        ThreadKit.execute(() -> getBlackList(page,pageSize));
    }

    /**
     * The page parameter shadows the field, so the rollback writes this.page. Example: loadMore
     * moves page from 1 to 2, the request fails, and page returns to 1.
     */
    private void getBlackList(int page, int limit) {
        try {
            BlackProtocol blackProtocol = new BlackProtocol(page, limit);
            AppDataParcel submit = (AppDataParcel)blackProtocol.submit();
            BlackOut out = GsonSupport.IMPL.parseJson(submit.getDataString(), new TypeToken<BlackOut>(){}.getType());
            if(page>1){
                List<BlackOut.Black> list = out.getList();
                // Appends to the list already published and posts the same list object again. This
                // needs an earlier page-1 result.
                List<BlackOut.Black> value = blackList.getValue();
                value.addAll(list);
                blackList.postValue(value);
            }else{
                blackList.postValue(out.getList());
                // total is only taken from the first page.
                total = out.getPage_info().getTotal();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(page>1){
                this.page = page - 1;
                blackList.postValue(blackList.getValue());
            }else{
                ArrayList<BlackOut.Black> list = new ArrayList<>();
                blackList.postValue(list);
            }
        }
    }

    public void loadMore() {
        // The page is advanced before the request and is stepped back if it fails.
        page +=1;
        ThreadKit.execute(() -> getBlackList(page,pageSize));
    }

}
