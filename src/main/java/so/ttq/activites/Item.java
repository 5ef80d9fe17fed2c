/*
 * Represents one media entry with a path and an image or video type, built only through the two
 * factory methods.
 */
package so.ttq.activites;

class Item {
  private ItemType type;
  private String path;
  public int duration = 0;

  private Item(String path, ItemType type) {
    this.path = path;
    this.type = type;
  }

  public static Item newItemImage(String path) {
    return new Item(path, ItemType.IMAGE);
  }

  public static Item newItemVideo(String path) {
    return new Item(path, ItemType.VIDEO);
  }

  public ItemType getType() {
    return type;
  }

  public String getPath() {
    return path;
  }

  @Override
  public boolean equals(Object obj) {
    // Two items are equal only when they have the same type and equal paths. ItemAdapter.find
    // relies on this through indexOf.
    boolean result = false;
    if (obj instanceof Item) {
      Item newItem = (Item) obj;
      if (type == newItem.type) {
        return path.equals(newItem.path);
      }
    }
    return result;
  }
}
