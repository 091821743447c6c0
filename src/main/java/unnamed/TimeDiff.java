/*
 * calculate must run before the getters; until then they return 0. Example: 90061 seconds apart
 * gives 1 day, 1 hour, 1 minute and 1 second.
 */
package unnamed;

import java.util.Date;

/**
 * The time from then to now, split into days, hours (0-23), minutes (0-59) and seconds (0-59).
 */
public class TimeDiff {
    public Date now;
    public Date then;
    public long days;
    public long hours;
    public long minutes;
    public long seconds;

    public TimeDiff(Date now, Date then) {
        this.now = now;
        this.then = then;
    }

    public void calculate() {
        // Leftover milliseconds are dropped. If then is after now, each part comes out zero or
        // negative, because Java's % keeps the dividend's sign.
        long diff = (now.getTime() - then.getTime()) / 1000;
        seconds = diff % 60;
        minutes = diff / 60 % 60;
        hours = diff / 3600 % 24;
        days = diff / 86400;
    }

    public long getDays() {
        return days;
    }

    public long getHours() {
        return hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public long getSeconds() {
        return seconds;
    }
}
