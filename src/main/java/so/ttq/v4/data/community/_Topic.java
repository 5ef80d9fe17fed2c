/*
 * Holds one post topic; buildPosted reads only the first in its list.
 */
package so.ttq.v4.data.community;

class _Topic {
    String name;
    long topic_id;
}
