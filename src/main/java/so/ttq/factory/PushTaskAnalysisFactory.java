/*
 * Turns a push JSON string into a PushTaskEntry by picking a parser in two steps. task_type
 * selects a family, and for most families a second field (type, or retCode for task type 7)
 * selects the concrete parser, which then parses the same JSONObject. A missing or unmatched field
 * reads as Integer.MIN_VALUE and matches no case, so it leads to a null parser. optionParse is
 * synchronized, so only one parse runs at a time across threads.
 */
package so.ttq.factory;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.obj.push.BasePushEntryParser;
import so.ttq.analysis.obj.push.PushAccountFailureTaskParser;
import so.ttq.analysis.obj.push.PushAtParser;
import so.ttq.analysis.obj.push.PushChatTaskParser;
import so.ttq.analysis.obj.push.PushComentNiceParser;
import so.ttq.analysis.obj.push.PushCommentParser;
import so.ttq.analysis.obj.push.PushFocusMeParser;
import so.ttq.analysis.obj.push.PushFocusParser;
import so.ttq.analysis.obj.push.PushHomeTaskParser;
import so.ttq.analysis.obj.push.PushNiceParser;
import so.ttq.domain.entry.PushTaskEntry;

/**
 * 推送信息解析的工厂
 */
public final class PushTaskAnalysisFactory {
    private PushTaskAnalysisFactory() {
    }

    /**
     * 解析Json
     * @param json      参数
     * @return          推送流程
     * @see PushTaskEntry
     * @see BasePushEntryParser
     * @see PushChatTaskParser
     */
    public static synchronized PushTaskEntry optionParse(String json) throws JSONException {
        // Malformed JSON throws JSONException here, straight to the caller.
        JSONObject obj = new JSONObject(json);

        int task_type = ParseObject.parseInt(obj, "task_type", Integer.MIN_VALUE);

        // parser is null when no case matches, e.g. task_type 2 or 5, or task_type 4 with type 3;
        // the next line then throws NullPointerException instead of returning null.
        BasePushEntryParser parser = optionParser(task_type, obj);

        // The cast assumes every parser chosen above produces a PushTaskEntry.
        PushTaskEntry entry = (PushTaskEntry) parser.parse(obj);

        return entry;
    }

    /**
     * Maps task_type 1 to chat, 3 to about-me, 4 to home, 6 to notify and 7 to system notify;
     * other values give null. Only the chat branch ignores the JSON, the rest read another field
     * from the same object.
     */
    private static BasePushEntryParser optionParser(int task_type, JSONObject obj) {
        BasePushEntryParser parser = null;
        switch (task_type) {
            case 1:
                parser = optionChatParser();
                break;

            case 3:
                parser = optionAboutMeParser(obj);
                break;

            case 4:
                parser = optionHomeParser(obj);
                break;

            case 6:
                parser = optionNotifyParser(obj);
                break;

            case 7:
                parser = optionSystemNotifyParser(obj);
                break;

            default:
                break;
        }
        return parser;
    }

    private static BasePushEntryParser optionNotifyParser(JSONObject obj) {
        // Only type 1 yields PushFocusParser; a notify push of any other type gets null.
        int att_notify_type = ParseObject.parseInt(obj, "type", Integer.MIN_VALUE);
        PushFocusParser parser = null;
        switch (att_notify_type) {
            case 1:
                parser = new PushFocusParser();
                break;

            default:
                break;
        }
        return parser;
    }

    private static BasePushEntryParser optionSystemNotifyParser(JSONObject obj) {
        // System notices are keyed on retCode, not type; only -1007 gets
        // PushAccountFailureTaskParser.
        int retCode = ParseObject.parseInt(obj, "retCode", Integer.MIN_VALUE);
        PushAccountFailureTaskParser parser = null;
        switch (retCode) {
            case -1007:
                parser = new PushAccountFailureTaskParser();
                break;

            default:
                break;
        }
        return parser;
    }

    private static BasePushEntryParser optionChatParser() {
        return new PushChatTaskParser();
    }

    private static BasePushEntryParser optionHomeParser(JSONObject obj) {
        int inner_type = ParseObject.parseInt(obj, "type", Integer.MIN_VALUE);
        PushHomeTaskParser parser = null;
        switch (inner_type) {
            // Types 1 and 2 share one parser; PushTaskSaveFactory later splits home beans by type
            // into photo and article saves.
            case 1:
            case 2:
                parser = new PushHomeTaskParser();
                break;
            default:
                break;
        }
        return parser;
    }

    private static BasePushEntryParser optionAboutMeParser(JSONObject obj) {
        BasePushEntryParser parser = null;
        int inner_type = ParseObject.parseInt(obj, "type", Integer.MIN_VALUE);
        // Types 1 to 5 map to comment, nice, focus-me, at and comment-nice parsers in that order;
        // others give null.
        switch (inner_type) {
            case 1:
                parser = new PushCommentParser();
                break;
            case 2:
                parser = new PushNiceParser();
                break;
            case 3:
                parser = new PushFocusMeParser();
                break;
            case 4:
                parser = new PushAtParser();
                break;
            case 5:
                parser = new PushComentNiceParser();
                break;

            default:
                break;
        }
        return parser;
    }
}
