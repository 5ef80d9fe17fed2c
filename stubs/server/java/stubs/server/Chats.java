/*
 * Backend stand-in (stubs/server): the chats. Rooms live in the "chats" table
 * (id, chat_type 1 one-to-one, 2 customer service, 3 doctor/AI consult, 4 system; owner, members,
 * title, robot), messages in "chat_msgs" (the fields the app's ChatMsgDataSourcesParser reads, and
 * read_user: the members who read it). The IM methods (IM_URL + name) create rooms, list, send,
 * mark read and page messages for the caller, who must be a member of the room; a room's profile tells
 * of its owner (statistic: from the profile and the paid mall orders). A room with a
 * robot (the AI doctor) answers each text the member sends with a new message of its own: the AI
 * engine can't be had here, so the stand-in's answer is plain: it names the question and, when the
 * member has blood-sugar records, the latest one. New messages, the AI doctor's answers and read
 * reports also go out over MQTT (Mqtt); staffReply is the service staff's answer, a test's own call. 转人工
 * (preChatTransfer) hands a room to the staff: the robot answers no more, the staff may. A sender withdraws an own
 * message (setImMsgStatus 16); it then reads as withdrawn. A room's phones (doctor_phone, public_phone; the service
 * room has the service line) offer 电话咨询. The member's medical file (/api/archive/...-personal-medical-file) is
 * kept in the profile.
 * Also here: read lists (getReadList), the help articles of the data file's "help_srcs" table, else
 * the plainest three (getHelpSrc, getIndexHelpSrc), the customer-service room list (syncCSChatList,
 * getImChats), the doctor tab's team (getServiceChatList), the medical record's prompt, call
 * requests with a room's doctor (doCall, involvedPhoneRecord; the telephony platform can't be had:
 * a request is stored and answered with a relay number to dial), and the paid consults with a
 * doctor (consult_doctors, consult_orders, consult_comments): the payment platforms can't be had,
 * so a paid consult stays unpaid; a free one waits for the doctor. An ended doctor service is rated
 * once (comment-tags, create-comment; endService is a test's own call).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Chats {

    /** The AI doctor's account in every robot room: platform 2, id 1 (user tag "2,1"). */
    static final long ROBOT_ID = 1;
    static final int ROBOT_PLATFORM = 2;
    /** The customer-service account of type-2 rooms: platform 3, id 2. */
    static final long SERVICE_ID = 2;
    static final int SERVICE_PLATFORM = 3;
    static final String AI_TITLE = "AI医生";
    /** The customer service's public line, the service room's phone. */
    static final String SERVICE_PHONE = "400-000-0000";
    /** Seconds a member waits for the staff after 转人工 before asking again. */
    static final int TRANSFER_WAIT = 30;

    private Chats() {
    }

    static void register() {
        Server.im("aiChat", Chats::aiChat);
        Server.im("getChatInfo", Chats::getChatInfo);
        Server.im("getAiChatList", Chats::getAiChatList);
        Server.im("getServiceChatList", Chats::getServiceChatList);
        Server.rest("/api/ai/prompt/medical-record-prompt", Chats::medicalRecordPrompt);
        Server.im("setLastChatId", Chats::setLastChatId);
        Server.im("createImChat", Chats::createImChat);
        Server.im("getImChatProfile", Chats::getImChatProfile);
        Server.im("getImMemberList", Chats::getImMemberList);
        Server.im("getImMsgList", Chats::getImMsgList);
        Server.im("getMsgListByMsgid", Chats::getMsgListByMsgid);
        Server.im("sendImMsg", Chats::sendImMsg);
        Server.im("setImMsgStatus", Chats::setImMsgStatus);
        Server.im("preChatTransfer", Chats::preChatTransfer);
        Server.im("deleteImMsg", Chats::deleteImMsg);
        Server.im("stopImMsgStreamOutput", Chats::stopImMsgStreamOutput);
        Server.rpc("getReaderUserByMsgIds", Chats::getReaderUserByMsgIds);
        Server.rpc("getReadList", Chats::getReadList);
        Server.rpc("serviceStatus", Chats::serviceStatus);
        Server.im("setChatAiAnswerMode", Chats::setChatAiAnswerMode);
        Server.rest("/api/archive/get-hospital-ai-chat-bot-anonymous", Chats::getAnonymous);
        Server.rest("/api/archive/set-hospital-ai-chat-bot-anonymous", Chats::setAnonymous);
        Server.rest("/api/archive/get-personal-medical-file", Chats::getMedicalFile);
        Server.rest("/api/archive/update-personal-medical-file", Chats::updateMedicalFile);
        Server.rest("/api/chat/uncomment", Chats::uncomment);
        Server.rest("/api/chat/comment-tags", Chats::commentTags);
        Server.rest("/api/chat/create-comment", Chats::createComment);
        Server.rpc("getHelpSrc", Chats::getHelpSrc);
        Server.rpc("getIndexHelpSrc", Chats::getIndexHelpSrc);
        Server.rpc("syncCSChatList", Chats::syncCSChatList);
        Server.rpc("getImChats", Chats::getImChats);
        Server.rpc("doCall", Chats::doCall);
        Server.rpc("involvedPhoneRecord", Chats::involvedPhoneRecord);
        Server.rpc("consultDoctorList", Chats::consultDoctorList);
        Server.rpc("consultSubmit", Chats::consultSubmit);
        Server.rpc("consultOrderList", Chats::consultOrderList);
        Server.rpc("addConsultOrderComment", Chats::addConsultOrderComment);
        Server.rpc("doctorCommentList", Chats::doctorCommentList);
        Server.rpc("getDoctorInfo", Chats::getDoctorInfo);
        Server.im("syncChatList", Chats::syncChatList);
        Server.im("getSyncChangeChats", Chats::getSyncChangeChats);
        Server.im("synChatTime", Chats::synChatTime);
        Server.rpc("getImChatList", Chats::getImChatList);
        Server.rpc("setImChat", Chats::setImChat);
        Server.rpc("getTtqSysMsg", Chats::getTtqSysMsg);
        Server.im("checkMemberExits", Chats::checkMemberExits);
        Server.im("sendInviteMsg", Chats::sendInviteMsg);
        Server.im("joinGroup", Chats::joinGroup);
    }

    // ---- rooms

    static JsonArray rooms(Call call) {
        return call.store.table("chats");
    }

    static JsonArray msgs(Call call) {
        return call.store.table("chat_msgs");
    }

    static long nextId(JsonArray rows) {
        long max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    static JsonObject newRoom(Call call, int type, long owner, String title, boolean robot) {
        JsonObject room = new JsonObject();
        room.addProperty("id", nextId(rooms(call)) + 1000);
        room.addProperty("chat_type", type);
        room.addProperty("owner_id", owner);
        room.addProperty("title", title);
        room.addProperty("robot", robot);
        room.addProperty("add_time", Startup.now());
        JsonArray members = new JsonArray();
        members.add(owner);
        room.add("members", members);
        rooms(call).add(room);
        return room;
    }

    static JsonObject room(Call call, long id) {
        return room(call.store, id);
    }

    static JsonObject room(Store store, long id) {
        for (JsonElement e : store.table("chats")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean isMember(JsonObject room, long memberId) {
        for (JsonElement e : room.getAsJsonArray("members")) if (e.getAsLong() == memberId) return true;
        return false;
    }

    /** The room the call names (chatID, chatId or im_chat_id), of which the caller is a member. */
    static JsonObject memberRoom(Call call, Store.Member m) {
        String id = call.any("chatID", "chatId", "im_chat_id", "chat_id");
        long chatId;
        try {
            chatId = Long.parseLong(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            throw new Call.Failure(0, "会话不存在");
        }
        JsonObject room = room(call, chatId);
        if (room == null) throw new Call.Failure(0, "会话不存在");
        if (!isMember(room, m.id)) throw new Call.Failure(0, "您不在该会话中");
        return room;
    }

    /** The member's robot (AI doctor) room, made on first use. */
    static JsonObject aiRoom(Call call, Store.Member m) {
        for (JsonElement e : rooms(call)) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("robot").getAsBoolean() && room.get("owner_id").getAsLong() == m.id) return room;
        }
        JsonObject room = newRoom(call, 3, m.id, AI_TITLE, true);
        call.store.save();
        return room;
    }

    /** The member's customer-service room, made on first use. */
    static JsonObject serviceRoom(Call call, Store.Member m) {
        for (JsonElement e : rooms(call)) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("chat_type").getAsInt() == 2 && room.get("owner_id").getAsLong() == m.id) return room;
        }
        JsonObject room = newRoom(call, 2, m.id, "在线客服", false);
        room.addProperty("public_phone", SERVICE_PHONE);
        call.store.save();
        return room;
    }

    static String nickname(Call call, long memberId) {
        Store.Member other = call.store.memberById(memberId);
        if (other == null) return "";
        if (other.profile.has("nickname") && !other.profile.get("nickname").getAsString().isEmpty()) {
            return other.profile.get("nickname").getAsString();
        }
        return other.mobile == null ? String.valueOf(memberId) : other.mobile;
    }

    /** The title the member sees: the room's own, or the other party's name in a one-to-one room. */
    static String titleFor(Call call, JsonObject room, long memberId) {
        if (room.get("chat_type").getAsInt() == 1) {
            for (JsonElement e : room.getAsJsonArray("members")) {
                if (e.getAsLong() != memberId) return nickname(call, e.getAsLong());
            }
        }
        return room.get("title").getAsString();
    }

    static long otherMember(JsonObject room, long memberId) {
        for (JsonElement e : room.getAsJsonArray("members")) if (e.getAsLong() != memberId) return e.getAsLong();
        return 0;
    }

    static int unread(Call call, JsonObject room, long memberId) {
        int n = 0;
        for (JsonObject msg : roomMsgs(call, room.get("id").getAsLong())) {
            if (!(msg.get("sender_id").getAsLong() == memberId && msg.get("sender_type").getAsInt() == 1)
                    && !readers(msg).contains(String.valueOf(memberId))) {
                n++;
            }
        }
        return n;
    }

    static JsonObject lastMsg(Call call, JsonObject room) {
        List<JsonObject> list = roomMsgs(call, room.get("id").getAsLong());
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** A room as ChatRoomDataSourcesParser reads it, seen by the member. */
    static JsonObject roomSource(Call call, JsonObject room, long memberId) {
        JsonObject out = new JsonObject();
        out.addProperty("id", room.get("id").getAsLong());
        out.addProperty("chat_type", room.get("chat_type").getAsInt());
        out.addProperty("add_time", room.get("add_time").getAsLong());
        out.addProperty("unread_msg_num", unread(call, room, memberId));
        out.addProperty("sender_id", room.get("owner_id").getAsLong());
        out.addProperty("other_member_id", otherMember(room, memberId));
        JsonObject profile = new JsonObject();
        profile.addProperty("chat_title", titleFor(call, room, memberId));
        profile.addProperty("chat_avatar", "");
        profile.addProperty("member_id", otherMember(room, memberId));
        Store.Member other = call.store.memberById(otherMember(room, memberId));
        profile.addProperty("mobile", other == null || other.mobile == null ? "" : other.mobile);
        profile.addProperty("vip_level", "0");
        Store.Member owner = call.store.memberById(room.get("owner_id").getAsLong());
        if (owner != null) profile.add("statistic", statistic(call.store, owner));
        out.add("chatProfile", profile);
        out.add("chat_profile", profile);
        // The app stores msg_data's text as the room's tag, which may not be null: a room without
        // messages answers an empty text at the room's time.
        JsonObject last = lastMsg(call, room);
        JsonObject data = new JsonObject();
        if (last == null) {
            data.addProperty("id", 0);
            data.addProperty("chat_id", room.get("id").getAsLong());
            data.addProperty("sender_id", 0);
            data.addProperty("sender_type", 1);
            data.addProperty("content_type", 1);
            data.addProperty("content", "");
            data.addProperty("add_time", room.get("add_time").getAsLong());
            data.addProperty("code_id", "");
            data.addProperty("is_read", 1);
        } else {
            data.addProperty("id", last.get("id").getAsLong());
            data.addProperty("chat_id", last.get("chat_id").getAsLong());
            data.addProperty("sender_id", last.get("sender_id").getAsLong());
            data.addProperty("sender_type", last.get("sender_type").getAsInt());
            data.addProperty("content_type", last.get("content_type").getAsInt());
            data.addProperty("content", last.get("content").getAsString());
            data.addProperty("add_time", last.get("add_time").getAsLong());
            data.addProperty("code_id", last.get("code_id").getAsString());
            data.addProperty("is_read", readers(last).contains(String.valueOf(memberId)) ? 1 : 0);
        }
        out.add("msg_data", data);
        return out;
    }

    /**
     * The room's member as the service staff see them (chat_profile.statistic): sex, age and disease years from the
     * profile (age 0 while no birthday is set), the hospital bound (无 while none, as the app stores it) and the
     * paid mall orders.
     */
    static JsonObject statistic(Store store, Store.Member m) {
        JsonObject statistic = new JsonObject();
        statistic.addProperty("sex", m.profile.has("sex") ? m.profile.get("sex").getAsInt() : 0);
        statistic.addProperty("age", m.profile.has("birthday") ? Startup.yearsSince(m.profile.get("birthday").getAsLong()) : 0);
        statistic.addProperty("patient_year", Accounts.patientYear(m));
        JsonElement hospital = m.profile.get("hospital_name");
        statistic.addProperty("bind_hospital", hospital == null || hospital.getAsString().isEmpty() ? "无" : hospital.getAsString());
        Mall.consumption(store, m, statistic);
        return statistic;
    }

    // ---- messages

    static List<JsonObject> roomMsgs(Call call, long chatId) {
        return roomMsgs(call.store, chatId);
    }

    static List<JsonObject> roomMsgs(Store store, long chatId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.table("chat_msgs")) {
            JsonObject msg = e.getAsJsonObject();
            if (msg.get("chat_id").getAsLong() == chatId && msg.get("status").getAsInt() != 16) list.add(msg);
        }
        list.sort(Comparator.comparingLong(msg -> msg.get("id").getAsLong()));
        return list;
    }

    /** The stored message (id), else null. */
    static JsonObject msg(Store store, long id) {
        for (JsonElement e : store.table("chat_msgs")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** A collected message as the collections read it (CollectMsgSource.MsgSource): its sender named as its room names them. */
    static JsonObject collected(Call call, JsonObject msg) {
        JsonObject room = room(call, msg.get("chat_id").getAsLong());
        JsonObject out = new JsonObject();
        out.addProperty("chat_id", room.get("id").getAsLong());
        out.addProperty("im_msg_id", msg.get("id").getAsLong());
        out.addProperty("sender_id", msg.get("sender_id").getAsLong());
        out.addProperty("sender_type", msg.get("sender_type").getAsInt());
        out.addProperty("sender_name", "");
        for (JsonElement e : members(call, room)) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("account_id").getAsLong() == msg.get("sender_id").getAsLong()
                    && user.get("account_type").getAsInt() == msg.get("sender_type").getAsInt()) {
                out.addProperty("sender_name", user.get("account_nickname").getAsString());
            }
        }
        out.addProperty("content_type", msg.get("content_type").getAsInt());
        out.addProperty("content", Oss.served(msg.get("content").getAsString()));
        out.addProperty("duration", msg.has("duration") ? msg.get("duration").getAsLong() : 0);
        out.addProperty("add_time", msg.get("add_time").getAsLong());
        return out;
    }

    static Set<String> readers(JsonObject msg) {
        Set<String> set = new LinkedHashSet<>();
        for (String id : msg.get("read_user").getAsString().split(",")) if (!id.isEmpty()) set.add(id);
        return set;
    }

    static JsonObject addMsg(Call call, JsonObject room, long senderId, int senderType, int contentType,
                             String content, String codeId) {
        return addMsg(call.store, room, senderId, senderType, contentType, content, codeId);
    }

    static JsonObject addMsg(Store store, JsonObject room, long senderId, int senderType, int contentType,
                             String content, String codeId) {
        JsonObject msg = new JsonObject();
        JsonArray rows = store.table("chat_msgs");
        msg.addProperty("id", nextId(rows));
        msg.addProperty("chat_id", room.get("id").getAsLong());
        msg.addProperty("chat_type", String.valueOf(room.get("chat_type").getAsInt()));
        msg.addProperty("sender_id", senderId);
        msg.addProperty("sender_type", senderType);
        msg.addProperty("content_type", contentType);
        msg.addProperty("content", content);
        msg.addProperty("thought_content", "");
        msg.addProperty("code_id", codeId == null ? "" : codeId);
        msg.addProperty("add_time", Startup.now());
        msg.addProperty("status", 0);
        msg.addProperty("is_robot", senderType == ROBOT_PLATFORM ? 1 : 0);
        msg.addProperty("read_user", senderType == 1 ? String.valueOf(senderId) : "");
        msg.addProperty("quotemsg_id", 0);
        msg.addProperty("image_list", "");
        rows.add(msg);
        return msg;
    }

    /**
     * A message as the member's parser reads it: status bit 1 when the member has read it, bit 16 when its sender
     * withdrew it; the pictures and files the app stored in the cloud storage at the addresses this server serves.
     */
    static JsonObject msgFor(JsonObject room, JsonObject msg, long memberId) {
        JsonObject out = msg.deepCopy();
        out.addProperty("status", (readers(msg).contains(String.valueOf(memberId)) ? 1 : 0) | (msg.has("withdrawn") ? 16 : 0));
        out.remove("withdrawn");
        out.addProperty("content", Oss.served(msg.get("content").getAsString()));
        out.addProperty("image_list", Oss.served(msg.get("image_list").getAsString()));
        out.addProperty("user_count", String.valueOf(room.getAsJsonArray("members").size()));
        return out;
    }

    /** The stand-in's answer to a member's question in a robot room. */
    static String robotAnswer(Call call, Store.Member m, String question) {
        StringBuilder answer = new StringBuilder("您的问题是：“").append(question).append("”。");
        JsonObject latest = null;
        for (JsonElement e : call.store.table("records")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsLong() == m.id
                    && (latest == null || row.get("dateline").getAsLong() > latest.get("dateline").getAsLong())) {
                latest = row;
            }
        }
        if (latest == null) {
            answer.append("您还没有血糖记录，记录后我能结合您的血糖回答。");
        } else {
            answer.append("您最近一次血糖为 ").append(latest.get("blood_glucose").getAsString()).append(" mmol/L。");
        }
        return answer.toString();
    }

    // ---- IM methods

    static JsonObject aiChat(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = null;
        JsonObject state = state(call, m);
        if (state.has("last_chat_id")) room = room(call, state.get("last_chat_id").getAsLong());
        if (room == null || room.get("chat_type").getAsInt() < 3 || !isMember(room, m.id)) room = aiRoom(call, m);
        JsonObject info = new JsonObject();
        info.addProperty("chat_title", titleFor(call, room, m.id));
        info.addProperty("chat_type", room.get("chat_type").getAsInt());
        info.addProperty("doctor_id", 0);
        info.addProperty("hospital_id", 0);
        info.addProperty("im_chat_id", room.get("id").getAsLong());
        info.addProperty("service_status", 1);
        info.addProperty("show_ai_button", room.get("robot").getAsBoolean() ? 1 : 0);
        info.addProperty("show_phone_button", 0);
        info.addProperty("chat_peflow_status", "0");
        info.addProperty("has_peflow", 0);
        JsonObject data = new JsonObject();
        data.add("chat_info", info);
        int unread = 0;
        for (JsonElement e : rooms(call)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("chat_type").getAsInt() >= 3 && isMember(r, m.id)) unread += unread(call, r, m.id);
        }
        data.addProperty("unread_msg_num", unread);
        return Call.ok(data);
    }

    /** The member's chat state row (last_chat_id, ai mode...) in the "chat_state" table. */
    static JsonObject state(Call call, Store.Member m) {
        JsonArray rows = call.store.table("chat_state");
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) return e.getAsJsonObject();
        }
        JsonObject row = new JsonObject();
        row.addProperty("member_id", m.id);
        rows.add(row);
        return row;
    }

    static JsonObject setLastChatId(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        state(call, m).addProperty("last_chat_id", room.get("id").getAsLong());
        call.store.save();
        return Call.ok();
    }

    static JsonObject getChatInfo(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        boolean robot = room.get("robot").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("archiveRate", "0");
        data.addProperty("showCgmBtn", 1);
        data.addProperty("showPreChatTransferBtn", robot ? 0 : 1);
        data.addProperty("showpatientArchiveBtn", 1);
        data.addProperty("showThoughtsBtn", robot ? 1 : 0);
        String doctorPhone = room.has("doctor_phone") ? room.get("doctor_phone").getAsString() : "";
        String publicPhone = room.has("public_phone") ? room.get("public_phone").getAsString() : "";
        data.addProperty("showPhoneBtn", doctorPhone.isEmpty() && publicPhone.isEmpty() ? 0 : 1);
        data.addProperty("doctorPhone", doctorPhone);
        data.addProperty("publicPhone", publicPhone);
        data.addProperty("archiveTitle", "电子病历");
        data.addProperty("archiveH5", "");
        data.addProperty("archiveMemo", "");
        JsonObject info = new JsonObject();
        info.addProperty("chat_type", room.get("chat_type").getAsInt());
        info.addProperty("has_peflow", 0);
        info.addProperty("chat_title", titleFor(call, room, m.id));
        data.add("chat_info", info);
        JsonObject state = state(call, m);
        data.addProperty("has_thoughts", state.has("ai_mode") ? state.get("ai_mode").getAsString() : "1");
        data.addProperty("showInviteBtn", room.get("chat_type").getAsInt() == 4 ? 1 : 0);
        return Call.ok(data);
    }

    static JsonObject getAiChatList(Call call) {
        Store.Member m = call.requireMember();
        aiRoom(call, m);
        JsonArray list = new JsonArray();
        for (JsonElement e : rooms(call)) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("chat_type").getAsInt() < 3 || !isMember(room, m.id)) continue;
            list.add(chatRow(call, room, m, room.get("robot").getAsBoolean() ? 1 : 2));
        }
        JsonObject data = new JsonObject();
        data.add("chat_list", list);
        data.addProperty("title", "我的医生");
        call.store.save();
        return Call.ok(data);
    }

    /**
     * A room as the chat lists read it (AiChatListEntity, TeamSource.ChatSource), with its relation to the member:
     * 1 the AI doctor, 2 a doctor or care team, 4 a service.
     */
    static JsonObject chatRow(Call call, JsonObject room, Store.Member m, int relation) {
        JsonObject chat = new JsonObject();
        chat.addProperty("chat_avatar", "");
        chat.addProperty("chat_id", room.get("id").getAsLong());
        chat.addProperty("chat_relation_type", relation);
        chat.addProperty("chat_title", titleFor(call, room, m.id));
        chat.addProperty("doctor_id", 0);
        chat.addProperty("has_peflow", 0);
        chat.addProperty("hospital_id", 0);
        chat.addProperty("is_ttq_hospital", 0);
        JsonObject last = lastMsg(call, room);
        chat.addProperty("last_msg_content", last == null ? "" : last.get("content").getAsString());
        chat.addProperty("last_msg_content_type", last == null ? 0 : last.get("content_type").getAsInt());
        chat.addProperty("last_msg_id", last == null ? 0 : last.get("id").getAsLong());
        chat.addProperty("last_msg_time", last == null ? room.get("add_time").getAsLong() : last.get("add_time").getAsLong());
        chat.addProperty("member_id", String.valueOf(m.id));
        chat.addProperty("peflow_leader", "");
        chat.addProperty("peflow_status", "0");
        chat.addProperty("show_ai_button", room.get("robot").getAsBoolean() ? 1 : 0);
        chat.addProperty("show_chat_tabs", 0);
        chat.addProperty("unread_msg_num", String.valueOf(unread(call, room, m.id)));
        return chat;
    }

    /**
     * IM: the doctor tab's teams: the stand-in's own service team, with the member's service room (a service, made
     * on first use as syncCSChatList does) and the member's doctor and care rooms (not the AI doctor's).
     */
    static JsonObject getServiceChatList(Call call) {
        Store.Member m = call.requireMember();
        JsonArray chats = new JsonArray();
        chats.add(chatRow(call, serviceRoom(call, m), m, 4));
        int unread = 0;
        for (JsonObject room : memberRooms(call, m)) {
            if (room.get("chat_type").getAsInt() >= 3 && !room.get("robot").getAsBoolean()) chats.add(chatRow(call, room, m, 2));
        }
        long lastTime = 0;
        for (JsonElement e : chats) {
            unread += e.getAsJsonObject().get("unread_msg_num").getAsInt();
            lastTime = Math.max(lastTime, e.getAsJsonObject().get("last_msg_time").getAsLong());
        }
        JsonObject team = new JsonObject();
        team.addProperty("hospital_id", 0);
        team.addProperty("is_ttq_hospital", 1);
        team.addProperty("title", "我的服务团队");
        team.addProperty("introduction", "客服和医生在这里为您服务");
        team.addProperty("logo_img", "");
        team.addProperty("unread_msg_num", unread);
        team.addProperty("last_msg_time", lastTime);
        team.add("chat_list", chats);
        JsonArray teams = new JsonArray();
        teams.add(team);
        call.store.save();
        return Call.ok(teams);
    }

    /** chatType 1: a one-to-one room with memberIds (the same room again if there is one); 2: the member's customer-service room. */
    static JsonObject createImChat(Call call) {
        Store.Member m = call.requireMember();
        int type = (int) call.number("chatType", -1);
        JsonObject room = null;
        if (type == 1) {
            long other = call.number("memberIds", -1);
            if (other == m.id || call.store.memberById(other) == null) throw new Call.Failure(0, "用户不存在");
            for (JsonElement e : rooms(call)) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("chat_type").getAsInt() == 1 && isMember(r, m.id) && isMember(r, other)) room = r;
            }
            if (room == null) {
                room = newRoom(call, 1, m.id, "", false);
                room.getAsJsonArray("members").add(other);
            }
        } else if (type == 2) {
            room = serviceRoom(call, m);
        } else {
            throw new Call.Failure(0, "不支持的会话类型");
        }
        call.store.save();
        return Call.okRow(roomSource(call, room, m.id));
    }

    /** The room's profile as a list of one; a room that isn't the caller's, or none, is refused with the list empty. */
    static JsonObject getImChatProfile(Call call) {
        Store.Member m = call.requireMember();
        try {
            return Call.okRow(roomSource(call, memberRoom(call, m), m.id));
        } catch (Call.Failure refused) {
            JsonObject answer = Call.failure(refused.retCode, refused.getMessage());
            answer.add("data", new JsonArray()); // ChatReaderSync reads the list whatever the code
            return answer;
        }
    }

    static JsonObject user(long id, int platform, String nickname, int mark) {
        JsonObject u = new JsonObject();
        u.addProperty("account_id", id);
        u.addProperty("account_type", platform);
        u.addProperty("account_chat_mark", mark);
        u.addProperty("account_chat_status", 0);
        u.addProperty("account_avatar", "");
        u.addProperty("account_nickname", nickname);
        u.addProperty("vip_level", "0");
        return u;
    }

    static JsonObject getImMemberList(Call call) {
        Store.Member m = call.requireMember();
        return Call.ok(members(call, memberRoom(call, m)));
    }

    /** The room's parties as it names them: its members, its robot, the service staff when staffed. */
    static JsonArray members(Call call, JsonObject room) {
        JsonArray list = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("members")) {
            long id = e.getAsLong();
            JsonObject u = user(id, 1, nickname(call, id), id == room.get("owner_id").getAsLong() ? 1 : 0);
            u.addProperty("account_chat_status", inRoomState(room, id));
            list.add(u);
        }
        if (room.get("robot").getAsBoolean()) list.add(user(ROBOT_ID, ROBOT_PLATFORM, room.get("title").getAsString(), 2));
        if (staffed(room)) list.add(user(SERVICE_ID, SERVICE_PLATFORM, "客服", 2));
        return list;
    }

    /** mode 2 (default): the messages after lastID, oldest first (the latest page when lastID is 0); mode 1: the page before lastID. */
    static JsonObject getImMsgList(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        long lastId = call.number("lastID", 0);
        long mode = call.number("mode", 2);
        List<JsonObject> all = roomMsgs(call, room.get("id").getAsLong());
        List<JsonObject> page = new ArrayList<>();
        if (mode == 1) {
            for (JsonObject msg : all) if (lastId <= 0 || msg.get("id").getAsLong() < lastId) page.add(msg);
            page = page.subList(Math.max(0, page.size() - 10), page.size());
        } else {
            for (JsonObject msg : all) if (msg.get("id").getAsLong() > lastId) page.add(msg);
            page = lastId <= 0 ? page.subList(Math.max(0, page.size() - 20), page.size()) : page.subList(0, Math.min(20, page.size()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject msg : page) out.add(msgFor(room, msg, m.id));
        return Call.ok(out);
    }

    static JsonObject getMsgListByMsgid(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        Set<String> ids = new HashSet<>();
        for (String id : call.param("msgIds", "").split(",")) ids.add(id.trim());
        JsonArray out = new JsonArray();
        for (JsonObject msg : roomMsgs(call, room.get("id").getAsLong())) {
            if (ids.contains(msg.get("id").getAsString())) out.add(msgFor(room, msg, m.id));
        }
        return Call.ok(out);
    }

    static JsonObject sendImMsg(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        int contentType = (int) call.number("contentType", 1);
        String content = call.param("content", "");
        String images = call.any("image_list", "images");
        if (content.trim().isEmpty() && (images == null || images.isEmpty())) {
            throw new Call.Failure(0, "消息内容不能为空");
        }
        // A picture, voice or video arrives as the address of its uploaded file (DefaultSendMethod), which the app
        // reads back as the file's JSON (ContentImage, ContentVoice, ContentVideo).
        if ((contentType == 2 || contentType == 4 || contentType == 5) && !content.trim().startsWith("{")) {
            JsonObject file = new JsonObject();
            file.addProperty("src_file", content);
            file.addProperty("thumb_photo", content);
            file.addProperty("duration", call.number("duration", 0));
            content = file.toString();
        }
        String codeId = call.any("codeID", "codeId");
        // A message sent again (same code id) is answered with the stored one.
        if (codeId != null) {
            for (JsonObject msg : roomMsgs(call, room.get("id").getAsLong())) {
                if (codeId.equals(msg.get("code_id").getAsString())) return sent(msg);
            }
        }
        JsonObject msg = addMsg(call, room, m.id, 1, contentType, content, codeId);
        String quote = call.any("quotemsg_id", "quoteMsgID");
        if (quote != null) msg.addProperty("quotemsg_id", Long.parseLong(quote.trim()));
        if (images != null) {
            JsonArray list = new JsonArray();
            for (String url : images.startsWith("[") ? toStrings(JsonParser.parseString(images).getAsJsonArray())
                    : images.split(",")) {
                list.add(url);
            }
            msg.addProperty("image_list", list.toString());
        }
        if (call.param("duration") != null) msg.addProperty("duration", call.number("duration", 0));
        if (room.get("robot").getAsBoolean() && !room.has("transferred") && contentType == 1) {
            JsonObject answer = addMsg(call, room, ROBOT_ID, ROBOT_PLATFORM, 1, robotAnswer(call, m, content), null);
            JsonObject quoteMsg = new JsonObject();
            quoteMsg.addProperty("im_msg_id", msg.get("id").getAsLong());
            quoteMsg.addProperty("content", content);
            quoteMsg.addProperty("content_type", contentType);
            quoteMsg.addProperty("sender_nickname", nickname(call, m.id));
            answer.addProperty("quotemsg_id", msg.get("id").getAsLong());
            answer.addProperty("quote_msg", quoteMsg.toString());
            // The answer is whole at once: one chunk, then its end, three seconds after the question's reply, as an
            // answer takes its time (the app finds the question it quotes by the id that reply gives, and drops an
            // answer that comes before it has taken the reply; on a busy machine that can take more than a second).
            String topic = Mqtt.aiTopic(room.get("id").getAsLong(), room.get("chat_type").getAsInt());
            Mqtt.publishLater(3000, topic, Mqtt.event("ai_message", msgFor(room, answer, m.id)));
            Mqtt.publishLater(3000, topic, Mqtt.event("ai_message_end", msgFor(room, answer, m.id)));
        }
        publishNewMsg(room, msg, m.id);
        call.store.save();
        return sent(msg);
    }

    /** The room's new message to each of its members but the sender, on the member's message topic. */
    static void publishNewMsg(JsonObject room, JsonObject msg, long senderId) {
        for (JsonElement e : room.getAsJsonArray("members")) {
            long member = e.getAsLong();
            if (member != senderId) Mqtt.publish(Mqtt.userTopic(member), Mqtt.event("new_message", msgFor(room, msg, member)));
        }
    }

    private static String[] toStrings(JsonArray array) {
        String[] out = new String[array.size()];
        for (int i = 0; i < out.length; i++) out[i] = array.get(i).getAsString();
        return out;
    }

    /** What DefaultSendMethod.NetData reads: retCode, retType, msg, data[0].id. */
    private static JsonObject sent(JsonObject msg) {
        JsonObject row = new JsonObject();
        row.addProperty("id", msg.get("id").getAsLong());
        JsonObject answer = Call.okRow(row);
        answer.addProperty("retType", 0);
        return answer;
    }

    /**
     * status 1: the caller has read the messages (msgID, comma separated); 16: the caller withdraws them, each the
     * caller's own, and the room's other members are told (withdraw_message).
     */
    static JsonObject setImMsgStatus(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        long status = call.number("status", -1);
        if (status != 1 && status != 16) throw new Call.Failure(0, "状态错误");
        Set<String> ids = new HashSet<>();
        for (String id : call.param("msgID", "").split(",")) ids.add(id.trim());
        if (status == 1) {
            markRead(call.store, room.get("id").getAsLong(), ids, String.valueOf(m.id));
        } else {
            List<JsonObject> withdrawn = new ArrayList<>();
            for (JsonObject msg : roomMsgs(call, room.get("id").getAsLong())) {
                if (!ids.contains(msg.get("id").getAsString())) continue;
                if (msg.get("sender_id").getAsLong() != m.id || msg.get("sender_type").getAsInt() != 1) {
                    throw new Call.Failure(0, "只能撤回自己的消息");
                }
                withdrawn.add(msg);
            }
            if (withdrawn.isEmpty()) throw new Call.Failure(0, "消息不存在");
            for (JsonObject msg : withdrawn) {
                msg.addProperty("withdrawn", 1);
                for (JsonElement e : room.getAsJsonArray("members")) {
                    long member = e.getAsLong();
                    if (member != m.id) Mqtt.publish(Mqtt.userTopic(member), Mqtt.event("withdraw_message", msgFor(room, msg, member)));
                }
            }
        }
        call.store.save();
        return Call.ok();
    }

    /** Whether the service staff answer in the room: a customer-service room, or one handed to them (转人工). */
    static boolean staffed(JsonObject room) {
        return room.get("chat_type").getAsInt() == 2 || room.has("transferred");
    }

    /**
     * IM: 转人工: the room is handed to the service staff, told in the room by a notice (content type 8); data
     * {countdown}: the seconds until the member may ask again. Asked again within them, the rest of the wait.
     */
    static JsonObject preChatTransfer(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        long waited = room.has("transferred") ? Startup.now() - room.get("transferred").getAsLong() : TRANSFER_WAIT;
        if (waited >= TRANSFER_WAIT) {
            room.addProperty("transferred", Startup.now());
            JsonObject notice = addMsg(call, room, SERVICE_ID, SERVICE_PLATFORM, 8, "已为您转接人工客服，请稍候", null);
            publishNewMsg(room, notice, SERVICE_ID);
            call.store.save();
            waited = 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("countdown", TRANSFER_WAIT - waited);
        return Call.ok(data);
    }

    /** Marks the room's messages of the ids (null: those its members sent) read by the reader; the ids newly read. */
    static JsonArray markRead(Store store, long roomId, Set<String> ids, String reader) {
        JsonArray marked = new JsonArray();
        for (JsonObject msg : roomMsgs(store, roomId)) {
            if (ids == null ? msg.get("sender_type").getAsInt() == 1 : ids.contains(msg.get("id").getAsString())) {
                Set<String> readers = readers(msg);
                if (readers.add(reader)) marked.add(msg.get("id").getAsString());
                msg.addProperty("read_user", String.join(",", readers));
            }
        }
        return marked;
    }

    /**
     * A read report the app published over MQTT ({Method read_msg, ImChatID, msg_id, user_id}): the member of
     * user_id has read the room's messages, kept as setImMsgStatus keeps it and handed on to the room's report topic.
     */
    static void readReport(JsonObject report) {
        long roomId = Long.parseLong(report.get("ImChatID").getAsString());
        String reader = report.getAsJsonArray("user_id").get(0).getAsString();
        Set<String> ids = new HashSet<>();
        for (JsonElement e : report.getAsJsonArray("msg_id")) ids.add(e.getAsString());
        Store store = Server.store();
        if (store == null) return;
        synchronized (store) {
            JsonObject room = room(store, roomId);
            if (room == null || !isMember(room, Long.parseLong(reader))) return;
            markRead(store, roomId, ids, reader);
            store.save();
        }
        Mqtt.publish(Mqtt.readTopic(roomId), report);
    }

    /**
     * The service staff's console can't be had: a test's own call answers in a member's service room (type 2) as
     * the staff does. The staff reads the members' messages first (a read report on the room's topic), then the
     * answer goes to the room's members as a new message. Returns the answer's id.
     */
    public static long staffReply(long roomId, String content) {
        Store store = Server.store();
        long id;
        synchronized (store) {
            JsonObject room = room(store, roomId);
            if (room == null || !staffed(room)) throw new IllegalArgumentException("no room of the staff " + roomId);
            JsonArray read = markRead(store, roomId, null, String.valueOf(SERVICE_ID));
            if (read.size() > 0) {
                JsonObject report = new JsonObject();
                report.addProperty("Method", "read_msg");
                report.addProperty("ImChatID", String.valueOf(roomId));
                report.add("msg_id", read);
                JsonArray staff = new JsonArray();
                staff.add(String.valueOf(SERVICE_ID));
                report.add("user_id", staff);
                report.addProperty("is_doctor", 1);
                Mqtt.publish(Mqtt.readTopic(roomId), report);
            }
            JsonObject msg = addMsg(store, room, SERVICE_ID, SERVICE_PLATFORM, 1, content, null);
            publishNewMsg(room, msg, SERVICE_ID);
            store.save();
            id = msg.get("id").getAsLong();
        }
        Mqtt.flush();
        return id;
    }

    /** The sender deletes an own message: marked deleted (status 16), so lists leave it out. */
    static JsonObject deleteImMsg(Call call) {
        Store.Member m = call.requireMember();
        JsonObject msg = msg(call.store, call.number("msgID", -1));
        if (msg == null) throw new Call.Failure(0, "消息不存在");
        if (msg.get("sender_id").getAsLong() != m.id || msg.get("sender_type").getAsInt() != 1) {
            throw new Call.Failure(0, "只能删除自己的消息");
        }
        msg.addProperty("status", 16);
        call.store.save();
        return Call.ok();
    }

    /** The answers here are whole at once, so there is no stream left to stop: the answer is marked stopped. */
    static JsonObject stopImMsgStreamOutput(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        long quote = call.number("quoteMsgID", -1);
        for (JsonObject msg : roomMsgs(call, room.get("id").getAsLong())) {
            if (msg.get("quotemsg_id").getAsLong() == quote && msg.get("is_robot").getAsInt() == 1) {
                msg.addProperty("is_stream_stop", 1);
            }
        }
        call.store.save();
        return Call.ok();
    }

    /** RPC: for each message id, who read it: {"<id>": {im_msg_id, chat_id, read_user, other_member_id}}. */
    static JsonObject getReaderUserByMsgIds(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        Set<String> ids = new HashSet<>();
        for (String id : call.param("msgID", "").split(",")) ids.add(id.trim());
        JsonObject data = new JsonObject();
        for (JsonObject msg : roomMsgs(call, room.get("id").getAsLong())) {
            if (!ids.contains(msg.get("id").getAsString())) continue;
            JsonObject row = new JsonObject();
            row.addProperty("im_msg_id", msg.get("id").getAsLong());
            row.addProperty("chat_id", room.get("id").getAsLong());
            row.addProperty("read_user", msg.get("read_user").getAsString());
            row.addProperty("other_member_id", otherMember(room, m.id));
            data.add(msg.get("id").getAsString(), row);
        }
        return Call.ok(data);
    }

    /** RPC: who of the room's other parties (members, its robot or service) has and hasn't read the message (chatID, msgID). */
    static JsonObject getReadList(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        JsonObject msg = null;
        for (JsonObject one : roomMsgs(call, room.get("id").getAsLong())) {
            if (one.get("id").getAsLong() == call.number("msgID", -1)) msg = one;
        }
        if (msg == null) throw new Call.Failure(0, "消息不存在");
        Set<String> readers = readers(msg);
        JsonArray read = new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonElement e : getImMemberList(call).getAsJsonArray("data")) {
            JsonObject user = e.getAsJsonObject();
            long id = user.get("account_id").getAsLong();
            boolean member = user.get("account_type").getAsInt() == 1;
            if (id == msg.get("sender_id").getAsLong() && user.get("account_type").getAsInt() == msg.get("sender_type").getAsInt()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("avatar", "");
            item.addProperty("nickname", user.get("account_nickname").getAsString());
            (member && readers.contains(String.valueOf(id)) ? read : unread).add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("read_count", read.size());
        data.addProperty("unread_count", unread.size());
        data.add("read_list", read);
        data.add("unread_list", unread);
        return Call.ok(data);
    }

    /** RPC: the input of a room. Robot and customer-service rooms take messages; a doctor room only while a consult is open. */
    static JsonObject serviceStatus(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        boolean open = room.get("robot").getAsBoolean() || room.get("chat_type").getAsInt() != 3
                || (room.has("open_until") && room.get("open_until").getAsLong() > Startup.now());
        JsonObject data = new JsonObject();
        data.addProperty("show_input", open ? 1 : 0);
        data.addProperty("btn_name", open ? "" : "问诊咨询");
        data.addProperty("btn_url", open ? "" : Server.url() + "/html/consult/index.html?chatID=" + room.get("id").getAsLong());
        data.addProperty("top_notice", open ? "" : "医生服务已结束，可再次发起咨询");
        return Call.ok(data);
    }

    /** mode 1: answers with thinking ("has_thoughts" 1), 0: fast. */
    static JsonObject setChatAiAnswerMode(Call call) {
        Store.Member m = call.requireMember();
        memberRoom(call, m);
        long mode = call.number("mode", -1);
        if (mode != 0 && mode != 1) throw new Call.Failure(0, "模式错误");
        state(call, m).addProperty("ai_mode", String.valueOf(mode));
        call.store.save();
        return Call.ok();
    }

    /**
     * REST: the AI doctor's prompt about the medical record of the member (member_id, the caller's own): which of the
     * record's basics are still missing; data {need_prompt, prompt}.
     */
    static JsonObject medicalRecordPrompt(Call call) {
        Store.Member m = call.requireMember();
        if (call.number("member_id", -1) != m.id) throw new Call.Failure(0, "无权查看该病历");
        List<String> missing = new ArrayList<>();
        for (String[] basic : new String[][]{{"sex", "性别"}, {"birthday", "出生日期"}, {"height", "身高"}, {"weight", "体重"}}) {
            JsonElement value = m.profile.get(basic[0]);
            if (value == null || !value.isJsonPrimitive() || value.getAsString().matches("[0.]*")) missing.add(basic[1]);
        }
        JsonObject data = new JsonObject();
        data.addProperty("need_prompt", missing.isEmpty() ? 0 : 1);
        data.addProperty("prompt", missing.isEmpty() ? "" : "请完善病历中的" + String.join("、", missing) + "，AI医生能更好地结合您的情况回答");
        return Call.ok(data);
    }

    /** Whether the hospital's AI bot may see the member's data: ai_bot_anonymous 0 (shared, the default) or 1. */
    static JsonObject getAnonymous(Call call) {
        Store.Member m = call.requireMember();
        JsonObject state = state(call, m);
        JsonObject data = new JsonObject();
        data.addProperty("ai_bot_anonymous", state.has("ai_bot_anonymous") ? state.get("ai_bot_anonymous").getAsInt() : 0);
        return Call.ok(data);
    }

    static JsonObject setAnonymous(Call call) {
        Store.Member m = call.requireMember();
        long value = call.number("ai_bot_anonymous", -1);
        if (value != 0 && value != 1) throw new Call.Failure(0, "参数错误");
        state(call, m).addProperty("ai_bot_anonymous", value);
        call.store.save();
        return Call.ok();
    }

    static final String DATE = "\\d{4}-\\d{2}-\\d{2}";

    /**
     * The medical file's fields in the profile, each with the form an update must have: whole numbers and ratios kept
     * as numbers (patient_type indexes the four diabetes types, the segmentation types their lists from 1), the
     * insulin type ids joined by commas, the dates (DATE, yyyy-MM-dd) in seconds as the profile keeps them.
     */
    static final String[][] MEDICAL_FILE = {
            {"sex", "[12]"}, {"height", "\\d{1,3}"}, {"weight", "\\d{1,3}(\\.\\d+)?"}, {"patient_type", "[0-3]"},
            {"segmentation_type_one", "[1-4]"}, {"segmentation_type_two", "[1-3]"}, {"insulin_plan", "1|2|4|8|16"},
            {"insulin_duration_time", "\\d{1,4}"}, {"breakfast_icr", "\\d+(\\.\\d+)?"}, {"lunch_icr", "\\d+(\\.\\d+)?"},
            {"dinner_icr", "\\d+(\\.\\d+)?"}, {"insulin_isf", "\\d+(\\.\\d+)?"}, {"pump_insulin_type", "(\\d+(,\\d+)*)?"},
            {"injection_premeal_insulin_type", "(\\d+(,\\d+)*)?"}, {"injection_insulin_type", "(\\d+(,\\d+)*)?"},
            {"mix_insulin_type", "(\\d+(,\\d+)*)?"}, {"birthday", DATE}, {"diagnose_time", DATE}};
    /** The fields PersonalArchivesFragment reads as whole numbers; the others it reads as text. */
    static final String WHOLE = "sex|height|patient_type|insulin_plan|insulin_duration_time";

    /** REST: the member's medical file (PersonalArchivesFragment), every field given ("" or 0 while unset), with the latest basal line's total. */
    static JsonObject getMedicalFile(Call call) {
        Store.Member m = call.requireMember();
        JsonObject data = new JsonObject();
        for (String[] field : MEDICAL_FILE) {
            JsonElement value = m.profile.get(field[0]);
            String text = value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
            if (DATE.equals(field[1])) {
                long seconds = text.matches("\\d+") ? Long.parseLong(text) : 0;
                text = seconds <= 0 ? "" : MemberPages.day(seconds);
            }
            if (field[0].matches(WHOLE)) {
                data.addProperty(field[0], text.isEmpty() ? 0 : new java.math.BigDecimal(text).longValue());
            } else {
                data.addProperty(field[0], text);
            }
        }
        JsonObject line = Plans.baseRate(call, m.id);
        data.addProperty("base_rate_total", line == null ? "0" : line.get("base_rate_total").getAsString());
        return Call.ok(data);
    }

    /** REST: the fields given of the member's medical file, into the profile; a value not of its field's form is refused. */
    static JsonObject updateMedicalFile(Call call) {
        Store.Member m = call.requireMember();
        JsonObject changes = new JsonObject();
        for (String[] field : MEDICAL_FILE) {
            String text = call.param(field[0]);
            if (text == null) continue;
            text = text.trim();
            if (!text.matches(field[1])) throw new Call.Failure(0, "参数错误");
            if (DATE.equals(field[1])) {
                changes.addProperty(field[0], java.time.LocalDate.parse(text).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
            } else if (field[0].endsWith("insulin_type")) {
                changes.addProperty(field[0], text);
            } else {
                changes.addProperty(field[0], new java.math.BigDecimal(text));
            }
        }
        for (java.util.Map.Entry<String, JsonElement> change : changes.entrySet()) m.profile.add(change.getKey(), change.getValue());
        Accounts.touch(call, m);
        return Call.ok();
    }

    /** The doctor service of the room that ended and the member has not rated yet: data {service_id}, or no data. */
    static JsonObject uncomment(Call call) {
        Store.Member m = call.member();
        if (m == null) return Call.ok(); // a guest has no service to rate
        JsonObject room = memberRoom(call, m);
        if (room.has("service_id") && !room.has("commented") && room.has("open_until")
                && room.get("open_until").getAsLong() <= Startup.now()) {
            JsonObject data = new JsonObject();
            data.addProperty("service_id", room.get("service_id").getAsLong());
            return Call.ok(data);
        }
        return Call.ok();
    }

    /** The tags of each rating (DoctorScoreDialog's lists): satisfied, so-so, not satisfied, not resolved. */
    static final String[][] COMMENT_TAGS = {
            {"resolve_one", "解答清晰易懂", "服务亲切专业", "问题高效解决", "远超预期体验"},
            {"resolve_two", "解答基本明确", "态度耐心细致", "问题清晰解决", "符合预期结果"},
            {"resolve_three", "解答不够深入", "沟通效率一般", "部分疑问残留", "体验中规中矩"},
            {"unresolved", "问题任未理清", "解答模糊系统", "服务态度欠佳", "需要进一步跟进（400-000-0000）"}};

    static JsonObject commentTags(Call call) {
        JsonObject data = new JsonObject();
        for (String[] list : COMMENT_TAGS) {
            JsonArray tags = new JsonArray();
            for (int i = 1; i < list.length; i++) tags.add(list[i]);
            data.add(list[0], tags);
        }
        return Call.ok(data);
    }

    /** The rating (3 satisfied .. 1 not; problem_is_resolved 1 yes, 2 no) of the room's ended doctor service, once. */
    static JsonObject createComment(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        if (!room.has("service_id") || room.get("service_id").getAsLong() != call.number("service_id", -1)) throw new Call.Failure(0, "服务不存在");
        if (room.has("commented")) throw new Call.Failure(0, "该服务已评价");
        long rating = call.number("rating", -1), resolved = call.number("problem_is_resolved", -1);
        if (rating < 1 || rating > 3 || resolved != 1 && resolved != 2) throw new Call.Failure(0, "参数错误");
        JsonObject comment = new JsonObject();
        comment.addProperty("rating", rating);
        comment.addProperty("problem_is_resolved", resolved);
        comment.addProperty("tags", call.param("tags", ""));
        comment.addProperty("comment", call.param("comment", "").trim());
        comment.addProperty("add_time", Startup.now());
        room.add("commented", comment);
        call.store.save();
        return Call.ok();
    }

    /** The doctors' console can't be had: a test's own call ends a doctor service (serviceId) in a room now. */
    public static void endService(long roomId, long serviceId) {
        Store store = Server.store();
        synchronized (store) {
            JsonObject room = room(store, roomId);
            room.addProperty("service_id", serviceId);
            room.addProperty("open_until", Startup.now());
            room.remove("commented");
            store.save();
        }
    }

    // ---- chat lists and sync

    /** The bit of a room type in listType (1 one-to-one, 2 service, 4 consult, 8 system); no listType: all. */
    static boolean listed(Call call, JsonObject room) {
        long bits = call.number("listType", 0);
        int type = room.get("chat_type").getAsInt();
        return bits == 0 || (type >= 1 && type <= 4 && (bits & (1L << (type - 1))) != 0);
    }

    /** The time of a room's last change: its last message, else its making. */
    static long changed(Call call, JsonObject room) {
        JsonObject last = lastMsg(call, room);
        return last == null ? room.get("add_time").getAsLong() : last.get("add_time").getAsLong();
    }

    /** The member's listed rooms, the latest changed first. */
    static List<JsonObject> memberRooms(Call call, Store.Member m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rooms(call)) {
            JsonObject room = e.getAsJsonObject();
            if (isMember(room, m.id) && listed(call, room)) list.add(room);
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> changed(call, r)).reversed());
        return list;
    }

    /** One page (pageIndex from 1, pageSize, 20 by default) of rooms, with pageIndex, total_page and total_unread_num. */
    static JsonObject roomPage(Call call, Store.Member m, List<JsonObject> rooms) {
        int size = (int) Math.max(1, call.number("pageSize", 20));
        int page = (int) Math.max(1, call.number("pageIndex", 1));
        JsonArray list = new JsonArray();
        int unread = 0;
        for (int i = 0; i < rooms.size(); i++) {
            unread += unread(call, rooms.get(i), m.id);
            if (i >= (page - 1) * size && i < page * size) list.add(roomSource(call, rooms.get(i), m.id));
        }
        JsonObject answer = Call.ok(list);
        answer.addProperty("pageIndex", page);
        answer.addProperty("total_page", Math.max(1, (rooms.size() + size - 1) / size));
        answer.addProperty("total_unread_num", unread);
        return answer;
    }

    /** IM: the member's rooms by page; with last_im_msg_time, only those changed since (seconds). */
    static JsonObject syncChatList(Call call) {
        Store.Member m = call.requireMember();
        long since = call.number("last_im_msg_time", 0);
        List<JsonObject> rooms = memberRooms(call, m);
        rooms.removeIf(r -> changed(call, r) < since);
        return roomPage(call, m, rooms);
    }

    /**
     * IM: the member's rooms that changed. With chatList (the app's rooms as [{id, msgID, msgTime}]):
     * the rooms it lacks and those with a newer message than msgID; else, with last_sync_time, the
     * rooms changed since the member's last sync; else all.
     */
    static JsonObject getSyncChangeChats(Call call) {
        Store.Member m = call.requireMember();
        List<JsonObject> rooms = memberRooms(call, m);
        String known = call.param("chatList");
        if (known != null && known.trim().startsWith("[")) {
            java.util.Map<Long, Long> lastIds = new java.util.HashMap<>();
            for (JsonElement e : JsonParser.parseString(known).getAsJsonArray()) {
                if (e.isJsonObject()) lastIds.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("msgID").getAsLong());
            }
            rooms.removeIf(r -> {
                JsonObject last = lastMsg(call, r);
                Long had = lastIds.get(r.get("id").getAsLong());
                return had != null && (last == null || last.get("id").getAsLong() <= had);
            });
        } else if (call.param("last_sync_time") != null) {
            long since = call.number("last_sync_time", 0);
            rooms.removeIf(r -> changed(call, r) < since);
        }
        return roomPage(call, m, rooms);
    }

    /** IM: the app has synced up to time (seconds); kept in the member's chat state. */
    static JsonObject synChatTime(Call call) {
        Store.Member m = call.requireMember();
        long time = call.number("last_sync_time", -1);
        if (time < 0) throw new Call.Failure(0, "时间错误");
        state(call, m).addProperty("last_sync_time", time);
        call.store.save();
        return Call.ok();
    }

    /** RPC: the member's rooms of the listType bits, each with its memberList. */
    static JsonObject getImChatList(Call call) {
        Store.Member m = call.requireMember();
        JsonArray list = new JsonArray();
        for (JsonObject room : memberRooms(call, m)) {
            JsonObject source = roomSource(call, room, m.id);
            JsonArray members = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("members")) {
                long id = e.getAsLong();
                JsonObject u = user(id, 1, nickname(call, id), id == room.get("owner_id").getAsLong() ? 1 : 0);
                u.addProperty("account_chat_status", inRoomState(room, id));
                members.add(u);
            }
            source.add("memberList", members);
            list.add(source);
        }
        return Call.ok(list);
    }

    /** The member's state in the room: bit 1 muted, bit 2 shielded (the room's "states" by member id). */
    static int inRoomState(JsonObject room, long memberId) {
        if (!room.has("states") || !room.getAsJsonObject("states").has(String.valueOf(memberId))) return 0;
        return room.getAsJsonObject("states").get(String.valueOf(memberId)).getAsInt();
    }

    /** RPC: opType 2, the member's own state in the room: status N sets bit N, -N clears it (1 mute, 2 shield). */
    static JsonObject setImChat(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = memberRoom(call, m);
        if (call.number("opType", -1) != 2) throw new Call.Failure(0, "操作类型错误");
        long status = call.number("status", 0);
        if (status != 1 && status != 2 && status != -1 && status != -2) throw new Call.Failure(0, "状态错误");
        int state = inRoomState(room, m.id);
        state = status > 0 ? state | (int) status : state & ~(int) -status;
        if (!room.has("states")) room.add("states", new JsonObject());
        room.getAsJsonObject("states").addProperty(String.valueOf(m.id), state);
        call.store.save();
        return Call.ok();
    }

    // ---- system notices and invitations to a group (care and doctor rooms, types 3 and 4)

    /** RPC: the member's system notices ("sys_msgs"), newest first, pageSize (10) a page from page 1. */
    static JsonObject getTtqSysMsg(Call call) {
        Store.Member m = call.requireMember();
        List<JsonObject> mine = rows(call, "sys_msgs", "member_id", m.id);
        mine.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        int size = (int) Math.max(1, call.number("pageSize", 10));
        int page = (int) Math.max(1, call.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i));
        JsonObject sender = new JsonObject();
        sender.addProperty("avatar", "");
        sender.addProperty("nickname", "系统通知");
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("sender_info", sender);
        return Call.ok(data);
    }

    /** The group room the call names, of which the caller is a member and may invite into. */
    static JsonObject groupRoom(Call call, Store.Member m) {
        JsonObject room = memberRoom(call, m);
        if (room.get("chat_type").getAsInt() < 3) throw new Call.Failure(0, "该会话不能邀请成员");
        return room;
    }

    static Store.Member invitee(Call call) {
        String mobile = call.param("mobile", "").trim();
        Store.Member other = null;
        for (Store.Member one : call.store.members) if (mobile.equals(one.mobile)) other = one;
        if (other == null) throw new Call.Failure(0, "该手机号未注册");
        return other;
    }

    /** IM: whether the mobile belongs to a member who isn't in the room yet (retCode 1). */
    static JsonObject checkMemberExits(Call call) {
        JsonObject room = groupRoom(call, call.requireMember());
        if (isMember(room, invitee(call).id)) throw new Call.Failure(0, "该成员已在会话中");
        return Call.ok();
    }

    /** IM: invites the member of the mobile: a link notice (src_type 40, extra the room id) in the invitee's notices. */
    static JsonObject sendInviteMsg(Call call) {
        Store.Member m = call.requireMember();
        JsonObject room = groupRoom(call, m);
        Store.Member other = invitee(call);
        if (isMember(room, other.id)) throw new Call.Failure(0, "该成员已在会话中");
        if (!room.has("invited")) room.add("invited", new JsonArray());
        room.getAsJsonArray("invited").add(other.id);
        JsonObject link = new JsonObject();
        link.addProperty("title", nickname(call, m.id) + "邀请您加入“" + titleFor(call, room, m.id) + "”");
        link.addProperty("content", "加入后可一起查看消息");
        link.addProperty("image_url", "");
        link.addProperty("url", "");
        link.addProperty("src_type", 40);
        link.addProperty("extra", room.get("id").getAsString());
        JsonArray rows = call.store.table("sys_msgs");
        JsonObject notice = new JsonObject();
        notice.addProperty("id", nextId(rows));
        notice.addProperty("member_id", other.id);
        notice.addProperty("content_type", 3);
        notice.addProperty("content", link.toString());
        notice.addProperty("title", link.get("title").getAsString());
        notice.addProperty("img_url", "");
        notice.addProperty("link_url", "");
        notice.addProperty("radio_url", "");
        notice.addProperty("video_url", "");
        notice.addProperty("add_time", Startup.now());
        rows.add(notice);
        call.store.save();
        return Call.ok();
    }

    /** IM: the invited member joins the room (chatID); without an invitation it is refused. */
    static JsonObject joinGroup(Call call) {
        Store.Member m = call.requireMember();
        long chatId = call.number("chatID", -1);
        JsonObject room = room(call, chatId);
        if (room == null) throw new Call.Failure(0, "会话不存在");
        JsonObject answer;
        if (isMember(room, m.id)) {
            answer = Call.ok();
            answer.addProperty("msg", "您已在该会话中");
            return answer;
        }
        boolean invited = false;
        if (room.has("invited")) for (JsonElement e : room.getAsJsonArray("invited")) invited |= e.getAsLong() == m.id;
        if (!invited) throw new Call.Failure(0, "您未被邀请加入该会话");
        room.getAsJsonArray("members").add(m.id);
        call.store.save();
        answer = Call.ok();
        answer.addProperty("msg", "已加入“" + titleFor(call, room, m.id) + "”");
        return answer;
    }

    // ---- help and customer service

    /**
     * The help articles of the data file's "help_srcs" table (class_id, class_name, title, src,
     * title_img, view_count, add_time, src_type, index), grouped by class in their order.
     */
    static JsonObject getHelpSrc(Call call) {
        JsonArray classes = new JsonArray();
        for (JsonElement e : helpSrcs(call)) {
            JsonObject row = e.getAsJsonObject();
            JsonObject group = null;
            for (JsonElement c : classes) {
                if (c.getAsJsonObject().get("class_id").getAsLong() == row.get("class_id").getAsLong()) group = c.getAsJsonObject();
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("class_id", row.get("class_id").getAsLong());
                group.addProperty("class_name", row.get("class_name").getAsString());
                group.add("src_list", new JsonArray());
                classes.add(group);
            }
            group.getAsJsonArray("src_list").add(row);
        }
        return Call.ok(classes);
    }

    /**
     * The data file's help articles, else the plainest ones: the help screen's three tabs (tools,
     * efficiency, welfare) each need a class; one page each, the first on the centre's front.
     */
    static JsonArray helpSrcs(Call call) {
        JsonArray rows = call.store.table("help_srcs");
        if (rows.size() == 0) {
            String[][] plain = {{"实用工具", "如何记录血糖"}, {"提升效率", "如何查看血糖报告"}, {"福利", "如何领取积分"}};
            for (int i = 0; i < plain.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("class_id", i + 1);
                row.addProperty("class_name", plain[i][0]);
                row.addProperty("title", plain[i][1]);
                row.addProperty("src", Server.url() + "/html/help/" + (i + 1) + ".html");
                row.addProperty("title_img", "");
                row.addProperty("view_count", 0);
                row.addProperty("add_time", Startup.now());
                row.addProperty("src_type", 2);
                row.addProperty("index", i == 0 ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The help articles marked for the service centre's front (index 1). */
    static JsonObject getIndexHelpSrc(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : helpSrcs(call)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("index") && row.get("index").getAsInt() == 1) list.add(row);
        }
        return Call.ok(list);
    }

    /** RPC: the member's customer-service rooms (the service room made on first use), with last_sync_time. */
    static JsonObject syncCSChatList(Call call) {
        Store.Member m = call.requireMember();
        JsonArray list = new JsonArray();
        list.add(roomSource(call, serviceRoom(call, m), m.id));
        JsonObject answer = Call.ok(list);
        answer.addProperty("last_sync_time", Startup.now());
        return answer;
    }

    /** RPC: for the rooms (chatList) and the last message id each holds (lastID), the newer messages, by room id. */
    static JsonObject getImChats(Call call) {
        Store.Member m = call.requireMember();
        String[] ids = call.param("chatList", "").split(",");
        String[] lasts = call.param("lastID", "").split(",");
        JsonObject data = new JsonObject();
        for (int i = 0; i < ids.length; i++) {
            JsonObject room;
            try {
                room = room(call, Long.parseLong(ids[i].trim()));
            } catch (NumberFormatException e) {
                continue;
            }
            if (room == null || !isMember(room, m.id)) continue;
            long last = i < lasts.length && !lasts[i].trim().isEmpty() ? Long.parseLong(lasts[i].trim()) : 0;
            JsonArray out = new JsonArray();
            for (JsonObject msg : roomMsgs(call, room.get("id").getAsLong())) {
                if (msg.get("id").getAsLong() > last) out.add(msgFor(room, msg, m.id));
            }
            data.add(room.get("id").getAsString(), out);
        }
        return Call.ok(data);
    }

    // ---- calls: the telephony platform can't be had; a request is stored and answered with the relay number to dial

    /** RPC: a call with the room's doctor, from patient_mobile (11 digits) for calltime minutes; data {phone}. */
    static JsonObject doCall(Call call) {
        Store.Member m = call.requireMember();
        String mobile = call.param("patient_mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) throw new Call.Failure(0, "你的通话手机号不正确");
        JsonObject room = memberRoom(call, m);
        JsonArray rows = call.store.table("call_requests");
        JsonObject row = new JsonObject();
        long id = nextId(rows);
        row.addProperty("id", id);
        row.addProperty("member_id", m.id);
        row.addProperty("chat_id", room.get("id").getAsLong());
        row.addProperty("patient_mobile", mobile);
        row.addProperty("calltime", call.number("calltime", 30));
        row.addProperty("add_time", Startup.now());
        row.addProperty("phone", String.format("400%07d", id));
        row.addProperty("doctor_name", titleFor(call, room, m.id));
        rows.add(row);
        call.store.save();
        JsonObject data = new JsonObject();
        data.addProperty("phone", row.get("phone").getAsString());
        return Call.ok(data);
    }

    /** RPC: the member's call requests, newest first, 10 a page (page from 1), with the mobile last used. */
    static JsonObject involvedPhoneRecord(Call call) {
        Store.Member m = call.requireMember();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : call.store.table("call_requests")) {
            if (e.getAsJsonObject().get("member_id").getAsLong() == m.id) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        long page = Math.max(1, call.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (int) (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            JsonObject r = mine.get(i);
            JsonObject out = new JsonObject();
            out.addProperty("member_id", String.valueOf(m.id));
            out.addProperty("doctor_id", "0");
            out.addProperty("start_time", java.time.Instant.ofEpochSecond(r.get("add_time").getAsLong())
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDateTime().toString().replace('T', ' '));
            out.addProperty("end_time", "");
            out.addProperty("record_file", "");
            out.addProperty("doctor_name", r.get("doctor_name").getAsString());
            out.addProperty("duration", 0);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_count", Math.max(1, (mine.size() + 9) / 10));
        data.addProperty("patient_mobile", mine.isEmpty() ? (m.mobile == null ? "" : m.mobile)
                : mine.get(0).get("patient_mobile").getAsString());
        data.add("list", list);
        return Call.ok(data);
    }

    // ---- consults

    /** The doctors taking consults: the data file's, else the plainest one (image-text free, phone paid). */
    static JsonArray doctors(Call call) {
        JsonArray rows = call.store.table("consult_doctors");
        if (rows.size() == 0) {
            JsonObject doctor = new JsonObject();
            doctor.addProperty("doctor_id", 1);
            doctor.addProperty("doctor_name", "王医生");
            doctor.addProperty("doctor_desc", "内分泌科 主治医师");
            doctor.addProperty("doctor_avatar", "");
            doctor.add("imgtext_consult", consultPrice("0.00"));
            doctor.add("phone_consult", consultPrice("50.00"));
            rows.add(doctor);
        }
        return rows;
    }

    private static JsonObject consultPrice(String price) {
        JsonObject consult = new JsonObject();
        consult.addProperty("price", price);
        consult.addProperty("unit", "次");
        consult.addProperty("enable", 1);
        return consult;
    }

    static JsonObject doctor(Call call, long id) {
        for (JsonElement e : doctors(call)) {
            if (e.getAsJsonObject().get("doctor_id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new Call.Failure(0, "医生不存在");
    }

    static List<JsonObject> rows(Call call, String table, String field, long value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.store.table(table)) {
            if (e.getAsJsonObject().get(field).getAsLong() == value) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** RPC: the doctors, 10 a page (page from 1), with their consult and comment counts. */
    static JsonObject consultDoctorList(Call call) {
        call.requireMember();
        JsonArray all = doctors(call);
        long page = Math.max(1, call.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (int) (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            JsonObject doctor = all.get(i).getAsJsonObject().deepCopy();
            long id = doctor.get("doctor_id").getAsLong();
            doctor.addProperty("consult_total", String.valueOf(rows(call, "consult_orders", "doctor_id", id).size()));
            doctor.addProperty("comment_total", String.valueOf(rows(call, "consult_comments", "doctor_id", id).size()));
            list.add(doctor);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    /**
     * RPC: a question to a doctor (consult_type 1 image-text, 2 phone). pay_type 0 only where the
     * consult is free: it then waits for the doctor (status 1). Paid by Alipay or WeChat (1, 2) it
     * stays unpaid (status 0); the in-app balance (3) is none here.
     */
    static JsonObject consultSubmit(Call call) {
        Store.Member m = call.requireMember();
        JsonObject doctor = doctor(call, call.number("doctor_id", -1));
        long type = call.number("consult_type", -1);
        if (type != 1 && type != 2) throw new Call.Failure(0, "咨询方式错误");
        JsonObject consult = doctor.getAsJsonObject(type == 1 ? "imgtext_consult" : "phone_consult");
        if (consult.get("enable").getAsInt() != 1) throw new Call.Failure(0, "医生暂未开通该咨询");
        String question = call.param("question_name", "").trim();
        if (question.isEmpty()) throw new Call.Failure(0, "请填写咨询问题");
        String name = call.param("asker_name", "").trim();
        String mobile = call.param("asker_mobile", "").trim();
        if (name.isEmpty() || !mobile.matches("1\\d{10}")) throw new Call.Failure(0, "请填写正确的姓名和手机号");
        long payType = call.number("pay_type", -1);
        boolean free = Double.parseDouble(consult.get("price").getAsString()) == 0;
        if (payType == 0 && !free) throw new Call.Failure(0, "该咨询需要付费");
        if (payType == 3) throw new Call.Failure(0, "糖豆余额不足");
        if (payType != 0 && payType != 1 && payType != 2) throw new Call.Failure(0, "支付方式错误");
        JsonArray orders = call.store.table("consult_orders");
        JsonObject order = new JsonObject();
        long id = orders.size() + 1;
        order.addProperty("id", id);
        order.addProperty("order_sn", String.format("C%d%06d", m.id, id));
        order.addProperty("doctor_id", doctor.get("doctor_id").getAsLong());
        order.addProperty("member_id", m.id);
        order.addProperty("consult_type", type);
        order.addProperty("total_fee", consult.get("price").getAsString());
        order.addProperty("pay_type", payType);
        order.addProperty("asker_name", name);
        order.addProperty("asker_mobile", mobile);
        order.addProperty("question_name", question);
        String template = call.param("question_template", "");
        order.add("question_template", template.startsWith("{") ? JsonParser.parseString(template) : new JsonObject());
        for (String list : new String[]{"basic", "other"}) {
            if (!order.getAsJsonObject("question_template").has(list)) order.getAsJsonObject("question_template").add(list, new JsonArray());
        }
        JsonArray imgs = new JsonArray();
        for (String img : call.param("question_imgs", "").split(",")) if (!img.trim().isEmpty()) imgs.add(img.trim());
        order.add("question_imgs", imgs);
        order.add("record_file", new JsonArray());
        order.addProperty("add_time", Startup.now());
        order.addProperty("pay_time", payType == 0 ? Startup.now() : 0);
        order.addProperty("consult_start_time", 0);
        order.addProperty("consult_end_time", 0);
        order.addProperty("consult_status", payType == 0 ? 1 : 0);
        order.addProperty("comment_status", 0);
        order.addProperty("doctor_name", doctor.get("doctor_name").getAsString());
        order.addProperty("doctor_desc", doctor.get("doctor_desc").getAsString());
        order.addProperty("doctor_avatar", doctor.get("doctor_avatar").getAsString());
        order.addProperty("recording_file", "");
        order.addProperty("unit", consult.get("unit").getAsString());
        order.addProperty("update_time", Startup.now());
        orders.add(order);
        call.store.save();
        JsonObject data = new JsonObject();
        data.addProperty("order_sn", order.get("order_sn").getAsString());
        data.addProperty("total_fee", order.get("total_fee").getAsString());
        JsonObject answer = Call.ok(data);
        answer.addProperty("msg", payType == 0 ? "提交成功，请等待医生确认" : "订单已生成，请完成支付");
        return answer;
    }

    /** RPC: the member's consults, newest first, 10 a page (page from 1): data {list}. */
    static JsonObject consultOrderList(Call call) {
        Store.Member m = call.requireMember();
        List<JsonObject> mine = rows(call, "consult_orders", "member_id", m.id);
        mine.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        long page = Math.max(1, call.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (int) (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) list.add(mine.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Call.ok(data);
    }

    /** RPC: the member rates an own finished consult (status 4) once: score 1 to 5, a text. */
    static JsonObject addConsultOrderComment(Call call) {
        Store.Member m = call.requireMember();
        String sn = call.param("order_sn", "");
        JsonObject order = null;
        for (JsonObject o : rows(call, "consult_orders", "member_id", m.id)) {
            if (o.get("order_sn").getAsString().equals(sn)) order = o;
        }
        if (order == null) throw new Call.Failure(0, "订单不存在");
        if (order.get("consult_status").getAsInt() != 4) throw new Call.Failure(0, "咨询完成后才能评价");
        if (order.get("comment_status").getAsInt() != 0) throw new Call.Failure(0, "您已评价过");
        double score = Double.parseDouble(call.param("score", "0"));
        if (score < 1 || score > 5) throw new Call.Failure(0, "请选择评分");
        String content = call.param("content", "").trim();
        if (content.isEmpty()) throw new Call.Failure(0, "请填写评价内容");
        JsonArray comments = call.store.table("consult_comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", comments.size() + 1);
        comment.addProperty("doctor_id", order.get("doctor_id").getAsLong());
        comment.addProperty("member_id", m.id);
        comment.addProperty("anonymous", call.number("anonymous", 0) == 1 ? 1 : 0);
        comment.addProperty("nickname", comment.get("anonymous").getAsInt() == 1 ? "匿名用户" : nickname(call, m.id));
        comment.addProperty("avatar", "");
        comment.addProperty("score", score);
        comment.addProperty("content", content);
        comment.addProperty("add_date", java.time.LocalDate.now().toString());
        comments.add(comment);
        order.addProperty("comment_status", 1);
        call.store.save();
        return Call.ok();
    }

    /** RPC: a doctor's comments, newest first, 10 after last_id (0: from the newest). */
    static JsonObject doctorCommentList(Call call) {
        call.requireMember();
        long lastId = call.number("last_id", 0);
        List<JsonObject> all = rows(call, "consult_comments", "doctor_id", doctor(call, call.number("doctor_id", -1)).get("doctor_id").getAsLong());
        all.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : all) {
            if ((lastId <= 0 || c.get("id").getAsLong() < lastId) && list.size() < 10) list.add(c);
        }
        return Call.ok(list);
    }

    /**
     * RPC: a doctor taking consults (doctor_id), with the consult count, the share of comments
     * scored 4 or more, the newest three comments and the question templates (the data file's
     * "question_template" of the doctor, else none).
     */
    static JsonObject getDoctorInfo(Call call) {
        call.requireMember();
        JsonObject doctor = doctor(call, call.number("doctor_id", -1)).deepCopy();
        long id = doctor.get("doctor_id").getAsLong();
        List<JsonObject> comments = rows(call, "consult_comments", "doctor_id", id);
        comments.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        int good = 0;
        JsonArray newest = new JsonArray();
        for (JsonObject c : comments) {
            if (c.get("score").getAsDouble() >= 4) good++;
            if (newest.size() < 3) newest.add(c);
        }
        doctor.addProperty("consult_total", String.valueOf(rows(call, "consult_orders", "doctor_id", id).size()));
        doctor.addProperty("fav_rate", comments.isEmpty() ? "100%" : (good * 100 / comments.size()) + "%");
        if (!doctor.has("reply_24h_rate")) doctor.addProperty("reply_24h_rate", "100%");
        doctor.add("patient_comment", newest);
        if (!doctor.has("question_template")) doctor.add("question_template", new JsonArray());
        if (!doctor.has("doctor_intro_img")) doctor.add("doctor_intro_img", new JsonArray());
        if (!doctor.has("centain_field")) doctor.add("centain_field", new JsonArray());
        return Call.ok(doctor);
    }

    /** The consult page of a room whose doctor service ended, /html/consult/index.html?chatID= (btn_url): the doctors taking consults. */
    static byte[] consultPage(String path, Call call) throws java.io.IOException {
        if (!"/html/consult/index.html".equals(path)) return null;
        synchronized (call.store) {
            JsonObject room = room(call, call.number("chatID", -1));
            StringBuilder list = new StringBuilder();
            for (JsonElement e : doctors(call)) {
                JsonObject d = e.getAsJsonObject();
                list.append("<li>").append(Learning.html(d.get("doctor_name").getAsString() + " " + d.get("doctor_desc").getAsString()))
                        .append(" 图文咨询 ¥").append(d.getAsJsonObject("imgtext_consult").get("price").getAsString())
                        .append(" 电话咨询 ¥").append(d.getAsJsonObject("phone_consult").get("price").getAsString()).append("</li>\n");
            }
            return Web.fill(path, "room", room == null ? "" : Learning.html(room.get("title").getAsString()), "doctors", list.toString());
        }
    }
}
