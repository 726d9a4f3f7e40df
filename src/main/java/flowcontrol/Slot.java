package flowcontrol;

/** The slot of one collector in its SlotBuffer. */
public abstract class Slot {
}
