/*
 * Turns a duration in milliseconds and a size in bytes into short display strings, using the
 * device's default locale for digits and the decimal separator.
 */
package util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Display text for the song list: a duration in milliseconds and a size in bytes.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** "mm:ss", or "h:mm:ss" from one hour up. */
    public static String formatDuration(long durationMs) {
        long hours = TimeUnit.MILLISECONDS.toHours(durationMs);
        // The remainders keep minutes and seconds within their hour and minute: 3,725,000 ms gives
        // 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "1:02:05".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /** Kilobytes below one megabyte, megabytes from there, with two decimals. */
    public static String formatSize(long sizeBytes) {
        double kb = sizeBytes / 1024.0;
        // The switch is at 1024 KB: 1,572,864 bytes is 1536 KB and prints as "1.50 MB".
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.2f KB", kb);
        }
        return String.format(Locale.getDefault(), "%.2f MB", kb / 1024.0);
    }
}
