/*
 * Lists the free-shipping cards on sale, lets the user select one and sends it to PayActivity.
 * onCreate wires the list, the buy button and a LoadOperation whose observer fetches the cards on
 * a worker thread once the loading state is shown; the worker hands the cards to the adapter on
 * the UI thread. The adapter owns the selection, and showMoney reads it to update the price label
 * and the button.
 */
package so.ttq.tv3.mall.activites.pinkage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.belbefen.core.components.loader.LoadHolder;
import com.belbefen.core.components.loader.LoadOperation;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.databinding.AppAtyPinkageBuyBinding;
import so.ttq.databinding.AppItemPinkageCardRadioBinding;
import so.ttq.tv3.mall.activites.pay.PayActivity;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 购买包邮券: pick one of the free-shipping cards on sale and pay for it. A paid card ends this
 * screen with RESULT_OK and "pinkage" = true, so an open order can reload its shipping fee.
 */
public class PinkageBuyAty extends AppActivity {
    /**
     * Request code matched in onActivityResult to recognise the result of the pay screen.
     */
    private static final int REQUEST_PAY = 1;

    private AppAtyPinkageBuyBinding binding;
    private LoadOperation mLoadOperation;
    private final PinkageBuyAdapter mAdapter = new PinkageBuyAdapter();

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when started from a non-Activity context, such as an application
     * context, because Android requires a new task there.
     */
    public static Intent enterIntent(Context context) {
        Intent intent = new Intent(context, PinkageBuyAty.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppAtyPinkageBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("购买包邮券");
        binding.appRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.appRecyclerview.setAdapter(mAdapter);
        binding.appBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // Runs before any data arrives, so no card is selected yet: the price is blank and the buy
        // button disabled.
        showMoney();
        mLoadOperation = new InCommonUseLoadIncluder.Operation(AppAgentX.createMainHandler());
        LoadHolder loadIncluder = new PinkageHistoryLoadIncluder(binding.appViewAnimator);
        loadIncluder.setLoadOperation(mLoadOperation);
        // The observer starts the request only when the loading state is shown, so load() leads to
        // the first fetch through this callback rather than calling it directly.
        mLoadOperation.register(new CategoryStateObserver().setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
            @Override
            public void onShowLoaded() {
                getDataFromNet();
            }
        }));
        mLoadOperation.load();
    }

    /**
     * A failed result or an HttpProtocolException reports error, a missing or empty list reports
     * empty, and a non-empty list reports complete.
     */
    private void getDataFromNet() {
        ThreadUtil.execute(new Runnable() {
            public void run() {
                try {
                    AppDataParcel result = (AppDataParcel) new GetPinkageListProtocol().submit();
                    if (!result.isSucceed()) {
                        mLoadOperation.error();
                        return;
                    }
                    GetPinkageListProtocol.NetResult netResult = GsonSupport.IMPL.parseJson(result.dataSource(), GetPinkageListProtocol.NetResult.class);
                    if (netResult == null || netResult.data == null || netResult.data.isEmpty()) {
                        mLoadOperation.empty();
                        return;
                    }
                    // Copied into a new final list so the UI-thread runnable can capture it.
                    final List<GetPinkageListProtocol.PinkageCard> cards = new ArrayList<>(netResult.data);
                    // The adapter and the views are touched only on the UI thread; showMoney runs
                    // again because reset selects the first card.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.reset(cards);
                            showMoney();
                        }
                    });
                    mLoadOperation.complete();
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    mLoadOperation.error();
                }
            }
        });
    }

    /**
     * The label is '¥' followed by the card's price text unchanged, e.g. price "9.90" shows ¥9.90;
     * with no selection it is empty and buying is disabled.
     */
    private void showMoney() {
        GetPinkageListProtocol.PinkageCard card = mAdapter.selected();
        binding.appMoneyTv.setText(card == null ? "" : "¥" + card.price);
        binding.appBuyBtn.setEnabled(card != null);
    }

    /**
     * The hint covers a click with no selected card; showMoney also disables the button in that
     * case.
     */
    private void buy() {
        GetPinkageListProtocol.PinkageCard card = mAdapter.selected();
        if (card == null) {
            THintUtil.t("请选择包邮券");
            return;
        }
        startActivityForResult(PayActivity.payPinkageIntent(this, card.title, card.id, card.price), REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment ends the screen; a cancelled or failed payment leaves it open
        // so another card can be chosen.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("pinkage", true);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the createMainHandler call in onCreate.
        AppAgentX.destroyMainHandler();
    }

    /**
     * Card colours arrive as strings; a null or malformed value falls back instead of throwing,
     * e.g. "#FF8800" parses while "orange-ish" gives the fallback.
     */
    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return fallback;
        }
    }

    private class PinkageBuyAdapter extends RecyclerView.Adapter<PinkageBuyHolder> {
        private final List<GetPinkageListProtocol.PinkageCard> mItems = new ArrayList<>();
        private int selectedPosition = -1;

        void reset(List<GetPinkageListProtocol.PinkageCard> items) {
            mItems.clear();
            mItems.addAll(items);
            // A non-empty list starts with its first card selected, so the buy button is usable at
            // once.
            selectedPosition = mItems.isEmpty() ? -1 : 0;
            notifyDataSetChanged();
        }

        GetPinkageListProtocol.PinkageCard selected() {
            return selectedPosition < 0 ? null : mItems.get(selectedPosition);
        }

        @Override
        public PinkageBuyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PinkageBuyHolder(AppItemPinkageCardRadioBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(final PinkageBuyHolder holder, int position) {
            GetPinkageListProtocol.PinkageCard card = mItems.get(position);
            PinkageViewHolder cardView = holder.cardView;
            cardView.setMoneyBackground(parseColor(card.background_color, Color.WHITE));
            cardView.setMoneyTextColor(parseColor(card.font_color, Color.BLACK));
            cardView.showTitle(card.title);
            cardView.showTitleDescription(card.title_desc);
            cardView.showDescription(card.desc);
            cardView.showNewPrice(card.price);
            cardView.showOldPrice(card.original_price);
            // Set on every bind because setFlags replaces all of the paint's flags; anti-alias is
            // included so it is not lost.
            cardView.getOldPriceTv().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            boolean selected = position == selectedPosition;
            // The selected and unselected images are toggled as a pair so exactly one of them
            // shows per row.
            holder.binding.appItemImagevSelectedParent.setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.binding.appItemImagevUnselected.setVisibility(selected ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at click time, since the position bound
                    // earlier can be stale after changes.
                    selectedPosition = holder.getAdapterPosition();
                    // Rebinds every row so the old selection's image turns off as well as the new
                    // one's turning on.
                    notifyDataSetChanged();
                    showMoney();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private static class PinkageBuyHolder extends RecyclerView.ViewHolder {
        final AppItemPinkageCardRadioBinding binding;
        final PinkageViewHolder cardView;

        /**
         * The same root view backs both the generated binding and the PinkageViewHolder that fills
         * the card fields.
         */
        PinkageBuyHolder(AppItemPinkageCardRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.cardView = new PinkageViewHolder(binding.getRoot());
        }
    }
}
