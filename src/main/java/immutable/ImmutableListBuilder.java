package immutable;

/** Builder of immutable lists; ImmutableList.EMPTY_BUILDER is the shared empty one. */
public final class ImmutableListBuilder {
}
