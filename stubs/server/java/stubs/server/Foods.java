/*
 * Backend stand-in (stubs/server): the food library, own foods, meal recipes and the AI food
 * photo. The library is the small catalogue below (categories and foods, values
 * per 100 g), put into the store's "foodCategories" and "foods" tables on first use, each food
 * with a picture file of its own. Own foods ("ownFoods") and meal recipes ("mealRecipes") are kept
 * per member. aiFoodDetect recognises a photo only when it is one the server stores (a food's
 * picture): it answers that food's nutrition, or an empty list. A member's collected foods are
 * kept in the "favorites" table shared with the community (type 2), which lists them with the other kinds
 * when getFavoriteList asks for several (srcType flags); the plate search finds library
 * foods (search opItem 2) and a food's share link (shareLink opType 4) points at /share/food here,
 * the food's page (foodPage, served by Web).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Foods {

    private Foods() {
    }

    static void register() {
        Server.rpc("getFoodCategory", Foods::getFoodCategory);
        Server.rpc("getFoodList", Foods::getFoodList);
        Server.rpc("getFood", Foods::getFood);
        Server.rpc("getElementList", Foods::getElementList);
        Server.rpc("ownFoods", Foods::ownFoods);
        Server.rpc("ownerFoodDetail", Foods::ownerFoodDetail);
        Server.rpc("setOwnerFood", Foods::setOwnerFood);
        Server.rpc("delOwnerFood", Foods::delOwnerFood);
        Server.rpc("getMealRecipes", Foods::getMealRecipes);
        Server.rpc("saveMealRecipes", Foods::saveMealRecipes);
        Server.rpc("delMealRecipes", Foods::delMealRecipes);
        Server.rpc("addCommonlyUsedMR", call -> commonlyUsed(call, 1));
        Server.rpc("delCommonlyUsedMR", call -> commonlyUsed(call, 0));
        Server.rpc("aiFoodDetect", Foods::aiFoodDetect);
        // Methods shared with other areas: the food kinds here, the others to what was registered before.
        Server.Handler favorite = Server.RPC.get("setFavorite");
        Server.rpc("setFavorite", call -> call.number("opType", 4) == FAVORITE_FOOD ? setFavoriteFood(call) : other(favorite, call));
        Server.Handler favorites = Server.RPC.get("getFavoriteList");
        Server.rpc("getFavoriteList", call -> call.number("srcType", call.number("opType", -1)) == FAVORITE_FOOD
                ? favoriteFoods(call) : other(favorites, call));
        Server.Handler search = Server.RPC.get("search");
        Server.rpc("search", call -> call.number("opItem", -1) == 2 ? searchFoods(call) : other(search, call));
        Server.Handler shareLink = Server.RPC.get("shareLink");
        Server.rpc("shareLink", call -> call.number("opType", -1) == SHARE_FOOD ? foodShareLink(call) : other(shareLink, call));
    }

    /** setFavorite's opType and getFavoriteList's srcType of a library food. */
    static final long FAVORITE_FOOD = 2;
    /** shareLink's opType of a library food. */
    static final long SHARE_FOOD = 4;

    private static JsonObject other(Server.Handler handler, Call call) throws IOException {
        if (handler == null) throw new Call.Failure(0, "未知的方法: " + call.param("method", ""));
        return handler.handle(call);
    }

    /** id|parent id (0 = top)|title */
    private static final String[] CATEGORIES = {
            "1|0|谷薯类", "11|1|米面主食", "12|1|杂粮薯类",
            "2|0|蔬菜水果", "21|2|蔬菜", "22|2|水果",
            "3|0|肉蛋奶", "31|3|畜禽肉", "32|3|蛋奶"};

    /** Nutrients of a food, per 100 g, in the order of FOODS' columns after the title. */
    private static final String[] COLUMNS = {"calory", "carbohydrate", "fat", "protein", "fiber", "gi"};

    /** id|category|title|calory (kcal)|carbohydrate|fat|protein|fiber (g)|GI (empty: none) */
    private static final String[] FOODS = {
            "101|11|米饭|116|25.9|0.3|2.6|0.3|83", "102|11|馒头|223|47.0|1.1|7.0|1.3|88",
            "103|11|面条|110|24.3|0.1|3.9|0.2|55", "104|12|燕麦片|367|66.9|6.7|15.0|5.3|55",
            "105|12|红薯|102|24.7|0.2|1.1|1.6|77", "106|12|玉米|112|22.8|1.2|4.0|2.9|55",
            "107|21|菠菜|28|4.5|0.3|2.6|1.7|15", "108|21|黄瓜|16|2.9|0.2|0.8|0.5|15",
            "109|22|苹果|54|13.5|0.2|0.2|1.2|36", "110|22|香蕉|93|22.0|0.2|1.4|1.2|52",
            "111|22|西瓜|26|5.8|0.1|0.6|0.3|72", "112|31|鸡胸肉|133|2.5|5.0|19.4|0|",
            "113|32|鸡蛋|144|2.8|8.8|13.3|0|", "114|32|牛奶|54|3.4|3.2|3.0|0|27"};

    /** The nutrient codes of the app's sortType.json besides COLUMNS: own foods may carry them. */
    private static final String[] OTHER_CODES = {"cholesterol", "vitamin_a", "carotene", "thiamine", "lactoflavin",
            "niacin", "vitamin_c", "vitamin_e", "vitamin_d", "calcium", "phosphor", "kalium", "natrium", "magnesium",
            "iron", "zinc", "selenium", "copper", "manganese", "iodine"};

    /** The nutrients the food list can be sorted by (getElementList): sortBy code|title. */
    private static final String[] SORTABLE = {"calory|能量", "carbohydrate|碳水化合物", "fat|脂肪", "protein|蛋白质",
            "fiber|膳食纤维", "gi|GI-升糖指数"};

    private static final int PAGE_SIZE = 10;

    // ---- catalogue

    private static JsonArray categories(Store store) {
        JsonArray rows = store.table("foodCategories");
        if (rows.size() == 0) {
            for (String line : CATEGORIES) {
                String[] f = line.split("\\|", -1);
                JsonObject row = new JsonObject();
                row.addProperty("id", Long.parseLong(f[0]));
                row.addProperty("parent_id", Long.parseLong(f[1]));
                row.addProperty("title", f[2]);
                rows.add(row);
            }
            store.save();
        }
        return rows;
    }

    private static JsonArray foods(Store store) throws IOException {
        JsonArray rows = store.table("foods");
        if (rows.size() == 0) {
            for (String line : FOODS) {
                String[] f = line.split("\\|", -1);
                JsonObject row = new JsonObject();
                row.addProperty("id", Long.parseLong(f[0]));
                row.addProperty("category_id", Long.parseLong(f[1]));
                row.addProperty("title", f[2]);
                for (int i = 0; i < COLUMNS.length; i++) {
                    if (!f[3 + i].isEmpty()) row.addProperty(COLUMNS[i], Double.parseDouble(f[3 + i]));
                }
                row.addProperty("title_img", "/files/food-" + f[0] + ".png");
                rows.add(row);
            }
            store.save();
        }
        for (JsonElement e : rows) picture(store, e.getAsJsonObject());
        return rows;
    }

    /** A catalogue food's picture: one solid colour of its own, written once. */
    private static void picture(Store store, JsonObject food) throws IOException {
        Startup.picture(store, "/files/food-" + food.get("id").getAsLong() + ".png", food.get("id").getAsLong());
    }

    private static JsonObject category(Store store, long id) {
        for (JsonElement e : categories(store)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> subCategories(Store store, long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : categories(store)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("parent_id").getAsLong() == parentId) out.add(row);
        }
        return out;
    }

    private static JsonObject subCategory(JsonObject row) {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", row.get("id").getAsLong());
        sub.addProperty("title", row.get("title").getAsString());
        sub.addProperty("title_img", "");
        sub.addProperty("key", "");
        return sub;
    }

    /**
     * categoryID 0: the top categories, each with its subCategoryList. A top category: its
     * subcategories. A subcategory: those of its group, for switching between them.
     */
    static JsonObject getFoodCategory(Call call) {
        long id = call.number("categoryID", 0);
        JsonArray out = new JsonArray();
        if (id == 0) {
            for (JsonObject top : subCategories(call.store, 0)) {
                JsonObject entity = new JsonObject();
                entity.addProperty("id", top.get("id").getAsLong());
                entity.addProperty("title", top.get("title").getAsString());
                JsonArray subs = new JsonArray();
                for (JsonObject sub : subCategories(call.store, top.get("id").getAsLong())) subs.add(subCategory(sub));
                entity.add("subCategoryList", subs);
                out.add(entity);
            }
            return Call.ok(out);
        }
        JsonObject category = category(call.store, id);
        if (category == null) throw new Call.Failure(0, "分类不存在");
        long parent = category.get("parent_id").getAsLong() == 0 ? id : category.get("parent_id").getAsLong();
        for (JsonObject sub : subCategories(call.store, parent)) out.add(subCategory(sub));
        return Call.ok(out);
    }

    /** The category and the categories under it. */
    private static boolean inCategory(Store store, JsonObject food, long categoryId) {
        long at = food.get("category_id").getAsLong();
        while (at != 0) {
            if (at == categoryId) return true;
            JsonObject c = category(store, at);
            at = c == null ? 0 : c.get("parent_id").getAsLong();
        }
        return false;
    }

    /**
     * One page (from 1, PAGE_SIZE rows) of the catalogue foods of a category, or of those whose
     * title holds the keyword (then the caller's own foods too, marked is_own). sortBy names a
     * nutrient; order_asc 1 ascending, 0 descending, else highest first as well.
     */
    static JsonObject getFoodList(Call call) throws IOException {
        long categoryId = call.number("categoryID", 0);
        String keyword = call.param("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : foods(call.store)) {
            JsonObject food = e.getAsJsonObject();
            if (categoryId != 0 && !inCategory(call.store, food, categoryId)) continue;
            if (!keyword.isEmpty() && !food.get("title").getAsString().contains(keyword)) continue;
            rows.add(food);
        }
        Store.Member m = call.member();
        if (!keyword.isEmpty() && categoryId == 0 && m != null) {
            for (JsonObject own : own(call.store, m.id)) {
                if (own.get("title").getAsString().contains(keyword)) rows.add(own);
            }
        }
        String sortBy = call.param("sortBy", "");
        if (!sortBy.isEmpty()) {
            Comparator<JsonObject> order = Comparator.comparingDouble(row -> number(row, sortBy));
            rows.sort(call.number("order_asc", -1) == 1 ? order : order.reversed());
        }
        JsonArray out = new JsonArray();
        for (JsonObject food : page(rows, call.number("page", 1))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", food.get("id").getAsLong());
            item.addProperty("title", food.get("title").getAsString());
            item.add("title_img", Accounts.fileUrl(food.get("title_img")));
            item.addProperty("calory", text(food, "calory"));
            item.addProperty("carbohydrate", text(food, "carbohydrate"));
            item.addProperty("is_own", food.has("member_id") ? 1 : 0);
            item.addProperty("health_light", healthLight(food));
            out.add(item);
        }
        return Call.ok(out);
    }

    static JsonObject getElementList(Call call) {
        JsonArray out = new JsonArray();
        for (String line : SORTABLE) {
            String[] f = line.split("\\|");
            JsonObject item = new JsonObject();
            item.addProperty("title", f[1]);
            item.addProperty("sortBy", f[0]);
            item.addProperty("sortable", 1);
            out.add(item);
        }
        return Call.ok(out);
    }

    static JsonObject getFood(Call call) throws IOException {
        long id = call.number("id", -1);
        for (JsonElement e : foods(call.store)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return Call.okRow(details(e.getAsJsonObject()));
        }
        throw new Call.Failure(0, "食物不存在");
    }

    /**
     * What the details screen reads. health_light by GI (below 55 推荐, up to 70 适量, above
     * 少吃; without GI by carbohydrate, below 15 g 推荐); eqVal = exchange units (90 kcal each);
     * bsVal = mmol/L that 100 g raise blood sugar, 0.2 a gram of glucose equivalent (GL, else
     * carbohydrate).
     */
    private static JsonObject details(JsonObject food) {
        JsonObject out = new JsonObject();
        out.addProperty("id", food.get("id").getAsLong());
        out.addProperty("title", food.get("title").getAsString());
        out.add("thumb_img", Accounts.fileUrl(food.get("title_img")));
        out.add("large_img", Accounts.fileUrl(food.get("title_img")));
        out.addProperty("uploader", "");
        JsonObject ingredient = new JsonObject();
        for (String code : COLUMNS) {
            out.addProperty(code, text(food, code));
            if (!code.equals("gi")) ingredient.addProperty(code, text(food, code));
        }
        for (String code : OTHER_CODES) ingredient.addProperty(code, text(food, code));
        out.addProperty("gl", food.has("gi") ? text(gl(food)) : text(food, "gl"));
        out.add("ingredient", ingredient);
        out.addProperty("weight", 100);
        out.addProperty("calory", number(food, "calory"));
        out.addProperty("eqVal", round(number(food, "calory") / 90));
        double load = food.has("gi") ? gl(food) : number(food, "carbohydrate");
        out.addProperty("bsVal", round(load * 0.2));
        out.addProperty("health_light", healthLight(food));
        String[] appraise = {"", "推荐食用，可适量多吃", "适量食用，注意分量", "少吃，升糖较快"};
        out.addProperty("appraise", appraise[healthLight(food)]);
        return out;
    }

    private static int healthLight(JsonObject food) {
        if (food.has("gi")) {
            double gi = number(food, "gi");
            return gi < 55 ? 1 : gi <= 70 ? 2 : 3;
        }
        return number(food, "carbohydrate") < 15 ? 1 : 2;
    }

    private static double gl(JsonObject food) {
        return number(food, "gi") * number(food, "carbohydrate") / 100;
    }

    // ---- own foods

    private static List<JsonObject> own(Store store, long memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("ownFoods")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == memberId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject ownFood(Call call, long memberId) {
        long id = call.number("id", -1);
        for (JsonObject row : own(call.store, memberId)) {
            if (row.get("id").getAsLong() == id) return row;
        }
        throw new Call.Failure(0, "食物不存在");
    }

    /** The member's own foods, newest first, those whose title holds the keyword, one page. */
    static JsonObject ownFoods(Call call) {
        Store.Member m = call.requireMember();
        String keyword = call.param("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : own(call.store, m.id)) {
            if (row.get("title").getAsString().contains(keyword)) rows.add(0, row);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : page(rows, call.number("page", 1))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", row.get("id").getAsLong());
            item.addProperty("title", row.get("title").getAsString());
            item.add("title_img", Accounts.fileUrl(row.get("title_img")));
            item.addProperty("summary", "");
            item.addProperty("src_id", 0);
            item.addProperty("src_type", 2);
            item.addProperty("add_time", row.get("add_time").getAsLong());
            JsonObject extra = new JsonObject();
            for (String code : new String[]{"calory", "carbohydrate", "protein", "fat"}) extra.addProperty(code, text(number(row, code)));
            extra.addProperty("health_light", healthLight(row));
            for (String code : new String[]{"fiber", "gi", "gl"}) extra.addProperty(code, number(row, code));
            for (String code : OTHER_CODES) extra.addProperty(code, number(row, code));
            item.add("extra", extra);
            out.add(item);
        }
        return Call.ok(out);
    }

    static JsonObject ownerFoodDetail(Call call) {
        Store.Member m = call.requireMember();
        return Call.okRow(details(ownFood(call, m.id)));
    }

    /**
     * option_json {"title", "title_img", code: value per 100 g...}: a new own food, or the one
     * the id names (its nutrients replaced). A title and a picture are required.
     */
    static JsonObject setOwnerFood(Call call) {
        Store.Member m = call.requireMember();
        JsonObject option;
        try {
            option = JsonParser.parseString(call.required("option_json", "缺少食物信息")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Call.Failure(0, "食物信息格式错误");
        }
        String title = option.has("title") ? option.get("title").getAsString().trim() : "";
        if (title.isEmpty()) throw new Call.Failure(0, "请填写食物名称");
        String image = option.has("title_img") ? option.get("title_img").getAsString().trim() : "";
        if (image.isEmpty()) throw new Call.Failure(0, "请上传食物图片");
        JsonArray rows = call.store.table("ownFoods");
        JsonObject row;
        if (call.param("id") != null) {
            row = ownFood(call, m.id);
        } else {
            row = new JsonObject();
            long max = 100000;
            for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            row.addProperty("id", max + 1);
            row.addProperty("member_id", m.id);
            row.addProperty("add_time", Startup.now());
            rows.add(row);
        }
        row.addProperty("title", title);
        // Kept as a path of this server: an uploaded object's key (Oss.objectUrl) or a URL of its files.
        String url = Oss.objectUrl(image);
        String server = Server.url();
        row.addProperty("title_img", url.startsWith(server + "/files/") ? url.substring(server.length()) : url);
        for (String code : COLUMNS) row.remove(code);
        for (String code : OTHER_CODES) row.remove(code);
        row.remove("gl");
        for (String code : option.keySet()) {
            if (code.equals("title") || code.equals("title_img")) continue;
            try {
                row.addProperty(code, option.get(code).getAsDouble());
            } catch (RuntimeException e) {
                throw new Call.Failure(0, "营养素数值错误");
            }
        }
        call.store.save();
        return Call.okRow(row);
    }

    static JsonObject delOwnerFood(Call call) {
        Store.Member m = call.requireMember();
        JsonObject row = ownFood(call, m.id);
        call.store.table("ownFoods").remove(row);
        call.store.save();
        return Call.ok();
    }

    // ---- meal recipes

    static JsonObject recipe(Call call, long memberId) {
        long id = call.number("meal_recipes_id", -1);
        for (JsonElement e : call.store.table("mealRecipes")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id").getAsLong() == id && row.get("member_id").getAsLong() == memberId) return row;
        }
        throw new Call.Failure(0, "食谱不存在");
    }

    /**
     * food_data [{weight, food_id, type (1 own food, else the library)}]: each food is looked up
     * and kept with its values per 100 g. A new recipe, or the one meal_recipes_id names.
     */
    static JsonObject saveMealRecipes(Call call) throws IOException {
        Store.Member m = call.requireMember();
        JsonArray items;
        try {
            items = JsonParser.parseString(call.required("food_data", "请添加食物")).getAsJsonArray();
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new Call.Failure(0, "食物数据格式错误");
        }
        if (items.size() == 0) throw new Call.Failure(0, "请添加食物");
        JsonArray foodData = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            long foodId = item.get("food_id").getAsLong();
            int type = item.has("type") ? item.get("type").getAsInt() : 0;
            double weight = item.has("weight") ? item.get("weight").getAsDouble() : 0;
            if (weight <= 0) throw new Call.Failure(0, "食物重量需大于0");
            JsonObject food = null;
            for (JsonElement f : type == 1 ? toArray(own(call.store, m.id)) : foods(call.store)) {
                if (f.getAsJsonObject().get("id").getAsLong() == foodId) food = f.getAsJsonObject();
            }
            if (food == null) throw new Call.Failure(0, "食物不存在");
            JsonObject meal = new JsonObject();
            meal.addProperty("food_id", foodId);
            meal.addProperty("type", type);
            meal.addProperty("weight", weight);
            meal.addProperty("title", food.get("title").getAsString());
            meal.addProperty("title_img", food.get("title_img").getAsString());
            meal.addProperty("energy", number(food, "calory"));
            for (String code : COLUMNS) if (!code.equals("calory")) meal.addProperty(code, number(food, code));
            meal.addProperty("gl", food.has("gi") ? round(gl(food)) : number(food, "gl"));
            for (String code : OTHER_CODES) meal.addProperty(code, number(food, code));
            foodData.add(meal);
        }
        JsonArray rows = call.store.table("mealRecipes");
        JsonObject row;
        if (call.param("meal_recipes_id") != null) {
            row = recipe(call, m.id);
        } else {
            row = new JsonObject();
            long max = 0;
            for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            row.addProperty("id", max + 1);
            row.addProperty("member_id", m.id);
            row.addProperty("add_time", Startup.now());
            row.addProperty("commonly_used", 0);
            rows.add(row);
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < foodData.size(); i++) {
            foodData.get(i).getAsJsonObject().addProperty("recipes_id", row.get("id").getAsLong());
            ids.append(i == 0 ? "" : ",").append(foodData.get(i).getAsJsonObject().get("food_id").getAsLong());
        }
        row.addProperty("recipes_ids", ids.toString());
        row.add("food_data", foodData);
        row.addProperty("update_time", Startup.now());
        call.store.save();
        return Call.okRow(row);
    }

    /** The member's recipes, newest first; commonly_used 1: only those marked so. One page. */
    static JsonObject getMealRecipes(Call call) {
        Store.Member m = call.requireMember();
        boolean onlyCommon = call.number("commonly_used", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("mealRecipes")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id) continue;
            if (onlyCommon && row.get("commonly_used").getAsInt() != 1) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : page(rows, call.number("page", 1))) {
            JsonObject copy = row.deepCopy();
            for (JsonElement f : copy.getAsJsonArray("food_data")) {
                f.getAsJsonObject().add("title_img", Accounts.fileUrl(f.getAsJsonObject().get("title_img")));
            }
            out.add(copy);
        }
        return Call.ok(out);
    }

    static JsonObject delMealRecipes(Call call) {
        Store.Member m = call.requireMember();
        call.store.table("mealRecipes").remove(recipe(call, m.id));
        call.store.save();
        return Call.ok();
    }

    static JsonObject commonlyUsed(Call call, int value) {
        Store.Member m = call.requireMember();
        JsonObject row = recipe(call, m.id);
        row.addProperty("commonly_used", value);
        call.store.save();
        return Call.ok();
    }

    // ---- collected foods, plate search, share link

    private static JsonObject libraryFood(Call call, long id) throws IOException {
        for (JsonElement e : foods(call.store)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new Call.Failure(0, "食物不存在");
    }

    private static String summary(JsonObject food) {
        return food.has("calory") ? text(food, "calory") + "千卡/100克" : "";
    }

    /**
     * A food as the plate search's lists read it: its values per 100 g under "extra" (numbers as
     * text where the app reads text, 0 where the food has none).
     */
    private static JsonObject listed(JsonObject food) {
        JsonObject item = new JsonObject();
        item.addProperty("id", food.get("id").getAsLong());
        item.addProperty("title", food.get("title").getAsString());
        item.add("title_img", Accounts.fileUrl(food.get("title_img")));
        item.addProperty("summary", summary(food));
        JsonObject extra = new JsonObject();
        for (String code : new String[]{"calory", "carbohydrate", "protein", "fat"}) extra.addProperty(code, text(number(food, code)));
        extra.addProperty("health_light", healthLight(food));
        for (String code : new String[]{"fiber", "gi"}) extra.addProperty(code, number(food, code));
        extra.addProperty("gl", food.has("gi") ? round(gl(food)) : number(food, "gl"));
        for (String code : OTHER_CODES) extra.addProperty(code, number(food, code));
        item.add("extra", extra);
        return item;
    }

    private static JsonObject favorite(Call call, long memberId, long foodId) {
        for (JsonElement e : call.store.table("favorites")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == memberId && row.get("type").getAsLong() == FAVORITE_FOOD
                    && row.get("obj_id").getAsLong() == foodId) return row;
        }
        return null;
    }

    /**
     * setFavorite opType 2: isFavorite 1 collects the library food (id) for the member, 0 takes it
     * back. Kept in the "favorites" table with the other kinds; a collect and a take-back answer its row.
     */
    static JsonObject setFavoriteFood(Call call) throws IOException {
        Store.Member m = call.requireMember();
        long id = call.number("id", -1);
        JsonObject food = libraryFood(call, id);
        JsonArray rows = call.store.table("favorites");
        JsonObject row = favorite(call, m.id, id);
        if (row == null) {
            row = new JsonObject();
            long max = 0;
            for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            row.addProperty("id", max + 1);
            row.addProperty("member_id", m.id);
            row.addProperty("type", FAVORITE_FOOD);
            row.addProperty("obj_id", id);
            row.addProperty("add_time", Startup.now());
            rows.add(row);
        }
        // A take-back is answered with the row as a collect is, no longer kept.
        if (call.number("isFavorite", 1) != 1) rows.remove(row);
        row.addProperty("summary", food.get("title").getAsString());
        row.addProperty("title_img", food.get("title_img").getAsString());
        call.store.save();
        JsonObject out = row.deepCopy();
        out.add("title_img", Accounts.fileUrl(row.get("title_img")));
        return Call.okRow(out);
    }

    /** getFavoriteList srcType 2: the member's collected foods, newest first, one page, each with its values and link. */
    static JsonObject favoriteFoods(Call call) throws IOException {
        Store.Member m = call.requireMember();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("favorites")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && row.get("type").getAsLong() == FAVORITE_FOOD) rows.add(0, row);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : page(rows, call.number("page", 1))) {
            JsonObject food = libraryFood(call, row.get("obj_id").getAsLong());
            JsonObject item = listed(food);
            item.addProperty("html_url", shareUrl(food));
            item.addProperty("id", row.get("id").getAsLong());
            item.addProperty("src_id", row.get("obj_id").getAsLong());
            item.addProperty("src_type", FAVORITE_FOOD);
            item.addProperty("add_time", row.get("add_time").getAsLong());
            out.add(item);
        }
        return Call.ok(out);
    }

    /**
     * search opItem 2: library foods whose title holds the keyword; isHot 1 (no keyword): the
     * most collected first. pageSize rows a page (from 1).
     */
    static JsonObject searchFoods(Call call) throws IOException {
        call.member();
        boolean hot = call.number("isHot", 0) == 1;
        String keyword = hot ? "" : call.param("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : foods(call.store)) {
            JsonObject food = e.getAsJsonObject();
            if (food.get("title").getAsString().contains(keyword)) rows.add(food);
        }
        if (hot) {
            java.util.Map<Long, Integer> collected = new java.util.HashMap<>();
            for (JsonElement e : call.store.table("favorites")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("type").getAsLong() == FAVORITE_FOOD) collected.merge(row.get("obj_id").getAsLong(), 1, Integer::sum);
            }
            rows.sort(Comparator.comparingInt((JsonObject food) -> collected.getOrDefault(food.get("id").getAsLong(), 0)).reversed());
        }
        long size = Math.max(1, call.number("pageSize", PAGE_SIZE));
        int from = (int) Math.max(0, (Math.max(1, call.number("page", 1)) - 1) * size);
        JsonArray foods = new JsonArray();
        for (JsonObject food : rows.subList(Math.min(from, rows.size()), (int) Math.min(from + size, rows.size()))) {
            JsonObject item = listed(food);
            item.addProperty("url", shareUrl(food));
            foods.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("foodList", foods);
        data.add("articleList", new JsonArray());
        data.add("memberList", new JsonArray());
        return Call.ok(data);
    }

    private static String shareUrl(JsonObject food) {
        return Server.url() + "/share/food?id=" + food.get("id").getAsLong();
    }

    /** shareLink opType 4: the library food's (id) title, summary, picture and the link to it on this server. */
    static JsonObject foodShareLink(Call call) throws IOException {
        call.member();
        JsonObject food = libraryFood(call, call.number("id", -1));
        JsonObject link = new JsonObject();
        link.addProperty("title", food.get("title").getAsString());
        link.addProperty("summary", summary(food));
        link.add("title_img", Accounts.fileUrl(food.get("title_img")));
        link.addProperty("url", shareUrl(food));
        link.addProperty("ttq_url", shareUrl(food));
        link.addProperty("verify_code", "");
        return Call.okRow(link);
    }

    /**
     * The page of a library food, /share/food?id= (its share link, a collected food's html_url): its name, picture
     * and values per 100 g as details gives them; null when the path names none.
     */
    static byte[] foodPage(String path, Call call) throws IOException {
        if (!"/share/food".equals(path)) return null;
        synchronized (call.store) {
            JsonObject food;
            try {
                food = details(libraryFood(call, call.number("id", -1)));
            } catch (Call.Failure unknown) {
                return null;
            }
            JsonObject values = food.getAsJsonObject("ingredient");
            return Web.fill("/share/food.html", "title", Learning.html(food.get("title").getAsString()),
                    "img", Learning.html(food.get("large_img").getAsString()),
                    "calory", values.get("calory").getAsString(), "carbohydrate", values.get("carbohydrate").getAsString(),
                    "protein", values.get("protein").getAsString(), "fat", values.get("fat").getAsString());
        }
    }

    // ---- AI photo

    /**
     * The photo is compared with the pictures the server stores for the library's foods and the
     * caller's own foods: a photo equal to one of them is that food, per 100 g. Else an empty
     * list (nothing recognised).
     */
    static JsonObject aiFoodDetect(Call call) throws IOException {
        Store.Member m = call.requireMember();
        Call.Upload photo = call.files.get("image");
        if (photo == null || photo.bytes.length == 0) throw new Call.Failure(0, "请上传食物图片");
        List<JsonObject> known = new ArrayList<>();
        for (JsonElement e : foods(call.store)) known.add(e.getAsJsonObject());
        known.addAll(own(call.store, m.id));
        JsonArray out = new JsonArray();
        for (JsonObject food : known) {
            String path = food.get("title_img").getAsString();
            if (!path.startsWith("/files/")) continue;
            File file = new File(call.store.filesDir(), path.substring("/files/".length()));
            if (!file.isFile() || !java.util.Arrays.equals(Files.readAllBytes(file.toPath()), photo.bytes)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("food_name", food.get("title").getAsString());
            item.add("title_img", Accounts.fileUrl(food.get("title_img")));
            item.addProperty("energy", number(food, "calory"));
            item.addProperty("energy_unit", "千卡");
            for (String code : new String[]{"carbohydrate", "fat", "protein"}) {
                item.addProperty(code, number(food, code));
                item.addProperty(code + "_unit", "g");
            }
            out.add(item);
            break;
        }
        return Call.ok(out);
    }

    // ---- helpers

    private static List<JsonObject> page(List<JsonObject> rows, long page) {
        int from = (int) Math.max(0, (Math.max(1, page) - 1) * PAGE_SIZE);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()));
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    private static double number(JsonObject row, String code) {
        return row.has(code) ? row.get(code).getAsDouble() : 0;
    }

    private static String text(JsonObject row, String code) {
        return row.has(code) ? text(row.get(code).getAsDouble()) : "";
    }

    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(round(value));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
