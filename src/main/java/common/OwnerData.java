package common;

/** The owner of a parsed item. */
public final class OwnerData {
}
