/*
 * Immutable record of six values, fixed at construction: a timestamp, a SourceData, an OwnerData,
 * two doubles and a count. ItemParser.parse returns it from a JSON object.
 */
package app.net;

import common.OwnerData;

import core.SourceData;

public final class ItemData {
    public final long timestamp;
    public final SourceData source;
    public final OwnerData owner;
    public final double weight;
    public final double score;
    public final int count;

    public ItemData(long timestamp, SourceData source, OwnerData owner, double weight, double score, int count) {
        this.timestamp = timestamp;
        this.source = source;
        this.owner = owner;
        this.weight = weight;
        this.score = score;
        this.count = count;
    }
}
