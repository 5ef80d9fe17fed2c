/*
 * A centered dialog that lists group-buying entries for one goods item in a load-more list. Any
 * entry can open a shared GoodsSpellDialog to join that group. The constructor stores the goods
 * id, option list, initial entries and rc_code, and onCreate builds the list over that same
 * entries list. When the user reaches the list's end, getGruopBook requests the next page on a
 * worker thread, then on the UI thread adds the results to that list and refreshes the adapter.
 * The context must be an Activity, because results are posted through runOnUiThread on it.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.mall.activites.goods.GoodsOptionBean;
import so.ttq.tv3.mall.activites.goods.GroupBookingBean;
import so.ttq.tv3.mall.activites.goods.adapter.GroupBookAdapter;
import so.ttq.tv3.mall.activites.goods.protocol.GetGroupBookingProtocol;
import so.ttq.tv3.mall.weiget.LoadMoreRecycler;
import so.ttq.utils.THintUtil;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class SpellDialog extends Dialog {

    private Context context;
    private LoadMoreRecycler mRecyclerView;
    private GoodsSpellDialog goodsSpellDialog;
    private GroupBookAdapter gbAdapter;
    private long goodID;
    private List<GoodsOptionBean> spell_option_list;
    private String rc_code;
    private List<GroupBookingBean> groupBookingBeanList;
    /**
     * Number of the page last loaded. It starts at 1, so the first load-more request asks for page
     * 2.
     */
    private int page = 1;
    private ImageView img_close;

    public SpellDialog(Context context,  long goodID, List<GoodsOptionBean> spell_option_list, List<GroupBookingBean> groupBookingBeanList, String rc_code) {
        super(context, R.style.Dialog);
        this.context = context;
        this.goodID = goodID;
        this.spell_option_list = spell_option_list;
        this.groupBookingBeanList = groupBookingBeanList;
        this.rc_code = rc_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spell);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1080 px wide screen gives a 972 px wide window.
        lp.width = (int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.9); // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度 这里修改了宽度和高度、注意一下
        dialogWindow.setAttributes(lp);

        mRecyclerView = findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        img_close = findViewById(R.id.id_imageview_01);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // One GoodsSpellDialog is built up front and reused for every entry. goSpell shows it,
        // then sets tag 1 and the chosen group's id as parent.
        goodsSpellDialog = new GoodsSpellDialog(context, goodID, spell_option_list, rc_code);
        gbAdapter = new GroupBookAdapter(groupBookingBeanList, 1);
        mRecyclerView.setAdapter(gbAdapter);
        gbAdapter.setmCallBackSpell(new GroupBookAdapter.CallBackSpell() {
            @Override
            public void goSpell(GroupBookingBean groupBookingBean) {
                goodsSpellDialog.show();
                goodsSpellDialog.setTag(1);
                goodsSpellDialog.setPddParentID(groupBookingBean.id);
            }

            @Override
            public void callHeight(int height) {

            }
        });

        mRecyclerView.setmLoadMoreListener(new LoadMoreRecycler.LoadMoreListener(){
            @Override
            public void onLoadMore() {
                getGruopBook();
            }
        });
    }

    /**
     * page is raised before the request, and every failure path lowers it again, so the next
     * load-more retries the same page. That covers an empty result, a non-success response and a
     * protocol exception. For example, page 1 becomes 2 for the request and drops back to 1 if
     * nothing comes back.
     */
    private void getGruopBook() {
        page++;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetGroupBookingProtocol grouprotocol = new GetGroupBookingProtocol(goodID, 0, page);
                try {
                    final AppDataParcel parcel =  grouprotocol.submit();
                    if (parcel.isSucceed()) {
                        final List<GroupBookingBean> gb = GsonSupport.IMPL.parseJson(parcel.getDataString(),
                                new TypeToken<List<GroupBookingBean>>() {}.getType());
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(gb.size() > 0){
                                    groupBookingBeanList.addAll(gb);
                                    gbAdapter.notifyDataSetChanged();
                                }else{
                                    page--;
                                    THintUtil.t("没有更多数据！");
                                }
                            }
                        });
                    } else {
                        // A non-success response rolls the page back silently, with no hint shown.
                        page--;
                    }
                } catch (HttpProtocolException e) {
                    page--;
                    e.printStackTrace();
                    THintUtil.t(e.errorMessage());
                }
            }
        });
    }
}
