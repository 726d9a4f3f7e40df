/*
 * Carries one view type number; the adapters here pass 0, 1 and 2.
 */
package app.library;

public final class ItemTypeCallback {
    public final int viewType;

    public ItemTypeCallback(int viewType) {
        this.viewType = viewType;
    }
}
