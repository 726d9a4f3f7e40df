/*
 * Describes one selectable piano sound: a name and a drawable resource id that never change, plus
 * two mutable flags, isExits and isDownloading. markDownloaded only ever sets isExits to true, and
 * nothing here clears it again. setDownloading can set isDownloading either way.
 */
package easy.piano.learn.grand.piano.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both flags take part in equals and hashCode. Calling markDownloaded or setDownloading on an instance
 * held in a hash set or map changes its hash.
 */
public final class PianoType {

    private final String name;
    private final int drawableResId;
    private boolean isExits;
    private boolean isDownloading;

    public PianoType(String name, int drawableResId, boolean isExits) {
        // A null name throws here, which lets hashCode call name.hashCode() directly.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.drawableResId = drawableResId;
        this.isExits = isExits;
        // Every new instance starts as not downloading, whatever isExits says.
        this.isDownloading = false;
    }

    public final int getDrawableResId() {
        return this.drawableResId;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isExits() {
        return this.isExits;
    }

    public final boolean isDownloading() {
        return this.isDownloading;
    }

    public final void markDownloaded() {
        this.isExits = true;
    }

    public final void setDownloading(boolean loading) {
        this.isDownloading = loading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PianoType)) return false;

        PianoType pianoType = (PianoType) other;
        if (!Intrinsics.areEqual(name, pianoType.name)) return false;
        if (drawableResId != pianoType.drawableResId) return false;
        // Two entries with the same name and drawable stop being equal once one of them is marked
        // downloaded or downloading.
        if (isExits != pianoType.isExits) return false;
        if (isDownloading != pianoType.isDownloading) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash order is name, drawableResId, isExits, isDownloading, each step multiplied by 31.
        return Boolean.hashCode(isDownloading) + ((Boolean.hashCode(isExits) + ((Integer.hashCode(drawableResId) + (name.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The downloading flag prints under the label isLoading.
        return "PianoType(name=" + name + ", drawableResId=" + drawableResId + ", isExits=" + isExits + ", isLoading=" + isDownloading + ")";
    }
}
