package support;

/** What the parser is given besides the JSON it reads. */
public final class ParseContext {
}
