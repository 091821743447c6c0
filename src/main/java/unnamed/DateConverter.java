package unnamed;

import java.util.Date;

/**
 * Stores a Date as epoch milliseconds; null stays null both ways.
 */
public class DateConverter {
    public Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
