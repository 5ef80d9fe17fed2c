/*
 * Two list kinds: LIKIT is the first tab and REWARD the second.
 */
package so.ttq.v4.ui.community.reciates;

public enum ReciateType {
    LIKIT,
    REWARD
}
