package common;

/** The owner of one parsed item. */
public final class OwnerData {
}
