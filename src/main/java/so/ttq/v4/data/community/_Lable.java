/*
 * Holds one post label name, which buildPosted collects into the labels.
 */
package so.ttq.v4.data.community;

class _Lable {
    String name;
}
