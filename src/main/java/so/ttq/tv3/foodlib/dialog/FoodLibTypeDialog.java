/*
 * Top-right popup that lists SubCategory entries in a ListView. Tapping one passes that entry to
 * the Operation callback and closes the popup. The vertical position comes from top, shifted up 10
 * as in the edit/delete popup.
 */
package so.ttq.tv3.foodlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.foodlib.adapter.FoodLibTypeDialogAdapter;
import so.ttq.tv3.foodlib.bean.SubCategory;
import so.ttq.utils.DeminUtils;

public class FoodLibTypeDialog extends Dialog {

    private Context mContext;
    private List<SubCategory> foodLibTypeEntities;
    private int top;
    private Operation operation;
    private ListView listView;

    public interface Operation{
        void click(SubCategory subCategory);
    }

    public FoodLibTypeDialog(Context context,int top,List<SubCategory> foodLibTypeEntities) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.top = top;
        this.foodLibTypeEntities = foodLibTypeEntities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_foodlib_type);
        Window window = getWindow();
        // Right padding of dip2px(mContext, 4) plus right-top gravity places the list against the
        // top-right corner.
        window.getDecorView().setPadding(0, 0, DeminUtils.dip2px(mContext, 4),0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        lp.y = top - 10;
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        window.setAttributes(lp);
        listView = (ListView) findViewById(R.id.id_listview);
        listView.setAdapter(new FoodLibTypeDialogAdapter(foodLibTypeEntities,mContext));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener set, a tap neither reports nor dismisses, so the popup stays
                // open.
                if(operation != null){
                    // position indexes foodLibTypeEntities, the same list the adapter was given.
                    operation.click(foodLibTypeEntities.get(position));
                    dismiss();
                }
            }
        });
    }

    public void setClicklistener(Operation operation){
        this.operation = operation;
    }
}
