package info;

/** The kind an item has when nothing more specific is known. */
public final class DefaultItemType implements ItemType {
}
