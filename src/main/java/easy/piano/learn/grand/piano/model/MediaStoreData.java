/*
 * Holds one media entry's id, name, duration, size and path, with duration and size kept as
 * strings exactly as given. It compares, hashes and prints all five fields.
 */
package easy.piano.learn.grand.piano.model;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreData {

  private final long id;
  private final String name;
  private final String duration;
  private final String size;
  private final String path;

  public MediaStoreData(String name, String duration, String size, String path, long id) {
    this.id = id;
    this.name = name;
    this.duration = duration;
    this.size = size;
    this.path = path;
  }

  public final String getDuration() {
    return this.duration;
  }

  public final long getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final String getPath() {
    return this.path;
  }

  public final String getSize() {
    return this.size;
  }

  @Override
  public final int hashCode() {
    // Starts from id and folds in name, duration, size and path in that order, multiplying by 31
    // at each step. name, duration and size may be null here, but path.hashCode() needs a non-null
    // path.
    int result = Long.hashCode(id);
    result = result * 31 + Objects.hashCode(name);
    result = result * 31 + Objects.hashCode(duration);
    result = result * 31 + Objects.hashCode(size);
    return result * 31 + path.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MediaStoreData)) return false;

    MediaStoreData mediaStoreData = (MediaStoreData) other;
    // The cheap id comparison runs first. The areEqual checks below treat two null strings as
    // equal instead of throwing.
    if (id != mediaStoreData.id) return false;
    // The string fields are compared through Intrinsics.areEqual rather than equals.
    if (!Intrinsics.areEqual(name, mediaStoreData.name)) return false;
    if (!Intrinsics.areEqual(duration, mediaStoreData.duration)) return false;
    if (!Intrinsics.areEqual(size, mediaStoreData.size)) return false;
    if (!Intrinsics.areEqual(path, mediaStoreData.path)) return false;
    return true;
  }

  @Override
  public final String toString() {
    return "MediaStoreData(id=" + id + ", name=" + name + ", duration=" + duration + ", size=" + size + ", path=" + path + ")";
  }
}
