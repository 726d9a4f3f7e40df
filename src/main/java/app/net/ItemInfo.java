/*
 * Immutable description of an item, made of strings, a type and an integer length, all fixed at
 * construction. The constructor takes a DefaultItemType but stores it in an ItemType field, which
 * compiles only because DefaultItemType is assignable to ItemType.
 */
package app.net;

import info.DefaultItemType;
import info.ItemType;

public final class ItemInfo {
    public final String name;
    public final String author;
    public final String description;
    public final String uri;
    public final ItemType type;
    public final String link;
    public final String thumbnail;
    public final String summary;
    public final int length;

    public ItemInfo(String name, String author, String description, String uri, DefaultItemType type, String link, String thumbnail, String summary, int length) {
        this.name = name;
        this.author = author;
        this.description = description;
        this.uri = uri;
        this.type = type;
        this.link = link;
        this.thumbnail = thumbnail;
        this.summary = summary;
        this.length = length;
    }
}
