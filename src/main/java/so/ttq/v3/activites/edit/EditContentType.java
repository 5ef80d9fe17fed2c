/*
 * Kinds of chat content an EditContentBean can carry, one per factory.
 */
package so.ttq.v3.activites.edit;

public enum EditContentType{
    TEXT,
    IMAGE,
    VOICE,
    VIDEO,
    FILE,
    IMAGE_AND_TEXT,
    IMAGE_AND_VOICE
}
