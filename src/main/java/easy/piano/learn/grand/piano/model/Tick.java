package easy.piano.learn.grand.piano.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a tick.
 *
 * @property beat [Int] the current beat, between 1 and 8.
 * @property type [TickType] the type of tick.
 * @property gap [Boolean] `true` if this tick is a gap, `false` otherwise.
 */
public final class Tick {

    /**
     * Has no getter, but still takes part in equals, hashCode and toString.
     */
    private final int beat;
    private final TickType type;
    private final boolean gap;

    public final boolean isGap() {
        return this.gap;
    }

    public final TickType getType() {
        return this.type;
    }

    /**
     * The beat range 1 to 8 matches Beats.MIN and Beats.MAX, but is written here as literals.
     */
    public Tick(int beat, TickType type, boolean gap) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.beat = beat;
        this.type = type;
        this.gap = gap;
        // beat < 9 is the same as beat <= 8, so 0 and 9 both throw after the fields are set.
        if (!(1 <= beat && beat < 9)) {
            String message = "beat must be between 1 and 8 but was " + beat;
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tick)) {
            return false;
        }
        Tick tick = (Tick) other;
        if (this.beat != tick.beat || this.type != tick.type || this.gap != tick.gap) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash order is beat, type, gap, each step multiplied by 31.
        return Boolean.hashCode(this.gap) + ((this.type.hashCode() + (Integer.hashCode(this.beat) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Tick(beat=" + this.beat + ", type=" + this.type + ", gap=" + this.gap + ")";
    }
}
