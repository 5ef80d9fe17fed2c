package so.ttq.v4.domain;

/**
 * The file of a file message.
 */
public class ChatMsgFileData {
}
