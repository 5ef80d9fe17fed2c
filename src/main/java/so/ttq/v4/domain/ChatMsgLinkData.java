package so.ttq.v4.domain;

/**
 * The link of a link message; src_type 3 is a goods link.
 */
public class ChatMsgLinkData {
    public int src_type;
}
