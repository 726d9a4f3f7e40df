package support;

/** What a parser is given besides the JSON it reads. */
public final class ParseContext {
}
