package so.ttq.v4.ui.community.inputs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * A comment being written: its text, the @-users (nickname to member id), the emoji / picture
 * links shown in the editor (display text to original), the uploaded picture keys and the code
 * that identifies this one submission (codeID).
 */
public class EditComments {
    private final HashMap<String, Long> atUsers = new HashMap<>();
    private final HashMap<String, String> links = new HashMap<>();
    private List<String> pics = new ArrayList<>();
    private String text;
    private String code = UUID.randomUUID().toString();

    public HashMap<String, Long> getAtUsers() {
        return atUsers;
    }

    public HashMap<String, String> getLinks() {
        return links;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    /**
     * Drops what was written, for a new comment with a new code.
     */
    public void clearCancel() {
        atUsers.clear();
        links.clear();
        pics = new ArrayList<>();
        text = null;
        code = UUID.randomUUID().toString();
    }
}
