/*
 * Lists make-up sign-in cards in a RecyclerView. Each owned card shows a filled background and its
 * 1-based number. While fewer than five cards are owned, one extra empty slot is added, and
 * tapping it opens a confirm dialog. Confirming runs the exchange request on a ThreadUtil worker.
 * On success it asks SignHistoryActivity_V3 to reload; on failure it shows the server message on
 * the UI thread.
 */
package so.ttq.v3.activites.signin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.signin.GetExchangeReplenishCartProtocol;
import so.ttq.v3.activites.signin.SignHistoryActivity_V3;
import so.ttq.v3.activites.signin.SignInCardBean;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * 补签卡
 */

public class SignHistoryBAdapter extends RecyclerView.Adapter<so.ttq.v3.activites.signin.adapter.SignHistoryBAdapter.SignHistoryBHolder> {

    private Context context;
    private List<SignInCardBean> data;
    /**
     * One confirm dialog, created in the constructor and reused for every tap on the empty slot.
     */
    private ConfirmDialog dialog;

    public SignHistoryBAdapter(Context context, List<SignInCardBean> data) {
        this.context = context;
        this.data = data;
        dialog = new ConfirmDialog(context, "是否兑换补签卡", true);
        // ok starts the exchange request; cancel does nothing here.
        dialog.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                getExchangeReplenishCart();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public SignHistoryBHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_history_b, parent, false);
        return new SignHistoryBHolder(view);
    }

    @Override
    public void onBindViewHolder(SignHistoryBHolder holder, int position) {
        // The extra slot has position == data.size(), so bean is null there and the empty style is
        // used. With 3 cards, positions 0–2 show "1"–"3" and position 3 is empty.
        SignInCardBean bean = data.size()>position?data.get(position):null;
        if (bean!=null) {
            holder.ly_item.setBackgroundResource(R.drawable.bg_signin_card);
            holder.tv_signin_position.setText(position + 1 + "");
            holder.tv_signin_position.setVisibility(View.VISIBLE);
        } else {
            holder.ly_item.setBackgroundResource(R.drawable.bg_signin_card_no);
            holder.tv_signin_position.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Five is the cap for the extra slot: 4 cards give 5 items, while 5 or more give exactly
        // data.size() items with no empty slot.
        if (data.size() < 5) {
            return data.size() + 1;
        } else {
            return data.size();
        }
    }

    class SignHistoryBHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ly_item;
        private TextView tv_signin_position;

        public SignHistoryBHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ly_item = (LinearLayout) itemView.findViewById(R.id.id_linearlayout_01);
            tv_signin_position = (TextView) itemView.findViewById(R.id.id_textview_01);

        }

        @Override
        public void onClick(View v) {
            // Only the appended empty slot opens the dialog; taps on owned cards do nothing.
            if (data.size() < 5 && getPosition() == data.size()) {
                dialog.show();
            }
        }
    }

    /**
     * 兑换补签卡
     */
    private void getExchangeReplenishCart() {
        // submit() blocks, so the request runs off the main thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GetExchangeReplenishCartProtocol protocol = new GetExchangeReplenishCartProtocol();
                    AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                    if (dataParcel.isSucceed()) {
                       // The refresh only happens when the context is that activity; in any other
                       // context a successful exchange causes no visible update.
                       if (context instanceof SignHistoryActivity_V3){
                           ((SignHistoryActivity_V3) context).getData();
                       }
                    }else {
                        final String msg = dataParcel.message();
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                THintUtil.t(msg);
                            }
                        });
                    }
                } catch (Protocol.ProtocolException e) {
                    // Network failures are only logged; the user gets no message.
                    e.printStackTrace();
                }
            }
        });
    }
}
