/*
 * Shows the insulin type list. onCreateView inflates a RecyclerView, attaches the adapter, and
 * fills it from a JSON string built inside the method rather than from the presenter or model.
 * Gson parses that string into All, whose data field holds a list of groups. The first five groups
 * are concatenated in order, and each entry is copied into an InsulinTypeBean with only its title
 * and id. The list is handed to the adapter before the view is returned, so the first layout
 * already shows every entry.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpFragment;

public class ChooseInsulinTypesFragment extends MvpFragment<ChooseInsulinTypesContarct.Presenter> implements ChooseInsulinTypesContarct.View {

    private ChooseInsulinTypesRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, as the cast requires. Inflating with a null
        // parent means no layout params from a container are applied.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.v3_fragment_chooseinsulintypes, null);
        adapter = new ChooseInsulinTypesRecyclerAdapter();
        view.setAdapter(adapter);
        // The string holds five groups of 4, 6, 6, 3 and 10 entries, 29 in all, and each group
        // shares one pid. order_by values are not in array order within a group, and the code
        // keeps array order without sorting.
        String msg = "{\"retCode\":1,\"data\":[" +
                "[{\"id\":\"9\",\"title\":\"诺和锐(速效)\",\"value\":\"1\",\"pid\":\"4\",\"order_by\":\"504\"}," +
                "{\"id\":\"10\",\"title\":\"优泌乐(速效)\",\"value\":\"2\",\"pid\":\"4\",\"order_by\":\"503\"}," +
                "{\"id\":\"11\",\"title\":\"速秀霖(速效)\",\"value\":\"3\",\"pid\":\"4\",\"order_by\":\"502\"}," +
                "{\"id\":\"12\",\"title\":\"艾倍得(速效)\",\"value\":\"4\",\"pid\":\"4\",\"order_by\":\"501\"}]," +
                "[{\"id\":\"51\",\"title\":\"万苏林R(短效)\",\"value\":\"5\",\"pid\":\"5\",\"order_by\":\"405\"}," +
                "{\"id\":\"52\",\"title\":\"优思灵R(短效)\",\"value\":\"6\",\"pid\":\"5\",\"order_by\":\"406\"}," +
                "{\"id\":\"16\",\"title\":\"重和林R(短效)\",\"value\":\"4\",\"pid\":\"5\",\"order_by\":\"401\"}," +
                "{\"id\":\"15\",\"title\":\"甘舒霖R(短效)\",\"value\":\"3\",\"pid\":\"5\",\"order_by\":\"402\"}," +
                "{\"id\":\"14\",\"title\":\"优泌林R(短效)\",\"value\":\"2\",\"pid\":\"5\",\"order_by\":\"403\"}," +
                "{\"id\":\"13\",\"title\":\"诺和灵R(短效)\",\"value\":\"1\",\"pid\":\"5\",\"order_by\":\"404\"}]," +
                "[{\"id\":\"53\",\"title\":\"万苏林N(中效)\",\"value\":\"5\",\"pid\":\"6\",\"order_by\":\"305\"}," +
                "{\"id\":\"54\",\"title\":\"优思灵N(中效)\",\"value\":\"6\",\"pid\":\"6\",\"order_by\":\"306\"}," +
                "{\"id\":\"17\",\"title\":\"诺和灵N(中效)\",\"value\":\"1\",\"pid\":\"6\",\"order_by\":\"304\"}," +
                "{\"id\":\"20\",\"title\":\"重和林N(中效)\",\"value\":\"4\",\"pid\":\"6\",\"order_by\":\"301\"}," +
                "{\"id\":\"18\",\"title\":\"优泌林N(中效)\",\"value\":\"2\",\"pid\":\"6\",\"order_by\":\"303\"}," +
                "{\"id\":\"19\",\"title\":\"甘舒霖N(中效)\",\"value\":\"3\",\"pid\":\"6\",\"order_by\":\"302\"}]," +
                "[{\"id\":\"21\",\"title\":\"诺和平(长效)\",\"value\":\"1\",\"pid\":\"7\",\"order_by\":\"203\"}," +
                "{\"id\":\"23\",\"title\":\"来得时(长效)\",\"value\":\"3\",\"pid\":\"7\",\"order_by\":\"201\"}," +
                "{\"id\":\"22\",\"title\":\"长秀霖(长效)\",\"value\":\"2\",\"pid\":\"7\",\"order_by\":\"202\"}]," +
                "[{\"id\":\"27\",\"title\":\"优泌林70/30(预混)\",\"value\":\"4\",\"pid\":\"8\",\"order_by\":\"106\"}," +
                "{\"id\":\"24\",\"title\":\"诺和锐30(预混)\",\"value\":\"1\",\"pid\":\"8\",\"order_by\":\"109\"}," +
                "{\"id\":\"25\",\"title\":\"诺和灵30R(预混)\",\"value\":\"2\",\"pid\":\"8\",\"order_by\":\"108\"}," +
                "{\"id\":\"33\",\"title\":\"诺和锐50(预混)\",\"value\":\"10\",\"pid\":\"8\",\"order_by\":\"100\"}," +
                "{\"id\":\"32\",\"title\":\"甘舒霖50R(预混)\",\"value\":\"9\",\"pid\":\"8\",\"order_by\":\"101\"}," +
                "{\"id\":\"31\",\"title\":\"甘舒霖30R(预混)\",\"value\":\"8\",\"pid\":\"8\",\"order_by\":\"102\"}," +
                "{\"id\":\"30\",\"title\":\"重和林M30(预混)\",\"value\":\"7\",\"pid\":\"8\",\"order_by\":\"103\"}," +
                "{\"id\":\"26\",\"title\":\"诺和灵50R(预混)\",\"value\":\"3\",\"pid\":\"8\",\"order_by\":\"107\"}," +
                "{\"id\":\"28\",\"title\":\"优泌乐25(预混)\",\"value\":\"5\",\"pid\":\"8\",\"order_by\":\"105\"}," +
                "{\"id\":\"29\",\"title\":\"优泌乐50(预混)\",\"value\":\"6\",\"pid\":\"8\",\"order_by\":\"104\"}]" +
                "],\"msg\":\"成功\"}\n";
        // Gson skips retCode, msg and order_by because neither All nor TypeS declares them. The
        // quoted numbers for id, pid and value are read into the int fields.
        All all = new GsonBuilder().create().fromJson(msg, All.class);
        List<TypeS> typeSes = new ArrayList<>();
        // Exactly five groups are read by index. Fewer than five would throw
        // IndexOutOfBoundsException, and any sixth group would be dropped.
        typeSes.addAll(all.data.get(0));
        typeSes.addAll(all.data.get(1));
        typeSes.addAll(all.data.get(2));
        typeSes.addAll(all.data.get(3));
        typeSes.addAll(all.data.get(4));
        List<InsulinTypeBean> datas = new ArrayList<>();
        // Only id and title carry over, while pid and value are discarded. Entries from different
        // groups can share a value but stay distinct by id.
        for (int i = 0; i < typeSes.size(); i++) {
            InsulinTypeBean type = new InsulinTypeBean();
            TypeS t = typeSes.get(i);
            type.title = t.title;
            type.id = t.id;
            datas.add(type);
        }
        adapter.setData(datas);
        return view;
    }

    /**
     * Gson target for the response root, where only the nested data groups are mapped.
     */
    static class All {
        List<List<TypeS>> data;
    }

    /**
     * One entry of a group as Gson reads it.
     */
    static class TypeS {
        int id;
        int pid;
        String title;
        int value;
    }
}
