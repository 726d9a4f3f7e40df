package core;

/** The source that one parsed item came from. */
public final class SourceData {
}
