/*
 * Tests a member's own food over its whole life: added with a picked picture in the customize
 * screen, found by a search in "my foods", opened in details, edited and deleted. Three static
 * helpers are shared with the plate tests. saveOwnFood writes a food directly through the set
 * protocol, ownFoods reads the first page of own foods as a JSON array, and rowOf lays a list out
 * and returns the row that shows a given text. Each screen step is checked against the server's
 * stored list through ownFoods.
 */
package so.ttq.tv3.foodlib.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tapShown;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.tv3.foodlib.protocol.FoodLibOwnFoodsProtocol;
import so.ttq.tv3.foodlib.protocol.FoodLibSetOwnerFoodProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import stubs.server.Server;

/** Own foods: added with a picture, listed in "my foods", opened, edited (a blank name refused), deleted. */
@RunWith(AppTestRunner.class)
public class FoodLibOwnFoodTest {

    /** An own food saved through the app's protocol, as the customize screen sends it once its picture is uploaded. */
    static void saveOwnFood(String json) throws Exception {
        // A failed save fails the calling test with the reply's message.
        AppDataParcel saved = (AppDataParcel) new FoodLibSetOwnerFoodProtocol(json, -1).submit();
        assertTrue(saved.message(), saved.isSucceed());
    }

    static JSONArray ownFoods() throws Exception {
        // Page 1 with an empty keyword; callers read index 0 as the food they just saved.
        AppDataParcel parcel = (AppDataParcel) new FoodLibOwnFoodsProtocol(1, "").submit();
        assertTrue(parcel.isSucceed());
        return new JSONArray(parcel.getDataString());
    }

    /** The row of the list that shows the text, after laying the list out. */
    static View rowOf(RecyclerView rv, String text) {
        // A RecyclerView creates no child rows until it has been measured and laid out. An exact
        // 1080 width and up to 4000 of height give the rows room before the children are scanned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        // When no row matches, the error carries the whole list's text, so the failure shows what
        // was listed instead.
        throw new AssertionError(text + " not listed: " + texts(rv));
    }

    @Test
    public void ownFoodFromMyFoodsIsEditedWithABlankNameRefusedThenDeleted() throws Exception {
        Activity main = signedInMain();
        FoodLibIndexActivity index = FoodLibTest.openIndex(main);
        // Added from the plate search's "my own food": its picture picked, uploaded on save and kept by the server.
        assertTrue(index.findViewById(R.id.id_ly_food_list).performClick());
        // The food list's first menu item leads to the plate search, whose add-customize entry
        // opens the customize screen.
        shadowOf(follow(FoodLibFoodListActivity.class)).clickMenuItem(R.id.id_menu_1);
        assertTrue(follow(FoodLibFoodPlateSearchActivity.class).findViewById(R.id.tv_add_customize).performClick());
        FoodLibCustomizeActivity add = follow(FoodLibCustomizeActivity.class);
        assertTrue(add.findViewById(R.id.id_imageview_icon).performClick());
        idle();
        // chooseFromAlbum returns the picked files; the first one is later compared byte for byte
        // with what the server serves from the stored URL.
        File photo = Jobs.chooseFromAlbum(add, "oats.png")[0];
        ((TextView) add.findViewById(R.id.id_textview_name)).setText("燕麦粥");
        shadowOf(add).clickMenuItem(R.id.id_menu_1);
        // Saving uploads the picture before the food is stored, so the test allows up to 10 idle
        // rounds for the screen to finish.
        for (int round = 0; round < 10 && !add.isFinishing(); round++) idle();
        assertTrue("saved", add.isFinishing());
        // The uploaded object's key, kept as the picture's URL on the stand-in host.
        String url = ownFoods().getJSONObject(0).getString("title_img");
        assertTrue(url, url.startsWith(Server.url() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            // Reading the URL back proves that the uploaded bytes equal the picked file.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        assertTrue(index.findViewById(R.id.id_ly_food).performClick());
        FoodLibMyFoodActivity mine = follow(FoodLibMyFoodActivity.class);
        assertTrue(mine.findViewById(R.id.tv_customize).performClick());
        idle();
        // Searching own foods by name: another word finds nothing, the food's own word finds it.
        android.widget.EditText search = mine.findViewById(R.id.id_edit_search);
        // A word the food's name lacks is searched first, so the empty result shows that the
        // search filters instead of listing every own food.
        search.setText("米饭");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Less the list's "no more" footer.
        so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF found = (so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF) ((RecyclerView) mine.findViewById(R.id.rcv1)).getAdapter();
        assertEquals(0, found.getItemCount() - found.getFootSize());
        search.setText("燕麦");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(rowOf(mine.findViewById(R.id.rcv1), "燕麦粥").performClick());

        FoodLibDetailsActivity details = follow(FoodLibDetailsActivity.class);
        assertEquals("燕麦粥", ((TextView) details.findViewById(R.id.id_textview_name)).getText().toString());
        shadowOf(details).clickMenuItem(R.id.id_menu_op);
        idle();
        // The details menu opens a dialog whose edit entry reopens the customize screen, filled
        // with the food.
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit));

        FoodLibCustomizeActivity edit = follow(FoodLibCustomizeActivity.class);
        TextView name = edit.findViewById(R.id.id_textview_name);
        assertEquals("燕麦粥", name.getText().toString());
        name.setText("");
        shadowOf(edit).clickMenuItem(R.id.id_menu_1);
        idle();
        // With a blank name the screen stays open, and the next line shows the server still holds
        // the old title, so nothing was sent.
        assertFalse(edit.isFinishing());
        assertEquals("燕麦粥", ownFoods().getJSONObject(0).getString("title"));

        name.setText("燕麦牛奶粥");
        shadowOf(edit).clickMenuItem(R.id.id_menu_1);
        idle();
        assertTrue(edit.isFinishing());
        JSONObject stored = ownFoods().getJSONObject(0);
        assertEquals("燕麦牛奶粥", stored.getString("title"));
        // Editing only the name leaves the stored picture URL exactly as it was uploaded.
        assertEquals("the picture is kept", url, stored.getString("title_img"));

        // The details screen stayed open under the edit screen, so its menu is used again, this
        // time for deletion.
        shadowOf(details).clickMenuItem(R.id.id_menu_op);
        idle();
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_del));
        idle();
        // Deleting finishes the details screen and empties the server's list of own foods.
        assertTrue(details.isFinishing());
        assertEquals(0, ownFoods().length());
    }
}
