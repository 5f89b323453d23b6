/*
 * Returns the milliseconds elapsed since the start of the day or month, read from a Calendar
 * snapshot taken at construction.
 */
package app.util;

import java.util.Calendar;

public class TimeCalculator {
  public Calendar calendar = Calendar.getInstance();

  public long getMonthMillis() {
    // Day 3 adds two full days of 86400000 ms each.
    return (calendar.get(Calendar.DAY_OF_MONTH) - 1) * 86400000L + getDayMillis();
  }

  public long getDayMillis() {
    return  (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) * 60000L
        + calendar.get(Calendar.SECOND) * 1000 + calendar.get(Calendar.MILLISECOND);
  }
}
