package so.ttq.tv3.foodlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.tv3.foodlib.protocol.FoodLibOwnFoodsProtocol;
import so.ttq.tv3.foodlib.protocol.FoodLibSetOwnerFoodProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/** Own foods: listed in "my foods", opened, edited (a blank name refused), deleted. */
@RunWith(AppTestRunner.class)
public class FoodLibOwnFoodTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    /**
     * An own food saved through the app's protocol, as the customize screen sends it once its picture is
     * uploaded (the OSS upload itself has no stand-in in this build).
     */
    static void saveOwnFood(String json) throws Exception {
        AppDataParcel saved = (AppDataParcel) new FoodLibSetOwnerFoodProtocol(json, -1).submit();
        assertTrue(saved.message(), saved.isSucceed());
    }

    static JSONArray ownFoods() throws Exception {
        AppDataParcel parcel = (AppDataParcel) new FoodLibOwnFoodsProtocol(1, "").submit();
        assertTrue(parcel.isSucceed());
        return new JSONArray(parcel.getDataString());
    }

    /** The row of the list that shows the text, after laying the list out. */
    static View rowOf(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not listed: " + texts(rv));
    }

    @Test
    public void ownFoodFromMyFoodsIsEditedWithABlankNameRefusedThenDeleted() throws Exception {
        Activity main = signedInMain();
        saveOwnFood("{\"title\":\"燕麦粥\",\"title_img\":\"/files/none.png\",\"gi\":50.0,"
                + "\"carbohydrate\":12.0,\"fat\":1.0,\"protein\":2.0}");

        FoodLibIndexActivity index = FoodLibTest.openIndex(main);
        assertTrue(index.findViewById(R.id.id_ly_food).performClick());
        FoodLibMyFoodActivity mine = follow(FoodLibMyFoodActivity.class);
        assertTrue(mine.findViewById(R.id.tv_customize).performClick());
        idle();
        // Searching own foods by name: another word finds nothing, the food's own word finds it.
        android.widget.EditText search = mine.findViewById(R.id.id_edit_search);
        search.setText("米饭");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.rcv1)).getAdapter().getItemCount());
        search.setText("燕麦");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(rowOf(mine.findViewById(R.id.rcv1), "燕麦粥").performClick());

        FoodLibDetailsActivity details = follow(FoodLibDetailsActivity.class);
        assertEquals("燕麦粥", ((TextView) details.findViewById(R.id.id_textview_name)).getText().toString());
        shadowOf(details).clickMenuItem(R.id.id_menu_op);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick());

        FoodLibCustomizeActivity edit = follow(FoodLibCustomizeActivity.class);
        TextView name = edit.findViewById(R.id.id_textview_name);
        assertEquals("燕麦粥", name.getText().toString());
        name.setText("");
        shadowOf(edit).clickMenuItem(R.id.id_menu_1);
        idle();
        assertFalse(edit.isFinishing());
        assertEquals("燕麦粥", ownFoods().getJSONObject(0).getString("title"));

        name.setText("燕麦牛奶粥");
        shadowOf(edit).clickMenuItem(R.id.id_menu_1);
        idle();
        assertTrue(edit.isFinishing());
        JSONObject stored = ownFoods().getJSONObject(0);
        assertEquals("燕麦牛奶粥", stored.getString("title"));
        assertEquals("12", stored.getJSONObject("extra").getString("carbohydrate"));
        assertEquals(50.0, stored.getJSONObject("extra").getDouble("gi"), 1e-9);

        shadowOf(details).clickMenuItem(R.id.id_menu_op);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick());
        idle();
        assertTrue(details.isFinishing());
        assertEquals(0, ownFoods().length());
    }
}
