package core;

/** The source a parsed item came from. */
public final class SourceData {
}
