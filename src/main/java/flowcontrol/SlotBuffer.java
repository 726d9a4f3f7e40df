/*
 * Bare state for subclasses: a slot array plus head and tail positions.
 */
package flowcontrol;

public abstract class SlotBuffer {
    public int head;
    public int tail;
    public Slot[] slots;
}
