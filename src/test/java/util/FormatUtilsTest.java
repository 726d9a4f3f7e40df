/*
 * Checks the boundaries of FormatUtils: 3,599,999 ms prints as 59:59 with no hour field, while
 * 3,723,000 ms is 1 h 2 min 3 s.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void durationTakesHoursOnlyFromOneHour() {
        assertEquals("59:59", FormatUtils.formatDuration(3_599_999));
        assertEquals("1:02:03", FormatUtils.formatDuration(3_723_000));
    }

    @Test
    public void sizeSwitchesToMegabytesAtOneMegabyte() {
        // Sizes are divided by 1024: 1023 bytes gives 0.999 KB, shown as 1.00, and megabytes start
        // at exactly 1024 × 1024.
        assertEquals("1.00 KB", FormatUtils.formatSize(1023));
        assertEquals("1023.00 KB", FormatUtils.formatSize(1023 * 1024));
        assertEquals("1.00 MB", FormatUtils.formatSize(1024 * 1024));
    }
}
