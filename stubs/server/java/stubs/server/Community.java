/*
 * Backend stand-in (stubs/server): the community (jobs.md §4 A7). Members post (addShareBG), list and
 * open posts (getShareBG: a category's feed, one post, a member's posts, those that @ the caller),
 * delete their own (deleteShareBG), comment and reply (shareReply, getShareReply, deleteShareReply),
 * like posts and comments (setShareCommend, commendList), vote (shareVote), collect (setFavorite,
 * getFavoriteList), follow (setFollow, getFans, getFriend) and search posts and members (searchII). Rows live
 * in the store's "shares", "shareReplies", "shareCommends", "favorites" and "follows" tables and
 * are answered with the names the app's parsers (_Posted, _Comments, _Reciate) read.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class Community {

    /** The feed's tabs (getShareTag): the square lists every post, the featured tab those given a label. */
    static final long TAB_SQUARE = 1, TAB_FEATURED = 2;
    static final long CATEGORY_NEWEST = 101, CATEGORY_FEATURED = 201;
    /** getShareBG's opItem bits. */
    static final int OP_MY = 1, OP_FOCUS = 4, OP_ABOUT_ME = 8;
    static final int MAX_CONTENT = 2000;

    private Community() {
    }

    static void register() {
        Server.rpc("getShareTag", Community::getShareTag);
        Server.rpc("getShareBG", Community::getShareBG);
        Server.rpc("addShareBG", Community::addShareBG);
        Server.rpc("deleteShareBG", Community::deleteShareBG);
        Server.rpc("shareReply", Community::shareReply);
        Server.rpc("getShareReply", Community::getShareReply);
        Server.rpc("deleteShareReply", Community::deleteShareReply);
        Server.rpc("setShareCommend", Community::setShareCommend);
        Server.rpc("commendList", Community::commendList);
        Server.rpc("shareVote", Community::shareVote);
        Server.rpc("setFavorite", Community::setFavorite);
        Server.rpc("getFavoriteList", Community::getFavoriteList);
        Server.rpc("setFollow", Community::setFollow);
        Server.rpc("getFans", Community::getFans);
        Server.rpc("getFriend", Community::getFriend);
        Server.rpc("searchII", Community::searchII);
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
        row.addProperty("like", call.number("like", 0));
        row.addProperty("at_members", call.param("atMemberList", ""));
        row.addProperty("label_id", 0);
        String options = call.param("shareOption", "");
        JsonArray votes = new JsonArray();
        if (!options.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(options);
            if (parsed.isJsonArray()) {
                for (JsonElement option : parsed.getAsJsonArray()) {
                    JsonObject vote = new JsonObject();
                    vote.addProperty("id", votes.size() + 1);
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

    /** One post (shareID), else a page of a feed: a category's, a member's (opItem 1), the followed members' (4) or those that @ the caller (8). */
    static JsonObject getShareBG(Call call) {
        Store.Member viewer = call.member();
        long shareId = call.number("shareID", -1);
        if (shareId > 0) {
            JsonObject row = find(call.store.table("shares"), shareId);
            if (row == null) throw new Call.Failure(0, "帖子不存在或已删除");
            return Call.okRow(posted(call, row, viewer));
        }
        long opItem = call.number("opItem", 2);
        long categoryId = call.number("cateId", CATEGORY_NEWEST);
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
            } else if (categoryId == CATEGORY_FEATURED && row.get("label_id").getAsLong() <= 0) {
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
        author(call.store, row.get("member_id").getAsLong(), out);
        long viewerId = viewer == null ? -1 : viewer.id;
        out.addProperty("commend_count", count(call.store.table("shareCommends"), id, 0, -1));
        out.addProperty("is_commend", count(call.store.table("shareCommends"), id, 0, viewerId) > 0 ? 1 : 0);
        int replies = 0;
        for (JsonElement e : call.store.table("shareReplies")) if (e.getAsJsonObject().get("share_id").getAsLong() == id) replies++;
        out.addProperty("reply_count", replies);
        out.addProperty("is_favorite", favorite(call.store, viewerId, id) ? 1 : 0);
        for (String list : new String[]{"shareLabel", "videoList", "commendList", "hotReplyList", "tipsList", "bgList"}) {
            out.add(list, new JsonArray());
        }
        JsonArray pics = new JsonArray();
        String pictures = row.get("pictures").getAsString();
        if (!pictures.isEmpty()) {
            for (String src : pictures.split(",")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("id", pics.size() + 1);
                pic.addProperty("src_photo", Oss.objectUrl(src));
                pic.addProperty("thumb_photo", Oss.objectUrl(src));
                pics.add(pic);
            }
        }
        out.add("picList", pics);
        JsonArray ats = new JsonArray();
        for (long at : ids(row.get("at_members").getAsString())) {
            Store.Member member = call.store.memberById(at);
            if (member == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("id", at);
            a.addProperty("member_id", at);
            a.addProperty("nickname", Accounts.nickname(member));
            ats.add(a);
        }
        out.add("atMeList", ats);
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
            topic.addProperty("topic_id", topicId);
            topic.addProperty("name", "话题" + topicId);
            topics.add(topic);
            out.add("shareTopic", topics);
        }
        return out;
    }

    private static void author(Store store, long memberId, JsonObject out) {
        Store.Member author = store.memberById(memberId);
        out.addProperty("nickname", author == null ? "" : Accounts.nickname(author));
        JsonElement avatar = author == null ? null : author.profile.get("avatar");
        out.addProperty("avatar", avatar == null || avatar.isJsonNull() ? "" : avatar.getAsString());
        out.addProperty("is_patient", 1);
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
        out.add("picList", new JsonArray());
        out.add("atMeList", new JsonArray());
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

    /** Who liked a post (type 1), newest first, as _Reciate reads them. Rewards (type 2) are not kept here: none. */
    static JsonObject commendList(Call call) {
        Store.Member viewer = call.member();
        long shareId = call.number("shareID", -1);
        List<JsonObject> rows = new ArrayList<>();
        if (call.number("type", 1) == 1) {
            for (JsonElement e : call.store.table("shareCommends")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("share_id").getAsLong() == shareId && row.get("reply_id").getAsLong() == 0) rows.add(0, row);
            }
        }
        return Call.ok(page(call, rows, row -> {
            JsonObject out = new JsonObject();
            long member = row.get("member_id").getAsLong();
            out.addProperty("id", member);
            out.addProperty("member_id", member);
            out.addProperty("share_id", shareId);
            out.addProperty("update_time", row.get("update_time").getAsLong());
            out.addProperty("status", 1);
            out.addProperty("is_follow", viewer != null && follows(call.store, viewer.id, member) ? 1 : 0);
            author(call.store, member, out);
            return out;
        }));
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
            if (option < 1 || option > votes.size()) throw new Call.Failure(0, "投票选项不存在");
        }
        for (long option : chosen) votes.get((int) option - 1).getAsJsonObject().getAsJsonArray("voters").add(m.id);
        call.store.save();
        return Call.ok();
    }

    // ---- collections

    /** isFavorite 1 collects the object (id) of the kind (opType), 0 takes it out. */
    static JsonObject setFavorite(Call call) {
        Store.Member m = call.requireMember();
        long id = call.number("id", -1);
        long type = call.number("opType", 4);
        if (type == 4 && find(call.store.table("shares"), id) == null) throw new Call.Failure(0, "帖子不存在或已删除");
        JsonArray rows = call.store.table("favorites");
        removeWhere(rows, r -> r.get("member_id").getAsLong() == m.id && r.get("type").getAsLong() == type && r.get("obj_id").getAsLong() == id);
        JsonObject row = new JsonObject();
        if (call.number("isFavorite", 1) == 1) {
            row.addProperty("id", nextId(rows));
            row.addProperty("member_id", m.id);
            row.addProperty("type", type);
            row.addProperty("obj_id", id);
            row.addProperty("add_time", Startup.now());
            JsonObject post = type == 4 ? find(call.store.table("shares"), id) : null;
            String text = post == null ? "" : post.get("content").getAsString();
            row.addProperty("summary", text.length() > 50 ? text.substring(0, 50) : text);
            row.addProperty("title_img", "");
            rows.add(row);
        }
        call.store.save();
        return row.size() == 0 ? Call.ok() : Call.okRow(row);
    }

    /** The caller's collected objects (of srcType, when given), newest first, a post's with its content. */
    static JsonObject getFavoriteList(Call call) {
        Store.Member m = call.requireMember();
        long type = call.number("srcType", call.number("opType", -1));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("favorites")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id && (type <= 0 || row.get("type").getAsLong() == type)) rows.add(0, row);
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
            if (row.get("type").getAsLong() == 4) {
                JsonObject post = find(call.store.table("shares"), row.get("obj_id").getAsLong());
                if (post != null) out.add("content", posted(call, post, m));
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
        JsonObject answer = Call.ok(data);
        // The words searched for, which the app marks in the results.
        JsonArray words = new JsonArray();
        words.add(keyword);
        answer.add("words", words);
        return answer;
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
