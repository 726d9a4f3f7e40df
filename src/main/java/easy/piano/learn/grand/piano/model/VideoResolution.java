/*
 * Holds a video width, height, density and frame rate as plain ints with no range checks.
 * Equality, hash and text use all four fields, though only width, height and density have getters.
 */
package easy.piano.learn.grand.piano.model;

public final class VideoResolution {

    private final int width;
    private final int height;
    private final int density;
    private final int frameRate;

    public final int getDensity() {
        return this.density;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public VideoResolution(int width, int height, int density, int frameRate) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.frameRate = frameRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoResolution)) {
            return false;
        }
        VideoResolution videoResolution = (VideoResolution) other;
        // A single differing field, such as the frame rate alone, makes two resolutions unequal.
        if (this.width != videoResolution.width || this.height != videoResolution.height || this.density != videoResolution.density || this.frameRate != videoResolution.frameRate) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds width, height, density and frameRate in that order, multiplying by 31 at each
        // step. For example, 1280x720 at density 2 and 30 fps gives ((1280*31+720)*31+2)*31+30 =
        // 38824492.
        return Integer.hashCode(this.frameRate) + ((Integer.hashCode(this.density) + ((Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VideoResolution(width=" + this.width + ", height=" + this.height + ", density=" + this.density + ", frameRate=" + this.frameRate + ")";
    }
}
