/*
 * Lists the two media kinds an Item can hold.
 */
package so.ttq.activites;

enum ItemType {
  IMAGE, VIDEO
}
