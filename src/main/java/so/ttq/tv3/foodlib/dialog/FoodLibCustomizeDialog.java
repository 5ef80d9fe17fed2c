/*
 * Bottom sheet that lets the user pick one Types.Type from a wheel and hand it to a CallBack. A
 * change listener keeps the wheel index in value. On commit the dialog fetches the type at that
 * index and removes it from the list given to the constructor. It then calls back, rebuilds the
 * wheel over the shorter list and dismisses. The list is held by reference, so each pick also
 * removes the type from the caller's list.
 */
package so.ttq.tv3.foodlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ListWheelAdapter;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.Types;

public class FoodLibCustomizeDialog extends Dialog {

    private Context mContext;
    private WheelView wheelView;
    /**
     * Index of the wheel item the listener last reported. It starts at 0, matching
     * setCurrentItem(0).
     */
    private int value = 0;
    private Button bt_commit;
    private ListWheelAdapter<Types.Type> typeAdapter;
    private CallBack callBack;
    private List<Types.Type> typeList;
    public FoodLibCustomizeDialog(Context context, List<Types.Type> types) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.typeList = types;
    }
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_foodlib_customize);
        Window window = getWindow();
        // Zero padding, bottom gravity and MATCH_PARENT width make the dialog span the full width
        // along the bottom edge.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        wheelView = (WheelView) findViewById(R.id.id_dialog_wheelview_01);
        // Shows nine rows on first open whatever the list size; refresh later caps the row count
        // at the list size.
        wheelView.setVisibleItems(9);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                value = newValue;
            }
        });
        typeAdapter = new ListWheelAdapter<Types.Type>(mContext,typeList) {
            @Override
            public CharSequence getItemText(int index) {
                return items.get(index).name;
            }
        };
        wheelView.setViewAdapter(typeAdapter);
        wheelView.setCurrentItem(0);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, tapping commit does nothing and the dialog stays open.
                if(callBack != null){
                    Types.Type type = typeList.get(value);
                    // The type is removed before the callback runs, so the callee already sees the
                    // list without it. refresh must follow so the wheel is rebuilt without the
                    // removed item.
                    typeList.remove(type);
                    callBack.callData(type);
                    refresh();
                    dismiss();
                }
            }
        });
    }
    /**
     * Rebuilds the adapter over the current typeList and resets the wheel to the top, showing at
     * most nine rows. For example, 12 types show 9 rows and 4 types show 4.
     */
    public void refresh(){
        if(typeList.size() > 9){
            wheelView.setVisibleItems(9);
        }else {
            wheelView.setVisibleItems(typeList.size());
        }
        typeAdapter = new ListWheelAdapter<Types.Type>(mContext,typeList) {
            @Override
            public CharSequence getItemText(int index) {
                return items.get(index).name;
            }
        };
        wheelView.setViewAdapter(typeAdapter);
        wheelView.setCurrentItem(0);
    }
    public interface CallBack{
        void callData(Types.Type t);
    }
}
