package flowcontrol;

/** One collector's slot in a SlotBuffer. */
public abstract class Slot {
}
