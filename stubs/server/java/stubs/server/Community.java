/*
 * Backend stand-in (stubs/server): the community. Members post (addShareBG; a recipe shared
 * from the recipe list keeps its foods), list and open posts (getShareBG: a category's feed, one post, a member's posts, those that @ the caller),
 * edit, hide and delete their own (editShare, hiddenShare, deleteShareBG), comment and reply (shareReply,
 * getShareReply, deleteShareReply), like posts and comments (setShareCommend, commendList), tip posts
 * with check-in points (givingTips, commendList type 2), vote (shareVote, voteOptionDetail), collect (setFavorite,
 * getFavoriteList), follow (setFollow, getFans, getFriend, recommendFriend, lastFans; getInfo's counts, followInfo), share a post's
 * link (shareLink opType 2, /share/post), search posts and members (searchII), list what others did to
 * the caller's posts and comments (getShareBG's atMeType, commentShare, commentShareReply), list what the caller did
 * on others' posts and the posts they opened or took part in (getShareBG's myParticipat 2 and 1), list topics
 * and their posts (topicCategory, getTopicList, getTopicDetail, getTopicShareList), the labels
 * (getShareLabel), the AAPS board's sections (getAapsCate; a post sent with cateId keeps it, getShareBG filters by it;
 * 提问 lists the questions, sent with shareIcon 1) and
 * the posts with a video (/api/share/video-random, searched by their text: /api/share/video-search; the player's list from
 * a tapped one, /api/share/video-recommend); the home's
 * community row has the same tabs (getHomeShareTag) and lists a tab's posts by its parentId. Rows live
 * in the store's "shares", "shareReplies", "shareCommends", "shareTips", "shareVisits", "favorites", "follows", "topics"
 * and "aapsCategories" tables and are answered with the names the app's parsers (_Posted, _Comments,
 * _Reciate, AtMeParser) read; a post carries its latest and most liked comments for its row.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Community {

    /** The feed's tabs (getShareTag): the square lists every post, the featured tab those given a label. */
    static final long TAB_SQUARE = 1, TAB_FEATURED = 2;
    static final long CATEGORY_NEWEST = 101, CATEGORY_FEATURED = 201;
    /** The AAPS board's tab (getShareBG's parentId), whose sections getAapsCate lists. */
    static final long AAPS_BOARD = 1181;
    /** getShareBG's opItem bits. */
    static final int OP_MY = 1, OP_FOCUS = 4, OP_ABOUT_ME = 8;
    /** getShareBG's myParticipat (with opItem 8): the posts the caller took part in (足迹), what they did on others' (参与的). */
    static final int FOOTPRINT = 1, PARTICIPATED = 2;
    /** The identity bit (is_patient) of a service account, such as the feedback one. */
    static final long IDENTITY_SERVICE = 128;
    static final int MAX_CONTENT = 2000;
    /** shareLink's opType of a post. */
    static final long SHARE_POST = 2;
    /** setFavorite's opType and getFavoriteList's srcType of a chat message. */
    static final long CHAT_MSG = 8;
    /** The labels a post may be given (label|value); a labelled post is in the featured tab. */
    static final String[] LABELS = {"精选|1"};
    /** The comments a post row carries: its latest (replys), and its most liked (hotReplyList), as many as a row shows. */
    static final int LATEST_REPLIES = 10, HOT_REPLIES = 3;

    private Community() {
    }

    static void register() {
        Server.rpc("getShareTag", Community::getShareTag);
        Server.rpc("getHomeShareTag", Community::getShareTag);
        Server.rpc("getShareBG", Community::getShareBG);
        Server.rpc("addShareBG", Community::addShareBG);
        Server.rpc("deleteShareBG", Community::deleteShareBG);
        Server.rpc("editShare", Community::editShare);
        Server.rpc("hiddenShare", Community::editShare);
        Server.rpc("shareReply", Community::shareReply);
        Server.rpc("getShareReply", Community::getShareReply);
        Server.rpc("deleteShareReply", Community::deleteShareReply);
        Server.rpc("setShareCommend", Community::setShareCommend);
        Server.rpc("commendList", Community::commendList);
        Server.rpc("givingTips", Community::givingTips);
        Server.rpc("shareLink", Community::shareLink);
        Server.rest("/share/post", Community::sharedPost);
        Server.rpc("getShareLabel", Community::getShareLabel);
        Server.rpc("getAapsCate", Community::getAapsCate);
        Server.rpc("shareVote", Community::shareVote);
        Server.rpc("voteOptionDetail", Community::voteOptionDetail);
        Server.rpc("setFavorite", Community::setFavorite);
        Server.rpc("getFavoriteList", Community::getFavoriteList);
        Server.rpc("setFollow", Community::setFollow);
        Server.rpc("getFans", Community::getFans);
        Server.rpc("getFriend", Community::getFriend);
        Server.rpc("recommendFriend", Community::recommendFriend);
        // The 新朋友 list: the viewer's fans, the latest first.
        Server.rpc("lastFans", Community::getFans);
        Server.rpc("searchII", Community::searchII);
        Server.rpc("commentShare", Community::commentShare);
        Server.rpc("commentShareReply", Community::commentShareReply);
        Server.rpc("topicCategory", Community::topicCategory);
        Server.rpc("getTopicList", Community::getTopicList);
        Server.rpc("getTopicDetail", Community::getTopicDetail);
        Server.rpc("getTopicShareList", Community::getTopicShareList);
        Server.rest("/api/share/video-random", Community::videoRandom);
        Server.rest("/api/share/video-search", Community::videoRandom);
        Server.rest("/api/share/video-recommend", Community::videoRecommend);
    }

    // ---- tabs

    static JsonObject getShareTag(Call call) {
        JsonArray tabs = new JsonArray();
        tabs.add(tab(TAB_SQUARE, "最新", CATEGORY_NEWEST, "最新"));
        tabs.add(tab(TAB_FEATURED, "精选", CATEGORY_FEATURED, "精选"));
        return Call.ok(tabs);
    }

    private static JsonObject tab(long id, String name, long categoryId, String categoryName) {
        JsonObject category = new JsonObject();
        category.addProperty("parentId", id);
        category.addProperty("cate_id", categoryId);
        category.addProperty("level", 2);
        category.addProperty("cate_name", categoryName);
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject tab = new JsonObject();
        tab.addProperty("cate_id", id);
        tab.addProperty("level", 1);
        tab.addProperty("cate_name", name);
        tab.addProperty("parent_id", 0);
        tab.add("sub_categories", categories);
        return tab;
    }

    // ---- posts

    static JsonObject addShareBG(Call call) {
        Store.Member m = call.requireMember();
        String content = call.param("content", "").trim();
        String pictures = call.param("pictures", "").trim();
        if (content.isEmpty() && pictures.isEmpty()) throw new Call.Failure(0, "请输入内容");
        if (content.length() > MAX_CONTENT) throw new Call.Failure(0, "内容不能超过" + MAX_CONTENT + "字");
        JsonArray rows = call.store.table("shares");
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(rows));
        row.addProperty("member_id", m.id);
        row.addProperty("add_time", Startup.now());
        row.addProperty("content", content);
        row.addProperty("pictures", pictures);
        row.addProperty("is_anonymous", call.number("isAnonymous", 0) == 1 ? 1 : 0);
        row.addProperty("is_hide", call.param("isHide", "0"));
        row.addProperty("topic_id", call.number("topicID", 0));
        row.addProperty("cate_id", call.number("cateId", 0));
        row.addProperty("like", call.number("like", 0));
        row.addProperty("share_icon", call.number("shareIcon", 0) == 1 ? 1 : 0);
        row.addProperty("at_members", call.param("atMemberList", ""));
        row.addProperty("label_id", 0);
        row.addProperty("video_id", call.param("videoId", ""));
        row.addProperty("video_duration", call.number("duration", 0));
        // A recipe shared from the recipe list (meal_recipes_id): its foods as they are now, kept with the post.
        if (call.number("meal_recipes_id", 0) > 0) row.add("meal_snapshot", Foods.recipe(call, m.id).get("food_data").deepCopy());
        String options = call.param("shareOption", "");
        JsonArray votes = new JsonArray();
        if (!options.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(options);
            if (parsed.isJsonArray()) {
                for (JsonElement option : parsed.getAsJsonArray()) {
                    JsonObject vote = new JsonObject();
                    // Unique among all posts' options (the participators' list asks by the option alone).
                    vote.addProperty("id", row.get("id").getAsLong() * 100 + votes.size() + 1);
                    vote.addProperty("name", option.isJsonPrimitive() ? option.getAsString()
                            : option.getAsJsonObject().has("name") ? option.getAsJsonObject().get("name").getAsString() : option.toString());
                    vote.add("voters", new JsonArray());
                    votes.add(vote);
                }
            }
            row.addProperty("share_option_type", "1".equals(call.param("shareOptionType")) ? 1 : 0);
        }
        row.add("votes", votes);
        rows.add(row);
        call.store.save();
        return Call.okRow(posted(call, row, m));
    }

    /**
     * One post (shareID), else a page of a feed: a category's, a member's (opItem 1), the followed members' (4) or those that @
     * the caller (8). The square's categories leave out the AAPS board's posts; the board's sections (parentId AAPS_BOARD)
     * list them: 最新 all, 投票 those with a vote, another section those kept in it.
     */
    static JsonObject getShareBG(Call call) {
        Store.Member viewer = call.member();
        long shareId = call.number("shareID", -1);
        if (shareId > 0) {
            JsonObject row = find(call.store.table("shares"), shareId);
            if (row == null) throw new Call.Failure(0, "帖子不存在或已删除");
            if (viewer != null) visited(call, viewer, shareId);
            return Call.okRow(posted(call, row, viewer));
        }
        long opItem = call.number("opItem", 2);
        long participat = (opItem & OP_ABOUT_ME) != 0 ? call.number("myParticipat", 0) : 0;
        if (participat == FOOTPRINT) return footprint(call);
        if (participat == PARTICIPATED) return participated(call);
        if ((opItem & OP_ABOUT_ME) != 0 && call.number("atMeType", 0) > 0) return notices(call);
        long parentId = call.number("parentId", TAB_SQUARE);
        long categoryId = call.number("cateId", parentId == TAB_FEATURED ? CATEGORY_FEATURED : CATEGORY_NEWEST);
        JsonObject section = parentId == AAPS_BOARD ? find(call.store.table("aapsCategories"), categoryId) : null;
        String sectionName = section == null ? "" : section.get("name").getAsString();
        long otherMember = call.number("otherMemberID", call.number("memberID", -1));
        long lastId = call.number("lastID", call.number("labelLaseID", -1));
        long pageSize = call.number("pageSize", 20);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("shares")) {
            JsonObject row = e.getAsJsonObject();
            long owner = row.get("member_id").getAsLong();
            if ((opItem & OP_MY) != 0) {
                long of = otherMember > 0 ? otherMember : call.requireMember().id;
                if (owner != of || (of != (viewer == null ? -1 : viewer.id) && row.get("is_anonymous").getAsInt() == 1)) continue;
            } else if ((opItem & OP_ABOUT_ME) != 0) {
                if (!ids(row.get("at_members").getAsString()).contains(call.requireMember().id)) continue;
            } else if ((opItem & OP_FOCUS) != 0) {
                if (!follows(call.store, call.requireMember().id, owner)) continue;
            } else if (parentId == AAPS_BOARD) {
                if (!onBoard(call.store, row) || ("投票".equals(sectionName) ? row.getAsJsonArray("votes").size() == 0
                        : "提问".equals(sectionName) ? !row.has("share_icon") || row.get("share_icon").getAsInt() != 1
                        : !"最新".equals(sectionName) && row.get("cate_id").getAsLong() != categoryId)) continue;
            } else if (onBoard(call.store, row) || categoryId == CATEGORY_FEATURED && row.get("label_id").getAsLong() <= 0) {
                continue;
            }
            if ("2".equals(row.get("is_hide").getAsString()) && (viewer == null || viewer.id != owner)) continue;
            if (lastId > 0 && row.get("id").getAsLong() >= lastId) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (pageSize > 0 && out.size() >= pageSize) break;
            out.add(posted(call, row, viewer));
        }
        return Call.ok(out);
    }

    static JsonObject deleteShareBG(Call call) {
        Store.Member m = call.requireMember();
        long shareId = call.number("shareID", call.number("id", -1));
        JsonObject row = find(call.store.table("shares"), shareId);
        if (row == null) throw new Call.Failure(0, "帖子不存在或已删除");
        if (row.get("member_id").getAsLong() != m.id) throw new Call.Failure(0, "只能删除自己的帖子");
        call.store.table("shares").remove(row);
        removeWhere(call.store.table("shareReplies"), r -> r.get("share_id").getAsLong() == shareId);
        removeWhere(call.store.table("shareCommends"), r -> r.get("share_id").getAsLong() == shareId);
        call.store.save();
        return Call.ok();
    }

    /** The owner's new text (content, editShare) and who sees a post (shareID; is_hide 2: only the owner). */
    static JsonObject editShare(Call call) {
        Store.Member m = call.requireMember();
        JsonObject row = find(call.store.table("shares"), call.number("shareID", -1));
        if (row == null) throw new Call.Failure(0, "帖子不存在或已删除");
        if (row.get("member_id").getAsLong() != m.id) throw new Call.Failure(0, "只能修改自己的帖子");
        if ("editShare".equals(call.param("method", ""))) {
            String content = call.param("content", "").trim();
            if (content.isEmpty() && row.get("pictures").getAsString().isEmpty()) throw new Call.Failure(0, "请输入内容");
            if (content.length() > MAX_CONTENT) throw new Call.Failure(0, "内容不能超过" + MAX_CONTENT + "字");
            row.addProperty("content", content);
        }
        row.addProperty("is_hide", "2".equals(call.param("is_hide", "0")) ? "2" : "0");
        call.store.save();
        return Call.ok();
    }

    /** A post as _Posted reads it, with the caller's like, collect and vote state. */
    static JsonObject posted(Call call, JsonObject row, Store.Member viewer) {
        long id = row.get("id").getAsLong();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("member_id", row.get("member_id").getAsLong());
        out.addProperty("add_time", row.get("add_time").getAsLong());
        out.addProperty("content", row.get("content").getAsString());
        out.addProperty("is_anonymous", row.get("is_anonymous").getAsInt());
        out.addProperty("is_hide", row.get("is_hide").getAsString());
        out.addProperty("label_id", row.get("label_id").getAsLong());
        out.addProperty("like", row.get("like").getAsLong());
        out.addProperty("share_icon", row.has("share_icon") ? row.get("share_icon").getAsInt() : 0);
        author(call.store, row.get("member_id").getAsLong(), out);
        long viewerId = viewer == null ? -1 : viewer.id;
        out.addProperty("commend_count", count(call.store.table("shareCommends"), id, 0, -1));
        out.addProperty("is_commend", count(call.store.table("shareCommends"), id, 0, viewerId) > 0 ? 1 : 0);
        out.addProperty("is_favorite", favorite(call.store, viewerId, id) ? 1 : 0);
        for (String list : new String[]{"shareLabel", "videoList", "commendList", "bgList", "vote_list", "shareTopic"}) {
            out.add(list, new JsonArray());
        }
        excerpts(call, id, viewer, out);
        JsonArray meal = new JsonArray();
        if (row.has("meal_snapshot")) {
            for (JsonElement e : row.getAsJsonArray("meal_snapshot")) {
                JsonObject food = e.getAsJsonObject().deepCopy();
                food.add("title_img", Accounts.fileUrl(food.get("title_img")));
                food.addProperty("is_own", food.get("type").getAsInt() == 1 ? 1 : 0);
                meal.add(food);
            }
        }
        out.add("meal_snapshot", meal);
        JsonArray tips = new JsonArray();
        for (JsonElement e : call.store.table("shareTips")) {
            JsonObject tip = e.getAsJsonObject();
            if (tip.get("share_id").getAsLong() != id) continue;
            JsonObject t = new JsonObject();
            t.addProperty("member_id", tip.get("member_id").getAsLong());
            t.addProperty("share_id", id);
            t.addProperty("point", tip.get("point").getAsLong());
            author(call.store, tip.get("member_id").getAsLong(), t);
            tips.add(t);
        }
        out.addProperty("tipsCount", tips.size());
        out.add("tipsList", tips);
        out.add("picList", pics(row.get("pictures").getAsString()));
        out.add("atMeList", ats(call.store, row.get("at_members").getAsString()));
        JsonArray votes = row.getAsJsonArray("votes");
        if (votes.size() > 0) {
            int total = 0;
            boolean voted = false;
            for (JsonElement v : votes) {
                total += v.getAsJsonObject().getAsJsonArray("voters").size();
                for (JsonElement voter : v.getAsJsonObject().getAsJsonArray("voters")) voted |= voter.getAsLong() == viewerId;
            }
            JsonArray list = new JsonArray();
            for (JsonElement v : votes) {
                JsonObject option = v.getAsJsonObject();
                JsonObject o = new JsonObject();
                int count = option.getAsJsonArray("voters").size();
                o.addProperty("id", option.get("id").getAsLong());
                o.addProperty("name", option.get("name").getAsString());
                o.addProperty("vote", count);
                o.addProperty("percent", total == 0 ? 0 : count * 100 / total);
                boolean mine = false;
                for (JsonElement voter : option.getAsJsonArray("voters")) mine |= voter.getAsLong() == viewerId;
                o.addProperty("is_vote", mine ? 1 : 0);
                list.add(o);
            }
            out.add("vote_list", list);
            out.addProperty("share_option_type", row.get("share_option_type").getAsInt());
            out.addProperty("vote_member", total);
            out.addProperty("is_vote", voted ? 1 : 0);
        }
        long topicId = row.get("topic_id").getAsLong();
        if (topicId > 0) {
            JsonArray topics = new JsonArray();
            JsonObject topic = new JsonObject();
            JsonObject stored = find(topics(call.store), topicId);
            topic.addProperty("topic_id", topicId);
            topic.addProperty("name", stored == null ? "" : stored.get("name").getAsString());
            topics.add(topic);
            out.add("shareTopic", topics);
        }
        return out;
    }

    /** Pictures kept as their keys (a post's or a comment's), as picList reads them. */
    private static JsonArray pics(String pictures) {
        JsonArray pics = new JsonArray();
        if (!pictures.isEmpty()) {
            for (String src : pictures.split(",")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", pics.size() + 1);
                pic.addProperty("src_photo", Oss.objectUrl(src));
                pic.addProperty("thumb_photo", Oss.objectUrl(src));
                pics.add(pic);
            }
        }
        return pics;
    }

    /** The members kept as @'d (their ids), as atMeList reads them. */
    private static JsonArray ats(Store store, String atMembers) {
        JsonArray ats = new JsonArray();
        for (long at : ids(atMembers)) {
            Store.Member member = store.memberById(at);
            if (member == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("id", at);
            a.addProperty("member_id", at);
            a.addProperty("nickname", Accounts.nickname(member));
            ats.add(a);
        }
        return ats;
    }

    /** A post row's comments under it: their count, the latest (replys) and the most liked, newest first among equals (hotReplyList). */
    private static void excerpts(Call call, long shareId, Store.Member viewer, JsonObject out) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("shareReplies")) {
            if (e.getAsJsonObject().get("share_id").getAsLong() == shareId) rows.add(0, e.getAsJsonObject());
        }
        out.addProperty("reply_count", rows.size());
        JsonArray latest = new JsonArray();
        for (int i = 0; i < rows.size() && i < LATEST_REPLIES; i++) latest.add(comment(call, rows.get(i), viewer));
        out.add("replys", latest);
        JsonArray commends = call.store.table("shareCommends");
        Map<Long, Integer> likes = new HashMap<>();
        for (JsonObject row : rows) likes.put(row.get("id").getAsLong(), count(commends, shareId, row.get("id").getAsLong(), -1));
        rows.sort(Comparator.comparingInt((JsonObject row) -> -likes.get(row.get("id").getAsLong())));
        JsonArray hot = new JsonArray();
        for (int i = 0; i < rows.size() && i < HOT_REPLIES; i++) hot.add(comment(call, rows.get(i), viewer));
        out.add("hotReplyList", hot);
    }

    private static void author(Store store, long memberId, JsonObject out) {
        Store.Member author = store.memberById(memberId);
        out.addProperty("nickname", author == null ? "" : Accounts.nickname(author));
        JsonElement avatar = author == null ? null : author.profile.get("avatar");
        out.addProperty("avatar", avatar == null || avatar.isJsonNull() ? "" : avatar.getAsString());
        // The level and its picture as getInfo gives them for that member.
        if (author == null) out.addProperty("shop_vip_img", ""); else Mall.experience(store, author, out);
        out.addProperty("is_patient", 1);
        out.addProperty("patient_year", author == null ? "" : Accounts.patientYear(author));
        for (String field : new String[]{"sex", "birthday", "insulin_plan"}) {
            JsonElement value = author == null ? null : author.profile.get(field);
            if (value != null && value.isJsonPrimitive()) out.add(field, value);
        }
        // The age as the app reads a post's birthday (MathUtil.mathAge: whole years, seconds, none as 0; under one year 1).
        long born = out.has("birthday") && out.getAsJsonPrimitive("birthday").isNumber() ? out.get("birthday").getAsLong() : 0;
        out.addProperty("age", Math.max(Startup.yearsSince(born), 1));
    }

    // ---- comments and replies

    /** A comment on a post, or (replyID) a reply under a comment; answered as the new comment. */
    static JsonObject shareReply(Call call) {
        Store.Member m = call.requireMember();
        long shareId = call.number("shareID", -1);
        JsonObject post = find(call.store.table("shares"), shareId);
        if (post == null) throw new Call.Failure(0, "帖子不存在或已删除");
        String content = call.param("content", "").trim();
        String pictures = call.param("pictures", "").trim();
        if (content.isEmpty() && pictures.isEmpty()) throw new Call.Failure(0, "请输入评论内容");
        JsonArray rows = call.store.table("shareReplies");
        long parent = call.number("replyID", 0);
        if (parent > 0) {
            JsonObject parentRow = find(rows, parent);
            if (parentRow == null || parentRow.get("share_id").getAsLong() != shareId) throw new Call.Failure(0, "评论不存在或已删除");
            // A reply to a reply hangs under the same top comment.
            if (parentRow.get("parent_id").getAsLong() > 0) parent = parentRow.get("parent_id").getAsLong();
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(rows));
        row.addProperty("share_id", shareId);
        row.addProperty("member_id", m.id);
        row.addProperty("parent_id", Math.max(0, parent));
        row.addProperty("receive_member_id", call.number("receiveMemberID", 0));
        row.addProperty("content", content);
        row.addProperty("pictures", pictures);
        row.addProperty("at_members", call.param("atMemberList", ""));
        row.addProperty("add_time", Startup.now());
        rows.add(row);
        call.store.save();
        return Call.okRow(comment(call, row, m));
    }

    /** A post's comments (shareID), or a comment's replies (replyID); oldest first, paged from 1. */
    static JsonObject getShareReply(Call call) {
        Store.Member viewer = call.member();
        long shareId = call.number("shareID", -1);
        long parent = call.number("replyID", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("shareReplies")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("share_id").getAsLong() == shareId && row.get("parent_id").getAsLong() == Math.max(0, parent)) rows.add(row);
        }
        return Call.ok(page(call, rows, row -> comment(call, row, viewer)));
    }

    static JsonObject deleteShareReply(Call call) {
        Store.Member m = call.requireMember();
        long id = call.number("replyID", call.number("id", -1));
        JsonArray rows = call.store.table("shareReplies");
        JsonObject row = find(rows, id);
        if (row == null) throw new Call.Failure(0, "评论不存在或已删除");
        JsonObject post = find(call.store.table("shares"), row.get("share_id").getAsLong());
        if (row.get("member_id").getAsLong() != m.id && (post == null || post.get("member_id").getAsLong() != m.id)) {
            throw new Call.Failure(0, "只能删除自己的评论");
        }
        removeWhere(rows, r -> r.get("id").getAsLong() == id || r.get("parent_id").getAsLong() == id);
        call.store.save();
        return Call.ok();
    }

    static JsonObject comment(Call call, JsonObject row, Store.Member viewer) {
        long id = row.get("id").getAsLong();
        long shareId = row.get("share_id").getAsLong();
        JsonObject out = new JsonObject();
        for (String name : new String[]{"id", "share_id", "member_id", "parent_id", "receive_member_id", "add_time"}) {
            out.addProperty(name, row.get(name).getAsLong());
        }
        out.addProperty("content", row.get("content").getAsString());
        author(call.store, row.get("member_id").getAsLong(), out);
        Store.Member receiver = call.store.memberById(row.get("receive_member_id").getAsLong());
        if (receiver != null) out.addProperty("receive_nickname", Accounts.nickname(receiver));
        out.addProperty("commend_count", count(call.store.table("shareCommends"), shareId, id, -1));
        out.addProperty("isCommend", count(call.store.table("shareCommends"), shareId, id, viewer == null ? -1 : viewer.id) > 0 ? 1 : 0);
        int sons = 0;
        JsonArray sonList = new JsonArray();
        for (JsonElement e : call.store.table("shareReplies")) {
            JsonObject son = e.getAsJsonObject();
            if (son.get("parent_id").getAsLong() == id) {
                sons++;
                if (sonList.size() < 2) sonList.add(comment(call, son, viewer));
            }
        }
        out.addProperty("son_count", sons);
        out.add("son_list", sonList);
        out.add("picList", pics(row.get("pictures").getAsString()));
        out.add("atMeList", ats(call.store, row.get("at_members").getAsString()));
        return out;
    }

    // ---- likes

    /** status 1 likes the post (or, with replyID, the comment), 0 takes the like back. */
    static JsonObject setShareCommend(Call call) {
        Store.Member m = call.requireMember();
        long shareId = call.number("shareID", -1);
        if (find(call.store.table("shares"), shareId) == null) throw new Call.Failure(0, "帖子不存在或已删除");
        long replyId = Math.max(0, call.number("replyID", 0));
        if (replyId > 0 && find(call.store.table("shareReplies"), replyId) == null) throw new Call.Failure(0, "评论不存在或已删除");
        JsonArray rows = call.store.table("shareCommends");
        boolean liked = count(rows, shareId, replyId, m.id) > 0;
        if (call.number("status", 1) == 1) {
            if (liked) throw new Call.Failure(0, "已经赞过了");
            JsonObject row = new JsonObject();
            row.addProperty("share_id", shareId);
            row.addProperty("reply_id", replyId);
            row.addProperty("member_id", m.id);
            row.addProperty("update_time", Startup.now());
            rows.add(row);
        } else {
            removeWhere(rows, r -> r.get("share_id").getAsLong() == shareId && r.get("reply_id").getAsLong() == replyId
                    && r.get("member_id").getAsLong() == m.id);
        }
        call.store.save();
        return Call.ok();
    }

    /** Who liked a post (type 1) or tipped it (type 2), newest first, as _Reciate reads them. */
    static JsonObject commendList(Call call) {
        Store.Member viewer = call.member();
        long shareId = call.number("shareID", -1);
        boolean tips = call.number("type", 1) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table(tips ? "shareTips" : "shareCommends")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("share_id").getAsLong() == shareId && (tips || row.get("reply_id").getAsLong() == 0)) rows.add(0, row);
        }
        return Call.ok(page(call, rows, row -> {
            JsonObject out = new JsonObject();
            long member = row.get("member_id").getAsLong();
            out.addProperty("id", member);
            out.addProperty("member_id", member);
            out.addProperty("share_id", shareId);
            out.addProperty("update_time", row.get("update_time").getAsLong());
            out.addProperty("status", 1);
            if (tips) out.addProperty("point", row.get("point").getAsLong());
            out.addProperty("is_follow", viewer != null && follows(call.store, viewer.id, member) ? 1 : 0);
            author(call.store, member, out);
            return out;
        }));
    }

    /**
     * Tips a post (targetID) with points (point) for its author or the member named (receiveMemberID):
     * the points go from the giver's to the receiver's (Mall's points), and the tip is kept in "shareTips".
     */
    static JsonObject givingTips(Call call) {
        Store.Member m = call.requireMember();
        long shareId = call.number("targetID", -1);
        JsonObject post = find(call.store.table("shares"), shareId);
        if (post == null) throw new Call.Failure(0, "帖子不存在或已删除");
        Store.Member to = call.store.memberById(call.number("receiveMemberID", post.get("member_id").getAsLong()));
        long point = call.number("point", 0);
        if (to == null) throw new Call.Failure(0, "用户不存在");
        if (to.id == m.id) throw new Call.Failure(0, "不能打赏自己");
        if (point <= 0) throw new Call.Failure(0, "请选择打赏积分");
        if (Mall.totalPoints(call, m) < point) throw new Call.Failure(0, "积分不足");
        Mall.addPoints(call.store, m, "打赏帖子", (int) -point);
        Mall.addPoints(call.store, to, "帖子获得打赏", (int) point);
        JsonObject row = new JsonObject();
        row.addProperty("share_id", shareId);
        row.addProperty("member_id", m.id);
        row.addProperty("receive_member_id", to.id);
        row.addProperty("point", point);
        row.addProperty("update_time", Startup.now());
        call.store.table("shareTips").add(row);
        call.store.save();
        return Call.ok();
    }

    // ---- what others did to the caller's posts and comments

    /** getShareBG's atMeType bits, each a row's recType: comments and replies to the caller, likes of their posts, likes of their comments, tips, posts and comments that @ them. */
    static final int REC_COMMENT = 1, REC_LIKE_POST = 2, REC_LIKE_COMMENT = 16, REC_TIP = 512, REC_AT = 1024;

    /** Others' comments, likes and @s of the caller (getShareBG opItem 8) of the kinds atMeType names, newest first, before dateTime (seconds) when given. */
    static JsonObject notices(Call call) {
        return firstPage(call, notices(call, call.number("atMeType", 0), call.number("dateTime", 0)));
    }

    /** The first pageSize rows. */
    private static JsonObject firstPage(Call call, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (out.size() >= call.number("pageSize", 20)) break;
            out.add(row);
        }
        return Call.ok(out);
    }

    private static List<JsonObject> notices(Call call, long kinds, long before) {
        Store.Member m = call.requireMember();
        List<JsonObject> rows = new ArrayList<>();
        JsonArray shares = call.store.table("shares");
        JsonArray replies = call.store.table("shareReplies");
        for (JsonElement e : shares) {
            JsonObject post = e.getAsJsonObject();
            if ((kinds & REC_AT) != 0 && post.get("member_id").getAsLong() != m.id && ids(post.get("at_members").getAsString()).contains(m.id)) {
                rows.add(notice(call, REC_AT, post, null, post.get("member_id").getAsLong(), post.get("add_time").getAsLong(), post.get("content").getAsString()));
            }
        }
        for (JsonElement e : replies) {
            JsonObject reply = e.getAsJsonObject();
            long from = reply.get("member_id").getAsLong();
            JsonObject post = find(shares, reply.get("share_id").getAsLong());
            if (from == m.id || post == null) continue;
            JsonObject parent = find(replies, reply.get("parent_id").getAsLong());
            long to = reply.get("receive_member_id").getAsLong() > 0 ? reply.get("receive_member_id").getAsLong()
                    : parent != null ? parent.get("member_id").getAsLong() : post.get("member_id").getAsLong();
            if ((kinds & REC_COMMENT) != 0 && to == m.id) {
                rows.add(notice(call, REC_COMMENT, post, reply, from, reply.get("add_time").getAsLong(), reply.get("content").getAsString()));
            } else if ((kinds & REC_AT) != 0 && ids(reply.get("at_members").getAsString()).contains(m.id)) {
                rows.add(notice(call, REC_AT, post, reply, from, reply.get("add_time").getAsLong(), reply.get("content").getAsString()));
            }
        }
        for (JsonElement e : call.store.table("shareCommends")) {
            JsonObject like = e.getAsJsonObject();
            long from = like.get("member_id").getAsLong();
            JsonObject post = find(shares, like.get("share_id").getAsLong());
            if (from == m.id || post == null) continue;
            long replyId = like.get("reply_id").getAsLong();
            JsonObject reply = replyId > 0 ? find(replies, replyId) : null;
            if (replyId == 0 && (kinds & REC_LIKE_POST) != 0 && post.get("member_id").getAsLong() == m.id) {
                rows.add(notice(call, REC_LIKE_POST, post, null, from, like.get("update_time").getAsLong(), ""));
            } else if (reply != null && (kinds & REC_LIKE_COMMENT) != 0 && reply.get("member_id").getAsLong() == m.id) {
                rows.add(notice(call, REC_LIKE_COMMENT, post, reply, from, like.get("update_time").getAsLong(), ""));
            }
        }
        for (JsonElement e : call.store.table("shareTips")) {
            JsonObject tip = e.getAsJsonObject();
            JsonObject post = find(shares, tip.get("share_id").getAsLong());
            if ((kinds & REC_TIP) != 0 && post != null && tip.get("receive_member_id").getAsLong() == m.id) {
                rows.add(notice(call, REC_TIP, post, null, tip.get("member_id").getAsLong(), tip.get("update_time").getAsLong(),
                        "打赏了你" + tip.get("point").getAsLong() + "积分"));
            }
        }
        return newest(rows, "add_time", before);
    }

    /** The rows whose time is before the given one (seconds; 0: all), the newest first. */
    private static List<JsonObject> newest(List<JsonObject> rows, String time, long before) {
        rows.removeIf(row -> before > 0 && row.get(time).getAsLong() >= before);
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get(time).getAsLong()).reversed());
        return rows;
    }

    /** 参与的 (myParticipat 2) rows' kinds, the types MePartakeViewModel asks: comments and replies (1), reposts (18: 2 or 16), likes (512). */
    static final int PARTAKE_COMMENT = 1, PARTAKE_REPOST = 2, PARTAKE_LIKE = 512;

    /**
     * What the caller did on others' posts, of the kinds atMeType names: their comments and replies, their reposts (a post
     * sent with like, the post it shares) and their likes; newest first, before dateTime (seconds), as AtMeParser reads them.
     */
    static JsonObject participated(Call call) {
        Store.Member m = call.requireMember();
        long kinds = call.number("atMeType", 0);
        JsonArray shares = call.store.table("shares");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("shareReplies")) {
            JsonObject reply = e.getAsJsonObject();
            JsonObject post = find(shares, reply.get("share_id").getAsLong());
            if ((kinds & PARTAKE_COMMENT) != 0 && reply.get("member_id").getAsLong() == m.id && othersPost(post, m)) {
                rows.add(notice(call, PARTAKE_COMMENT, post, reply, m.id, reply.get("add_time").getAsLong(), reply.get("content").getAsString()));
            }
        }
        for (JsonElement e : shares) {
            JsonObject repost = e.getAsJsonObject();
            JsonObject post = find(shares, repost.get("like").getAsLong());
            if ((kinds & PARTAKE_REPOST) != 0 && repost.get("member_id").getAsLong() == m.id && othersPost(post, m)) {
                rows.add(notice(call, PARTAKE_REPOST, post, null, m.id, repost.get("add_time").getAsLong(), repost.get("content").getAsString()));
            }
        }
        for (JsonElement e : call.store.table("shareCommends")) {
            JsonObject like = e.getAsJsonObject();
            JsonObject post = find(shares, like.get("share_id").getAsLong());
            if ((kinds & PARTAKE_LIKE) != 0 && like.get("member_id").getAsLong() == m.id && like.get("reply_id").getAsLong() == 0 && othersPost(post, m)) {
                rows.add(notice(call, PARTAKE_LIKE, post, null, m.id, like.get("update_time").getAsLong(), ""));
            }
        }
        return firstPage(call, newest(rows, "add_time", call.number("dateTime", 0)));
    }

    private static boolean othersPost(JsonObject post, Store.Member m) {
        return post != null && post.get("member_id").getAsLong() != m.id;
    }

    /** Notes the member's opening of a post (its latest), for 足迹. */
    private static void visited(Call call, Store.Member m, long shareId) {
        JsonArray rows = call.store.table("shareVisits");
        removeWhere(rows, r -> r.get("member_id").getAsLong() == m.id && r.get("share_id").getAsLong() == shareId);
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        row.addProperty("share_id", shareId);
        row.addProperty("update_time", Startup.now());
        rows.add(row);
        call.store.save();
    }

    /**
     * 足迹 (myParticipat 1): the posts the caller opened, commented on, liked or voted in, by the latest of these (visit_time),
     * newest first, before dateTime (seconds), a page of pageSize.
     */
    static JsonObject footprint(Call call) {
        return firstPage(call, newest(footprintRows(call, call.requireMember()), "visit_time", call.number("dateTime", 0)));
    }

    static List<JsonObject> footprintRows(Call call, Store.Member m) {
        Map<Long, Long> last = new HashMap<>();
        for (String[] table : new String[][]{{"shareVisits", "update_time"}, {"shareReplies", "add_time"}, {"shareCommends", "update_time"}}) {
            for (JsonElement e : call.store.table(table[0])) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("member_id").getAsLong() == m.id) last.merge(row.get("share_id").getAsLong(), row.get(table[1]).getAsLong(), Math::max);
            }
        }
        for (JsonElement e : call.store.table("shares")) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("votes")) {
                JsonArray voters = v.getAsJsonObject().getAsJsonArray("voters");
                JsonArray times = v.getAsJsonObject().has("voted_at") ? v.getAsJsonObject().getAsJsonArray("voted_at") : new JsonArray();
                for (int i = 0; i < voters.size() && i < times.size(); i++) {
                    if (voters.get(i).getAsLong() == m.id) last.merge(e.getAsJsonObject().get("id").getAsLong(), times.get(i).getAsLong(), Math::max);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, Long> visit : last.entrySet()) {
            JsonObject post = find(call.store.table("shares"), visit.getKey());
            if (post == null || "2".equals(post.get("is_hide").getAsString()) && post.get("member_id").getAsLong() != m.id) continue;
            JsonObject out = posted(call, post, m);
            out.addProperty("visit_time", visit.getValue());
            rows.add(out);
        }
        return rows;
    }

    /** getInfo's own figures: the member's collections by kind (opType 1 article, 2 food, 4 post, 8 message) and the posts of 足迹. */
    static void ownFigures(Call call, Store.Member m, JsonObject row) {
        String[][] kinds = {{"1", "fav_article_count"}, {"2", "fav_food_count"}, {"4", "fav_share_count"}, {"8", "fav_msg_count"}};
        for (String[] kind : kinds) {
            int count = 0;
            for (JsonElement e : call.store.table("favorites")) {
                JsonObject fav = e.getAsJsonObject();
                if (fav.get("member_id").getAsLong() == m.id && fav.get("type").getAsString().equals(kind[0])) count++;
            }
            row.addProperty(kind[1], count);
        }
        row.addProperty("visit_count", footprintRows(call, m).size());
    }

    /** One row of what a member (from) did to the caller, as AtMeParser reads it: on the post, or on one of its comments (reply). */
    private static JsonObject notice(Call call, int recType, JsonObject post, JsonObject reply, long from, long time, String content) {
        JsonObject out = new JsonObject();
        out.addProperty("recType", recType);
        out.addProperty("id", reply == null ? post.get("id").getAsLong() : reply.get("id").getAsLong());
        out.addProperty("reply_id", reply == null ? 0 : reply.get("id").getAsLong());
        out.addProperty("parent_id", reply == null ? 0 : reply.get("parent_id").getAsLong());
        out.addProperty("member_id", from);
        author(call.store, from, out);
        out.addProperty("add_time", time);
        out.addProperty("content", content);
        out.addProperty("receive_member_id", reply == null ? post.get("member_id").getAsLong() : reply.get("receive_member_id").getAsLong());
        long owner = post.get("member_id").getAsLong();
        out.addProperty("share_id", post.get("id").getAsLong());
        out.addProperty("share_member_id", owner);
        Store.Member sharer = call.store.memberById(owner);
        out.addProperty("share_nickname", sharer == null ? "" : Accounts.nickname(sharer));
        out.addProperty("share_content", post.get("content").getAsString());
        out.addProperty("share_is_anonymous", post.get("is_anonymous").getAsInt());
        out.add("shareAtMeList", posted(call, post, null).getAsJsonArray("atMeList"));
        return out;
    }

    /** The likes others gave the caller's posts and comments (the appreciation screen's first tab), a page at a time. */
    static JsonObject commentShare(Call call) {
        return Call.ok(page(call, notices(call, REC_LIKE_POST | REC_LIKE_COMMENT, 0), row -> row));
    }

    /** The tips others gave the caller's posts (recType 512), a page at a time. */
    static JsonObject commentShareReply(Call call) {
        return Call.ok(page(call, notices(call, REC_TIP, 0), row -> row));
    }

    // ---- topics

    /** The topics posts join (topicID), in the store's "topics" and "topicCategories" tables, filled with a small sample the first time they are read. */
    private static JsonArray topics(Store store) {
        JsonArray topics = store.table("topics");
        if (topics.size() > 0) return topics;
        JsonArray categories = store.table("topicCategories");
        String[] names = {"饮食", "运动", "心情"};
        for (int i = 0; i < names.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i + 1);
            c.addProperty("name", names[i]);
            categories.add(c);
        }
        topics.add(topic(1, 1, "我的控糖早餐", "晒晒你的早餐", 1));
        topics.add(topic(2, 2, "每天一万步", "走路打卡", 1));
        topics.add(topic(3, 3, "说说心里话", "控糖路上的心情", 0));
        store.save();
        return topics;
    }

    private static JsonObject topic(long id, long category, String name, String memo, int recommend) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("category_id", category);
        t.addProperty("name", name);
        t.addProperty("memo", memo);
        t.addProperty("recommend", recommend);
        t.addProperty("view_count", 0);
        t.addProperty("add_time", Startup.now());
        return t;
    }

    /** A topic as _Topic, TopicSource and ShareTopicParser read it, with the count of posts that joined it. */
    private static JsonObject topicOut(Store store, JsonObject t) {
        long id = t.get("id").getAsLong();
        int posts = 0;
        for (JsonElement e : store.table("shares")) if (e.getAsJsonObject().get("topic_id").getAsLong() == id) posts++;
        JsonObject out = new JsonObject();
        out.addProperty("topic_id", id);
        out.addProperty("name", t.get("name").getAsString());
        out.addProperty("tag_name", t.get("name").getAsString());
        out.addProperty("memo", t.get("memo").getAsString());
        out.addProperty("content_count", posts);
        out.addProperty("view_count", t.get("view_count").getAsLong());
        out.addProperty("add_time", t.get("add_time").getAsLong());
        out.addProperty("isRecommend", t.get("recommend").getAsInt() == 1);
        out.addProperty("status", 1);
        out.addProperty("title_img", "");
        out.addProperty("circle_img", "");
        return out;
    }

    static JsonObject topicCategory(Call call) {
        topics(call.store);
        return Call.ok(call.store.table("topicCategories").deepCopy());
    }

    /** Topics: all (opType 0), recommended (1) or the others (2); of a category (cateID) and holding a keyword, when given; paged. */
    static JsonObject getTopicList(Call call) {
        long type = call.number("opType", 0);
        long category = call.number("cateID", 0);
        String keyword = call.param("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : topics(call.store)) {
            JsonObject t = e.getAsJsonObject();
            if (type == 1 && t.get("recommend").getAsInt() != 1 || type == 2 && t.get("recommend").getAsInt() == 1) continue;
            if (category > 0 && t.get("category_id").getAsLong() != category) continue;
            if (!keyword.isEmpty() && !t.get("name").getAsString().contains(keyword)) continue;
            rows.add(t);
        }
        return Call.ok(page(call, rows, t -> topicOut(call.store, t)));
    }

    /** One topic (topicID); each look counts as a view. */
    static JsonObject getTopicDetail(Call call) {
        JsonObject t = find(topics(call.store), call.number("topicID", -1));
        if (t == null) throw new Call.Failure(0, "话题不存在");
        t.addProperty("view_count", t.get("view_count").getAsLong() + 1);
        call.store.save();
        return Call.okRow(topicOut(call.store, t));
    }

    /** The posts that joined a topic (topicID), newest first, paged. */
    static JsonObject getTopicShareList(Call call) {
        Store.Member viewer = call.member();
        long id = call.number("topicID", -1);
        if (find(topics(call.store), id) == null) throw new Call.Failure(0, "话题不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("shares")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("topic_id").getAsLong() == id && !"2".equals(row.get("is_hide").getAsString())) rows.add(0, row);
        }
        return Call.ok(page(call, rows, row -> posted(call, row, viewer)));
    }

    // ---- votes

    /** Votes on a post's options (comma-separated ids); once per member, one option on a single-choice vote. */
    static JsonObject shareVote(Call call) {
        Store.Member m = call.requireMember();
        JsonObject row = find(call.store.table("shares"), call.number("shareID", -1));
        if (row == null) throw new Call.Failure(0, "帖子不存在或已删除");
        JsonArray votes = row.getAsJsonArray("votes");
        List<Long> chosen = ids(call.param("id"));
        if (chosen.isEmpty()) throw new Call.Failure(0, "请选择投票选项");
        if (row.get("share_option_type").getAsInt() == 0 && chosen.size() > 1) throw new Call.Failure(0, "只能选择一项");
        for (JsonElement v : votes) {
            for (JsonElement voter : v.getAsJsonObject().getAsJsonArray("voters")) {
                if (voter.getAsLong() == m.id) throw new Call.Failure(0, "已经投过票了");
            }
        }
        for (long option : chosen) {
            if (option(votes, option) == null) throw new Call.Failure(0, "投票选项不存在");
        }
        for (long option : chosen) {
            JsonObject voted = option(votes, option);
            voted.getAsJsonArray("voters").add(m.id);
            if (!voted.has("voted_at")) voted.add("voted_at", new JsonArray());
            voted.getAsJsonArray("voted_at").add(Startup.now());
        }
        call.store.save();
        // The options' new counts, as ShareVotedProtocol.OptionResult reads them.
        JsonArray out = new JsonArray();
        for (JsonElement o : posted(call, row, m).getAsJsonArray("vote_list")) {
            JsonObject option = o.getAsJsonObject();
            option.addProperty("option", option.get("name").getAsString());
            option.addProperty("share_id", row.get("id").getAsLong());
            out.add(option);
        }
        return Call.ok(out);
    }

    private static JsonObject option(JsonArray votes, long id) {
        for (JsonElement v : votes) if (v.getAsJsonObject().get("id").getAsLong() == id) return v.getAsJsonObject();
        return null;
    }

    /** Who voted for an option (optionID), the latest first, a page (from 1) of 20, with when they voted. */
    static JsonObject voteOptionDetail(Call call) {
        long id = call.number("optionID", -1);
        for (JsonElement e : call.store.table("shares")) {
            JsonObject voted = option(e.getAsJsonObject().getAsJsonArray("votes"), id);
            if (voted == null) continue;
            JsonArray voters = voted.getAsJsonArray("voters");
            JsonArray times = voted.has("voted_at") ? voted.getAsJsonArray("voted_at") : new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (int i = voters.size() - 1; i >= 0; i--) {
                JsonObject out = new JsonObject();
                out.addProperty("member_id", voters.get(i).getAsLong());
                author(call.store, voters.get(i).getAsLong(), out);
                out.addProperty("add_time", i < times.size() ? times.get(i).getAsLong() : 0);
                rows.add(out);
            }
            return Call.ok(page(call, rows, row -> row));
        }
        throw new Call.Failure(0, "投票选项不存在");
    }

    // ---- collections

    /** isFavorite 1 collects the object (id) of the kind (opType), 0 takes it out. */
    static JsonObject setFavorite(Call call) {
        Store.Member m = call.requireMember();
        long id = call.number("id", -1);
        long type = call.number("opType", 4);
        JsonObject post = type == 4 ? find(call.store.table("shares"), id) : null;
        // An article (opType 1) is kept with its title and page from the catalogue's "articles".
        JsonObject article = type == 1 ? find(call.store.table("articles"), id) : null;
        if (type == 4 && post == null) throw new Call.Failure(0, "帖子不存在或已删除");
        if (type == 1 && article == null) throw new Call.Failure(0, "文章不存在");
        if (type == CHAT_MSG) {
            JsonObject msg = Chats.msg(call.store, id);
            if (msg == null || !Chats.isMember(Chats.room(call.store, msg.get("chat_id").getAsLong()), m.id)) throw new Call.Failure(0, "消息不存在");
        }
        JsonArray rows = call.store.table("favorites");
        removeWhere(rows, r -> r.get("member_id").getAsLong() == m.id && r.get("type").getAsLong() == type && r.get("obj_id").getAsLong() == id);
        // A take-back is answered with the row as a collect is, but not kept.
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(rows));
        row.addProperty("member_id", m.id);
        row.addProperty("type", type);
        row.addProperty("obj_id", id);
        row.addProperty("add_time", Startup.now());
        String text = post != null ? post.get("content").getAsString() : article != null ? article.get("title").getAsString() : "";
        row.addProperty("summary", text.length() > 50 ? text.substring(0, 50) : text);
        row.addProperty("title_img", article == null ? "" : article.get("title_img").getAsString());
        row.addProperty("html_url", article == null ? "" : Server.articleUrl() + article.get("url").getAsString());
        if (call.number("isFavorite", 1) == 1) rows.add(row);
        call.store.save();
        return Call.okRow(row);
    }

    /**
     * The caller's collected objects (of the kinds whose bits srcType sets, when given: article 1, food 2, post 4,
     * chat 8), newest first, a post's with its content, a chat message's with the message (msg).
     */
    static JsonObject getFavoriteList(Call call) {
        Store.Member m = call.requireMember();
        long type = call.number("srcType", call.number("opType", -1));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("favorites")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && (type <= 0 || (row.get("type").getAsLong() & type) != 0)) rows.add(0, row);
        }
        return Call.ok(page(call, rows, row -> {
            JsonObject out = new JsonObject();
            out.addProperty("id", row.get("id").getAsLong());
            out.addProperty("src_id", row.get("obj_id").getAsLong());
            out.addProperty("src_type", row.get("type").getAsLong());
            out.addProperty("title", row.get("summary").getAsString());
            out.addProperty("summary", row.get("summary").getAsString());
            out.addProperty("title_img", row.get("title_img").getAsString());
            out.addProperty("add_time", row.get("add_time").getAsLong());
            out.addProperty("html_url", row.has("html_url") ? row.get("html_url").getAsString() : "");
            if (row.get("type").getAsLong() == 4) {
                JsonObject post = find(call.store.table("shares"), row.get("obj_id").getAsLong());
                if (post != null) out.add("content", posted(call, post, m));
            }
            if (row.get("type").getAsLong() == CHAT_MSG) {
                JsonObject msg = Chats.msg(call.store, row.get("obj_id").getAsLong());
                if (msg != null) out.add("msg", Chats.collected(call, msg));
            }
            return out;
        }));
    }

    // ---- follow

    /** isFollow 1 follows the member (memberID), 0 stops. */
    static JsonObject setFollow(Call call) {
        Store.Member m = call.requireMember();
        long other = call.number("memberID", -1);
        if (call.store.memberById(other) == null) throw new Call.Failure(0, "用户不存在");
        if (other == m.id) throw new Call.Failure(0, "不能关注自己");
        JsonArray rows = call.store.table("follows");
        removeWhere(rows, r -> r.get("member_id").getAsLong() == m.id && r.get("follow_id").getAsLong() == other);
        if (call.number("isFollow", 1) == 1) {
            JsonObject row = new JsonObject();
            row.addProperty("member_id", m.id);
            row.addProperty("follow_id", other);
            row.addProperty("add_time", Startup.now());
            rows.add(row);
        }
        call.store.save();
        return Call.ok();
    }

    /** Members (not service accounts) the viewer does not follow yet, the newest first, a page (page from 1, pageSize) at a time. */
    static JsonObject recommendFriend(Call call) {
        Store.Member viewer = call.requireMember();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = call.store.members.size() - 1; i >= 0; i--) {
            Store.Member member = call.store.members.get(i);
            boolean service = member.profile.has("is_patient") && ((long) member.profile.get("is_patient").getAsDouble() & IDENTITY_SERVICE) != 0;
            if (member.id == viewer.id || service || follows(call.store, viewer.id, member.id)) continue;
            JsonObject out = new JsonObject();
            out.addProperty("member_id", member.id);
            author(call.store, member.id, out);
            out.addProperty("is_follow", 0);
            out.addProperty("recommend_reason", "新加入的糖友");
            rows.add(out);
        }
        return Call.ok(page(call, rows, row -> row));
    }

    /** A member's (memberID, else the caller's) fans (type 1) or follows (type 2). */
    static JsonObject getFans(Call call) {
        Store.Member viewer = call.requireMember();
        long of = call.number("memberID", viewer.id);
        if (of <= 0) of = viewer.id;
        boolean fans = call.number("type", 1) != 2;
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : call.store.table("follows")) {
            JsonObject row = e.getAsJsonObject();
            if (fans && row.get("follow_id").getAsLong() == of) ids.add(0, row.get("member_id").getAsLong());
            if (!fans && row.get("member_id").getAsLong() == of) ids.add(0, row.get("follow_id").getAsLong());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (long id : ids) {
            JsonObject out = new JsonObject();
            out.addProperty("member_id", id);
            out.addProperty("id", id);
            author(call.store, id, out);
            out.addProperty("is_follow", follows(call.store, viewer.id, id) ? 1 : 0);
            out.addProperty("is_fans", follows(call.store, id, viewer.id) ? 1 : 0);
            rows.add(out);
        }
        return Call.ok(page(call, rows, row -> row));
    }

    /** A member's (memberID, else the caller's) follows. */
    static JsonObject getFriend(Call call) {
        call.params.put("type", "2");
        return getFans(call);
    }

    /** getInfo's follow fields of a member as the caller (null: a guest) sees them: their fans and follows, and whether the caller follows them. */
    static void followInfo(Store store, Store.Member caller, Store.Member m, JsonObject row) {
        int fans = 0, friends = 0;
        for (JsonElement e : store.table("follows")) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("follow_id").getAsLong() == m.id) fans++;
            if (follow.get("member_id").getAsLong() == m.id) friends++;
        }
        row.addProperty("fans_count", fans);
        row.addProperty("friend_count", friends);
        row.addProperty("is_follow", caller != null && follows(store, caller.id, m.id) ? 1 : 0);
    }

    // ---- sharing, labels, the AAPS board

    /** shareLink opType 2: a post's (id) title, summary, first picture and the link to it on this server. */
    static JsonObject shareLink(Call call) {
        if (call.number("opType", -1) != SHARE_POST) throw new Call.Failure(0, "未知的方法: shareLink");
        JsonObject post = find(call.store.table("shares"), call.number("id", -1));
        if (post == null) throw new Call.Failure(0, "帖子不存在或已删除");
        Store.Member author = call.store.memberById(post.get("member_id").getAsLong());
        String content = post.get("content").getAsString();
        String pictures = post.get("pictures").getAsString();
        JsonObject link = new JsonObject();
        link.addProperty("src_type", SHARE_POST);
        link.addProperty("title", (post.get("is_anonymous").getAsInt() == 1 || author == null ? "匿名用户" : Accounts.nickname(author)) + "的分享");
        link.addProperty("summary", content.length() > 50 ? content.substring(0, 50) : content);
        link.addProperty("title_img", pictures.isEmpty() ? "" : Oss.objectUrl(pictures.split(",")[0]));
        link.addProperty("url", Server.url() + "/share/post?id=" + post.get("id").getAsLong());
        return Call.okRow(link);
    }

    /** What a shared post link (GET /share/post?id=) opens: the post. */
    static JsonObject sharedPost(Call call) {
        JsonObject post = find(call.store.table("shares"), call.number("id", -1));
        if (post == null || "2".equals(post.get("is_hide").getAsString())) throw new Call.Failure(0, "帖子不存在或已删除");
        return Call.okRow(posted(call, post, null));
    }

    /** The labels (LABELS) as LabelFlag reads the whole answer; giving them is for the community's managers, and no member here is one. */
    static JsonObject getShareLabel(Call call) {
        call.requireMember();
        JsonArray labels = new JsonArray();
        for (String entry : LABELS) {
            JsonObject label = new JsonObject();
            label.addProperty("label", entry.split("\\|")[0]);
            label.addProperty("value", entry.split("\\|")[1]);
            labels.add(label);
        }
        JsonObject answer = Call.ok(labels);
        answer.addProperty("can_change_label", false);
        return answer;
    }

    /**
     * The AAPS board's sections (getShareBG's cateId under its parent), in the store's "aapsCategories", filled with a
     * small sample the first time they are read, as nothing creates them; no banners are kept.
     */
    static JsonObject getAapsCate(Call call) {
        JsonArray sections = call.store.table("aapsCategories");
        if (sections.size() == 0) {
            String[] names = {"最新", "提问", "投票"};
            for (int i = 0; i < names.length; i++) {
                JsonObject section = new JsonObject();
                section.addProperty("id", String.valueOf(AAPS_BOARD + 1 + i));
                section.addProperty("name", names[i]);
                sections.add(section);
            }
            call.store.save();
        }
        JsonObject data = new JsonObject();
        data.add("cate", sections.deepCopy());
        data.add("long_banner", new JsonArray());
        data.add("short_banner", new JsonArray());
        return Call.ok(data);
    }

    /** Whether the post was sent to the AAPS board or one of its sections. */
    private static boolean onBoard(Store store, JsonObject row) {
        long kept = row.has("cate_id") ? row.get("cate_id").getAsLong() : 0;
        return kept == AAPS_BOARD || kept > 0 && find(store.table("aapsCategories"), kept) != null;
    }

    // ---- search

    /** Posts (opItem 4) whose text, or members (8) whose nickname, hold the keyword; as {shareList, memberList}, with the words searched. */
    static JsonObject searchII(Call call) {
        Store.Member viewer = call.member();
        String keyword = call.param("keyword", "").trim();
        if (keyword.isEmpty()) throw new Call.Failure(0, "请输入搜索内容");
        long opItem = call.number("opItem", 4);
        List<JsonObject> shares = new ArrayList<>();
        List<JsonObject> members = new ArrayList<>();
        if (opItem == 4) {
            long of = call.number("memberID", -1);
            for (JsonElement e : call.store.table("shares")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("content").getAsString().contains(keyword) && !"2".equals(row.get("is_hide").getAsString())
                        && (of <= 0 || row.get("member_id").getAsLong() == of)) shares.add(0, row);
            }
        } else if (opItem == 8) {
            for (Store.Member member : call.store.members) {
                if (Accounts.nickname(member).contains(keyword)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("member_id", member.id);
                    out.addProperty("id", member.id);
                    author(call.store, member.id, out);
                    out.addProperty("is_follow", viewer != null && follows(call.store, viewer.id, member.id) ? 1 : 0);
                    members.add(out);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("shareList", page(call, shares, row -> posted(call, row, viewer)));
        data.add("memberList", page(call, members, row -> row));
        return searched(Call.ok(data), keyword);
    }

    /** The answer with the words searched for, which the app marks in the results. */
    static JsonObject searched(JsonObject answer, String keyword) {
        JsonArray words = new JsonArray();
        words.add(keyword);
        answer.add("words", words);
        return answer;
    }

    // ---- short video

    /**
     * The posts with a video (videoId), newest first, ten a page (page from 1), as VideoRandomEntity reads them; the video
     * search's (video-search) those whose text holds the words searched (content).
     */
    static JsonObject videoRandom(Call call) {
        Store.Member viewer = call.member();
        long page = Math.max(1, call.number("page", 1));
        String words = call.param("content", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("shares")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("video_id") && !row.get("video_id").getAsString().isEmpty() && !"2".equals(row.get("is_hide").getAsString())
                    && row.get("content").getAsString().contains(words)) rows.add(0, row);
        }
        JsonArray list = new JsonArray();
        for (int i = (int) (page - 1) * 10; i < rows.size() && i < page * 10; i++) {
            JsonObject row = rows.get(i);
            JsonObject post = posted(call, row, viewer);
            JsonObject out = new JsonObject();
            out.addProperty("share_id", row.get("id").getAsLong());
            out.addProperty("title", row.get("content").getAsString());
            out.addProperty("content", row.get("content").getAsString());
            out.addProperty("cover_url", "");
            out.addProperty("cover_size", "");
            out.addProperty("illegal_pic_url", "");
            out.addProperty("commend_count", post.get("commend_count").getAsInt());
            out.addProperty("is_commend", post.get("is_commend").getAsInt());
            JsonObject member = new JsonObject();
            member.addProperty("member_id", row.get("member_id").getAsLong());
            member.addProperty("nickname", post.get("nickname").getAsString());
            member.addProperty("avatar", post.get("avatar").getAsString());
            out.add("member_info", member);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", page);
        data.addProperty("pages", (rows.size() + 9) / 10);
        data.addProperty("total", rows.size());
        return Call.ok(data);
    }

    /**
     * The player's list from a tapped video post (share_id): that post first, then the other posts
     * with a video, newest first, ten a page (page from 1), as VideoRecommendEntity reads them; each
     * plays from its VOD video id at the server's files.
     */
    static JsonObject videoRecommend(Call call) {
        Store.Member viewer = call.member();
        long page = Math.max(1, call.number("page", 1));
        long shareId = call.number("share_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("shares")) {
            JsonObject row = e.getAsJsonObject();
            if (!row.has("video_id") || row.get("video_id").getAsString().isEmpty() || "2".equals(row.get("is_hide").getAsString())) continue;
            if (row.get("id").getAsLong() == shareId) rows.add(0, row);
            else rows.add(rows.isEmpty() || rows.get(0).get("id").getAsLong() != shareId ? 0 : 1, row);
        }
        JsonArray list = new JsonArray();
        for (int i = (int) (page - 1) * 10; i < rows.size() && i < page * 10; i++) {
            JsonObject row = rows.get(i);
            JsonObject post = posted(call, row, viewer);
            JsonObject out = new JsonObject();
            out.addProperty("share_id", row.get("id").getAsLong());
            out.addProperty("ali_video_id", row.get("video_id").getAsString());
            out.addProperty("ali_video_url", Oss.objectUrl("vod/" + row.get("video_id").getAsString()));
            out.addProperty("duration", row.get("video_duration").getAsLong());
            out.addProperty("content", row.get("content").getAsString());
            out.addProperty("cover_url", "");
            out.addProperty("illegal_pic_url", "");
            out.addProperty("commend_count", post.get("commend_count").getAsInt());
            out.addProperty("is_commend", post.get("is_commend").getAsInt());
            out.addProperty("reply_count", post.get("reply_count").getAsInt());
            out.addProperty("is_favorite", post.get("is_favorite").getAsInt());
            out.addProperty("is_follow", viewer != null && follows(call.store, viewer.id, row.get("member_id").getAsLong()) ? 1 : 0);
            JsonObject topic = find(topics(call.store), row.get("topic_id").getAsLong());
            out.addProperty("topic", topic == null ? "" : "#" + topic.get("name").getAsString() + "#");
            out.addProperty("topic_id", row.get("topic_id").getAsLong());
            JsonObject member = new JsonObject();
            member.addProperty("member_id", row.get("member_id").getAsLong());
            member.addProperty("nickname", post.get("nickname").getAsString());
            member.addProperty("avatar", post.get("avatar").getAsString());
            out.add("member_info", member);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", page);
        data.addProperty("pages", (rows.size() + 9) / 10);
        data.addProperty("total", rows.size());
        return Call.ok(data);
    }

    // ---- helpers

    interface Mapper {
        JsonObject map(JsonObject row);
    }

    interface Match {
        boolean test(JsonObject row);
    }

    /** One page (page from 1, pageSize, 20 when not given) of the rows, mapped; all of them when not paged. */
    private static JsonArray page(Call call, List<JsonObject> rows, Mapper mapper) {
        long page = call.number("page", 0);
        long pageSize = call.number("pageSize", 20);
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            if (page <= 0 || pageSize <= 0 || (i >= (page - 1) * pageSize && i < page * pageSize)) out.add(mapper.map(rows.get(i)));
        }
        return out;
    }

    static boolean follows(Store store, long member, long other) {
        for (JsonElement e : store.table("follows")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == member && row.get("follow_id").getAsLong() == other) return true;
        }
        return false;
    }

    private static boolean favorite(Store store, long member, long shareId) {
        for (JsonElement e : store.table("favorites")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == member && row.get("type").getAsLong() == 4 && row.get("obj_id").getAsLong() == shareId) return true;
        }
        return false;
    }

    /** Likes of the post (replyId 0) or of one comment; by one member, or by all (member -1). */
    private static int count(JsonArray commends, long shareId, long replyId, long member) {
        int n = 0;
        for (JsonElement e : commends) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("share_id").getAsLong() == shareId && row.get("reply_id").getAsLong() == replyId
                    && (member == -1 || row.get("member_id").getAsLong() == member)) n++;
        }
        return n;
    }

    private static List<Long> ids(String text) {
        List<Long> out = new ArrayList<>();
        if (text == null) return out;
        for (String part : text.split(",")) {
            try {
                if (!part.trim().isEmpty()) out.add(Long.parseLong(part.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray rows, long id) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("id").getAsLong() == id) return row;
        }
        return null;
    }

    private static void removeWhere(JsonArray rows, Match match) {
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) if (match.test(it.next().getAsJsonObject())) it.remove();
    }

    private static long nextId(JsonArray rows) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }
}
