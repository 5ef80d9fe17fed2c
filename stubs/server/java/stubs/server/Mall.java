/*
 * Backend stand-in (stubs/server): the mall. A small goods catalogue in its
 * plainest form (GOODS below); each member's cart (table "mall_cart"; a "buy now" keeps its one
 * line there, hidden from the cart), delivery addresses (table "mall_address") checked against a
 * small region tree, orders (table "mall_orders") priced from the catalogue, and payment: the
 * in-app currency ("sugar_coin" on the member's profile, which getInfo answers) pays an order when
 * the balance covers it; WeChat and Alipay get their pay parameters and the order stays unpaid
 * (their SDK stand-ins never pay). Coupons (COUPONS: received free or by redeem code) take their
 * value off an order they fit; a paid order earns points (table "points") and mall member growth
 * (LEVELS); a refund before shipping gives the currency back. The shop ships a paid order (ship,
 * a test's own call) with its express traces; a free-shipping card (PINKAGE, bought with the
 * currency) takes the delivery fee off the member's orders while it lasts; a received order's
 * goods are reviewed once each (table "mall_reviews"), a review earning one reward coupon
 * (REVIEW_REWARD). The hot search words are the catalogue's names; goodsSearch finds goods by name.
 * Points pay part of an order (POINT_RATE points a yuan) and come back when it is cancelled or
 * refunded before shipping. Membership (VIP_PLANS) is ordered from the member page (vipOrder) and
 * paid like an order (payVipSugar): the currency makes the member a VIP, WeChat and Alipay don't;
 * vipOrders lists the member's. A VIP's orders charge the goods' member prices, another member's its
 * level's discount (LEVELS), as the order view's vip_info shows. An order's detail names what took money
 * off it (reduce_detail: the coupon, the points, the member's saving) and the points its goods earn
 * (get_point). getInfo's figures from here: the points held, the coupons left, a VIP's membership row
 * with the currency's balance (ownFigures), and the level and experience, which are the points earned
 * (experience, EXPERIENCE_LEVELS). A goods' share link (shareLink opType B) points at its page here (shopDesc.html).
 * A goods is on group buy while a group is open on one of its sizes (openGroup, a test's own call); getGroupBooking lists them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Mall {

    private Mall() {
    }

    static void register() {
        Server.rpc("haveVip", Mall::haveVip);
        Server.rpc("goodsDetail", Mall::goodsDetail);
        Server.rpc("getGroupBooking", Mall::getGroupBooking);
        Server.rpc("getReviews", Mall::getReviews);
        Server.rpc("getShopCartUrl", Mall::shopCart);
        Server.rpc("justBuy", Mall::justBuy);
        Server.rpc("orderView", Mall::orderView);
        Server.rpc("getDeliveryList", Mall::deliveryList);
        Server.rpc("createOrder", Mall::createOrder);
        Server.rpc("selectPayPlatForm", Mall::selectPayPlatForm);
        Server.rpc("pay", Mall::pay);
        Server.rpc("orderDetail", Mall::orderDetail);
        Server.rpc("showOrder", Mall::showOrder);
        Server.rpc("getAddress", Mall::getAddress);
        Server.rpc("setAddress", Mall::setAddress);
        Server.rpc("delAddress", Mall::delAddress);
        Server.rpc("addressTree", call -> Call.ok(tree()));
        Server.rpc("autoAddress", Mall::autoAddress);
        Server.rpc("getCouponList", Mall::getCouponList);
        Server.rpc("receiveCoupon", Mall::receiveCoupon);
        Server.rpc("redeemCoupon", Mall::redeemCoupon);
        Server.rpc("getPointList", Mall::getPointList);
        Server.rpc("afterSale", Mall::afterSale);
        Server.rpc("operateOrder", Mall::operateOrder);
        Server.rpc("getVIPInfo", Mall::getVIPInfo);
        Server.rpc("recommendSearch", Mall::recommendSearch);
        Server.rpc("getTmmRecommendGoods", Mall::recommendGoods);
        Server.rpc("getShopCartCount", Mall::shopCartCount);
        Server.rpc("getLogistics", Mall::getLogistics);
        Server.rpc("getFreeShippingList", Mall::getFreeShippingList);
        Server.rpc("buyFreeShipping", Mall::buyFreeShipping);
        Server.rpc("getHistoryPinkageList", Mall::getHistoryPinkageList);
        Server.rpc("reviewCenter", Mall::reviewCenter);
        Server.rpc("setReview", Mall::setReview);
        Server.rpc("reviewReward", Mall::reviewReward);
        Server.rpc("goodsSearch", Mall::goodsSearch);
        Server.rpc("pointToPrice", Mall::pointToPrice);
        Server.rpc("vipPlans", call -> Call.ok(idNamePrices(VIP_PLANS)));
        Server.rpc("vipOrder", Mall::vipOrder);
        Server.rpc("vipOrders", Mall::vipOrders);
        Server.rpc("payVipSugar", Mall::payVipSugar);
        // Registered after the other areas: opType B (not a number) is the goods', the others go to theirs.
        Server.Handler shareLink = Server.RPC.get("shareLink");
        Server.rpc("shareLink", call -> "B".equals(call.param("opType", "")) ? goodsShareLink(call) : shareLink.handle(call));
    }

    // ---- catalogue: {goods_id, name, goods_sku_id, option, price, origin_price, inventory, member price (a VIP's)}

    static final String[][] GOODS = {
            {"101", "血糖试纸 50片", "1011", "50片/盒", "58.00", "68.00", "20", "52.00"},
            {"101", "血糖试纸 50片", "1012", "100片/盒", "108.00", "128.00", "10", "98.00"},
            {"102", "无糖饼干", "1021", "200克", "12.50", "15.00", "50", "11.50"},
    };

    /** The redeem code of the coupon a review earns: given only by reviewReward. */
    private static final String REVIEW_REWARD = "#review";

    /** Coupons: {id, name, value, summary, reduce, least goods fee, redeem code ("" = free to receive, REVIEW_REWARD = a review's reward)}. */
    private static final String[][] COUPONS = {
            {"1", "满50减10", "10", "满50元可用", "10", "50", "SUGAR10"},
            {"2", "无门槛5元", "5", "全场通用", "5", "0", ""},
            {"3", "评价有礼3元", "3", "评价奖励，全场通用", "3", "0", REVIEW_REWARD},
    };

    /** Mall member levels: {id, name, growth value from, discount %}. */
    private static final String[][] LEVELS = {
            {"1", "普通会员", "0", "100"}, {"2", "白银会员", "500", "98"}, {"3", "黄金会员", "2000", "95"},
    };

    /** Free-shipping cards: {id, title, title_desc, desc, price, original_price, days}. */
    private static final String[][] PINKAGE = {
            {"1", "月度包邮卡", "30天内下单免运费", "全场订单包邮", "9.90", "15.00", "30"},
            {"2", "季度包邮卡", "90天内下单免运费", "全场订单包邮", "19.90", "45.00", "90"},
    };

    /** Delivery: {id, name, price}. */
    private static final String[][] EXPRESS = {{"1", "普通快递", "8.00"}, {"2", "顺丰速运", "15.00"}};

    /** Regions: {id, name, parent_id}. */
    private static final String[][] REGIONS = {
            {"44", "广东省", "0"}, {"4401", "广州市", "44"}, {"440106", "天河区", "4401"}, {"440104", "越秀区", "4401"},
            {"4403", "深圳市", "44"}, {"440305", "南山区", "4403"},
            {"11", "北京市", "0"}, {"1101", "北京市", "11"}, {"110105", "朝阳区", "1101"}, {"110108", "海淀区", "1101"},
    };

    private static String[] sku(long skuId) {
        for (String[] g : GOODS) if (Long.parseLong(g[2]) == skuId) return g;
        return null;
    }

    /** The goods' picture, a plain one put in the store first. */
    private static String image(String goodsId) {
        try {
            Startup.picture(Server.store(), "/files/goods_" + goodsId + ".png", Long.parseLong(goodsId));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return Server.url() + "/files/goods_" + goodsId + ".png";
    }

    static JsonObject haveVip(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("have_vip", 1);
        JsonObject answer = Call.ok(data);
        answer.addProperty("have_vip", 1);
        return answer;
    }

    static JsonObject goodsDetail(Call call) {
        long goodsId = call.number("goodsId", -1);
        JsonArray options = new JsonArray();
        JsonObject row = null;
        int sold = 0;
        int inventory = 0;
        for (String[] g : GOODS) {
            if (Long.parseLong(g[0]) != goodsId) continue;
            if (row == null) {
                row = new JsonObject();
                row.addProperty("goods_id", goodsId);
                row.addProperty("name", g[1]);
                row.addProperty("memo_url", "");
                row.addProperty("h5_url", "");
                JsonArray summary = new JsonArray();
                JsonObject point = new JsonObject();
                point.addProperty("name", "积分");
                point.addProperty("content", "不可用积分抵扣");
                summary.add(point);
                row.add("summary", summary);
                row.add("superscript", new JsonArray());
                row.add("san_bao", new JsonArray());
            }
            JsonObject option = new JsonObject();
            option.addProperty("goods_id", goodsId);
            option.addProperty("name", g[1]);
            option.addProperty("option", g[3]);
            option.addProperty("goods_sku_id", Long.parseLong(g[2]));
            option.addProperty("inventory", left(call, g));
            option.addProperty("price", g[4]);
            option.addProperty("origin_price", g[5]);
            option.addProperty("status", 1);
            option.addProperty("limit_exchange_amount", 0);
            option.addProperty("point", 0);
            option.addProperty("to_get_point", 0);
            option.addProperty("is_show", 1);
            option.addProperty("pt_info", ptInfo(call.store, Long.parseLong(g[2])));
            option.add("img_list", images(g[0]));
            options.add(option);
            sold += Integer.parseInt(g[6]) - left(call, g);
            inventory += left(call, g);
        }
        if (row == null) throw new Call.Failure(0, "商品不存在");
        row.addProperty("quantity_sold", sold);
        row.addProperty("total_inventory", inventory);
        int groups = 0;
        for (JsonElement e : call.store.table("mall_groups")) if (e.getAsJsonObject().get("goods_id").getAsLong() == goodsId) groups++;
        row.addProperty("is_pt", groups > 0 ? 1 : 0);
        row.addProperty("pt_count", groups);
        row.add("img_list", images(String.valueOf(goodsId)));
        row.add("goods_option_list", options);
        return Call.okRow(row);
    }

    // ---- group buying (table "mall_groups": id, goods_id, goods_sku_id, member_id, pt_price, need_count, end_time):
    // a goods is on group buy (is_pt) while a group is open on one of its sizes

    /** A group that a member opens on a goods size at its group price, as a group-buy order outside this run does: for a test's own call; its id. */
    public static long openGroup(long memberId, long skuId, String ptPrice) {
        Store store = Server.store();
        synchronized (store) {
            JsonArray rows = store.table("mall_groups");
            JsonObject group = new JsonObject();
            group.addProperty("id", nextId(rows, "id"));
            group.addProperty("goods_id", Long.parseLong(sku(skuId)[0]));
            group.addProperty("goods_sku_id", skuId);
            group.addProperty("member_id", memberId);
            group.addProperty("pt_price", ptPrice);
            group.addProperty("need_count", 1);
            group.addProperty("end_time", System.currentTimeMillis() / 1000 + 24 * 3600);
            rows.add(group);
            store.save();
            return group.get("id").getAsLong();
        }
    }

    /** The group's time is up and it closes: for a test's own call. */
    public static void endGroup(long groupId) {
        Store store = Server.store();
        synchronized (store) {
            JsonArray rows = store.table("mall_groups");
            for (int i = rows.size() - 1; i >= 0; i--) if (rows.get(i).getAsJsonObject().get("id").getAsLong() == groupId) rows.remove(i);
            store.save();
        }
    }

    /** A goods size's group-buy terms (pt_info, a JSON text as the shop sends it): those of its first open group, else none. */
    private static String ptInfo(Store store, long skuId) {
        JsonArray info = new JsonArray();
        for (JsonElement e : store.table("mall_groups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("goods_sku_id").getAsLong() != skuId) continue;
            JsonObject terms = new JsonObject();
            terms.addProperty("necessary_order", 2);
            terms.add("pt_price", group.get("pt_price"));
            terms.add("end_time", group.get("end_time"));
            terms.add("pt_id", group.get("id"));
            terms.addProperty("limit_quantity", 0);
            info.add(terms);
            break;
        }
        return info.toString();
    }

    /** The goods' (goodsID) open groups, each with the member who opened it and how many it still needs. */
    static JsonObject getGroupBooking(Call call) {
        long goodsId = call.number("goodsID", -1);
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.table("mall_groups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("goods_id").getAsLong() != goodsId) continue;
            JsonObject row = new JsonObject();
            for (String name : new String[]{"id", "end_time", "need_count"}) row.add(name, group.get(name));
            row.add("pdd_id", group.get("id"));
            Store.Member opener = call.store.memberById(group.get("member_id").getAsLong());
            JsonObject member = new JsonObject();
            member.add("member_id", group.get("member_id"));
            member.add("avatar", Accounts.fileUrl(opener == null ? null : opener.profile.get("avatar")));
            JsonArray members = new JsonArray();
            members.add(member);
            row.add("member_list", members);
            data.add(row);
        }
        return Call.ok(data);
    }

    /** shareLink opType B: the goods' (id) name, first size and price, picture and its page on this server. */
    static JsonObject goodsShareLink(Call call) {
        String goodsId = String.valueOf(call.number("id", -1));
        for (String[] g : GOODS) {
            if (!g[0].equals(goodsId)) continue;
            JsonObject link = new JsonObject();
            link.addProperty("title", g[1]);
            link.addProperty("summary", g[3] + " ¥" + g[4]);
            link.addProperty("title_img", image(g[0]));
            link.addProperty("url", Server.url() + "/ttqShop/shopDesc.html?id=" + g[0]);
            return Call.okRow(link);
        }
        throw new Call.Failure(0, "商品不存在");
    }

    /** The goods' reviews, each with its writer (member_info), with their count and mean stars. */
    static JsonObject getReviews(Call call) {
        long goodsId = call.number("goodsId", -1);
        JsonArray data = new JsonArray();
        long stars = 0;
        for (JsonElement e : call.store.table("mall_reviews")) {
            if (e.getAsJsonObject().get("goods_id").getAsLong() == goodsId) {
                JsonObject review = e.getAsJsonObject().deepCopy();
                Store.Member writer = call.store.memberById(review.get("member_id").getAsLong());
                JsonObject member = new JsonObject();
                member.addProperty("member_id", writer.id);
                member.addProperty("nickname", writer.profile.has("nickname") ? writer.profile.get("nickname").getAsString() : "");
                member.add("avatar", Accounts.fileUrl(writer.profile.get("avatar")));
                JsonArray info = new JsonArray();
                info.add(member);
                review.add("member_info", info);
                data.add(review);
                stars += review.get("stars").getAsLong();
            }
        }
        JsonObject answer = Call.ok(data);
        answer.addProperty("count", data.size());
        answer.addProperty("stars", data.size() == 0 ? "5" : String.valueOf((float) stars / data.size()));
        return answer;
    }

    /** The hot search words: the catalogue's goods names. */
    static JsonObject recommendSearch(Call call) {
        JsonArray hot = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String[] g : GOODS) {
            if (names.contains(g[1])) continue;
            names.add(g[1]);
            JsonObject word = new JsonObject();
            word.addProperty("keyword", g[1]);
            hot.add(word);
        }
        JsonObject row = new JsonObject();
        row.add("hot_search", hot);
        return Call.okRow(row);
    }

    /** The goods whose name holds the keyword (all for none), one row each at its first size, pageSize a page. */
    static JsonObject goodsSearch(Call call) {
        String keyword = call.param("keyword", "").trim().toLowerCase();
        long page = Math.max(1, call.number("page", 1));
        long size = Math.max(1, call.number("pageSize", 10));
        List<JsonObject> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String[] g : GOODS) {
            if (seen.contains(g[0]) || !g[1].toLowerCase().contains(keyword)) continue;
            seen.add(g[0]);
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", Long.parseLong(g[0]));
            row.addProperty("name", g[1]);
            row.addProperty("status", 1);
            row.addProperty("goods_sku_id", Long.parseLong(g[2]));
            row.addProperty("is_pt", 0);
            row.addProperty("option", g[3]);
            row.addProperty("origin_price", g[5]);
            row.addProperty("price", g[4]);
            row.addProperty("inventory", left(call, g));
            row.addProperty("quantity_sold", Integer.parseInt(g[6]) - left(call, g));
            row.addProperty("point", 0);
            row.addProperty("h5_url", "");
            row.add("img_list", images(g[0]));
            row.add("superscript", new JsonArray());
            found.add(row);
        }
        JsonArray data = new JsonArray();
        for (int i = (int) ((page - 1) * size); i < Math.min(found.size(), page * size); i++) data.add(found.get(i));
        JsonObject answer = Call.ok(data);
        answer.addProperty("total_page", (found.size() + size - 1) / size);
        return answer;
    }

    /**
     * The goods recommended beside the doctors (type 3): the catalogue's goods, the best sold first, each at its
     * first option's price, its member price (sugar_price) and what a VIP saves on the price by it (reduce_price).
     */
    static JsonObject recommendGoods(Call call) {
        if (call.number("type", -1) != 3) throw new Call.Failure(0, "不支持的推荐类型");
        return Call.ok(goods(call));
    }

    /** The catalogue's goods as recommendGoods lists them (the home's goods card shows them too). */
    static JsonArray goods(Call call) {
        List<JsonObject> list = new ArrayList<>();
        java.util.Map<String, JsonObject> byId = new java.util.HashMap<>();
        for (String[] g : GOODS) {
            JsonObject row = byId.get(g[0]);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("goods_id", Long.parseLong(g[0]));
                row.addProperty("name", g[1]);
                row.add("img_list", images(g[0]));
                row.addProperty("price", g[4]);
                row.addProperty("origin_price", g[5]);
                row.addProperty("reduce_price", money(new BigDecimal(g[4]).subtract(new BigDecimal(g[7]))));
                row.addProperty("sugar_price", g[7]);
                row.addProperty("quantity_sold", 0);
                byId.put(g[0], row);
                list.add(row);
            }
            row.addProperty("quantity_sold", row.get("quantity_sold").getAsInt() + Integer.parseInt(g[6]) - left(call, g));
        }
        list.sort(java.util.Comparator.comparingInt((JsonObject r) -> r.get("quantity_sold").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return data;
    }

    private static JsonArray images(String goodsId) {
        JsonArray list = new JsonArray();
        JsonObject img = new JsonObject();
        img.addProperty("src", image(goodsId));
        img.addProperty("play_type", "0");
        img.addProperty("play_url", "");
        list.add(img);
        return list;
    }

    /** The sku's stock less what orders hold (not those cancelled, nor refunded before shipping). */
    private static int left(Call call, String[] g) {
        int held = 0;
        for (JsonElement e : call.store.table("mall_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("status").getAsInt() == 5 || order.has("restocked")) continue;
            for (JsonElement line : order.getAsJsonArray("goods_list")) {
                JsonObject l = line.getAsJsonObject();
                if (l.get("goods_sku_id").getAsString().equals(g[2])) held += l.get("quantity").getAsInt();
            }
        }
        return Integer.parseInt(g[6]) - held;
    }

    // ---- cart

    /**
     * type 1 lists the cart, 2 adds the data lines [{goods_id, goods_sku_id, quantity}] (operateType 2: sets the
     * quantity of the member's lines [{id, quantity}]), 3 removes [{id}].
     */
    static JsonObject shopCart(Call call) {
        Store.Member m = call.requireMember();
        JsonArray rows = call.store.table("mall_cart");
        String type = call.param("type", "1");
        JsonArray data = call.param("data") == null ? new JsonArray() : JsonParser.parseString(call.param("data")).getAsJsonArray();
        if ("2".equals(type) && call.number("operateType", -1) == 2) {
            for (JsonElement e : data) {
                JsonObject line = e.getAsJsonObject();
                JsonObject row = cartLines(call, m, line.get("id").getAsString()).get(0);
                long quantity = line.get("quantity").getAsLong();
                if (quantity <= 0 || quantity > left(call, sku(row.get("goods_sku_id").getAsLong()))) throw new Call.Failure(0, "库存不足");
                row.addProperty("quantity", quantity);
            }
        } else if ("2".equals(type)) {
            if (data.size() == 0) throw new Call.Failure(0, "请选择商品");
            for (JsonElement e : data) {
                JsonObject line = e.getAsJsonObject();
                String[] g = sku(line.get("goods_sku_id").getAsLong());
                long quantity = line.get("quantity").getAsLong();
                if (g == null || !g[0].equals(line.get("goods_id").getAsString())) throw new Call.Failure(0, "商品不存在");
                JsonObject row = cartRow(rows, m.id, Long.parseLong(g[2]));
                long total = quantity + (row == null ? 0 : row.get("quantity").getAsLong());
                if (quantity <= 0 || total > left(call, g)) throw new Call.Failure(0, "库存不足");
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("cart_id", nextId(rows, "cart_id"));
                    row.addProperty("member_id", m.id);
                    row.addProperty("goods_sku_id", Long.parseLong(g[2]));
                    row.addProperty("buy_now", false);
                    rows.add(row);
                }
                row.addProperty("quantity", total);
            }
        } else if ("3".equals(type)) {
            for (JsonElement e : data) {
                long id = e.getAsJsonObject().get("id").getAsLong();
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JsonObject row = rows.get(i).getAsJsonObject();
                    if (row.get("cart_id").getAsLong() == id && row.get("member_id").getAsLong() == m.id) rows.remove(i);
                }
            }
        }
        call.store.save();
        JsonArray answer = new JsonArray();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && !row.get("buy_now").getAsBoolean()) mine.add(row);
        }
        for (JsonObject row : mine) answer.add(line(call, row, mine.size()));
        return Call.ok(answer);
    }

    /** The number of lines in the member's cart (the shop tab's badge). */
    static JsonObject shopCartCount(Call call) {
        Store.Member m = call.requireMember();
        int count = 0;
        for (JsonElement e : call.store.table("mall_cart")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && !row.get("buy_now").getAsBoolean()) count++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        return Call.ok(data);
    }

    private static JsonObject cartRow(JsonArray rows, long memberId, long skuId) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == memberId && row.get("goods_sku_id").getAsLong() == skuId
                    && !row.get("buy_now").getAsBoolean()) return row;
        }
        return null;
    }

    /** A cart or order line as ShopCarParser reads it. */
    private static JsonObject line(Call call, JsonObject row, int count) {
        String[] g = sku(row.get("goods_sku_id").getAsLong());
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", row.get("cart_id").getAsLong());
        line.addProperty("goods_id", Long.parseLong(g[0]));
        line.addProperty("name", g[1]);
        line.addProperty("goods_sku_id", Long.parseLong(g[2]));
        line.addProperty("option", g[3]);
        line.addProperty("quantity", row.get("quantity").getAsLong());
        line.addProperty("price", g[4]);
        line.addProperty("inventory", left(call, g));
        line.addProperty("count", count);
        line.addProperty("status", 1);
        line.addProperty("img", image(g[0]));
        return line;
    }

    /** The member's cart lines that the comma-separated ids name; each must exist. */
    private static List<JsonObject> cartLines(Call call, Store.Member m, String cartIds) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            JsonObject found = null;
            for (JsonElement e : call.store.table("mall_cart")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("member_id").getAsLong() == m.id && row.get("cart_id").getAsString().equals(id.trim())) found = row;
            }
            if (found == null) throw new Call.Failure(0, "购物车中没有该商品");
            lines.add(found);
        }
        return lines;
    }

    // ---- order preview

    /** Buy now: one hidden cart line for the sku, then its preview. */
    static JsonObject justBuy(Call call) {
        Store.Member m = call.requireMember();
        String[] g = sku(call.number("goodsSkuId", -1));
        if (g == null || !g[0].equals(call.param("goodsId", ""))) throw new Call.Failure(0, "商品不存在");
        long quantity = call.number("quantity", 0);
        if (quantity <= 0 || quantity > left(call, g)) throw new Call.Failure(0, "库存不足");
        JsonArray rows = call.store.table("mall_cart");
        JsonObject row = new JsonObject();
        row.addProperty("cart_id", nextId(rows, "cart_id"));
        row.addProperty("member_id", m.id);
        row.addProperty("goods_sku_id", Long.parseLong(g[2]));
        row.addProperty("quantity", quantity);
        row.addProperty("buy_now", true);
        rows.add(row);
        call.store.save();
        List<JsonObject> lines = new ArrayList<>();
        lines.add(row);
        return Call.okRow(preview(call, m, lines));
    }

    static JsonObject orderView(Call call) {
        Store.Member m = call.requireMember();
        return Call.okRow(preview(call, m, cartLines(call, m, call.required("cartIds", "请选择商品"))));
    }

    private static JsonObject preview(Call call, Store.Member m, List<JsonObject> lines) {
        JsonObject view = new JsonObject();
        view.addProperty("goodsFee", money(goodsFee(lines)));
        view.addProperty("have_FreeShipping", pinkage(call, m) == null ? 0 : 1);
        JsonArray address = new JsonArray();
        JsonObject chosen = null;
        for (JsonObject a : addresses(call, m)) {
            if (chosen == null || a.get("is_default").getAsInt() == 1) chosen = a;
        }
        if (chosen != null) address.add(chosen);
        view.add("address", address);
        JsonArray goods = new JsonArray();
        for (JsonObject row : lines) goods.add(line(call, row, lines.size()));
        view.add("goods_list", goods);
        JsonArray coupons = new JsonArray();
        for (JsonObject c : usableCoupons(call, m, goodsFee(lines))) {
            String[] kind = coupon(c.get("coupon_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", c.get("id").getAsLong());
            row.addProperty("name", kind[1]);
            row.addProperty("value", kind[2]);
            row.addProperty("reduce", Double.parseDouble(kind[4]));
            row.addProperty("end_time", c.get("end_time").getAsLong());
            coupons.add(row);
        }
        view.add("coupon_list", coupons);
        view.add("express_list", expressList(call, m));
        JsonArray points = new JsonArray();
        JsonObject point = new JsonObject();
        int usable = usablePoints(call, m, goodsFee(lines));
        point.addProperty("max_point_use", usable);
        point.addProperty("max_reduce_price", (double) usable / POINT_RATE);
        point.addProperty("exchange_rate", POINT_RATE);
        points.add(point);
        view.add("point_info", points);
        JsonArray vip = new JsonArray();
        JsonObject saving = memberSaving(call, m, lines);
        if (saving != null) vip.add(saving);
        view.add("vip_info", vip);
        return view;
    }

    private static BigDecimal goodsFee(List<JsonObject> lines) {
        return fee(lines, 4);
    }

    /** The lines' goods at the catalogue's price of that column (4 the price, 7 the member price). */
    private static BigDecimal fee(List<JsonObject> lines, int price) {
        BigDecimal fee = BigDecimal.ZERO;
        for (JsonObject row : lines) {
            fee = fee.add(new BigDecimal(sku(row.get("goods_sku_id").getAsLong())[price]).multiply(new BigDecimal(row.get("quantity").getAsLong())));
        }
        return fee;
    }

    /**
     * What the member saves on the lines' goods: a VIP pays the member prices, another member the price less the
     * discount of its level (getVIPInfo) when below 100. As the order view's vip_info shows it, {name, reduce,
     * discount}; null for no saving.
     */
    private static JsonObject memberSaving(Call call, Store.Member m, List<JsonObject> lines) {
        BigDecimal goodsFee = goodsFee(lines);
        JsonObject saving = new JsonObject();
        BigDecimal paid;
        if (vipTitle(m) != null) {
            saving.addProperty("name", vipTitle(m));
            paid = fee(lines, 7);
        } else {
            String[] level = LEVELS[level(growth(call, m))];
            if (Long.parseLong(level[3]) >= 100) return null;
            saving.addProperty("name", level[1]);
            paid = goodsFee.multiply(new BigDecimal(level[3])).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        }
        saving.addProperty("reduce", money(goodsFee.subtract(paid)));
        saving.addProperty("discount", paid.multiply(new BigDecimal(100)).divide(goodsFee, 0, RoundingMode.DOWN).longValue());
        return saving;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Rows of {id, name, price} (the delivery ways, the membership plans). */
    private static JsonArray idNamePrices(String[][] rows) {
        JsonArray list = new JsonArray();
        for (String[] e : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Long.parseLong(e[0]));
            row.addProperty("name", e[1]);
            row.addProperty("price", e[2]);
            list.add(row);
        }
        return list;
    }

    static JsonObject deliveryList(Call call) {
        Store.Member m = call.requireMember();
        cartLines(call, m, call.required("cartIds", "请选择商品"));
        address(call, m, call.number("addressId", -1));
        return Call.ok(expressList(call, m));
    }

    /** The delivery ways priced as createOrder charges them: free while the member holds a free-shipping card. */
    private static JsonArray expressList(Call call, Store.Member m) {
        JsonArray list = idNamePrices(EXPRESS);
        if (pinkage(call, m) != null) for (JsonElement e : list) e.getAsJsonObject().addProperty("price", "0.00");
        return list;
    }

    // ---- orders: status 0 unpaid, 1 paid, 2 shipped, 3 received, 4 after-sales, 5 cancelled

    static JsonObject createOrder(Call call) {
        Store.Member m = call.requireMember();
        JsonObject address = address(call, m, call.number("addressId", -1));
        List<JsonObject> lines = cartLines(call, m, call.required("cartIds", "请选择商品"));
        String[] express = null;
        for (String[] e : EXPRESS) if (e[0].equals(call.param("expressType"))) express = e;
        if (express == null) throw new Call.Failure(0, "请选择配送方式");
        for (JsonObject row : lines) {
            if (row.get("quantity").getAsLong() > left(call, sku(row.get("goods_sku_id").getAsLong()))) throw new Call.Failure(0, "库存不足");
        }
        BigDecimal goodsFee = goodsFee(lines);
        JsonObject card = pinkage(call, m);
        BigDecimal expressFee = card == null ? new BigDecimal(express[2]) : BigDecimal.ZERO;
        BigDecimal total = goodsFee.add(expressFee);
        JsonObject saving = memberSaving(call, m, lines);
        if (saving != null) total = total.subtract(new BigDecimal(saving.get("reduce").getAsString()));
        JsonObject coupon = null;
        long couponId = call.number("couponId", -1);
        if (couponId != -1) {
            for (JsonObject c : usableCoupons(call, m, goodsFee)) if (c.get("id").getAsLong() == couponId) coupon = c;
            if (coupon == null) throw new Call.Failure(0, "优惠券不可用");
            total = total.subtract(new BigDecimal(coupon(coupon.get("coupon_id").getAsString())[4])).max(BigDecimal.ZERO);
        }
        long exchangePoint = call.number("exchangePoint", 0);
        if (exchangePoint < 0 || exchangePoint > usablePoints(call, m, goodsFee)) throw new Call.Failure(0, "积分不足");
        total = total.subtract(pointPrice(exchangePoint)).max(BigDecimal.ZERO);
        JsonObject order = new JsonObject();
        String sn = String.valueOf(Startup.now()) + String.format("%04d", call.store.random.nextInt(10000));
        order.addProperty("order_sn", sn);
        order.addProperty("member_id", m.id);
        order.addProperty("status", 0);
        order.addProperty("pay_type", 0);
        order.addProperty("address", address.get("addressee").getAsString() + " " + address.get("mobile").getAsString() + " "
                + address.get("province").getAsString() + address.get("city").getAsString() + address.get("region").getAsString()
                + address.get("address").getAsString());
        order.addProperty("express", express[1]);
        order.addProperty("express_fee", money(expressFee));
        if (card != null) card.addProperty("total_free", money(new BigDecimal(card.get("total_free").getAsString()).add(new BigDecimal(express[2]))));
        order.addProperty("goods_fee", money(goodsFee));
        order.addProperty("total_fee", money(total));
        order.addProperty("exchange_point", exchangePoint);
        order.addProperty("invoice_type", call.number("invoiceType", 0));
        order.addProperty("memo", call.param("memo", ""));
        if (saving != null) order.add("vip_info", saving);
        order.addProperty("add_time", Startup.now());
        order.addProperty("expire", Startup.now() + 30 * 60);
        JsonArray goods = new JsonArray();
        for (JsonObject row : lines) goods.add(line(call, row, lines.size()));
        order.add("goods_list", goods);
        call.store.table("mall_orders").add(order);
        if (coupon != null) coupon.addProperty("used", sn);
        if (exchangePoint > 0) addPoints(call.store, m, "订单抵扣", (int) -exchangePoint);
        JsonArray cart = call.store.table("mall_cart");
        for (JsonObject row : lines) cart.remove(row);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "下单成功");
        answer.addProperty("order_sn", sn);
        answer.addProperty("total_fee", money(total));
        return answer;
    }

    private static JsonObject order(Call call, Store.Member m) {
        String sn = call.required("orderNumber", "订单不存在");
        for (JsonElement e : call.store.table("mall_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("order_sn").getAsString().equals(sn) && order.get("member_id").getAsLong() == m.id) return order;
        }
        throw new Call.Failure(0, "订单不存在");
    }

    static JsonObject orderDetail(Call call) {
        return Call.okRow(shown(call, order(call, call.requireMember())));
    }

    /**
     * The order as MyOrderParse reads it (times in seconds): what took money off it in reduce_detail (type 1 the
     * coupon, 2 the points, their number as the name, 3 the member's saving) and the points its goods fee earns
     * (get_point).
     */
    private static JsonObject shown(Call call, JsonObject order) {
        JsonObject row = order.deepCopy();
        row.add("express_data", order.has("traces") ? order.get("traces").deepCopy() : new JsonArray());
        JsonArray reduce = new JsonArray();
        for (JsonElement e : call.store.table("mall_coupons")) {
            JsonObject own = e.getAsJsonObject();
            if (!own.get("used").getAsString().equals(order.get("order_sn").getAsString())) continue;
            String[] kind = coupon(own.get("coupon_id").getAsString());
            reduce.add(reduction(1, kind[1], kind[4]));
        }
        long point = order.has("exchange_point") ? order.get("exchange_point").getAsLong() : 0;
        if (point > 0) reduce.add(reduction(2, String.valueOf(point), pointPrice(point).toPlainString()));
        if (order.has("vip_info")) {
            JsonObject saving = order.getAsJsonObject("vip_info");
            reduce.add(reduction(3, saving.get("name").getAsString(), saving.get("reduce").getAsString()));
        }
        row.add("reduce_detail", reduce);
        row.addProperty("get_point", new BigDecimal(order.get("goods_fee").getAsString()).intValue());
        return row;
    }

    private static JsonObject reduction(int type, String name, String price) {
        JsonObject line = new JsonObject();
        line.addProperty("type", type);
        line.addProperty("name", name);
        line.addProperty("reduce_price", price);
        return line;
    }

    /** The orders of the status "type" (0 unpaid, 1 paid, 2 shipped, 4 after-sales), all without it; 10 a page, newest first. */
    static JsonObject showOrder(Call call) {
        Store.Member m = call.requireMember();
        long type = call.number("type", -1);
        long page = Math.max(1, call.number("page", 1));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.table("mall_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("member_id").getAsLong() != m.id) continue;
            if (type != -1 && order.get("status").getAsLong() != type) continue;
            mine.add(0, order);
        }
        JsonArray data = new JsonArray();
        for (int i = (int) (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) data.add(shown(call, mine.get(i)));
        JsonObject answer = Call.ok(data);
        answer.addProperty("total_page", (mine.size() + 9) / 10);
        answer.addProperty("pageIndex", page);
        return answer;
    }

    /**
     * A refund or after-sales request (type, memo) on a paid, shipped or received order: the order
     * goes to status 4; what the currency paid for an order not yet shipped goes back to the balance.
     */
    static JsonObject afterSale(Call call) {
        Store.Member m = call.requireMember();
        JsonObject order = order(call, m);
        int status = order.get("status").getAsInt();
        if (status < 1 || status > 3) throw new Call.Failure(0, "该订单不能申请售后");
        JsonObject request = new JsonObject();
        request.addProperty("type", call.number("type", 0));
        request.addProperty("memo", call.param("memo", ""));
        request.addProperty("time", Startup.now());
        order.add("after_sale", request);
        order.addProperty("status", 4);
        if (status == 1) order.addProperty("restocked", true);
        if (status == 1) returnPoints(call, m, order);
        if (status == 1 && order.get("pay_type").getAsInt() == 3) {
            m.profile.addProperty("sugar_coin", money(balance(m).add(new BigDecimal(order.get("total_fee").getAsString()))));
        }
        call.store.save();
        return Call.ok();
    }

    /** operateType 1 cancels an unpaid order, 2 confirms a shipped one received, 4 deletes a closed one. */
    static JsonObject operateOrder(Call call) {
        Store.Member m = call.requireMember();
        JsonObject order = order(call, m);
        int status = order.get("status").getAsInt();
        long type = call.number("operateType", 0);
        if (type == 1 && status == 0) {
            order.addProperty("status", 5);
            returnPoints(call, m, order);
        } else if (type == 2 && status == 2) {
            order.addProperty("status", 3);
            order.addProperty("receive_time", Startup.now());
            trace(order, "已签收，签收人：本人");
        } else if (type == 4 && status >= 4) {
            call.store.table("mall_orders").remove(order);
        } else {
            throw new Call.Failure(0, "订单状态已变更");
        }
        call.store.save();
        return Call.ok();
    }

    static JsonObject selectPayPlatForm(Call call) {
        call.requireMember();
        return Call.ok(new JsonObject());
    }

    /**
     * payType 3 pays from the member's currency balance when it covers the total; 1 (Alipay),
     * 2 and 5 (WeChat) answer the parameters their SDK would take, and the order stays unpaid.
     */
    static JsonObject pay(Call call) {
        Store.Member m = call.requireMember();
        JsonObject order = order(call, m);
        if (order.get("status").getAsInt() != 0) throw new Call.Failure(0, "订单已支付或已关闭");
        long payType = call.number("payType", 0);
        BigDecimal total = new BigDecimal(order.get("total_fee").getAsString());
        if (payType == 3) {
            BigDecimal balance = balance(m);
            if (balance.compareTo(total) < 0) throw new Call.Failure(0, "糖豆余额不足");
            m.profile.addProperty("sugar_coin", money(balance.subtract(total)));
            order.addProperty("status", 1);
            order.addProperty("pay_type", 3);
            order.addProperty("pay_time", Startup.now());
            addPoints(call.store, m, "购物奖励", new BigDecimal(order.get("goods_fee").getAsString()).intValue());
            call.store.save();
            JsonObject answer = Call.ok();
            answer.addProperty("msg", "支付成功");
            return answer;
        }
        if (payType != 1 && payType != 2 && payType != 5) throw new Call.Failure(0, "不支持的支付方式");
        JsonObject params = payParams(call, "prepay_" + order.get("order_sn").getAsString());
        params.addProperty("user_name", "");
        return Call.okRow(params);
    }

    /** The parameters a WeChat or Alipay SDK would take for the prepay id; their stand-ins never pay. */
    private static JsonObject payParams(Call call, String prepayId) {
        JsonObject params = new JsonObject();
        params.addProperty("appid", "stand-in");
        params.addProperty("partnerid", "stand-in");
        params.addProperty("prepayid", prepayId);
        params.addProperty("noncestr", call.store.newToken(8));
        params.addProperty("pack_age", "Sign=WXPay");
        params.addProperty("timestamp", Startup.now());
        params.addProperty("sign", call.store.newToken(16));
        return params;
    }

    static BigDecimal balance(Store.Member m) {
        return m.profile.has("sugar_coin") ? new BigDecimal(m.profile.get("sugar_coin").getAsString()) : BigDecimal.ZERO;
    }

    /** A top-up of the member's currency, as the recharge outside the app would make it: for a test's own call. */
    public static synchronized void credit(long memberId, String amount) {
        Store store = Server.store();
        synchronized (store) {
            Store.Member m = store.memberById(memberId);
            m.profile.addProperty("sugar_coin", money(balance(m).add(new BigDecimal(amount))));
            store.save();
        }
    }

    /** A membership bought outside the app (its H5 page): for a test's own call; getInfo answers it as vip_status. */
    public static void grantVip(long memberId) {
        Store store = Server.store();
        synchronized (store) {
            store.memberById(memberId).profile.addProperty("vip_status", 1);
            store.save();
        }
    }

    /** The member's currency balance: for a test to check what was charged. */
    public static String balance(long memberId) {
        Store store = Server.store();
        synchronized (store) {
            return money(balance(store.memberById(memberId)));
        }
    }

    /** The member's orders with their status, newest last: for a test to check what was stored. */
    public static List<String> orders(long memberId) {
        Store store = Server.store();
        List<String> out = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.table("mall_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("member_id").getAsLong() == memberId) {
                    out.add(order.get("total_fee").getAsString() + ":" + order.get("status").getAsInt());
                }
            }
        }
        return out;
    }

    // ---- free-shipping cards (table "mall_pinkage": member_id, card, end_time, total_free = delivery fees saved)

    /** The member's card in force (the one lasting longest), or null. */
    private static JsonObject pinkage(Call call, Store.Member m) {
        JsonObject best = null;
        for (JsonElement e : call.store.table("mall_pinkage")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("member_id").getAsLong() == m.id && c.get("end_time").getAsLong() > Startup.now()
                    && (best == null || c.get("end_time").getAsLong() > best.get("end_time").getAsLong())) best = c;
        }
        return best;
    }

    private static JsonObject cardRow(String[] kind) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Long.parseLong(kind[0]));
        row.addProperty("title", kind[1]);
        row.addProperty("title_desc", kind[2]);
        row.addProperty("desc", kind[3]);
        row.addProperty("price", kind[4]);
        row.addProperty("original_price", kind[5]);
        row.addProperty("background_color", "#FF8A3D");
        row.addProperty("font_color", "#FFFFFF");
        return row;
    }

    static JsonObject getFreeShippingList(Call call) {
        call.requireMember();
        JsonArray data = new JsonArray();
        for (String[] kind : PINKAGE) data.add(cardRow(kind));
        return Call.ok(data);
    }

    /** payType 3 buys the card fsID with the currency, its days added after any card in force; 1 and 2 answer pay parameters, unbought. */
    static JsonObject buyFreeShipping(Call call) {
        Store.Member m = call.requireMember();
        String[] kind = null;
        for (String[] k : PINKAGE) if (k[0].equals(call.param("fsID", ""))) kind = k;
        if (kind == null) throw new Call.Failure(0, "包邮券不存在");
        long payType = call.number("payType", 0);
        if (payType == 3) {
            BigDecimal price = new BigDecimal(kind[4]);
            if (balance(m).compareTo(price) < 0) throw new Call.Failure(0, "糖豆余额不足");
            m.profile.addProperty("sugar_coin", money(balance(m).subtract(price)));
            JsonObject current = pinkage(call, m);
            long from = current == null ? Startup.now() : current.get("end_time").getAsLong();
            JsonObject card = new JsonObject();
            card.addProperty("member_id", m.id);
            card.addProperty("card", kind[0]);
            card.addProperty("end_time", from + Long.parseLong(kind[6]) * 86400L);
            card.addProperty("total_free", "0.00");
            call.store.table("mall_pinkage").add(card);
            call.store.save();
            JsonObject answer = Call.ok();
            answer.addProperty("msg", "支付成功");
            return answer;
        }
        if (payType != 1 && payType != 2) throw new Call.Failure(0, "不支持的支付方式");
        return Call.okRow(payParams(call, "prepay_fs" + kind[0] + "_" + m.id));
    }

    // ---- membership (table "vip_orders": order_sn, member_id, name, total_fee, status 0 unpaid, 1 paid)

    /** Membership plans: {id, name, price}. */
    static final String[][] VIP_PLANS = {{"1", "糖护会员", "98.00"}};

    /** An unpaid membership order of the plan (planId), as the member page makes it before paying. */
    static JsonObject vipOrder(Call call) {
        Store.Member m = call.requireMember();
        String[] plan = null;
        for (String[] p : VIP_PLANS) if (p[0].equals(call.param("planId", ""))) plan = p;
        if (plan == null) throw new Call.Failure(0, "会员套餐不存在");
        String sn = "VIP" + Startup.now() + String.format("%04d", call.store.random.nextInt(10000));
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", sn);
        order.addProperty("member_id", m.id);
        order.addProperty("name", plan[1]);
        order.addProperty("total_fee", plan[2]);
        order.addProperty("status", 0);
        order.addProperty("add_time", Startup.now());
        call.store.table("vip_orders").add(order);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("order_sn", sn);
        answer.addProperty("name", plan[1]);
        answer.addProperty("total_fee", plan[2]);
        return answer;
    }

    /** The member's membership orders, newest first. */
    static JsonObject vipOrders(Call call) {
        Store.Member m = call.requireMember();
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.table("vip_orders")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() != m.id) continue;
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(e);
            newestFirst.addAll(data);
            data = newestFirst;
        }
        return Call.ok(data);
    }

    /** payType 3 pays the membership order (orderNumber) from the currency and makes the member a VIP; 1 and 2 answer pay parameters, unpaid. */
    static JsonObject payVipSugar(Call call) {
        Store.Member m = call.requireMember();
        JsonObject order = null;
        for (JsonElement e : call.store.table("vip_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_sn").getAsString().equals(call.param("orderNumber", "")) && o.get("member_id").getAsLong() == m.id) order = o;
        }
        if (order == null) throw new Call.Failure(0, "订单不存在");
        if (order.get("status").getAsInt() != 0) throw new Call.Failure(0, "订单已支付或已关闭");
        long payType = call.number("payType", 0);
        if (payType == 3) {
            BigDecimal total = new BigDecimal(order.get("total_fee").getAsString());
            if (balance(m).compareTo(total) < 0) throw new Call.Failure(0, "糖豆余额不足");
            m.profile.addProperty("sugar_coin", money(balance(m).subtract(total)));
            order.addProperty("status", 1);
            order.addProperty("pay_time", Startup.now());
            m.profile.addProperty("vip_status", 1);
            m.profile.add("vip_title", order.get("name"));
            call.store.save();
            JsonObject answer = Call.ok();
            answer.addProperty("msg", "支付成功");
            return answer;
        }
        if (payType != 1 && payType != 2) throw new Call.Failure(0, "不支持的支付方式");
        return Call.okRow(payParams(call, "prepay_" + order.get("order_sn").getAsString()));
    }

    /** The member's cards, newest first, in one list: add_time is the end of each, is_expire 1 once past. */
    static JsonObject getHistoryPinkageList(Call call) {
        Store.Member m = call.requireMember();
        JsonArray cards = new JsonArray();
        for (JsonElement e : call.store.table("mall_pinkage")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("member_id").getAsLong() != m.id) continue;
            String[] kind = null;
            for (String[] k : PINKAGE) if (k[0].equals(c.get("card").getAsString())) kind = k;
            JsonObject row = cardRow(kind);
            row.addProperty("add_time", c.get("end_time").getAsLong());
            row.add("total_free", c.get("total_free"));
            row.addProperty("is_expire", c.get("end_time").getAsLong() > Startup.now() ? 0 : 1);
            JsonArray shifted = new JsonArray();
            shifted.add(row);
            shifted.addAll(cards);
            cards = shifted;
        }
        JsonArray data = new JsonArray();
        data.add(cards);
        return Call.ok(data);
    }

    // ---- shipping (by the shop: a test's own call) and express traces

    private static void trace(JsonObject order, String station) {
        if (!order.has("traces")) order.add("traces", new JsonArray());
        JsonObject trace = new JsonObject();
        trace.addProperty("AcceptTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        trace.addProperty("AcceptStation", station);
        order.getAsJsonArray("traces").add(trace);
    }

    /** The shop ships a paid order with its express number: for a test's own call. */
    public static void ship(String orderSn, String logisticCode) {
        Store store = Server.store();
        synchronized (store) {
            for (JsonElement e : store.table("mall_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!order.get("order_sn").getAsString().equals(orderSn)) continue;
                if (order.get("status").getAsInt() != 1) throw new IllegalStateException("order not paid");
                order.addProperty("status", 2);
                order.addProperty("logistic_code", logisticCode);
                trace(order, "【" + order.get("express").getAsString() + "】已揽收");
                store.save();
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderSn);
    }

    /** The shipped order's express company, number and traces, oldest first. */
    static JsonObject getLogistics(Call call) {
        JsonObject order = order(call, call.requireMember());
        if (!order.has("logistic_code")) throw new Call.Failure(0, "订单尚未发货");
        JsonObject row = new JsonObject();
        row.add("shipper", order.get("express"));
        row.add("logistic_code", order.get("logistic_code"));
        row.addProperty("state", order.has("receive_time") ? "3" : "2");
        row.addProperty("error_msg", "");
        row.add("traces", order.get("traces").deepCopy());
        return Call.okRow(row);
    }

    // ---- reviews (table "mall_reviews"): each goods of a received order, once

    /** type 0: the goods of the member's received orders not yet reviewed; 1: those reviewed, with their review. */
    static JsonObject reviewCenter(Call call) {
        Store.Member m = call.requireMember();
        boolean reviewed = "1".equals(call.param("type", "0"));
        JsonArray data = new JsonArray();
        for (JsonElement e : call.store.table("mall_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("member_id").getAsLong() != m.id || !order.has("receive_time")) continue;
            for (JsonElement l : order.getAsJsonArray("goods_list")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject review = review(call, order.get("order_sn").getAsString(), line.get("goods_id").getAsLong());
                if ((review != null) != reviewed) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"goods_id", "goods_sku_id", "name", "option", "price", "quantity", "img"}) row.add(key, line.get(key));
                row.add("order_sn", order.get("order_sn"));
                JsonArray info = new JsonArray();
                if (review != null) info.add(review);
                row.add("review_info", info);
                data.add(row);
            }
        }
        return Call.ok(data);
    }

    private static JsonObject review(Call call, String orderSn, long goodsId) {
        for (JsonElement e : call.store.table("mall_reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("order_sn").getAsString().equals(orderSn) && r.get("goods_id").getAsLong() == goodsId) return r;
        }
        return null;
    }

    /** A review (1 to 5 stars, at least 6 characters, its photos kept as files) of a goods of the member's received order; lastId is its id. */
    static JsonObject setReview(Call call) throws IOException {
        Store.Member m = call.requireMember();
        String sn = call.required("orderSN", "订单不存在");
        JsonObject order = null;
        for (JsonElement e : call.store.table("mall_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("order_sn").getAsString().equals(sn) && o.get("member_id").getAsLong() == m.id) order = o;
        }
        if (order == null || !order.has("receive_time")) throw new Call.Failure(0, "确认收货后才能评价");
        long goodsId = call.number("goodsId", -1);
        boolean bought = false;
        for (JsonElement l : order.getAsJsonArray("goods_list")) bought |= l.getAsJsonObject().get("goods_id").getAsLong() == goodsId;
        if (!bought) throw new Call.Failure(0, "订单中没有该商品");
        if (review(call, sn, goodsId) != null) throw new Call.Failure(0, "已评价过该商品");
        String content = call.param("content", "").trim();
        if (content.length() < 6) throw new Call.Failure(0, "评论不能少于6个字！");
        long stars = Math.round(Double.parseDouble(call.param("stars", "0")));
        if (stars < 1 || stars > 5) throw new Call.Failure(0, "请选择评分");
        JsonArray rows = call.store.table("mall_reviews");
        JsonObject review = new JsonObject();
        review.addProperty("id", nextId(rows, "id"));
        review.addProperty("member_id", m.id);
        review.addProperty("order_sn", sn);
        review.addProperty("goods_id", goodsId);
        review.addProperty("content", content);
        review.addProperty("stars", stars);
        review.addProperty("is_anonymous", call.number("isAnonymous", 0));
        review.addProperty("point", 0);
        review.addProperty("add_time", Startup.now());
        JsonArray pics = new JsonArray();
        for (Call.Upload photo : call.uploads.getOrDefault("img[]", List.of())) {
            JsonObject pic = new JsonObject();
            pic.addProperty("id", pics.size() + 1);
            pic.addProperty("src_photo", Accounts.keep(call, photo));
            pic.add("thumb_photo", pic.get("src_photo"));
            pics.add(pic);
        }
        review.add("picList", pics);
        rows.add(review);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "评价成功");
        answer.addProperty("lastId", review.get("id").getAsString());
        return answer;
    }

    /** The reward of the member's review: one coupon, given once. */
    static JsonObject reviewReward(Call call) {
        Store.Member m = call.requireMember();
        long id = call.number("reviewId", -1);
        JsonObject review = null;
        for (JsonElement e : call.store.table("mall_reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsLong() == id && r.get("member_id").getAsLong() == m.id) review = r;
        }
        if (review == null) throw new Call.Failure(0, "评价不存在");
        if (review.has("rewarded")) throw new Call.Failure(0, "已领取过该奖励");
        String[] kind = null;
        for (String[] c : COUPONS) if (REVIEW_REWARD.equals(c[6])) kind = c;
        JsonObject own = give(call, m, kind);
        review.addProperty("rewarded", own.get("id").getAsLong());
        call.store.save();
        JsonArray data = new JsonArray();
        data.add(couponRow(kind, own));
        return Call.ok(data);
    }

    // ---- coupons: each member's own (table "mall_coupons": coupon_id, used = order number, 30 days)

    private static String[] coupon(String id) {
        for (String[] c : COUPONS) if (c[0].equals(id)) return c;
        return null;
    }

    private static List<JsonObject> ownCoupons(Call call, Store.Member m) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.table("mall_coupons")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static List<JsonObject> usableCoupons(Call call, Store.Member m, BigDecimal goodsFee) {
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject c : ownCoupons(call, m)) {
            if (c.get("used").getAsString().isEmpty() && c.get("end_time").getAsLong() > Startup.now()
                    && goodsFee.compareTo(new BigDecimal(coupon(c.get("coupon_id").getAsString())[5])) >= 0) usable.add(c);
        }
        return usable;
    }

    private static JsonObject couponRow(String[] kind, JsonObject own) {
        JsonObject row = new JsonObject();
        row.addProperty("id", own == null ? Long.parseLong(kind[0]) : own.get("id").getAsLong());
        row.addProperty("name", kind[1]);
        row.addProperty("value", kind[2]);
        row.addProperty("summary", kind[3]);
        row.addProperty("start_time", own == null ? Startup.now() : own.get("start_time").getAsLong());
        row.addProperty("end_time", own == null ? Startup.now() + 30 * 86400L : own.get("end_time").getAsLong());
        return row;
    }

    /** type 0: the coupons free to receive that the member has not; else the member's, unused, used and expired. */
    static JsonObject getCouponList(Call call) {
        Store.Member m = call.requireMember();
        if (call.number("type", 1) == 0) {
            JsonArray free = new JsonArray();
            for (String[] kind : COUPONS) {
                if (kind[6].isEmpty() && !owns(call, m, kind[0])) free.add(couponRow(kind, null));
            }
            return Call.ok(free);
        }
        JsonArray unused = new JsonArray();
        JsonArray used = new JsonArray();
        JsonArray expired = new JsonArray();
        for (JsonObject c : ownCoupons(call, m)) {
            JsonObject row = couponRow(coupon(c.get("coupon_id").getAsString()), c);
            if (!c.get("used").getAsString().isEmpty()) used.add(row);
            else if (c.get("end_time").getAsLong() <= Startup.now()) expired.add(row);
            else unused.add(row);
        }
        JsonObject lists = new JsonObject();
        lists.add("none_use", unused);
        lists.add("use", used);
        lists.add("expire", expired);
        return Call.okRow(lists);
    }

    private static boolean owns(Call call, Store.Member m, String couponId) {
        for (JsonObject c : ownCoupons(call, m)) if (c.get("coupon_id").getAsString().equals(couponId)) return true;
        return false;
    }

    private static JsonObject grant(Call call, Store.Member m, String[] kind) {
        if (owns(call, m, kind[0])) throw new Call.Failure(0, "已领取过该优惠券");
        give(call, m, kind);
        JsonObject answer = Call.ok();
        answer.addProperty("msg", "领取成功");
        return answer;
    }

    private static JsonObject give(Call call, Store.Member m, String[] kind) {
        JsonArray rows = call.store.table("mall_coupons");
        JsonObject own = new JsonObject();
        own.addProperty("id", nextId(rows, "id"));
        own.addProperty("member_id", m.id);
        own.addProperty("coupon_id", kind[0]);
        own.addProperty("used", "");
        own.addProperty("start_time", Startup.now());
        own.addProperty("end_time", Startup.now() + 30 * 86400L);
        rows.add(own);
        call.store.save();
        return own;
    }

    static JsonObject receiveCoupon(Call call) {
        Store.Member m = call.requireMember();
        String[] kind = coupon(call.param("couponId", ""));
        if (kind == null || !kind[6].isEmpty()) throw new Call.Failure(0, "优惠券不存在");
        return grant(call, m, kind);
    }

    static JsonObject redeemCoupon(Call call) {
        Store.Member m = call.requireMember();
        String code = call.param("redeemCode", "").trim();
        for (String[] kind : COUPONS) {
            if (!kind[6].isEmpty() && !kind[6].equals(REVIEW_REWARD) && kind[6].equalsIgnoreCase(code)) return grant(call, m, kind);
        }
        throw new Call.Failure(0, "兑换码无效");
    }

    // ---- points (table "points": member_id, name, point, time); a paid order earns its goods fee in whole yuan

    /** Adds a line to the member's points (negative to spend); the other areas' rewards go here too. */
    static void addPoints(Store store, Store.Member m, String name, int point) {
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        row.addProperty("name", name);
        row.addProperty("point", point);
        row.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.table("points").add(row);
    }

    /** Points a yuan when they pay part of an order. */
    static final int POINT_RATE = 100;

    static long totalPoints(Call call, Store.Member m) {
        return points(call.store, m)[0];
    }

    /** The member's points: {held (all lines), earned (the positive lines: what spending doesn't take back)}. */
    private static long[] points(Store store, Store.Member m) {
        long[] total = new long[2];
        for (JsonElement e : store.table("points")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id) continue;
            total[0] += row.get("point").getAsLong();
            total[1] += Math.max(0, row.get("point").getAsLong());
        }
        return total;
    }

    /** The experience a level (Lv.1, Lv.2...) starts at: the points earned. */
    private static final long[] EXPERIENCE_LEVELS = {0, 100, 500, 2000, 5000};

    /** The level (1 for Lv.1) that the points earned reach. */
    private static int experienceLevel(long earned) {
        int level = 1;
        while (level < EXPERIENCE_LEVELS.length && earned >= EXPERIENCE_LEVELS[level]) level++;
        return level;
    }

    /**
     * The picture of the member's level (shop_vip_img), at the address the app builds for a level
     * (/html/userInfo/img/vip_level_<level>.gif, one plain picture a level under pages, which Web serves).
     */
    private static String levelPicture(int level) {
        return Server.url() + "/html/userInfo/img/vip_level_" + level + ".gif";
    }

    /** getInfo's level, its picture, experience_current (the points earned) and experience_upgrade (where the next level starts). */
    static void experience(Store store, Store.Member m, JsonObject row) {
        long earned = points(store, m)[1];
        int level = experienceLevel(earned);
        row.addProperty("level", level);
        row.addProperty("shop_vip_img", levelPicture(level));
        row.addProperty("experience_current", earned);
        row.addProperty("experience_upgrade", EXPERIENCE_LEVELS[Math.min(level, EXPERIENCE_LEVELS.length - 1)]);
    }

    /**
     * getInfo's figures for the member's own call: point_current (the points held), coupon_num (coupons unused and
     * not run out) and vip_data, for a VIP one row with the currency's balance (expire_status 2: the membership doesn't
     * run out, neither 0, run out, nor 1, about to).
     */
    static void ownFigures(Store store, Store.Member m, JsonObject row) {
        row.addProperty("point_current", points(store, m)[0]);
        int coupons = 0;
        for (JsonElement e : store.table("mall_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("member_id").getAsLong() == m.id && c.get("used").getAsString().isEmpty()
                    && c.get("end_time").getAsLong() > Startup.now()) coupons++;
        }
        row.addProperty("coupon_num", coupons);
        JsonArray vip = new JsonArray();
        if (vipTitle(m) != null) {
            JsonObject meta = new JsonObject();
            meta.addProperty("vip_title", vipTitle(m));
            meta.addProperty("sugar_coin", money(balance(m)));
            meta.addProperty("gift_sugar_coin", "0.00");
            meta.addProperty("expire_status", 2);
            vip.add(meta);
        }
        row.add("vip_data", vip);
    }

    /** The title of the member's membership; null for a member who isn't a VIP. */
    private static String vipTitle(Store.Member m) {
        if (!m.profile.has("vip_status") || m.profile.get("vip_status").getAsInt() != 1) return null;
        return m.profile.has("vip_title") ? m.profile.get("vip_title").getAsString() : VIP_PLANS[0][1];
    }

    /** The points an order of the goods fee may spend: the member's, up to the fee's worth. */
    private static int usablePoints(Call call, Store.Member m, BigDecimal goodsFee) {
        return (int) Math.max(0, Math.min(totalPoints(call, m), goodsFee.multiply(new BigDecimal(POINT_RATE)).longValue()));
    }

    private static BigDecimal pointPrice(long point) {
        return new BigDecimal(point).divide(new BigDecimal(POINT_RATE), 2, RoundingMode.DOWN);
    }

    /** What the points (no more than the member has) take off an order, in yuan: data is the number. */
    static JsonObject pointToPrice(Call call) {
        Store.Member m = call.requireMember();
        long point = call.number("point", -1);
        if (point < 0 || point > totalPoints(call, m)) throw new Call.Failure(0, "积分不足");
        return Call.ok(new JsonPrimitive(pointPrice(point).doubleValue()));
    }

    /** The points a cancelled or refunded order spent go back to the member. */
    private static void returnPoints(Call call, Store.Member m, JsonObject order) {
        long point = order.has("exchange_point") ? order.get("exchange_point").getAsLong() : 0;
        if (point > 0) addPoints(call.store, m, "订单退回", (int) point);
    }

    /** The member's point lines, newest first, 20 a page, with the total. */
    static JsonObject getPointList(Call call) {
        Store.Member m = call.requireMember();
        long page = Math.max(1, call.number("page", 1));
        List<JsonObject> mine = new ArrayList<>();
        long total = 0;
        for (JsonElement e : call.store.table("points")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() != m.id) continue;
            mine.add(0, row);
            total += row.get("point").getAsLong();
        }
        JsonArray data = new JsonArray();
        for (int i = (int) (page - 1) * 20; i < Math.min(mine.size(), page * 20); i++) data.add(mine.get(i));
        JsonObject answer = Call.ok(data);
        answer.addProperty("total_point", total);
        answer.addProperty("content", "积分可在下单时抵扣");
        answer.addProperty("total_page", (mine.size() + 19) / 20);
        return answer;
    }

    // ---- mall member levels: a yuan of paid, not refunded orders is one growth value

    /** The member's paid orders: paid, shipped or received (not those refunded or cancelled). */
    static List<JsonObject> paidOrders(Store store, long memberId) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonElement e : store.table("mall_orders")) {
            JsonObject order = e.getAsJsonObject();
            int status = order.get("status").getAsInt();
            if (order.get("member_id").getAsLong() == memberId && status >= 1 && status <= 3) paid.add(order);
        }
        return paid;
    }

    /** What the member spent in the mall, as a chat room's statistic shows it: the paid orders' total (consume_money) and count (consume_times). */
    static void consumption(Store store, Store.Member m, JsonObject into) {
        BigDecimal sum = BigDecimal.ZERO;
        List<JsonObject> paid = paidOrders(store, m.id);
        for (JsonObject order : paid) sum = sum.add(new BigDecimal(order.get("total_fee").getAsString()));
        into.addProperty("consume_money", money(sum));
        into.addProperty("consume_times", paid.size());
    }

    static JsonObject getVIPInfo(Call call) {
        Store.Member m = call.requireMember();
        long value = growth(call, m);
        int level = level(value);
        String[] next = LEVELS[Math.min(level + 1, LEVELS.length - 1)];
        JsonObject row = new JsonObject();
        row.addProperty("img", "");
        row.addProperty("name", LEVELS[level][1]);
        row.addProperty("summary", "每消费1元获得1成长值");
        row.addProperty("discount", LEVELS[level][3]);
        row.addProperty("value", value);
        row.addProperty("next_group", next[1]);
        row.addProperty("grow_up_value", String.valueOf(Math.max(0, Long.parseLong(next[2]) - value)));
        row.addProperty("max_value", Long.parseLong(next[2]));
        row.addProperty("expire", java.time.LocalDate.now().withDayOfYear(1).plusYears(1).minusDays(1).toString());
        JsonArray list = new JsonArray();
        for (String[] l : LEVELS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Long.parseLong(l[0]));
            item.addProperty("name", l[1]);
            item.addProperty("grow_up_value", l[2]);
            item.addProperty("discount", l[3]);
            list.add(item);
        }
        row.add("vip_list", list);
        return Call.okRow(row);
    }

    /** The member's growth value: a yuan of its paid, not refunded orders' totals is one. */
    private static long growth(Call call, Store.Member m) {
        long value = 0;
        for (JsonObject order : paidOrders(call.store, m.id)) value += new BigDecimal(order.get("total_fee").getAsString()).longValue();
        return value;
    }

    /** The index in LEVELS of the level that the growth value reaches. */
    private static int level(long value) {
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) if (value >= Long.parseLong(LEVELS[i][2])) level = i;
        return level;
    }

    // ---- addresses

    private static List<JsonObject> addresses(Call call, Store.Member m) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.table("mall_address")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject address(Call call, Store.Member m, long id) {
        for (JsonObject a : addresses(call, m)) if (a.get("id").getAsLong() == id) return a;
        throw new Call.Failure(0, "请选择收货地址");
    }

    static JsonObject getAddress(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject a : addresses(call, call.requireMember())) data.add(a);
        return Call.ok(data);
    }

    /** aId 0 adds; the regions must form one path of the tree; the first address is the default. */
    static JsonObject setAddress(Call call) {
        Store.Member m = call.requireMember();
        String[] province = region(call.number("provinceId", -1), "0");
        String[] city = province == null ? null : region(call.number("cityId", -1), province[0]);
        String[] district = city == null ? null : region(call.number("regionId", -1), city[0]);
        if (district == null) throw new Call.Failure(0, "请选择所在地区");
        String addressee = call.param("addressee", "").trim();
        String mobile = call.param("mobile", "").trim();
        String detail = call.param("addrDetail", "").trim();
        if (addressee.isEmpty() || detail.isEmpty()) throw new Call.Failure(0, "请填写收货人和详细地址");
        if (!mobile.matches("1\\d{10}")) throw new Call.Failure(0, "手机号格式错误");
        long id = call.number("aId", 0);
        JsonArray rows = call.store.table("mall_address");
        JsonObject row = id > 0 ? address(call, m, id) : null;
        boolean first = addresses(call, m).isEmpty();
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(rows, "id"));
            row.addProperty("member_id", m.id);
            rows.add(row);
        }
        boolean isDefault = first || call.number("isDefault", 0) == 1;
        if (isDefault) for (JsonObject a : addresses(call, m)) a.addProperty("is_default", 0);
        row.addProperty("is_default", isDefault ? 1 : row.has("is_default") ? row.get("is_default").getAsInt() : 0);
        row.addProperty("province_id", Long.parseLong(province[0]));
        row.addProperty("city_id", Long.parseLong(city[0]));
        row.addProperty("region_id", Long.parseLong(district[0]));
        row.addProperty("province", province[1]);
        row.addProperty("city", city[1]);
        row.addProperty("region", district[1]);
        row.addProperty("address", detail);
        row.addProperty("addressee", addressee);
        row.addProperty("mobile", mobile);
        call.store.save();
        return Call.okRow(row);
    }

    static JsonObject delAddress(Call call) {
        Store.Member m = call.requireMember();
        JsonArray rows = call.store.table("mall_address");
        for (String id : call.required("aIds", "请选择地址").split(",")) rows.remove(address(call, m, Long.parseLong(id.trim())));
        call.store.save();
        return Call.ok();
    }

    private static String[] region(long id, String parent) {
        for (String[] r : REGIONS) if (Long.parseLong(r[0]) == id && r[2].equals(parent)) return r;
        return null;
    }

    private static JsonArray tree() {
        return children("0");
    }

    private static JsonArray children(String parent) {
        JsonArray list = new JsonArray();
        for (String[] r : REGIONS) {
            if (!r[2].equals(parent)) continue;
            JsonObject node = new JsonObject();
            node.addProperty("id", Long.parseLong(r[0]));
            node.addProperty("name", r[1]);
            node.addProperty("parent_id", Long.parseLong(r[2]));
            node.add("area_list", children(r[0]));
            list.add(node);
        }
        return list;
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /** Splits a pasted address: the mobile, the regions named in the tree, the street after them, the name left over. */
    static JsonObject autoAddress(Call call) {
        call.requireMember();
        String text = call.required("address", "请输入地址信息").trim();
        JsonObject data = new JsonObject();
        Matcher mobile = MOBILE.matcher(text);
        if (mobile.find()) {
            data.addProperty("mobile", mobile.group());
            text = (text.substring(0, mobile.start()) + " " + text.substring(mobile.end())).trim();
        }
        String parent = "0";
        int end = -1;
        int start = -1;
        String[] keys = {"province", "city", "region"};
        for (String key : keys) {
            String[] found = null;
            for (String[] r : REGIONS) {
                int at = text.indexOf(r[1], Math.max(end, 0));
                if (r[2].equals(parent) && at >= 0 && (found == null || r[1].length() > found[1].length())) found = r;
            }
            if (found == null) {
                // A city named like its province (北京市北京市) may be written once.
                if ("city".equals(key)) {
                    for (String[] r : REGIONS) if (r[2].equals(parent) && text.contains(r[1])) found = r;
                }
                if (found == null) break;
                data.addProperty(key, found[1]);
                data.addProperty(key + "_id", Long.parseLong(found[0]));
                parent = found[0];
                continue;
            }
            int at = text.indexOf(found[1], Math.max(end, 0));
            if (start < 0) start = at;
            end = at + found[1].length();
            data.addProperty(key, found[1]);
            data.addProperty(key + "_id", Long.parseLong(found[0]));
            parent = found[0];
        }
        if (!data.has("region_id")) throw new Call.Failure(0, "未能识别地址");
        String street = text.substring(end).trim();
        String name = text.substring(0, start).replaceAll("[,，:：\\s]+", " ").trim();
        int space = street.indexOf(' ');
        if (name.isEmpty() && space > 0) {
            name = street.substring(space + 1).trim();
            street = street.substring(0, space);
        }
        data.addProperty("street", street);
        if (!name.isEmpty()) data.addProperty("name", name);
        return Call.ok(data);
    }

    private static long nextId(JsonArray rows, String key) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(key).getAsLong());
        return max + 1;
    }

    // ---- the shop's pages (Web): a goods, the member's reviews and an order of the member's

    private static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "售后中", "已取消"};

    /** shopDesc.html?id=: the goods' sizes with their price and stock (each put in the cart by shop.js) and its reviews. */
    static byte[] goodsPage(String path, Call call) throws IOException {
        if (!"/ttqShop/shopDesc.html".equals(path)) return null;
        synchronized (call.store) {
            long goodsId = call.number("id", -1);
            String name = "商品不存在";
            StringBuilder sizes = new StringBuilder();
            for (String[] g : GOODS) {
                if (Long.parseLong(g[0]) != goodsId) continue;
                name = g[1];
                sizes.append("<li>").append(g[3]).append(" ¥").append(g[4]).append(" 库存").append(left(call, g))
                        .append(" <button onclick=\"addToCart(").append(g[0]).append(',').append(g[2]).append(")\">加入购物车</button></li>\n");
            }
            StringBuilder reviews = new StringBuilder();
            int count = 0;
            for (JsonElement e : call.store.table("mall_reviews")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("goods_id").getAsLong() != goodsId) continue;
                count++;
                reviews.append("<li>").append(r.get("stars").getAsLong()).append("星 ").append(Learning.html(r.get("content").getAsString())).append("</li>\n");
            }
            return Web.fill(path, "name", Learning.html(name), "sizes", sizes.toString(), "count", String.valueOf(count), "reviews", reviews.toString());
        }
    }

    /** shopAppraisals.html: the goods of the signed member's received orders, to review or reviewed (their review). */
    static byte[] reviewsPage(String path, Call call) throws IOException {
        if (!"/ttqShop/shopAppraisals.html".equals(path)) return null;
        synchronized (call.store) {
            Store.Member m = Web.member(call);
            StringBuilder waiting = new StringBuilder();
            StringBuilder done = new StringBuilder();
            for (JsonElement e : call.store.table("mall_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (m == null || order.get("member_id").getAsLong() != m.id || !order.has("receive_time")) continue;
                String sn = order.get("order_sn").getAsString();
                for (JsonElement l : order.getAsJsonArray("goods_list")) {
                    JsonObject line = l.getAsJsonObject();
                    JsonObject review = review(call, sn, line.get("goods_id").getAsLong());
                    String goods = Learning.html(line.get("name").getAsString() + " " + line.get("option").getAsString());
                    if (review == null) {
                        waiting.append("<li>").append(goods).append(" <button onclick=\"review('").append(sn).append("',")
                                .append(line.get("goods_id").getAsLong()).append(")\">评价</button></li>\n");
                    } else {
                        done.append("<li>").append(goods).append(" ").append(review.get("stars").getAsLong()).append("星 ")
                                .append(Learning.html(review.get("content").getAsString())).append("</li>\n");
                    }
                }
            }
            return Web.fill(path, "who", m == null ? "请登录后查看" : "", "waiting", waiting.toString(), "done", done.toString());
        }
    }

    /** shopOrderStatus.html?orderSn=: the signed member's order, its goods, fee, address and express traces, with what it can do next. */
    static byte[] orderPage(String path, Call call) throws IOException {
        if (!"/ttqShop/shopOrderStatus.html".equals(path)) return null;
        synchronized (call.store) {
            Store.Member m = Web.member(call);
            String sn = call.param("orderSn", "");
            JsonObject order = null;
            for (JsonElement e : call.store.table("mall_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (m != null && o.get("member_id").getAsLong() == m.id && o.get("order_sn").getAsString().equals(sn)) order = o;
            }
            if (order == null) return Web.fill(path, "sn", Learning.html(sn), "state", m == null ? "请登录后查看" : "订单不存在", "detail", "", "traces", "");
            int status = order.get("status").getAsInt();
            StringBuilder detail = new StringBuilder();
            for (JsonElement l : order.getAsJsonArray("goods_list")) {
                JsonObject line = l.getAsJsonObject();
                detail.append("<li>").append(Learning.html(line.get("name").getAsString() + " " + line.get("option").getAsString()))
                        .append(" ×").append(line.get("quantity").getAsInt()).append("</li>\n");
            }
            detail.append("<p>合计 ¥").append(order.get("total_fee").getAsString()).append("</p>\n<p>收货地址：")
                    .append(Learning.html(order.get("address").getAsString())).append("</p>\n");
            if (status == 0) {
                detail.append("<button onclick=\"payOrder(1, {orderType: 1, payType: 1, orderSn: '").append(sn).append("', total_fee: '")
                        .append(order.get("total_fee").getAsString()).append("', name: '").append(Learning.html(order.getAsJsonArray("goods_list")
                        .get(0).getAsJsonObject().get("name").getAsString())).append("'})\">糖豆支付</button>\n");
            } else if (status == 2) {
                detail.append("<button onclick=\"api('operateOrder', {orderNumber: '").append(sn)
                        .append("', operateType: 2}, function () { location.reload(); })\">确认收货</button>\n");
            }
            StringBuilder traces = new StringBuilder();
            if (order.has("traces")) for (JsonElement t : order.getAsJsonArray("traces")) {
                traces.append("<li>").append(t.getAsJsonObject().get("AcceptTime").getAsString()).append(' ')
                        .append(Learning.html(t.getAsJsonObject().get("AcceptStation").getAsString())).append("</li>\n");
            }
            return Web.fill(path, "sn", Learning.html(sn), "state", STATUS[status], "detail", detail.toString(), "traces", traces.toString());
        }
    }
}
