package so.ttq.v4.domain;

/**
 * The advert of an advert message.
 */
public class ChatMsgAdvertData {
}
