/*
 * Drives the food library's screens end to end under Robolectric from a signed-in main activity.
 * Each test opens a screen, runs the looper with idle, and takes the newly started activity with
 * follow, so those calls must keep that order. tapTarget walks a view tree to the clickable owner
 * of a text, and rows and row read the category list's adapter. openIndex and openSearch reach the
 * home and search screens the way the app's route does. The assertions cover shown texts, nutrient
 * scaling on the details screen, the rating prompt, search history and a collected food's web
 * page.
 */
package so.ttq.tv3.foodlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.helper.AppraiseSharePreferenceHelper;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.foodlib.protocol.FoodLibSetOwnerFoodProtocol;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The food library: its home from the app's route, a category's foods, a food's details, the search, and a collected
 * food's page.
 */
@RunWith(AppTestRunner.class)
public class FoodLibTest {

    /** The library's home as the app's route for it (home entries, messages, ads) opens it. */
    static FoodLibIndexActivity openIndex(Activity main) throws Exception {
        // The route string goes through the same entry point the app uses for its links, and
        // follow then hands back the home screen it started, so these two calls must stay in this
        // order.
        SampleEnter.enterFormApp(main, "ttq://food/index");
        return follow(FoodLibIndexActivity.class);
    }

    /** The view showing the text, climbed up to the one that takes the tap. */
    static View tapTarget(View root, String text) {
        // Breadth-first walk without recursion: the list grows while the index loop reads it, so
        // children are visited after their parents and the shallowest match wins when a text is
        // shown twice.
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            // contentEquals compares against the CharSequence itself, so styled text still
            // matches, but only when it is the whole text, not a part of it.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
                // Climbs parents until one has a click listener; if none has one, it stops at the
                // topmost View, whose performClick then returns false and fails the caller's
                // assertTrue.
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) all.add(((ViewGroup) v).getChildAt(c));
            }
        }
        // Reached only when no TextView in the tree holds exactly this text; the message lists
        // every shown text so the difference can be spotted.
        throw new AssertionError("\"" + text + "\" not shown in " + texts(root));
    }

    /** The rows the list screen's page shows, each as its texts. */
    static List<String> rows(FoodLibListActivity list) throws Exception {
        ListView lv = null;
        // The list loads over several looper rounds, so up to ten idle rounds are given; a count
        // above one means at least one real row besides the last. If the rounds run out, the loop
        // falls through and the assertions below decide.
        for (int round = 0; round < 10; round++) {
            idle();
            lv = list.findViewById(R.id.id_listview_01);
            if (lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() > 1) break;
        }
        assertNotNull("the list page is shown", lv);
        // getView with a null convertView builds each row fresh, so rows off screen are read as
        // well.
        List<String> out = new ArrayList<>();
        ListAdapter adapter = lv.getAdapter();
        // The last row is the load-more footer.
        for (int i = 0; i < adapter.getCount() - 1; i++) out.add(texts(adapter.getView(i, null, lv)));
        return out;
    }

    /**
     * Matches the title as a whole entry of the texts joined by '|', so 米饭 matches a row starting
     * with '米饭|' or holding '|米饭|', but not one starting with '小米饭|'. It does not idle, so rows
     * must have loaded the list first.
     */
    static View row(FoodLibListActivity list, String title) {
        ListView lv = list.findViewById(R.id.id_listview_01);
        for (int i = 0; i < lv.getAdapter().getCount() - 1; i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            if (texts(v).startsWith(title + "|") || texts(v).contains("|" + title + "|")) return v;
        }
        throw new AssertionError(title + " not listed");
    }

    @Test
    public void categoryFromTheLibraryHomeListsItsFoodsAndOpensTheirDetails() throws Exception {
        Activity main = signedInMain();
        FoodLibIndexActivity index = openIndex(main);
        String home = texts(index.findViewById(R.id.id_linearlayout_01));
        // The home must show a category group and its entries before any tap.
        assertTrue(home, home.contains("谷薯类") && home.contains("米面主食") && home.contains("水果"));

        // Tapping a home entry opens the list screen for that category.
        assertTrue(tapTarget(index.findViewById(R.id.id_linearlayout_01), "米面主食").performClick());
        FoodLibListActivity list = follow(FoodLibListActivity.class);
        String shown = rows(list).toString();
        assertTrue(shown, shown.contains("米饭") && shown.contains("馒头") && shown.contains("面条"));
        // The toolbar's category picker reads its first choice until another is picked.
        View picker = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.id_menu_foodlib_tag).getActionView();
        assertTrue(picker.isShown());
        assertEquals("全部", ((TextView) picker.findViewById(R.id.id_textview_01)).getText().toString());
        // Foods of other categories must stay out of this category's list.
        assertFalse(shown, shown.contains("苹果") || shown.contains("燕麦片"));

        assertTrue(row(list, "米饭").performClick());
        FoodLibDetailsActivity details = follow(FoodLibDetailsActivity.class);
        assertEquals("米饭", ((TextView) details.findViewById(R.id.id_textview_name)).getText().toString());
        // GI 83: above 70, eat little.
        assertEquals("少吃", ((TextView) details.findViewById(R.id.id_textview_tag_)).getText().toString());
        String nutrients = texts(details.findViewById(R.id.id_recyclerview_1));
        assertTrue(nutrients, nutrients.contains("碳水化合物") && nutrients.contains("25.9"));
        // The weight ruler scales every row from its value per 100 g.
        ((so.ttq.tv3.foodlib.widget.scaleview.BaseScaleView) details.findViewById(R.id.seek_bar)).setCurScale(200);
        idle();
        // At 200 g every value doubles: carbohydrate 25.9 per 100 g times 200/100 gives 51.80,
        // shown with two decimals.
        assertEquals("200", ((TextView) details.findViewById(R.id.id_textview_weight)).getText().toString());
        nutrients = texts(details.findViewById(R.id.id_recyclerview_1));
        assertTrue(nutrients, nutrients.contains("51.80"));
    }

    @Test
    public void moreBeforeTheRulerMovesShowsEveryRowPer100g() throws Exception {
        FoodLibIndexActivity index = openIndex(signedInMain());
        assertTrue(tapTarget(index.findViewById(R.id.id_linearlayout_01), "米面主食").performClick());
        FoodLibListActivity list = follow(FoodLibListActivity.class);
        // Called only to wait until the list has loaded, since row does not run the looper.
        rows(list);
        assertTrue(row(list, "米饭").performClick());
        FoodLibDetailsActivity details = follow(FoodLibDetailsActivity.class);
        // The ruler still stands at 100 g, so the expanded rows keep their values per 100 g.
        assertTrue(details.findViewById(R.id.id_textview_more).performClick());
        idle();
        String nutrients = texts(details.findViewById(R.id.id_recyclerview_1));
        // A row reading 0.00 would mean the expanded rows were scaled by an unset weight; 25.9
        // must keep its per-100 g value.
        assertTrue(nutrients, nutrients.contains("25.9") && !nutrients.contains("0.00"));
    }

    @Test
    public void foodDetailsCounterReachingTwoBringsUpTheRatingPrompt() throws Exception {
        Activity main = signedInMain();
        // Opens the details for food id 109 directly, without going through the list.
        FoodLibDetailsActivity.into(main, 109, "苹果");
        FoodLibDetailsActivity details = follow(FoodLibDetailsActivity.class);
        // The counter is kept per member, so it is fetched for the signed-in member's id.
        AppraiseSharePreferenceHelper counter = AppraiseSharePreferenceHelper.get(Config.User.memberID());
        counter.setFoodDetailsCount();
        // One count is below the threshold, so no rating dialog is shown yet.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppMaketAppraiseDialog);
        counter.setFoodDetailsCount();
        idle();
        // The second count brings the dialog up once the looper runs, owned by the details
        // activity in front.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppMaketAppraiseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(details, ShadowDialog.getLatestDialog().getOwnerActivity());
    }

    @Test
    public void searchFromTheLibraryHomeFindsLibraryAndOwnFoodsByName() throws Exception {
        Activity main = signedInMain();
        // Saves an own food for the member first, so the search has one to find beside the library
        // foods.
        AppDataParcel saved = (AppDataParcel) new FoodLibSetOwnerFoodProtocol(
                "{\"title\":\"小米粥\",\"title_img\":\"/files/none.png\",\"carbohydrate\":8.4}", -1).submit();
        assertTrue(saved.message(), saved.isSucceed());

        // setQuery with submit true acts like pressing search and starts the list screen with the
        // results.
        searchBox(openSearch(main)).setQuery("米", true);
        FoodLibListActivity list = follow(FoodLibListActivity.class);
        String shown = rows(list).toString();
        // Names containing 米 anywhere match, from the library and from the member's own foods
        // alike.
        assertTrue(shown, shown.contains("米饭") && shown.contains("玉米") && shown.contains("小米粥"));
        assertFalse(shown, shown.contains("馒头"));

        // The own food opens as one: loaded by ownerFoodDetail.
        assertTrue(row(list, "小米粥").performClick());
        FoodLibDetailsActivity details = follow(FoodLibDetailsActivity.class);
        assertEquals("小米粥", ((TextView) details.findViewById(R.id.id_textview_name)).getText().toString());
        // A visible tv_hint marks the page as an own food's rather than a library food's.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void searchHistoryKeepsTheLatestTenOnceEachAndIgnoresBlankQueries() throws Exception {
        Activity main = signedInMain();
        FoodLibSearchActivity search = openSearch(main);
        // A blank query is a harmless slip: nothing is searched and nothing remembered.
        searchBox(search).setQuery("   ", true);
        idle();
        // No started activity shows that the blank query searched nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(search).getNextStartedActivity());
        // Eleven distinct queries overflow the ten-entry history by one, and food5 is then
        // repeated to check that it moves up rather than showing twice.
        for (int i = 1; i <= 11; i++) searchBox(search).setQuery("food" + i, true);
        searchBox(search).setQuery("food5", true);
        idle();
        // A fresh search screen must show the history that the earlier searches left.
        FoodLibSearchActivity again = openSearch(main);
        RecyclerView history = again.findViewById(R.id.id_recyclerview_1);
        StringBuilder shown = new StringBuilder();
        RecyclerView.Adapter adapter = history.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding each position by hand reads every entry, whether or not the
            // RecyclerView has laid it out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(history, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            shown.append(texts(holder.itemView));
        }
        // Newest first, a repeated one moved to the top, the oldest (food1) dropped past ten.
        assertEquals("food5|food11|food10|food9|food8|food7|food6|food4|food3|food2|", shown.toString());
    }

    @Test
    public void aCollectedFoodOpensItsPageFromTheMembersCollections() throws Exception {
        Activity main = signedInMain();
        // Collects food 109 so the collections page has a food to show.
        assertTrue(SetCollectProtocol.newCollectProtocol(main, 109L, 2).submit());
        // The personal centre's 收藏 opens the member's collections; the 食物 tab's row opens the food's page.
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        assertTrue(follow(DetailUserInfoAty.class).findViewById(R.id.m_user_lable_collect).performClick());
        CollectStorageAty collections = follow(CollectStorageAty.class);
        ((TabLayout) collections.findViewById(R.id.m_collect_slidingtablayout)).getTabAt(2).select();
        // Waits for the food tab's rows to load before tapping one.
        Jobs.waitForText(collections.getWindow().getDecorView(), "苹果");
        assertTrue(tapTarget(collections.getWindow().getDecorView(), "苹果").performClick());
        WebActivityTest web = follow(WebActivityTest.class);
        // The HTML of the web view's last loaded URL is fetched so the checks below can read the
        // page.
        String html = Jobs.page(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // A page with the food's name, picture and values per 100 g, not the stand-in's JSON.
        assertTrue(html, html.startsWith("<!DOCTYPE html>") && html.contains("<h3>苹果</h3>") && html.contains("/files/food-109.png")
                && html.contains("热量：54千卡") && html.contains("碳水化合物：13.5克") && html.contains("蛋白质：0.2克")
                && html.contains("脂肪：0.2克"));
    }

    static FoodLibSearchActivity openSearch(Activity main) throws Exception {
        FoodLibIndexActivity index = openIndex(main);
        // The home screen's toolbar view is the entry to the search screen.
        assertTrue(index.findViewById(R.id.id_food_toolbar).performClick());
        return follow(FoodLibSearchActivity.class);
    }

    /** The search box the screen puts on top of its layout. */
    static SearchView searchBox(FoodLibSearchActivity search) {
        // Relies on layout order: the content frame's first child is the screen's root, and the
        // search box is that root's first child. Any other order breaks the casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        return (SearchView) root.getChildAt(0);
    }
}
