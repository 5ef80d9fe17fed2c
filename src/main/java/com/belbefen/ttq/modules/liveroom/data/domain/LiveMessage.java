/*
 * Models one chat entry in a live room. It holds an id, timestamp, content and sender, a question
 * flag, support count and state, and a reply count. It also links a comment to its replies through
 * replyMsgs, and a reply back to its comment through questionsMsg. The id is the identity:
 * DiffItemCallback matches rows by id, and compareTo sorts by ascending id. newInstance builds a
 * fresh object that carries only the core fields.
 */
package com.belbefen.ttq.modules.liveroom.data.domain;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class LiveMessage implements Comparable<LiveMessage> {
    private long           id;
    private long           date;
    private LiveContent    content;
    private LiveUser       liveUser;
    private boolean        isQuestion;
    private int            supportCount;
    private List<LiveMessage> replyMsgs;//评论对应的回复
    private boolean        supportState=false;
    private LiveMessage  questionsMsg;//回复对应的评论
    private int            replyCount;


    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public boolean isSupportState() {
        return supportState;
    }

    public void setSupportState(boolean supportState) {
        this.supportState = supportState;
    }

    public LiveMessage getQuestionsMsg() {
        return questionsMsg;
    }

    public void setQuestionsMsg(LiveMessage questionsMsg) {
        this.questionsMsg = questionsMsg;
    }

    public List<LiveMessage> getReplyMsgs() {
        return replyMsgs;
    }

    public void setReplyMsgs(List<LiveMessage> replyMsgs) {
        this.replyMsgs = replyMsgs;
    }

    public LiveContent getContent() { return content; }

    public long getId() { return id; }

    public long getDate() { return date; }

    public LiveUser getLiveUser() { return liveUser; }

    public void setId(long id) { this.id = id; }

    public void setDate(long date) { this.date = date; }

    public void setContent(LiveContent content) { this.content = content; }

    public void setLiveUser(LiveUser liveUser) { this.liveUser = liveUser; }


    public static class DiffItemCallback extends DiffUtil.ItemCallback<LiveMessage> {
        @Override
        public boolean areItemsTheSame(@NonNull LiveMessage o, @NonNull LiveMessage n) {
            return o.getId() == n.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull LiveMessage o, @NonNull LiveMessage n) {
            // This class does not override equals, so this is reference identity. A row rebinds
            // whenever the list holds a different instance with the same id, such as one made by
            // newInstance.
            return o.equals(n);
        }
    }

    public boolean isQuestion() { return isQuestion; }

    public void setQuestion(boolean question) { isQuestion = question; }


    @Override
    public int compareTo(LiveMessage o) {
        // Long.compare avoids the overflow that subtracting ids could cause; for example, ids 5
        // and 9 give a negative result, which puts 5 first.
        return Long.compare(this.getId(), o.getId());
    }

    /**
     * Copies id, date, question flag, sender and content, and shares the sender and content
     * references. Support count, support state, reply list, parent comment and reply count fall
     * back to 0, false or null.
     */
    public LiveMessage newInstance() {
        LiveMessage liveMessage = new LiveMessage();
        liveMessage.setId(this.getId());
        liveMessage.setDate(this.getDate());
        liveMessage.setQuestion(this.isQuestion());
        liveMessage.setLiveUser(this.getLiveUser());
        liveMessage.setContent(this.getContent());
        return liveMessage;

    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}
