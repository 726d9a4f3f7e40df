package info;

/** The kind of an item. */
public interface ItemType {
}
