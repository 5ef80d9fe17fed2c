/*
 * Backend stand-in (stubs/server): learning. Article tags and lists
 * (getArticleTagList: contentType 0 the tags, 1 a tag's articles), their pages (articlePage, served
 * by Web, as the FM programmes' pages are, fmPage) and their replies (articleReply, posted by the
 * page's script; getArticleReplyList; articleReplyAtList, the replies others made to the member's
 * comments, for the article interactions list); the
 * course catalogue (getCourseCategory, getCourseGroupByCategory with the
 * member's own courses first as category "0", getCourseListByCategory, getCourseListBySearch,
 * getCourseSummary, getCourseClassItemDetail), lesson comments (getCourseCommentList,
 * addCourseComment, delCourseComment), likes (classZan), study time (kept from opening a lesson and
 * finishing its test, or addLearningLog; getMyCourseLevel), tests (getTestQuestions, saveTestScore
 * scored from the answer log, getTestScoreRank10), buying (getCoursePayParams: an unpaid order and the channel's parameters;
 * payment stays with the pay stand-ins, which answer unpaid) and the buy history
 * (getCoursePayHistory: paid orders only); the lecture hall (getLectureTopic, getLectureList);
 * lecture rooms and voice lessons (getLectureInitData, getWallMsg(List), getAudienceMsg(List),
 * sendLectureMsg, replyLectureMsg, getReplyListByMsgId, replyAboutMe, likeQuestionMsg; bindAudienceWithClientId binds
 * the room's socket on Push's /ws, which tells of new messages; an ended lecture's wall holds its lecturer's words);
 * FM (getFMTopic, getFMList; each programme's sound is a plain silent file, written once);
 * the lectures' pages (lecturePage); the study search (searchII for articles, lectures, courses and goods; other kinds go on to Community's); the home's
 * second page (getRecommendHome: the doctors' lectures, those of the lecture hall's first topic, and the courses).
 * The catalogue is the store's "courses", "courseClasses", "testQuestions", "articles",
 * "lectureTopics", "lectures", "liveRooms", "fmTopics" and "fmPrograms" tables, filled with a
 * small sample the first time they are read; members' rows live in "courseComments", "classZans",
 * "learningLogs", "testRecords", "courseOrders", "coursePaid", "articleReplies", "liveViewers",
 * "lectureMsgs" and "lectureMsgLikes".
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Learning {

    static final int PAGE_SIZE = 10;
    static final int SCORE_PER_ANSWER = 10;
    static final int MAX_COMMENT = 500;
    /** The latest replies a room's message row carries under it. */
    static final int ROW_REPLIES = 3;

    private Learning() {
    }

    static void register() {
        Server.rpc("getArticleTagList", Learning::getArticleTagList);
        Server.rpc("articleReply", Learning::articleReply);
        Server.rpc("getArticleReplyList", Learning::getArticleReplyList);
        Server.rpc("articleReplyAtList", Learning::articleReplyAtList);
        Server.rpc("getCourseCategory", Learning::getCourseCategory);
        Server.rpc("getCourseGroupByCategory", Learning::getCourseGroupByCategory);
        Server.rpc("getCourseListByCategory", Learning::getCourseListByCategory);
        Server.rpc("getCourseListBySearch", Learning::getCourseListBySearch);
        Server.rpc("getCourseSummary", Learning::getCourseSummary);
        Server.rpc("getCourseClassItemDetail", Learning::getCourseClassItemDetail);
        Server.rpc("getCourseCommentList", Learning::getCourseCommentList);
        Server.rpc("addCourseComment", Learning::addCourseComment);
        Server.rpc("delCourseComment", Learning::delCourseComment);
        Server.rpc("classZan", Learning::classZan);
        Server.rpc("addLearningLog", Learning::addLearningLog);
        Server.rpc("getMyCourseLevel", Learning::getMyCourseLevel);
        Server.rpc("getTestQuestions", Learning::getTestQuestions);
        Server.rpc("saveTestScore", Learning::saveTestScore);
        Server.rpc("getTestScoreRank10", Learning::getTestScoreRank10);
        Server.rpc("getCoursePayHistory", Learning::getCoursePayHistory);
        Server.rpc("getCoursePayParams", Learning::getCoursePayParams);
        Server.rpc("getLectureTopic", Learning::getLectureTopic);
        Server.rpc("getLectureList", Learning::getLectureList);
        Server.rpc("getRecommendHome", Learning::getRecommendHome);
        Server.rpc("searchII", Learning::searchII);
        Server.rpc("getLectureInitData", Learning::getLectureInitData);
        Server.rpc("getWallMsgList", call -> lectureMsgs(call, false));
        Server.rpc("getAudienceMsgList", call -> lectureMsgs(call, true));
        Server.rpc("getWallMsg", call -> lectureMsgs(call, false));
        Server.rpc("getAudienceMsg", call -> lectureMsgs(call, true));
        Server.rpc("sendLectureMsg", Learning::sendLectureMsg);
        Server.rpc("replyLectureMsg", Learning::replyLectureMsg);
        Server.rpc("getReplyListByMsgId", Learning::getReplyListByMsgId);
        Server.rpc("bindAudienceWithClientId", Learning::bindAudienceWithClientId);
        Server.rpc("replyAboutMe", Learning::replyAboutMe);
        Server.rpc("likeQuestionMsg", Learning::likeQuestionMsg);
        Server.rpc("getFMTopic", Learning::getFMTopic);
        Server.rpc("getFMList", Learning::getFMList);
    }

    // ---- sample catalogue

    static void seed(Store store) {
        seedLectures(store);
        if (store.table("courses").size() > 0) return;
        JsonArray categories = store.table("courseCategories");
        categories.add(category(1, "入门"));
        categories.add(category(2, "进阶"));
        JsonArray courses = store.table("courses");
        courses.add(course(101, "1", "认识血糖", "血糖从哪里来", 0));
        courses.add(course(102, "2", "胰岛素治疗", "剂量与注射", 99));
        JsonArray classes = store.table("courseClasses");
        classes.add(lesson(1001, 101, 1, "血糖是什么", 1, 1));
        classes.add(lesson(1002, 101, 2, "测血糖的时间", 1, 0));
        classes.add(lesson(1003, 102, 1, "胰岛素的种类", 1, 0));
        classes.add(lesson(1004, 102, 2, "注射部位", 0, 0));
        JsonArray questions = store.table("testQuestions");
        questions.add(question(1, 1001, "空腹血糖的正常范围是？", "1", "3.9-6.1", "7.0-11.1", "11.1以上"));
        questions.add(question(2, 1001, "以下哪些会升高血糖？", "1#3", "进食", "运动", "感染"));
        JsonArray articles = store.table("articles");
        String[] titles = {"饮食的三个原则", "运动前要测血糖", "低血糖怎么办", "足部护理", "控糖早餐"};
        for (int i = 0; i < titles.length; i++) articles.add(article(201 + i, 1, "饮食", titles[i]));
        articles.add(article(301, 2, "运动", "快走的好处"));
        JsonArray tags = store.table("articleTags");
        tags.add(tag(1, "饮食"));
        tags.add(tag(2, "运动"));
        store.save();
    }

    private static void seedLectures(Store store) {
        if (store.table("lectureTopics").size() > 0) return;
        JsonArray topics = store.table("lectureTopics");
        topics.add(tag(1, "名医讲堂"));
        topics.add(tag(2, "患者分享"));
        JsonArray lectures = store.table("lectures");
        lectures.add(lecture(401, 1, "胰岛素泵入门", "泵的使用与护理", 1800));
        lectures.add(lecture(402, 1, "妊娠期血糖管理", "孕期的控糖要点", 2400));
        lectures.add(lecture(403, 2, "我的十年控糖路", "一位患者的经验", 1200));
        JsonArray fmTopics = store.table("fmTopics");
        fmTopics.add(tag(1, "控糖故事"));
        fmTopics.add(tag(2, "医生说"));
        JsonArray programs = store.table("fmPrograms");
        programs.add(fmProgram(601, 1, "糖友小李的一天", "小李", 420));
        programs.add(fmProgram(602, 1, "带着胰岛素去旅行", "阿青", 600));
        programs.add(fmProgram(603, 2, "夜里低血糖怎么办", "王医生", 540));
        JsonArray rooms = store.table("liveRooms");
        rooms.add(liveRoom(501, 3, "糖友直播：夏季控糖", 0, Startup.now() + 3600));
        rooms.add(liveRoom(502, 1, "语音课：看懂化验单", 1, Startup.now() - 600));
        // Each lecture of the hall is held in its room (its page's button enters it): ended voice lessons.
        for (JsonElement e : lectures) {
            long id = e.getAsJsonObject().get("id").getAsLong();
            rooms.add(liveRoom(id, 1, e.getAsJsonObject().get("name").getAsString(), 2, Startup.now() - (id - 400) * 7 * 24 * 3600));
        }
        // What each lecturer said on the room's wall.
        JsonArray msgs = store.table("lectureMsgs");
        String[][] said = {{"401", "大家好，今天讲胰岛素泵的使用与护理。", "管路一般三天一换，每次换一个部位。"},
                {"402", "孕期的血糖目标比平时更严。", "空腹不超过5.3，餐后两小时不超过6.7 mmol/L。"},
                {"403", "今天请一位糖友讲他的十年控糖路。", "十年里坚持记录血糖，是他最大的收获。"}};
        for (String[] lecture : said) {
            for (int i = 1; i < lecture.length; i++) {
                JsonObject msg = new JsonObject();
                msg.addProperty("id", nextId(msgs));
                msg.addProperty("lecture_id", Long.parseLong(lecture[0]));
                msg.addProperty("member_id", 0);
                msg.add("content", JsonParser.parseString("{\"text\":{\"words\":\"" + lecture[i] + "\"}}"));
                msg.addProperty("content_type", 1);
                msg.addProperty("returned_msg_id", 0);
                msg.addProperty("origin_msg_id", 0);
                msg.addProperty("parent_msg_id", 0);
                msg.addProperty("on_wall", 1);
                msg.addProperty("is_question", 0);
                msg.addProperty("add_time", find(rooms, "id", Long.parseLong(lecture[0])).get("start_time").getAsLong() + 60 * i);
                msgs.add(msg);
            }
        }
        store.save();
    }

    private static JsonObject lecture(long id, long topicId, String name, String summary, long seconds) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("topic_id", topicId);
        l.addProperty("name", name);
        l.addProperty("summary", summary);
        l.addProperty("img", "");
        l.addProperty("view_count", 0);
        l.addProperty("duration_time", seconds / 60 + "分钟");
        l.addProperty("add_time", Startup.now());
        l.addProperty("url", "/html/lecture/" + id + ".html");
        return l;
    }

    private static JsonObject fmProgram(long id, long topicId, String title, String author, long seconds) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("topic_id", topicId);
        f.addProperty("title", title);
        f.addProperty("summary", title);
        f.addProperty("author", author);
        f.addProperty("member_id", 0);
        f.addProperty("play_time", seconds);
        f.addProperty("audio", "/files/fm/" + id + ".mp3");
        f.addProperty("url", "/html/fm/" + id + ".html");
        f.addProperty("img", "");
        f.addProperty("view_count", 0);
        return f;
    }

    /** A lecture room: type 1 chat (voice lessons), 2 audio, 3 video; status 0 not begun, 1 live, 2 ended; its start (epoch seconds). */
    private static JsonObject liveRoom(long id, int type, String title, int status, long start) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("lecture_type", type);
        r.addProperty("lecture_title", title);
        r.addProperty("lecture_status", status);
        r.addProperty("lecture_intro", title);
        r.addProperty("lecture_banner", "");
        r.addProperty("start_time", start);
        r.addProperty("lecture_gag_status", "0");
        r.addProperty("ppt_display_index", 0);
        r.add("lecture_ppt_images", new JsonArray());
        JsonObject speaker = new JsonObject();
        speaker.addProperty("nickname", "王医生");
        speaker.addProperty("avatar", "");
        speaker.addProperty("member_id", 0);
        JsonArray speakers = new JsonArray();
        speakers.add(speaker);
        r.add("speaker_member_info", speakers);
        r.add("host_member_info", speakers.deepCopy());
        r.add("live_play_url_list", new JsonArray());
        r.addProperty("live_play_url", "");
        r.addProperty("playback_url", "");
        return r;
    }

    private static JsonObject category(long id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("category_id", String.valueOf(id));
        c.addProperty("category_name", name);
        c.addProperty("status", 1);
        return c;
    }

    private static JsonObject course(long id, String categoryIds, String title, String subTitle, double fee) {
        JsonObject c = new JsonObject();
        c.addProperty("course_id", id);
        c.addProperty("category_ids", categoryIds);
        c.addProperty("course_title", title);
        c.addProperty("course_sub_title", subTitle);
        c.addProperty("course_desc", "<p>" + subTitle + "</p>");
        c.addProperty("course_banner", "");
        c.addProperty("course_banner_thumb", "");
        c.addProperty("course_class_plan_pic", "");
        c.addProperty("course_fee", fee);
        c.addProperty("course_original_price", fee);
        c.addProperty("course_status", 1);
        c.addProperty("course_add_time", Startup.now());
        c.addProperty("course_update_time", Startup.now());
        return c;
    }

    private static JsonObject lesson(long id, long courseId, int order, String title, int free, int hasTest) {
        JsonObject l = new JsonObject();
        l.addProperty("class_id", id);
        l.addProperty("class_course_id", courseId);
        l.addProperty("class_order_index", order);
        l.addProperty("class_title", title);
        l.addProperty("class_period", 300);
        l.addProperty("class_banner", "");
        l.addProperty("class_conclusion", title);
        l.addProperty("class_is_free", free);
        l.addProperty("class_has_test", hasTest);
        l.addProperty("class_is_share", "1");
        l.addProperty("class_src_type", 0);
        l.addProperty("class_src_type_text", "图文");
        l.addProperty("class_article_src", "<h3>" + title + "</h3><p>" + title + "的讲解</p>");
        return l;
    }

    private static JsonObject question(long id, long classId, String text, String answer, String... options) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("class_id", classId);
        q.addProperty("question", text);
        q.addProperty("show_image", "");
        JsonArray opts = new JsonArray();
        for (String o : options) opts.add(o);
        q.add("options", opts);
        q.addProperty("answer", answer);
        q.addProperty("reason", "答案是" + answer);
        q.addProperty("time_limit", 20);
        q.add("knowledge_point", new JsonArray());
        q.addProperty("status", 1);
        return q;
    }

    private static JsonObject article(long id, long tagType, String tagName, String title) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("tag_type", tagType);
        a.addProperty("tag_name", tagName);
        a.addProperty("title", title);
        a.addProperty("summary", title);
        a.addProperty("title_img", "");
        a.addProperty("url", "/html/article/" + id + ".html");
        a.addProperty("add_time", Startup.now());
        a.addProperty("view_count", 0);
        return a;
    }

    private static JsonObject tag(long type, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        t.addProperty("name", name);
        return t;
    }

    // ---- articles

    /** contentType 0: the tags; 1: the articles of tagType, a page at a time, with their reply counts. */
    static JsonObject getArticleTagList(Call call) {
        seed(call.store);
        if (call.number("contentType", 0) == 0) return Call.ok(call.store.table("articleTags").deepCopy());
        long type = call.number("tagType", -1);
        int page = (int) Math.max(1, call.number("page", 1));
        int size = (int) call.number("pageSize", PAGE_SIZE);
        if (size <= 0) size = PAGE_SIZE;
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : call.store.table("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (type < 0 || a.get("tag_type").getAsLong() == type) matches.add(a);
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) out.add(articleRow(call.store, matches.get(i)));
        return Call.ok(out);
    }

    /** An article as the lists give it: its page's address on the article host, with its reply count. */
    static JsonObject articleRow(Store store, JsonObject article) {
        JsonObject a = article.deepCopy();
        a.addProperty("url", Server.articleUrl() + a.get("url").getAsString());
        a.addProperty("reply_count", repliesOf(store, a.get("id").getAsLong()).size());
        return a;
    }

    /**
     * getPush opType 2 (the home's article list, GetPushProtocol.getHomeArticle): the newest articles, pageSize of
     * them (4 unsent) added up to dateTime (seconds) when it is sent, in getArticleTagList's shape.
     */
    static JsonObject homeArticles(Call call) {
        seed(call.store);
        long before = call.number("dateTime", Long.MAX_VALUE);
        int size = (int) call.number("pageSize", 4);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : call.store.table("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("add_time").getAsLong() <= before) matches.add(a);
        }
        matches.sort(Comparator.comparingLong((JsonObject a) -> a.get("add_time").getAsLong()).thenComparingLong(a -> a.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject match : matches.subList(0, Math.min(Math.max(size, 0), matches.size()))) out.add(articleRow(call.store, match));
        return Call.ok(out);
    }

    static JsonObject articleReply(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long articleId = call.number("articleID", -1);
        if (find(call.store.table("articles"), "id", articleId) == null) throw new Call.Failure(0, "文章不存在");
        String content = call.param("content", "").trim();
        if (content.isEmpty()) throw new Call.Failure(0, "请输入内容");
        if (content.length() > MAX_COMMENT) throw new Call.Failure(0, "内容不能超过" + MAX_COMMENT + "字");
        long parentId = call.number("parentID", 0);
        JsonArray rows = call.store.table("articleReplies");
        if (parentId > 0) {
            JsonObject parent = find(rows, "id", parentId);
            if (parent == null || parent.get("article_id").getAsLong() != articleId) throw new Call.Failure(0, "回复的评论不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(rows));
        row.addProperty("article_id", articleId);
        row.addProperty("member_id", m.id);
        row.addProperty("parent_id", parentId);
        row.addProperty("receive_member_id", call.number("receiveMemberID", 0));
        row.addProperty("content", content);
        row.addProperty("add_time", Startup.now());
        rows.add(row);
        call.store.save();
        return Call.ok();
    }

    static JsonObject getArticleReplyList(Call call) {
        seed(call.store);
        List<JsonObject> replies = repliesOf(call.store, call.number("articleID", -1));
        replies.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        int page = (int) Math.max(1, call.number("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(replies.size(), page * PAGE_SIZE); i++) {
            JsonObject r = replies.get(i).deepCopy();
            author(call.store, r);
            out.add(r);
        }
        return Call.ok(out);
    }

    /**
     * The replies other members made to the signed-in member's article comments (to a comment of theirs, or naming
     * them as receiveMemberID), newest first, a page of them added before dateTime (seconds) when it is sent.
     */
    static JsonObject articleReplyAtList(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long before = call.number("dateTime", Long.MAX_VALUE);
        JsonArray rows = call.store.table("articleReplies");
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("member_id").getAsLong() == m.id || r.get("add_time").getAsLong() >= before) continue;
            JsonObject parent = find(rows, "id", r.get("parent_id").getAsLong());
            if (r.get("receive_member_id").getAsLong() == m.id || parent != null && parent.get("member_id").getAsLong() == m.id) replies.add(r);
        }
        replies.sort(Comparator.comparingLong((JsonObject r) -> r.get("add_time").getAsLong()).thenComparingLong(r -> r.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : replies.subList(0, Math.min(PAGE_SIZE, replies.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", r.get("id").getAsLong());
            row.addProperty("add_time", r.get("add_time").getAsLong());
            row.addProperty("content", r.get("content").getAsString());
            row.addProperty("mark", 0);
            row.addProperty("type", 1);
            row.add("reply_member_info", memberInfo(call.store, r.get("member_id").getAsLong()));
            row.add("receive_member_info", memberInfo(call.store, m.id));
            JsonObject article = find(call.store.table("articles"), "id", r.get("article_id").getAsLong());
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "title_img", "title", "summary"}) info.add(key, article.get(key));
            info.addProperty("url", Server.articleUrl() + article.get("url").getAsString());
            JsonArray infos = new JsonArray();
            infos.add(info);
            row.add("article_info", infos);
            JsonArray parents = new JsonArray();
            JsonObject parent = find(rows, "id", r.get("parent_id").getAsLong());
            if (parent != null) {
                JsonObject p = new JsonObject();
                p.addProperty("id", parent.get("id").getAsLong());
                p.addProperty("content", parent.get("content").getAsString());
                parents.add(p);
            }
            row.add("parent_info", parents);
            out.add(row);
        }
        return Call.ok(out);
    }

    /** A member as the article interactions list shows them, in a list of one; numbers the profile lacks are 0. */
    private static JsonArray memberInfo(Store store, long memberId) {
        JsonObject info = new JsonObject();
        info.addProperty("member_id", memberId);
        author(store, info);
        Store.Member member = store.memberById(memberId);
        for (String key : new String[]{"is_patient", "birthday", "sex", "level", "insulin_plan"}) {
            JsonElement value = member == null ? null : member.profile.get(key);
            long number = 0;
            try {
                if (value != null && value.isJsonPrimitive()) number = (long) Double.parseDouble(value.getAsString());
            } catch (NumberFormatException notANumber) {
                // stays 0
            }
            info.addProperty(key, number);
        }
        JsonArray list = new JsonArray();
        list.add(info);
        return list;
    }

    private static final Pattern ARTICLE_PAGE = Pattern.compile("/html/article/(\\d{1,18})\\.html");

    /**
     * The page of a stored article, /html/article/<id>.html: the page template (pages/html/article/article.html) with
     * the article's title, tag and summary and its replies, newest first, each with its button to answer it; null when
     * the path names no stored article. Each serving counts a read (view_count).
     */
    static byte[] articlePage(String path) throws IOException {
        Matcher id = ARTICLE_PAGE.matcher(path);
        if (!id.matches()) return null;
        Store store = Server.store();
        synchronized (store) {
            seed(store);
            JsonObject article = find(store.table("articles"), "id", Long.parseLong(id.group(1)));
            if (article == null) return null;
            article.addProperty("view_count", article.get("view_count").getAsLong() + 1);
            store.save();
            List<JsonObject> replies = repliesOf(store, article.get("id").getAsLong());
            StringBuilder list = new StringBuilder();
            for (int i = replies.size() - 1; i >= 0; i--) {
                JsonObject reply = replies.get(i).deepCopy();
                author(store, reply);
                list.append("<li><b>").append(html(reply.get("nickname").getAsString())).append("</b>");
                if (reply.get("receive_member_id").getAsLong() > 0) {
                    JsonObject to = new JsonObject();
                    to.addProperty("member_id", reply.get("receive_member_id").getAsLong());
                    author(store, to);
                    list.append(" 回复 <b>").append(html(to.get("nickname").getAsString())).append("</b>");
                }
                list.append("：").append(html(reply.get("content").getAsString()))
                        .append(" <a href=\"#\" data-id=\"").append(reply.get("id").getAsLong())
                        .append("\" data-member=\"").append(reply.get("member_id").getAsLong())
                        .append("\" data-name=\"").append(html(reply.get("nickname").getAsString()))
                        .append("\" onclick=\"answer(this.dataset); return false\">回复</a></li>\n");
            }
            return Web.fill("/html/article/article.html", "id", article.get("id").getAsString(),
                    "title", html(article.get("title").getAsString()), "tag", html(article.get("tag_name").getAsString()),
                    "summary", html(article.get("summary").getAsString()), "replies", list.toString());
        }
    }

    private static final Pattern LECTURE_PAGE = Pattern.compile("/html/lecture/(\\d{1,18})\\.html");

    /**
     * The page of a lecture of the hall, /html/lecture/<id>.html (its row's url): the stored lecture, whose button
     * enters its room (mCall.callVoiceLessonsLiveAty); null when the path names none.
     */
    static byte[] lecturePage(String path) throws IOException {
        Matcher id = LECTURE_PAGE.matcher(path);
        if (!id.matches()) return null;
        Store store = Server.store();
        synchronized (store) {
            seed(store);
            JsonObject lecture = find(store.table("lectures"), "id", Long.parseLong(id.group(1)));
            if (lecture == null) return null;
            return Web.fill("/html/lecture/lecture.html", "id", lecture.get("id").getAsString(),
                    "name", html(lecture.get("name").getAsString()), "summary", html(lecture.get("summary").getAsString()),
                    "time", html(lecture.get("duration_time").getAsString()));
        }
    }

    private static final Pattern FM_PAGE = Pattern.compile("/html/fm/(\\d{1,18})\\.html");

    /**
     * The page of a stored FM programme, /html/fm/<id>.html (fmProgram's url): the page template
     * (pages/html/fm/fm.html) with its title, author, length, summary and audio; null when the path names none.
     */
    static byte[] fmPage(String path) throws IOException {
        Matcher id = FM_PAGE.matcher(path);
        if (!id.matches()) return null;
        Store store = Server.store();
        synchronized (store) {
            seed(store);
            JsonObject program = find(store.table("fmPrograms"), "id", Long.parseLong(id.group(1)));
            if (program == null) return null;
            sound(store, program);
            long seconds = program.get("play_time").getAsLong();
            return Web.fill("/html/fm/fm.html", "title", html(program.get("title").getAsString()),
                    "author", html(program.get("author").getAsString()), "time", String.format("%d:%02d", seconds / 60, seconds % 60),
                    "summary", html(program.get("summary").getAsString()), "audio", html(Server.url() + program.get("audio").getAsString()));
        }
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static List<JsonObject> repliesOf(Store store, long articleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("articleReplies")) {
            if (e.getAsJsonObject().get("article_id").getAsLong() == articleId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---- catalogue

    static JsonObject getCourseCategory(Call call) {
        seed(call.store);
        return Call.ok(call.store.table("courseCategories").deepCopy());
    }

    /** The categories with their courses; a signed-in member's own courses first, as category "0". */
    static JsonObject getCourseGroupByCategory(Call call) {
        seed(call.store);
        JsonArray out = new JsonArray();
        if (call.member() != null) {
            List<JsonObject> mine = myCourses(call);
            if (!mine.isEmpty()) {
                JsonObject group = category(0, "我的课程");
                JsonArray list = new JsonArray();
                for (JsonObject c : mine) list.add(courseRow(call, c));
                group.add("course_list", list);
                out.add(group);
            }
        }
        for (JsonElement e : call.store.table("courseCategories")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonObject c : coursesIn(call.store, group.get("category_id").getAsString())) list.add(courseRow(call, c));
            group.add("course_list", list);
            out.add(group);
        }
        return Call.ok(out);
    }

    /** category_id "0": the member's own courses (bought, or begun); else the courses of the category. */
    static JsonObject getCourseListByCategory(Call call) {
        seed(call.store);
        String categoryId = call.param("category_id", "");
        if (!"0".equals(categoryId)) return Call.ok(page(call, coursesIn(call.store, categoryId)));
        call.requireMember();
        return Call.ok(page(call, myCourses(call)));
    }

    private static List<JsonObject> myCourses(Call call) {
        Store.Member m = call.member();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            long courseId = c.get("course_id").getAsLong();
            boolean begun = false;
            for (JsonObject l : lessonsOf(call.store, courseId)) begun |= learnt(call.store, m.id, l.get("class_id").getAsLong());
            if (begun || (c.get("course_fee").getAsDouble() > 0 && paid(call.store, m.id, courseId))) mine.add(c);
        }
        return mine;
    }

    static JsonObject getCourseListBySearch(Call call) {
        seed(call.store);
        String keyword = call.param("keyword", "").trim();
        if (keyword.isEmpty()) throw new Call.Failure(0, "请输入关键字");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("course_title").getAsString().contains(keyword) || c.get("course_sub_title").getAsString().contains(keyword)) found.add(c);
        }
        return Call.ok(page(call, found));
    }

    private static JsonObject page(Call call, List<JsonObject> courses) {
        int page = (int) Math.max(1, call.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(courses.size(), page * PAGE_SIZE); i++) list.add(courseRow(call, courses.get(i)));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total_page", (courses.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return out;
    }

    private static List<JsonObject> coursesIn(Store store, String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            for (String id : c.get("category_ids").getAsString().split(",")) {
                if (id.equals(categoryId)) out.add(c);
            }
        }
        return out;
    }

    /** A course as the member sees it: bought (or free) courses count as paid, with the learnt share. */
    static JsonObject courseRow(Call call, JsonObject course) {
        JsonObject row = course.deepCopy();
        long courseId = course.get("course_id").getAsLong();
        Store.Member m = call.member();
        boolean mine = m != null && paid(call.store, m.id, courseId);
        List<JsonObject> lessons = lessonsOf(call.store, courseId);
        row.addProperty("course_class_count", lessons.size());
        row.addProperty("course_class_count_plan", lessons.size());
        row.addProperty("course_student_count", studentsOf(call.store, courseId));
        row.addProperty("is_my_course", mine ? 1 : 0);
        row.addProperty("course_pay_status", mine ? 1 : 0);
        int learnt = 0;
        for (JsonObject l : lessons) if (m != null && learnt(call.store, m.id, l.get("class_id").getAsLong())) learnt++;
        row.addProperty("learning_progress", lessons.isEmpty() ? 0 : learnt * 100 / lessons.size());
        row.addProperty("share_url", Server.url() + "/html/course/share/" + courseId + ".html");
        return row;
    }

    static JsonObject getCourseSummary(Call call) {
        seed(call.store);
        JsonObject course = find(call.store.table("courses"), "course_id", call.number("course_id", -1));
        if (course == null || course.get("course_status").getAsInt() != 1) throw new Call.Failure(0, "课程不存在");
        JsonObject row = courseRow(call, course);
        long courseId = course.get("course_id").getAsLong();
        Store.Member m = call.member();
        JsonArray items = new JsonArray();
        long last = 0;
        for (JsonObject l : lessonsOf(call.store, courseId)) {
            JsonObject item = lessonRow(call, l);
            if (m != null && learnt(call.store, m.id, l.get("class_id").getAsLong())) last = l.get("class_id").getAsLong();
            items.add(item);
        }
        row.add("class_items", items);
        row.addProperty("last_learn_class", last);
        row.addProperty("learning_progress", String.valueOf(row.get("learning_progress").getAsInt()));
        // By VIP level (-2 lapsed, -1 lifelong, 0 none, 1 one year, 3 three years): members pay less.
        double fee = course.get("course_fee").getAsDouble();
        JsonObject prices = new JsonObject();
        JsonObject tips = new JsonObject();
        String[] levels = {"-2", "-1", "0", "1", "3"};
        double[] shares = {1, 0.7, 1, 0.9, 0.8};
        for (int i = 0; i < levels.length; i++) {
            prices.addProperty(levels[i], Math.round(fee * shares[i] * 10) / 10.0);
            tips.addProperty(levels[i], shares[i] < 1 ? "会员" + Math.round(shares[i] * 10) + "折" : "原价购买");
        }
        row.add("vip_price", prices);
        row.add("vip_tips", tips);
        return Call.ok(row);
    }

    /** A lesson as the member sees it: locked unless free or the course is theirs, with their test results. */
    private static JsonObject lessonRow(Call call, JsonObject lesson) {
        JsonObject item = lesson.deepCopy();
        item.addProperty("class_course_id", String.valueOf(lesson.get("class_course_id").getAsLong()));
        Store.Member m = call.member();
        long classId = lesson.get("class_id").getAsLong();
        boolean open = lesson.get("class_is_free").getAsInt() == 1
                || (m != null && paid(call.store, m.id, lesson.get("class_course_id").getAsLong()));
        item.addProperty("class_lock_status", open ? 0 : 1);
        item.addProperty("class_lock_type", 0);
        item.addProperty("class_lock_tips", open ? "" : "购买课程后学习");
        int best = m == null ? -1 : bestScore(call.store, m.id, classId);
        item.addProperty("class_already_test", best >= 0 ? 1 : 0);
        item.addProperty("class_max_test_score", Math.max(best, 0));
        item.addProperty("class_test_pass", best >= passScore(call.store, classId) ? 1 : 0);
        item.addProperty("class_learn_status", m != null && learnt(call.store, m.id, classId) ? 1 : 0);
        item.addProperty("class_zan_count", zansOf(call.store, classId));
        item.add("class_knowledge_point", new JsonArray());
        item.add("class_knowledge_point_url", new JsonArray());
        return item;
    }

    static JsonObject getCourseClassItemDetail(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        JsonObject lesson = find(call.store.table("courseClasses"), "class_id", call.number("class_id", -1));
        if (lesson == null) throw new Call.Failure(0, "课时不存在");
        JsonObject row = lessonRow(call, lesson);
        if (row.get("class_lock_status").getAsInt() == 1 && call.number("free_read", 0) != 1) throw new Call.Failure(0, "购买课程后学习");
        long classId = lesson.get("class_id").getAsLong();
        if (row.get("class_lock_status").getAsInt() == 0 && !learntToday(call.store, m.id, classId)) {
            logStudy(call.store, m.id, lesson, lesson.get("class_period").getAsLong());
            call.store.save();
        }
        row.addProperty("class_course_id", lesson.get("class_course_id").getAsLong());
        row.addProperty("class_zan_status", zanned(call.store, m.id, classId) ? 1 : 0);
        long next = 0;
        List<JsonObject> lessons = lessonsOf(call.store, lesson.get("class_course_id").getAsLong());
        for (int i = 0; i < lessons.size() - 1; i++) {
            if (lessons.get(i).get("class_id").getAsLong() == classId) next = lessons.get(i + 1).get("class_id").getAsLong();
        }
        row.addProperty("next_class_id", next);
        boolean tested = bestScore(call.store, m.id, classId) >= 0, studied = learnt(call.store, m.id, classId);
        row.addProperty("class_learn_status", (tested ? 1 : 0) + (studied ? 3 : 0) + (tested && studied ? 1 : 0));
        row.add("class_images_src", new JsonArray());
        row.add("new_audio_list", new JsonArray());
        row.add("new_video_list", new JsonArray());
        row.add("class_sponsored", new JsonArray());
        return Call.ok(row);
    }

    private static List<JsonObject> lessonsOf(Store store, long courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("courseClasses")) {
            if (e.getAsJsonObject().get("class_course_id").getAsLong() == courseId) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingInt(l -> l.get("class_order_index").getAsInt()));
        return out;
    }

    private static boolean paid(Store store, long memberId, long courseId) {
        JsonObject course = find(store.table("courses"), "course_id", courseId);
        if (course != null && course.get("course_fee").getAsDouble() == 0) return true;
        for (JsonElement e : store.table("coursePaid")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("member_id").getAsLong() == memberId && o.get("course_id").getAsLong() == courseId) return true;
        }
        return false;
    }

    private static int studentsOf(Store store, long courseId) {
        java.util.Set<Long> members = new java.util.HashSet<>();
        for (JsonElement e : store.table("learningLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("course_id").getAsLong() == courseId) members.add(log.get("member_id").getAsLong());
        }
        return members.size();
    }

    // ---- comments and likes

    static JsonObject getCourseCommentList(Call call) {
        seed(call.store);
        long classId = call.number("class_id", 0), courseId = call.number("course_id", 0);
        Store.Member m = call.member();
        boolean onlyMine = call.number("is_my", 0) == 1;
        if (onlyMine && m == null) throw new Call.Failure(Call.BAD_SIGN, "请先登录");
        JsonArray out = new JsonArray();
        List<JsonElement> rows = new ArrayList<>();
        call.store.table("courseComments").forEach(rows::add);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject c = rows.get(i).getAsJsonObject();
            if (classId > 0 && c.get("class_id").getAsLong() != classId) continue;
            if (courseId > 0 && c.get("course_id").getAsLong() != courseId) continue;
            if (onlyMine && c.get("member_id").getAsLong() != m.id) continue;
            JsonObject row = c.deepCopy();
            row.addProperty("course_id", String.valueOf(c.get("course_id").getAsLong()));
            // A teacher's answer to the word: nothing in the app writes one, so it stays empty unless stored.
            if (!row.has("reply_content")) row.addProperty("reply_content", "");
            if (!row.has("reply_sender")) row.addProperty("reply_sender", "");
            author(call.store, row);
            out.add(row);
        }
        return Call.ok(out);
    }

    static JsonObject addCourseComment(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        JsonObject lesson = find(call.store.table("courseClasses"), "class_id", call.number("class_id", -1));
        if (lesson == null) throw new Call.Failure(0, "课时不存在");
        String content = call.param("content", "").trim();
        if (content.isEmpty()) throw new Call.Failure(0, "请输入留言内容");
        if (content.length() > MAX_COMMENT) throw new Call.Failure(0, "留言不能超过" + MAX_COMMENT + "字");
        JsonArray rows = call.store.table("courseComments");
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(rows));
        row.addProperty("class_id", lesson.get("class_id").getAsLong());
        row.addProperty("course_id", lesson.get("class_course_id").getAsLong());
        row.addProperty("member_id", m.id);
        row.addProperty("content", content);
        row.addProperty("status", 1);
        row.addProperty("add_time", Startup.now());
        rows.add(row);
        call.store.save();
        return Call.ok();
    }

    static JsonObject delCourseComment(Call call) {
        Store.Member m = call.requireMember();
        JsonArray rows = call.store.table("courseComments");
        JsonObject row = find(rows, "id", call.number("comment_id", -1));
        if (row == null) throw new Call.Failure(0, "留言不存在");
        if (row.get("member_id").getAsLong() != m.id) throw new Call.Failure(0, "只能删除自己的留言");
        rows.remove(row);
        call.store.save();
        return Call.ok();
    }

    static JsonObject classZan(Call call) {
        Store.Member m = call.requireMember();
        long classId = call.number("class_id", -1);
        if (find(call.store.table("courseClasses"), "class_id", classId) == null) throw new Call.Failure(0, "课时不存在");
        JsonArray rows = call.store.table("classZans");
        JsonObject mine = null;
        for (JsonElement e : rows) {
            JsonObject z = e.getAsJsonObject();
            if (z.get("class_id").getAsLong() == classId && z.get("member_id").getAsLong() == m.id) mine = z;
        }
        boolean like = call.number("status", 1) == 1;
        if (like && mine == null) {
            JsonObject z = new JsonObject();
            z.addProperty("class_id", classId);
            z.addProperty("member_id", m.id);
            rows.add(z);
        } else if (!like && mine != null) {
            rows.remove(mine);
        }
        call.store.save();
        JsonObject out = new JsonObject();
        out.addProperty("class_zan_count", zansOf(call.store, classId));
        return Call.ok(out);
    }

    private static int zansOf(Store store, long classId) {
        int n = 0;
        for (JsonElement e : store.table("classZans")) if (e.getAsJsonObject().get("class_id").getAsLong() == classId) n++;
        return n;
    }

    private static boolean zanned(Store store, long memberId, long classId) {
        for (JsonElement e : store.table("classZans")) {
            JsonObject z = e.getAsJsonObject();
            if (z.get("class_id").getAsLong() == classId && z.get("member_id").getAsLong() == memberId) return true;
        }
        return false;
    }

    // ---- study time

    static JsonObject addLearningLog(Call call) {
        Store.Member m = call.requireMember();
        JsonObject lesson = find(call.store.table("courseClasses"), "class_id", call.number("class_id", -1));
        if (lesson == null) throw new Call.Failure(0, "课时不存在");
        long duration = call.number("duration", -1);
        if (duration < 0) throw new Call.Failure(0, "学习时长有误");
        logStudy(call.store, m.id, lesson, duration);
        call.store.save();
        return Call.ok();
    }

    /**
     * Keeps seconds of study of the lesson. The app posts no addLearningLog, so the study is kept from what it
     * sends: opening an open lesson counts its length (class_period) once a day, and a finished test the seconds
     * its answers took.
     */
    private static void logStudy(Store store, long memberId, JsonObject lesson, long seconds) {
        JsonObject row = new JsonObject();
        row.addProperty("member_id", memberId);
        row.addProperty("class_id", lesson.get("class_id").getAsLong());
        row.addProperty("course_id", lesson.get("class_course_id").getAsLong());
        row.addProperty("duration", seconds);
        row.addProperty("add_time", Startup.now());
        store.table("learningLogs").add(row);
    }

    /**
     * Levels every 600 seconds of study: today's, this week's and the whole time, and what the next level needs,
     * in minutes as the app shows them.
     */
    static JsonObject getMyCourseLevel(Call call) {
        Store.Member m = call.requireMember();
        long now = Startup.now(), dayStart = Startup.today(), weekStart = now - 7 * 86400;
        int today = 0, week = 0, all = 0;
        for (JsonElement e : call.store.table("learningLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("member_id").getAsLong() != m.id) continue;
            int d = log.get("duration").getAsInt();
            long at = log.get("add_time").getAsLong();
            all += d;
            if (at >= dayStart) today += d;
            if (at >= weekStart) week += d;
        }
        int level = all / 600 + 1;
        JsonObject out = new JsonObject();
        out.addProperty("level", String.valueOf(level));
        out.addProperty("level_title", "LV" + level);
        out.addProperty("level_icon", "");
        out.addProperty("today_learning_duration", today / 60);
        out.addProperty("week_learning_duration", week / 60);
        out.addProperty("next_level_duration", (level * 600 - all) / 60);
        out.addProperty("duration_count", all / 60);
        return Call.ok(out);
    }

    private static boolean learnt(Store store, long memberId, long classId) {
        for (JsonElement e : store.table("learningLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("member_id").getAsLong() == memberId && log.get("class_id").getAsLong() == classId) return true;
        }
        return false;
    }

    private static boolean learntToday(Store store, long memberId, long classId) {
        long dayStart = Startup.today();
        for (JsonElement e : store.table("learningLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("member_id").getAsLong() == memberId && log.get("class_id").getAsLong() == classId
                    && log.get("add_time").getAsLong() >= dayStart) return true;
        }
        return false;
    }

    // ---- tests

    /** Opens a test record for the lesson's questions; the pass mark is 60% of the full score. */
    static JsonObject getTestQuestions(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long classId = call.number("class_id", -1);
        JsonObject lesson = find(call.store.table("courseClasses"), "class_id", classId);
        if (lesson == null) throw new Call.Failure(0, "课时不存在");
        List<JsonObject> questions = questionsOf(call.store, classId);
        if (lesson.get("class_has_test").getAsInt() != 1 || questions.isEmpty()) throw new Call.Failure(0, "该课时没有测试");
        JsonArray records = call.store.table("testRecords");
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId(records));
        record.addProperty("member_id", m.id);
        record.addProperty("class_id", classId);
        record.addProperty("add_time", Startup.now());
        record.addProperty("score", -1);
        records.add(record);
        call.store.save();
        JsonArray qs = new JsonArray();
        int limit = 0;
        for (JsonObject q : questions) {
            qs.add(q.deepCopy());
            limit += q.get("time_limit").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.add("questions", qs);
        out.addProperty("test_record_id", record.get("id").getAsString());
        out.addProperty("test_time_limit_sum", String.valueOf(limit));
        out.addProperty("pass_score", passScore(call.store, classId));
        return Call.ok(out);
    }

    /**
     * Scores the member's open test record from its answer log ({"1": "answer|seconds", ...} in question order):
     * each right answer earns SCORE_PER_ANSWER. Answers whether it passed and the share of others' best scores it beats.
     */
    static JsonObject saveTestScore(Call call) {
        Store.Member m = call.requireMember();
        JsonObject record = find(call.store.table("testRecords"), "id", call.number("test_record_id", -1));
        if (record == null || record.get("member_id").getAsLong() != m.id) throw new Call.Failure(0, "测试不存在");
        if (record.get("score").getAsInt() >= 0) throw new Call.Failure(0, "该测试已提交");
        long classId = record.get("class_id").getAsLong();
        List<JsonObject> questions = questionsOf(call.store, classId);
        JsonObject log;
        try {
            log = JsonParser.parseString(call.required("answer_log", "没有答题记录")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Call.Failure(0, "答题记录有误");
        }
        int score = 0, used = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonElement entry = log.get(String.valueOf(i + 1));
            if (entry == null) continue;
            String[] parts = entry.getAsString().split("\\|");
            if (parts[0].equals(questions.get(i).get("answer").getAsString())) score += SCORE_PER_ANSWER;
            if (parts.length > 1 && parts[1].matches("\\d+")) used += Integer.parseInt(parts[1]);
        }
        record.addProperty("score", score);
        record.addProperty("time_used", used);
        record.addProperty("finish_time", Startup.now());
        record.addProperty("answer_log", log.toString());
        logStudy(call.store, m.id, find(call.store.table("courseClasses"), "class_id", classId), used);
        call.store.save();
        JsonObject out = new JsonObject();
        out.addProperty("score", score);
        out.addProperty("is_pass", score >= passScore(call.store, classId) ? 1 : 0);
        out.addProperty("defeat_rate", defeatRate(call.store, m.id, classId, score));
        return Call.ok(out);
    }

    static JsonObject getTestScoreRank10(Call call) {
        Store.Member m = call.requireMember();
        long classId = call.number("class_id", -1);
        Map<Long, JsonObject> best = bestRecords(call.store, classId);
        List<JsonObject> ranked = new ArrayList<>(best.values());
        ranked.sort(Comparator.comparingInt((JsonObject r) -> -r.get("score").getAsInt())
                .thenComparingInt(r -> r.get("time_used").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) {
            JsonObject r = ranked.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("member_id", r.get("member_id").getAsLong());
            row.addProperty("score", r.get("score").getAsInt());
            row.addProperty("time_used", r.get("time_used").getAsInt());
            row.addProperty("finish_time", r.get("finish_time").getAsLong());
            author(call.store, row);
            list.add(row);
        }
        JsonObject mine = best.get(m.id);
        JsonObject myTest = new JsonObject();
        myTest.addProperty("max_score", mine == null ? 0 : mine.get("score").getAsInt());
        myTest.addProperty("time_used", mine == null ? 0 : mine.get("time_used").getAsInt());
        myTest.addProperty("defeat_rate", mine == null ? -1 : defeatRate(call.store, m.id, classId, mine.get("score").getAsInt()));
        JsonObject out = new JsonObject();
        out.add("my_test", myTest);
        out.add("rank10_list", list);
        return Call.ok(out);
    }

    private static List<JsonObject> questionsOf(Store store, long classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("testQuestions")) {
            if (e.getAsJsonObject().get("class_id").getAsLong() == classId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static int passScore(Store store, long classId) {
        return (questionsOf(store, classId).size() * SCORE_PER_ANSWER * 6 + 9) / 10;
    }

    /** Each member's best finished record of the lesson (higher score, then less time). */
    private static Map<Long, JsonObject> bestRecords(Store store, long classId) {
        Map<Long, JsonObject> best = new HashMap<>();
        for (JsonElement e : store.table("testRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("class_id").getAsLong() != classId || r.get("score").getAsInt() < 0) continue;
            JsonObject held = best.get(r.get("member_id").getAsLong());
            if (held == null || r.get("score").getAsInt() > held.get("score").getAsInt()
                    || (r.get("score").getAsInt() == held.get("score").getAsInt() && r.get("time_used").getAsInt() < held.get("time_used").getAsInt())) {
                best.put(r.get("member_id").getAsLong(), r);
            }
        }
        return best;
    }

    private static int bestScore(Store store, long memberId, long classId) {
        JsonObject mine = bestRecords(store, classId).get(memberId);
        return mine == null ? -1 : mine.get("score").getAsInt();
    }

    /** The percentage of other members whose best score is below the score; -1 when nobody else took the test. */
    private static int defeatRate(Store store, long memberId, long classId, int score) {
        int others = 0, beaten = 0;
        for (JsonObject r : bestRecords(store, classId).values()) {
            if (r.get("member_id").getAsLong() == memberId) continue;
            others++;
            if (r.get("score").getAsInt() < score) beaten++;
        }
        return others == 0 ? -1 : beaten * 100 / others;
    }

    // ---- buy history

    /** The member's paid course orders, newest first, a page at a time as {list}; orders the pay stand-in left unpaid are not listed. */
    static JsonObject getCoursePayHistory(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        JsonArray out = new JsonArray();
        List<JsonElement> rows = new ArrayList<>();
        call.store.table("coursePaid").forEach(rows::add);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i).getAsJsonObject();
            if (o.get("member_id").getAsLong() != m.id) continue;
            JsonObject course = find(call.store.table("courses"), "course_id", o.get("course_id").getAsLong());
            JsonObject row = o.deepCopy();
            if (course != null) {
                row.addProperty("course_title", course.get("course_title").getAsString());
                row.addProperty("course_banner", course.get("course_banner").getAsString());
            }
            out.add(row);
        }
        int page = (int) Math.max(1, call.number("page", 1));
        JsonArray list = new JsonArray();
        for (int k = (page - 1) * PAGE_SIZE; k < Math.min(out.size(), page * PAGE_SIZE); k++) list.add(out.get(k));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_page", (out.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return Call.ok(data);
    }

    /**
     * The parameters a course order is paid with: an unpaid order for the course (course_id) and the pay channel
     * (pay_type 1 Alipay, 2 WeChat), with what that channel's SDK takes; payment itself stays with the pay stand-ins,
     * which answer unpaid. A free course, or one the member has bought, needs no order.
     */
    static JsonObject getCoursePayParams(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long courseId = call.number("course_id", -1);
        JsonObject course = find(call.store.table("courses"), "course_id", courseId);
        if (course == null) throw new Call.Failure(0, "课程不存在");
        if (paid(call.store, m.id, courseId)) throw new Call.Failure(0, "您已拥有该课程");
        long payType = call.number("pay_type", 0);
        if (payType != 1 && payType != 2) throw new Call.Failure(0, "不支持该支付方式");
        JsonArray orders = call.store.table("courseOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(orders));
        String orderSn = "C" + courseId + "-" + m.id + "-" + order.get("id").getAsLong();
        order.addProperty("order_sn", orderSn);
        order.addProperty("member_id", m.id);
        order.addProperty("course_id", courseId);
        order.addProperty("pay_type", payType);
        order.addProperty("pay_fee", course.get("course_fee").getAsDouble());
        order.addProperty("rc_code", call.param("rc_code", ""));
        order.addProperty("status", 0);
        order.addProperty("add_time", Startup.now());
        orders.add(order);
        call.store.save();
        JsonObject answer = Call.ok();
        answer.addProperty("order_sn", orderSn);
        if (payType == 1) {
            // Only out_trade_no, total_amount and subject go into this string. It has no app_id,
            // method, biz_content or sign, unlike the signed order string a real backend gives
            // Alipay's app SDK, so the SDK cannot start a payment with it.
            answer.addProperty("query", "out_trade_no=" + orderSn + "&total_amount=" + course.get("course_fee").getAsDouble()
                    + "&subject=" + course.get("course_title").getAsString());
        } else {
            JsonObject wx = new JsonObject();
            // appid, partnerid and sign are left empty here, and prepayid is this store's own
            // order number. A real backend sends the merchant's ids, a signature and the prepay id
            // that WeChat Pay's unified order issues, so the WeChat SDK cannot open a payment with
            // these.
            wx.addProperty("appid", "");
            wx.addProperty("partnerid", "");
            wx.addProperty("prepayid", orderSn);
            wx.addProperty("noncestr", Long.toHexString(order.get("id").getAsLong() * 7919 + m.id));
            wx.addProperty("timestamp", Startup.now());
            wx.addProperty("pack_age", "Sign=WXPay");
            wx.addProperty("sign", "");
            JsonArray data = new JsonArray();
            data.add(wx);
            answer.add("data", data);
        }
        return answer;
    }

    // ---- lecture hall

    static JsonObject getLectureTopic(Call call) {
        seed(call.store);
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store.table("lectureTopics")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", e.getAsJsonObject().get("type").getAsString());
            t.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            out.add(t);
        }
        return Call.ok(out);
    }

    /** The lectures of topicId, a page (from 1) at a time. */
    static JsonObject getLectureList(Call call) {
        seed(call.store);
        long topic = call.number("topicId", -1);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : call.store.table("lectures")) {
            if (e.getAsJsonObject().get("topic_id").getAsLong() == topic) matches.add(lectureRow(e.getAsJsonObject()));
        }
        int page = (int) Math.max(1, call.number("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) out.add(matches.get(i));
        return Call.ok(out);
    }

    /** HomeSecondData: sweetLectureData, the lectures of the hall's first topic (名医讲堂); courseData, the courses as the member sees them. */
    static JsonObject getRecommendHome(Call call) {
        call.member();
        seed(call.store);
        JsonArray topics = call.store.table("lectureTopics");
        long doctors = topics.size() > 0 ? topics.get(0).getAsJsonObject().get("type").getAsLong() : -1;
        JsonArray lectures = new JsonArray();
        for (JsonElement e : call.store.table("lectures")) {
            if (e.getAsJsonObject().get("topic_id").getAsLong() == doctors) lectures.add(lectureRow(e.getAsJsonObject()));
        }
        JsonArray courses = new JsonArray();
        for (JsonElement e : call.store.table("courses")) courses.add(courseRow(call, e.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.add("sweetLectureData", lectures);
        data.add("courseData", courses);
        return Call.ok(data);
    }

    private static JsonObject lectureRow(JsonObject lecture) {
        JsonObject row = lecture.deepCopy();
        row.addProperty("url", Server.url() + lecture.get("url").getAsString());
        return row;
    }

    // ---- lecture rooms

    /**
     * A lecture room as the member enters it: the room with its count of members in it (the caller counted in), and the
     * member's part (an audience member: no teacher's rights). ws_address is the room's socket on the stand-in's own
     * /ws (Push), which tells the room's bound apps of each new message.
     */
    static JsonObject getLectureInitData(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long id = call.number("lecture_id", 0);
        JsonObject room = find(call.store.table("liveRooms"), "id", id);
        if (room == null) throw new Call.Failure(0, "课堂不存在");
        JsonArray viewers = call.store.table("liveViewers");
        int online = 0;
        boolean counted = false;
        for (JsonElement e : viewers) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("lecture_id").getAsLong() != id) continue;
            online++;
            counted |= v.get("member_id").getAsLong() == m.id;
        }
        if (!counted) {
            JsonObject v = new JsonObject();
            v.addProperty("lecture_id", id);
            v.addProperty("member_id", m.id);
            viewers.add(v);
            online++;
            call.store.save();
        }
        JsonObject info = room.deepCopy();
        info.addProperty("online_count", String.valueOf(online));
        info.addProperty("ws_address", Server.url().replaceFirst("^http", "ws") + "/ws?lecture_id=" + id);
        JsonObject auth = new JsonObject();
        auth.addProperty("member_id", m.id);
        auth.addProperty("role", 1);
        JsonObject rights = new JsonObject();
        for (String right : new String[]{"pushOnWall", "gagControll", "pptControll", "pushAuth", "editLecture",
                "getUploadAuthInLecture", "lectureControll", "sendLectureMsg"}) rights.addProperty(right, 0);
        auth.add("auth", rights);
        JsonObject data = new JsonObject();
        data.add("lecture_info", info);
        data.add("my_auth", auth);
        return Call.ok(data);
    }

    /**
     * A room's messages on the wall, or from the audience (questions only with is_question 1), from start_msg_id
     * (0 or none: the newest) newer (direction 1) or older (-1), at most limit (the voice lesson's page_size; -1: all), as
     * {list}, newest first (the wall turns it over, the discussion shows it so).
     */
    static JsonObject lectureMsgs(Call call, boolean audience) {
        seed(call.store);
        long id = call.number("lecture_id", 0);
        if (find(call.store.table("liveRooms"), "id", id) == null) throw new Call.Failure(0, "课堂不存在");
        long start = call.number("start_msg_id", 0);
        boolean newer = call.number("direction", 1) > 0;
        boolean questions = audience && call.number("is_question", 0) == 1;
        long asked = call.number("limit", call.number("page_size", 20));
        int limit = asked < 0 ? Integer.MAX_VALUE : (int) Math.max(1, asked);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.table("lectureMsgs")) {
            JsonObject msg = e.getAsJsonObject();
            if (msg.get("lecture_id").getAsLong() != id || msg.get("on_wall").getAsInt() == (audience ? 1 : 0)) continue;
            if (questions && msg.get("is_question").getAsInt() != 1) continue;
            if (msg.has("origin_msg_id") && msg.get("origin_msg_id").getAsLong() != 0) continue;
            long msgId = msg.get("id").getAsLong();
            if (start > 0 && (newer ? msgId <= start : msgId >= start)) continue;
            rows.add(msg);
        }
        JsonArray list = new JsonArray();
        int from = newer && start > 0 ? 0 : Math.max(0, rows.size() - limit);
        for (int i = (int) Math.min(rows.size(), (long) from + limit) - 1; i >= from; i--) list.add(msgRow(call, rows.get(i)));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    /** A message to a room from its audience (a question with is_question 1); content is the app's JSON (text, images, audio). */
    static JsonObject sendLectureMsg(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long id = call.number("lecture_id", 0);
        if (find(call.store.table("liveRooms"), "id", id) == null) throw new Call.Failure(0, "课堂不存在");
        JsonObject msg = newMsg(call, m, id, call.number("returned_msg_id", 0), 0);
        msg.addProperty("is_question", call.number("is_question", 0) == 1 ? 1 : 0);
        call.store.table("lectureMsgs").add(msg);
        call.store.save();
        pushNewMessage(msg);
        return Call.ok(msgRow(call, msg));
    }

    /** Binds the app's room socket (client_id, greeted by the socket) to the room, so the room's events reach it. */
    static JsonObject bindAudienceWithClientId(Call call) {
        call.requireMember();
        seed(call.store);
        long id = call.number("lecture_id", 0);
        if (find(call.store.table("liveRooms"), "id", id) == null) throw new Call.Failure(0, "课堂不存在");
        if (!Push.bindLectureClient(call.param("client_id", ""), id)) throw new Call.Failure(0, "连接不存在");
        return Call.ok();
    }

    /** Tells the room's sockets of a new message (new_message with its id and whether it is on the wall). */
    private static void pushNewMessage(JsonObject msg) {
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", msg.get("id").getAsLong());
        data.addProperty("is_on_wall", msg.get("on_wall").getAsInt());
        Push.lecturePush(msg.get("lecture_id").getAsLong(), "new_message", data);
    }

    /** A reply to a room's message (replyed_msg_id), kept under that message's thread; answers the reply as listed. */
    static JsonObject replyLectureMsg(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long id = call.number("lecture_id", 0);
        JsonObject parent = find(call.store.table("lectureMsgs"), "id", call.number("replyed_msg_id", 0));
        if (parent == null || parent.get("lecture_id").getAsLong() != id) throw new Call.Failure(0, "回复的消息不存在");
        long origin = parent.get("origin_msg_id").getAsLong();
        JsonObject msg = newMsg(call, m, id, 0, origin == 0 ? parent.get("id").getAsLong() : origin);
        msg.addProperty("parent_msg_id", parent.get("id").getAsLong());
        call.store.table("lectureMsgs").add(msg);
        call.store.save();
        pushNewMessage(msg);
        JsonObject answer = Call.ok(msgRow(call, msg));
        answer.addProperty("msg", "回复成功");
        return answer;
    }

    private static JsonObject newMsg(Call call, Store.Member m, long lectureId, long returned, long origin) {
        String content = call.param("content", "").trim();
        JsonObject parsed;
        try {
            parsed = JsonParser.parseString(content).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Call.Failure(0, "消息内容有误");
        }
        JsonObject text = parsed.getAsJsonObject("text");
        boolean empty = (text == null || !text.has("words") || text.get("words").getAsString().trim().isEmpty())
                && !parsed.has("images") && !parsed.has("audio");
        if (empty) throw new Call.Failure(0, "请输入内容");
        JsonArray rows = call.store.table("lectureMsgs");
        JsonObject msg = new JsonObject();
        msg.addProperty("id", nextId(rows));
        msg.addProperty("lecture_id", lectureId);
        msg.addProperty("member_id", m.id);
        msg.add("content", parsed);
        msg.addProperty("content_type", parsed.has("images") ? 2 : parsed.has("audio") ? 3 : 1);
        msg.addProperty("returned_msg_id", returned);
        msg.addProperty("origin_msg_id", origin);
        msg.addProperty("parent_msg_id", 0);
        msg.addProperty("on_wall", 0);
        msg.addProperty("is_question", 0);
        msg.addProperty("add_time", Startup.now());
        return msg;
    }

    /**
     * A message as the app reads it (ReplyInfo / NetLiveMsg fields): its likes, and whether the caller liked it; a
     * thread's first message also its reply count and latest replies (ROW_REPLIES, in the order written).
     */
    private static JsonObject msgRow(Call call, JsonObject msg) {
        Store store = call.store;
        JsonObject row = new JsonObject();
        row.addProperty("msg_id", msg.get("id").getAsLong());
        row.addProperty("id", msg.get("id").getAsLong());
        row.addProperty("lecture_id", msg.get("lecture_id").getAsLong());
        row.addProperty("sender_member_id", msg.get("member_id").getAsLong());
        JsonObject who = new JsonObject();
        who.addProperty("member_id", msg.get("member_id").getAsLong());
        author(store, who);
        // The room's speaker (teacher, role 2) is no member of the stand-in's: their name is the room's.
        JsonObject speaker = find(store.table("liveRooms"), "id", msg.get("lecture_id").getAsLong())
                .getAsJsonArray("speaker_member_info").get(0).getAsJsonObject();
        boolean lecturer = speaker.get("member_id").getAsLong() == msg.get("member_id").getAsLong();
        if (lecturer) who = speaker;
        row.addProperty("sender_nickname", who.get("nickname").getAsString());
        row.addProperty("sender_avatar", who.get("avatar").getAsString());
        row.addProperty("sender_role", lecturer ? 2 : 1);
        // The sender's level as getInfo gives it; the lecturer, no member here, has none (0: no badge).
        Store.Member sender = lecturer ? null : store.memberById(msg.get("member_id").getAsLong());
        JsonObject figures = new JsonObject();
        if (sender != null) Mall.experience(store, sender, figures);
        row.addProperty("vip_level", figures.has("level") ? figures.get("level").getAsInt() : 0);
        // The sender's sex, plan and labels as getInfo gives them, their disease years, and the age of their birthday
        // (as the app's MathUtil.mathAge: whole years, under one year 1; none set: 0).
        if (sender != null) {
            for (String field : new String[]{"sex", "insulin_plan", "is_patient"}) {
                JsonElement value = sender.profile.get(field);
                if (value != null && value.isJsonPrimitive()) row.add(field, value);
            }
            row.addProperty("patient_year", Accounts.patientYear(sender));
            JsonElement born = sender.profile.get("birthday");
            if (born != null && born.isJsonPrimitive() && born.getAsJsonPrimitive().isNumber()) row.addProperty("age", Math.max(Startup.yearsSince(born.getAsLong()), 1));
        }
        long id = msg.get("id").getAsLong();
        Store.Member viewer = call.member();
        int likes = 0;
        boolean liked = false;
        for (JsonElement e : store.table("lectureMsgLikes")) {
            if (e.getAsJsonObject().get("msg_id").getAsLong() != id) continue;
            likes++;
            liked |= viewer != null && e.getAsJsonObject().get("member_id").getAsLong() == viewer.id;
        }
        row.addProperty("likes_count", likes);
        row.addProperty("like_status", liked ? 1 : 0);
        if (msg.get("origin_msg_id").getAsLong() == 0) {
            List<JsonObject> thread = new ArrayList<>();
            for (JsonElement e : store.table("lectureMsgs")) if (e.getAsJsonObject().get("origin_msg_id").getAsLong() == id) thread.add(e.getAsJsonObject());
            JsonArray latest = new JsonArray();
            for (int i = Math.max(0, thread.size() - ROW_REPLIES); i < thread.size(); i++) latest.add(msgRow(call, thread.get(i)));
            row.addProperty("reply_count", thread.size());
            row.add("reply_list", latest);
        }
        row.addProperty("status", 1);
        row.addProperty("add_time", msg.get("add_time").getAsLong());
        row.addProperty("is_question", msg.get("is_question").getAsInt());
        row.addProperty("is_on_wall", msg.get("on_wall").getAsInt());
        row.addProperty("content_type", msg.get("content_type").getAsInt());
        row.add("content", msg.get("content").deepCopy());
        row.addProperty("returned_msg_id", msg.get("returned_msg_id").getAsLong());
        row.addProperty("parent_msg_id", msg.get("parent_msg_id").getAsLong());
        row.addProperty("is_origin", msg.get("origin_msg_id").getAsLong() == 0 ? 1 : 0);
        JsonObject parent = find(store.table("lectureMsgs"), "id", msg.get("parent_msg_id").getAsLong());
        if (parent != null) {
            JsonObject to = new JsonObject();
            to.addProperty("member_id", parent.get("member_id").getAsLong());
            author(store, to);
            row.addProperty("replyed_member_id", String.valueOf(parent.get("member_id").getAsLong()));
            row.addProperty("replyed_member_nickname", to.get("nickname").getAsString());
            row.addProperty("replyed_member_avatar", to.get("avatar").getAsString());
        }
        return row;
    }

    /** A like of a room's message (question_msg_id), one a member and message. */
    static JsonObject likeQuestionMsg(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        JsonObject msg = find(call.store.table("lectureMsgs"), "id", call.number("question_msg_id", 0));
        if (msg == null || msg.get("lecture_id").getAsLong() != call.number("lecture_id", 0)) throw new Call.Failure(0, "消息不存在");
        JsonArray likes = call.store.table("lectureMsgLikes");
        for (JsonElement e : likes) {
            JsonObject like = e.getAsJsonObject();
            if (like.get("msg_id").getAsLong() == msg.get("id").getAsLong() && like.get("member_id").getAsLong() == m.id) throw new Call.Failure(0, "已经点过赞了");
        }
        JsonObject like = new JsonObject();
        like.addProperty("msg_id", msg.get("id").getAsLong());
        like.addProperty("member_id", m.id);
        likes.add(like);
        call.store.save();
        return Call.ok();
    }

    /** A message's thread: {origin_msg, reply_list} in the order written. */
    static JsonObject getReplyListByMsgId(Call call) {
        seed(call.store);
        JsonObject origin = find(call.store.table("lectureMsgs"), "id", call.number("msg_id", 0));
        if (origin == null || origin.get("lecture_id").getAsLong() != call.number("lecture_id", 0)) throw new Call.Failure(0, "消息不存在");
        if (origin.get("origin_msg_id").getAsLong() != 0) origin = find(call.store.table("lectureMsgs"), "id", origin.get("origin_msg_id").getAsLong());
        JsonArray replies = new JsonArray();
        for (JsonElement e : call.store.table("lectureMsgs")) {
            if (e.getAsJsonObject().get("origin_msg_id").getAsLong() == origin.get("id").getAsLong()) replies.add(msgRow(call, e.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.add("origin_msg", msgRow(call, origin));
        data.add("reply_list", replies);
        return Call.ok(data);
    }

    /** Others' replies to the member's messages in a room, newest first: {reply_msg, my_msg, origin_msg_id}. */
    static JsonObject replyAboutMe(Call call) {
        Store.Member m = call.requireMember();
        seed(call.store);
        long id = call.number("lecture_id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : call.store.table("lectureMsgs")) {
            JsonObject reply = e.getAsJsonObject();
            if (reply.get("lecture_id").getAsLong() != id || reply.get("member_id").getAsLong() == m.id) continue;
            JsonObject mine = find(call.store.table("lectureMsgs"), "id", reply.get("parent_msg_id").getAsLong());
            if (mine == null || mine.get("member_id").getAsLong() != m.id) continue;
            JsonObject row = new JsonObject();
            row.add("reply_msg", msgRow(call, reply));
            row.add("my_msg", msgRow(call, mine));
            row.addProperty("origin_msg_id", reply.get("origin_msg_id").getAsLong());
            out.add(row);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newestFirst.add(out.get(i));
        return Call.ok(newestFirst);
    }

    // ---- FM

    /** The FM topics, the newest programmes as recommended and the first two as the banner. */
    static JsonObject getFMTopic(Call call) {
        seed(call.store);
        JsonArray topics = new JsonArray();
        for (JsonElement e : call.store.table("fmTopics")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", e.getAsJsonObject().get("type").getAsLong());
            t.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            topics.add(t);
        }
        JsonArray all = call.store.table("fmPrograms");
        JsonArray recommend = new JsonArray();
        for (int i = all.size() - 1; i >= Math.max(0, all.size() - 3); i--) recommend.add(fmRow(all.get(i).getAsJsonObject()));
        JsonArray banner = new JsonArray();
        for (int i = 0; i < Math.min(2, all.size()); i++) banner.add(fmRow(all.get(i).getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.add("topic_list", topics);
        data.add("recommend", recommend);
        data.add("banner", banner);
        return Call.ok(data);
    }

    /** A topic's programmes, a page (from 1) at a time. */
    static JsonObject getFMList(Call call) throws IOException {
        seed(call.store);
        long topic = call.number("topicId", -1);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : call.store.table("fmPrograms")) {
            if (e.getAsJsonObject().get("topic_id").getAsLong() == topic) matches.add(e.getAsJsonObject());
        }
        int page = (int) Math.max(1, call.number("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) {
            sound(call.store, matches.get(i));
            out.add(fmRow(matches.get(i)));
        }
        return Call.ok(out);
    }

    /** Writes a programme's sound file once: a second of silent MPEG audio (38 empty mono 32 kbps frames at 44.1 kHz). */
    private static void sound(Store store, JsonObject program) throws IOException {
        File file = new File(store.filesDir(), program.get("audio").getAsString().substring("/files/".length()));
        if (file.isFile()) return;
        file.getParentFile().mkdirs();
        byte[] frames = new byte[38 * 104];
        for (int i = 0; i < frames.length; i += 104) {
            frames[i] = (byte) 0xFF;
            frames[i + 1] = (byte) 0xFB;
            frames[i + 2] = 0x10;
            frames[i + 3] = (byte) 0xC4;
        }
        Files.write(file.toPath(), frames);
    }

    private static JsonObject fmRow(JsonObject program) {
        JsonObject row = new JsonObject();
        row.addProperty("id", program.get("id").getAsLong());
        row.addProperty("url", Server.url() + program.get("audio").getAsString());
        row.addProperty("play_time", program.get("play_time").getAsLong());
        row.addProperty("member_id", program.get("member_id").getAsLong());
        row.addProperty("author", program.get("author").getAsString());
        JsonObject article = new JsonObject();
        article.addProperty("id", program.get("id").getAsLong());
        article.addProperty("title", program.get("title").getAsString());
        article.addProperty("title_img", program.get("img").getAsString());
        article.addProperty("html_url", Server.url() + program.get("url").getAsString());
        article.addProperty("summary", program.get("summary").getAsString());
        article.addProperty("view_count", program.get("view_count").getAsInt());
        JsonArray info = new JsonArray();
        info.add(article);
        row.add("article_info", info);
        return row;
    }

    // ---- study search

    /**
     * The study search: articles (opItem 1), lectures (16) and FM programmes (32) whose title or summary hold the keyword, a page
     * (from 1) at a time, with the words searched; courses (128) as getCourseListBySearch finds them, goods (64) as the
     * mall's goodsSearch does; other kinds go on to the community's search.
     */
    static JsonObject searchII(Call call) {
        long opItem = call.number("opItem", 4);
        if (opItem == 64 || opItem == 128) {
            return Community.searched(opItem == 64 ? Mall.goodsSearch(call) : getCourseListBySearch(call), call.param("keyword", "").trim());
        }
        if (opItem != 1 && opItem != 16 && opItem != 32) return Community.searchII(call);
        seed(call.store);
        String keyword = call.param("keyword", "").trim();
        if (keyword.isEmpty()) throw new Call.Failure(0, "请输入搜索内容");
        String table = opItem == 1 ? "articles" : opItem == 16 ? "lectures" : "fmPrograms";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : call.store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            String title = row.get(opItem == 16 ? "name" : "title").getAsString();
            if (!title.contains(keyword) && !row.get("summary").getAsString().contains(keyword)) continue;
            JsonObject out = new JsonObject();
            out.addProperty("id", row.get("id").getAsLong());
            out.addProperty("title", title);
            out.addProperty("title_img", opItem == 1 ? row.get("title_img").getAsString() : row.get("img").getAsString());
            out.addProperty("summary", row.get("summary").getAsString());
            out.addProperty("excerpt", row.get("summary").getAsString());
            out.addProperty("url", (opItem == 1 ? Server.articleUrl() : Server.url()) + row.get("url").getAsString());
            out.addProperty("view_count", row.get("view_count").getAsInt());
            out.addProperty("create_time", opItem == 1 ? row.get("add_time").getAsLong() : 0);
            if (opItem == 32) {
                out.addProperty("audio_url", Server.url() + row.get("audio").getAsString());
                out.addProperty("duration_time", row.get("play_time").getAsLong());
                out.addProperty("play_time", row.get("play_time").getAsLong());
            } else if (opItem == 16) {
                // The lecture's stored length ("30分钟") in seconds.
                out.addProperty("duration_time", Long.parseLong(row.get("duration_time").getAsString().replace("分钟", "")) * 60);
            }
            found.add(out);
        }
        int page = (int) Math.max(1, call.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) list.add(found.get(i));
        JsonObject data = new JsonObject();
        data.add(opItem == 1 ? "articleList" : opItem == 16 ? "lectureList" : "articleFMList", list);
        return Community.searched(Call.ok(data), keyword);
    }

    // ---- shared

    private static void author(Store store, JsonObject row) {
        Store.Member author = null;
        long id = row.get("member_id").getAsLong();
        for (Store.Member member : store.members) if (member.id == id) author = member;
        row.addProperty("nickname", author == null ? "" : Accounts.nickname(author));
        JsonElement avatar = author == null ? null : author.profile.get("avatar");
        row.addProperty("avatar", avatar == null || avatar.isJsonNull() ? "" : avatar.getAsString());
    }

    private static JsonObject find(JsonArray rows, String key, long id) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && row.get(key).getAsLong() == id) return row;
        }
        return null;
    }

    private static long nextId(JsonArray rows) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }
}
