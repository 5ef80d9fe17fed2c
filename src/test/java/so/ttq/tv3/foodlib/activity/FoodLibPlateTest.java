/*
 * Tests meal plates (recipes) from several sides. A plate is built in the plate search from own
 * foods, totalled on the plate screen, saved, listed, marked commonly used, shared in a post,
 * passed through a Parcel, and cleared or deleted. Collected foods are checked in the plate
 * search. Server state is set up with FoodLibOwnFoodTest.saveOwnFood and read back with recipes,
 * so each screen action is checked against what the server stored. Because food rows reuse the ids
 * of a screen's own text views, text and own search the content tree while skipping lists, and
 * fall back to findViewById.
 */
package so.ttq.tv3.foodlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tapShown;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.dialog.imp.ShareFriendDialog;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.tv3.foodlib.protocol.GetMealRecipesProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.domain.bis.foodlib.Food;
import so.ttq.v4.domain.bis.foodlib.Recipe;

/** Recipes: a meal plate built from own foods in the plate search, its totals, saved and listed; a saved one deleted. */
@RunWith(AppTestRunner.class)
public class FoodLibPlateTest {

    /**
     * Reads page 1 of the member's recipes. With commonlyUsed 1 only recipes marked commonly used
     * come back, as the counts of 0 before marking and 1 after it show.
     */
    static JSONArray recipes(int commonlyUsed) throws Exception {
        AppDataParcel parcel = (AppDataParcel) new GetMealRecipesProtocol(1, -1L, commonlyUsed).submit();
        assertTrue(parcel.isSucceed());
        return new JSONArray(parcel.getDataString());
    }

    /** The screen's own text view of the id (the food rows above reuse the ids). */
    private static String text(Activity a, int id) {
        return ((TextView) own(a, id)).getText().toString();
    }

    private static View own(Activity a, int id) {
        // The search starts at the first child of android.R.id.content, the screen's root layout.
        // If no view of the id lies outside lists, findViewById's first match is returned instead.
        View found = own(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0), id);
        return found != null ? found : a.findViewById(id);
    }

    /** The first view of the id outside the screen's lists. */
    private static View own(View v, int id) {
        // A depth-first search that checks the view itself and then its children in order. It
        // never descends into a RecyclerView or AdapterView, so a row's view with the same id is
        // never returned.
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView) && !(v instanceof android.widget.AdapterView)) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = own(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void plateFromTheRecipeListIsBuiltFromOwnFoodsTotalledAndSaved() throws Exception {
        Activity main = signedInMain();
        // Two own foods are saved; the second has no calory field at all.
        FoodLibOwnFoodTest.saveOwnFood("{\"title\":\"燕麦粥\",\"title_img\":\"/files/none.png\",\"calory\":60.0,"
                + "\"carbohydrate\":12.0,\"fat\":1.0,\"protein\":2.0}");
        // One saved without its energy is listed too, first (the newest), the other shown below it.
        FoodLibOwnFoodTest.saveOwnFood("{\"title\":\"黄瓜\",\"title_img\":\"/files/none.png\",\"carbohydrate\":2.9}");

        FoodLibIndexActivity index = FoodLibTest.openIndex(main);
        assertTrue(index.findViewById(R.id.id_ly_food_list).performClick());
        FoodLibFoodListActivity list = follow(FoodLibFoodListActivity.class);
        shadowOf(list).clickMenuItem(R.id.id_menu_1);
        FoodLibFoodPlateSearchActivity search = follow(FoodLibFoodPlateSearchActivity.class);
        assertTrue(search.findViewById(R.id.id_textview_02).performClick());
        idle();
        RecyclerAdapterWithHF foods = (RecyclerAdapterWithHF) ((RecyclerView) search.findViewById(R.id.id_recyclerview)).getAdapter();
        // Both own foods are listed, not counting the footer, including the one saved without
        // energy.
        assertEquals(2, foods.getItemCount() - foods.getFootSize());
        assertTrue(FoodLibOwnFoodTest.rowOf(search.findViewById(R.id.id_recyclerview), "燕麦粥")
                .findViewById(R.id.id_textview_04).performClick());
        assertEquals("12.0g", text(search, R.id.id_textview_cho));

        assertTrue(search.findViewById(R.id.id_textview_cho).performClick());
        FoodLibFoodPlateActivity plate = follow(FoodLibFoodPlateActivity.class);
        // The plate holds the one food at 100 g, with 12.0g of carbohydrate and 60.0千卡, its saved
        // calory of 60 at that weight.
        assertEquals("100g", text(plate, R.id.id_textview_05));
        assertEquals("12.0g", text(plate, R.id.id_textview_01));
        assertEquals("60.0千卡", text(plate, R.id.id_textview_04));
        assertTrue(plate.findViewById(R.id.id_button_submit).performClick());
        idle();
        assertTrue(plate.isFinishing());

        // The server now holds exactly one plate, with its single food at 100 g, and none of the
        // plates is marked commonly used yet.
        JSONArray saved = recipes(0);
        assertEquals(1, saved.length());
        JSONObject food = saved.getJSONObject(0).getJSONArray("food_data").getJSONObject(0);
        assertEquals("燕麦粥", food.getString("title"));
        assertEquals(100.0, food.getDouble("weight"), 1e-9);
        assertEquals(0, recipes(1).length());

        // The list's "all recipes" tab shows it.
        assertTrue(list.findViewById(R.id.tv_no_commonly_used).performClick());
        for (int i = 0; i < 3; i++) idle();
        assertEquals(android.view.View.GONE, list.findViewById(R.id.id_textview_hint).getVisibility());
        // Its row's totals (碳水, 蛋白质, 脂肪, 热量) stand side by side in one line.
        int[] last = null, at = new int[2];
        for (int id : new int[] {R.id.id_textview_01_1, R.id.id_textview_02_1, R.id.id_textview_03_1, R.id.id_textview_04_1}) {
            list.findViewById(R.id.id_listview_01).findViewById(id).getLocationInWindow(at);
            assertTrue(last == null || at[1] == last[1] && at[0] > last[0]);
            last = at.clone();
        }

        // Its menu marks it commonly used: the common tab's list.
        tapShown(list.findViewById(R.id.id_listview_01).findViewById(R.id.id_imageview_op));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.id_linearLayout_04).performClick());
        idle();
        assertEquals(1, recipes(1).length());

        // Its menu's 分享 opens the post screen; the post goes out with the recipe, which its row in the square shows.
        tapShown(list.findViewById(R.id.id_listview_01).findViewById(R.id.id_imageview_op));
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.id_linearLayout_03).performClick());
        SendShare send = follow(SendShare.class);
        ((EditText) send.findViewById(R.id.id_edittext_01)).setText("我的早餐食谱");
        // The post screen's Menu.FIRST item sends the post; up to 20 idle rounds are then allowed
        // for the screen to finish.
        assertTrue(shadowOf(send).clickMenuItem(Menu.FIRST));
        for (int round = 0; round < 20 && !send.isFinishing(); round++) idle();
        assertTrue("sent", send.isFinishing());
        // The main screen's shared tab must then show both the post's text and its recipe's food
        // name, which proves the recipe went out with the post.
        assertTrue(main.findViewById(R.id.id_nav_shared).performClick());
        waitForText(main.getWindow().getDecorView(), "我的早餐食谱");
        waitForText(main.getWindow().getDecorView(), "燕麦粥");
    }

    /** A post's recipe passed in a parcel (an intent, a saved screen) comes back with its foods and nutrients. */
    @Test
    public void aPostsRecipeComesBackFromAParcelWithItsFoods() {
        Food food = new Food();
        food.setName("燕麦粥");
        food.setWeight(150);
        food.getRefElements().setCarbohydrate(12f);
        food.getRefElements().setFiber(2f);
        Posted posted = new Posted();
        posted.setRecipe(new Recipe());
        posted.getRecipe().add(food);
        // The Posted object is written into the Parcel and read back from position 0 after
        // rewinding, the same round trip an intent extra or saved state makes; the parcel is
        // recycled afterwards.
        Parcel parcel = Parcel.obtain();
        posted.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Recipe back = Posted.CREATOR.createFromParcel(parcel).getRecipe();
        parcel.recycle();
        // The values come back scaled to the food's 150 g: 150 × 12 % = 18 g of carbohydrate, and
        // fiber 2 × 1.5 = 3 g, read back as the first element, named "膳食纤维".
        assertEquals(18f, back.getTotalCarbohydrates(), 1e-4);
        assertEquals("燕麦粥", back.getFoods().get(0).getName());
        assertEquals(18f, back.getFoods().get(0).getCarbohydrate(), 1e-4);
        assertEquals("膳食纤维", back.getElements().get(0).getName());
        assertEquals(3f, back.getElements().get(0).getValue(), 1e-4);
    }

    @Test
    public void plateTotalsFollowEachWeightAndItsMenuClearsANewPlateButDeletesASavedOne() throws Exception {
        Activity main = signedInMain();
        FoodLibOwnFoodTest.saveOwnFood("{\"title\":\"燕麦粥\",\"title_img\":\"/files/none.png\",\"calory\":60.0,"
                + "\"carbohydrate\":12.0,\"fat\":1.0,\"protein\":2.0}");
        // The own food goes onto the plate under the id the server gave it, with type 1; the other
        // food uses "101" with type 0.
        long ownId = FoodLibOwnFoodTest.ownFoods().getJSONObject(0).getLong("id");
        ArrayList<FoodCalcBean> foods = new ArrayList<>();
        foods.add(food(String.valueOf(ownId), 1, 150, 12f, 60f));
        foods.add(food("101", 0, 100, 25.9f, 116f));

        // A new plate (-1): totals per weight; its menu clears it, asking the server nothing.
        FoodLibFoodPlateActivity plate = openPlate(main, -1L, foods);
        // 150 g + 100 g = 250 g. Carbohydrate is 150 × 12 % = 18 plus 100 × 25.9 % = 25.9, and
        // energy is 150 × 60 / 100 = 90 plus 116.
        assertEquals("250g", text(plate, R.id.id_textview_05));
        assertEquals("43.9g", text(plate, R.id.id_textview_01)); // 18 + 25.9
        assertEquals("206.0千卡", text(plate, R.id.id_textview_04)); // 90 + 116
        assertTrue(plate.findViewById(R.id.id_button_submit).performClick());
        idle();
        JSONArray saved = recipes(0);
        assertEquals(1, saved.length());
        assertEquals(2, saved.getJSONObject(0).getJSONArray("food_data").length());

        // Each plate is opened with its own copy of the food list.
        FoodLibFoodPlateActivity again = openPlate(main, -1L, new ArrayList<>(foods));
        // On a new plate the first menu item empties it: the weight drops to 0g, the screen stays
        // open, and the server still holds one recipe.
        shadowOf(again).clickMenuItem(R.id.id_menu_1);
        idle();
        assertEquals("0g", text(again, R.id.id_textview_05));
        assertFalse(again.isFinishing());
        assertEquals(1, recipes(0).length());

        // A saved plate: its menu deletes it on the server.
        FoodLibFoodPlateActivity savedPlate = openPlate(main, saved.getJSONObject(0).getLong("id"), new ArrayList<>(foods));
        shadowOf(savedPlate).clickMenuItem(R.id.id_menu_1);
        idle();
        assertTrue(savedPlate.isFinishing());
        assertEquals(0, recipes(0).length());
    }

    @Test
    public void foodCollectedFromItsDetailsIsInThePlateSearchsCollectedTabUntilTakenBack() throws Exception {
        Activity main = signedInMain();
        FoodLibIndexActivity index = FoodLibTest.openIndex(main);
        // The category entry is found by its text through tapTarget, then a row of the category
        // list is clicked by its text.
        assertTrue(FoodLibTest.tapTarget(index.findViewById(R.id.id_linearlayout_01), "米面主食").performClick());
        FoodLibListActivity category = follow(FoodLibListActivity.class);
        FoodLibTest.rows(category);
        assertTrue(FoodLibTest.row(category, "米饭").performClick());
        FoodLibDetailsActivity details = follow(FoodLibDetailsActivity.class);
        // Collect is the menu item's action view, so it is clicked through getActionView; the same
        // view is clicked again later to take the food back.
        View collect = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.id_menu_collect_share).getActionView();
        assertTrue(collect.performClick());
        idle();
        // Its share: the link the server gives opens the share panel.
        shadowOf(details).clickMenuItem(R.id.id_menu_send_share);
        idle();
        // The share item's dialog must be a ShareFriendDialog; it is dismissed before the test
        // moves on.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareFriendDialog);
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(index.findViewById(R.id.id_ly_food_list).performClick());
        shadowOf(follow(FoodLibFoodListActivity.class)).clickMenuItem(R.id.id_menu_1);
        FoodLibFoodPlateSearchActivity search = follow(FoodLibFoodPlateSearchActivity.class);
        idle();
        // The collected tab opens first: the food is there, and goes onto the plate with 100 g.
        assertTrue(FoodLibOwnFoodTest.rowOf(search.findViewById(R.id.id_recyclerview), "米饭")
                .findViewById(R.id.id_textview_04).performClick());
        // The collected food goes onto the plate at 100 g, and the search's own carbohydrate total
        // reads 25.9g.
        assertEquals("25.9g", text(search, R.id.id_textview_cho));

        // Searched by name, the library's foods holding the word.
        EditText box = search.findViewById(R.id.id_edit_search);
        box.setText("面");
        // Here the search runs on IME_ACTION_SEND, while my foods searched on IME_ACTION_SEARCH.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        // rowOf throws unless some row shows "面条", so this call is itself the assertion.
        FoodLibOwnFoodTest.rowOf(search.findViewById(R.id.id_recyclerview), "面条");

        // Taken back in its details: the collected tab is empty.
        assertTrue(collect.performClick());
        idle();
        // The search screen's own id_textview_01 is tapped to reload the tab, and own is used so
        // that rows holding the same id are passed over.
        assertTrue(own(search, R.id.id_textview_01).performClick());
        idle();
        assertEquals(View.VISIBLE, own(search, R.id.id_textview_hint).getVisibility());
        assertEquals("收藏食物空空如也", text(search, R.id.id_textview_hint));
    }

    /**
     * A plate food built from its id, type, weight in grams, carbohydrate percent and energy per
     * 100 g. For example, energy 60 at 150 g counts as 90 in the plate's total. recipes_id is set
     * to -1.
     */
    private static FoodCalcBean food(String id, int type, int weight, float carbohydrate, float energy) {
        FoodCalcBean bean = new FoodCalcBean();
        bean.id = id;
        bean.type = type;
        bean.weight = weight;
        bean.carbohydrate = carbohydrate;
        bean.energy = energy;
        bean.recipes_id = -1;
        return bean;
    }

    /** The plate as the recipe list's edit and the plate search open it. */
    private static FoodLibFoodPlateActivity openPlate(Activity from, long id, ArrayList<FoodCalcBean> foods) throws Exception {
        // into starts the plate screen from the given activity, with the recipe id (-1 for a new
        // plate) and the foods; follow then returns the started instance.
        FoodLibFoodPlateActivity.into(from, id, foods);
        return follow(FoodLibFoodPlateActivity.class);
    }
}
