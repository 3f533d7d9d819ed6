/*
 * Get/set contract for twelve-hour clock fields: AM/PM marker, hour, minute, second, nanosecond
 * and a UTC offset. Every property is an object type, so any of them may be null.
 */
package datetime.format.fields;

import kotlinx.datetime.format.AmPmMarker;

public interface TimeFieldsAccessor {
    AmPmMarker getAmPm();

    void setAmPm(AmPmMarker amPmMarker);

    Integer getHour12();

    void setHour12(Integer hour12);

    Integer getMinuteOfHour();

    void setMinuteOfHour(Integer minuteOfHour);

    Integer getNanosecondOfSecond();

    void setNanosecondOfSecond(Integer nanosecondOfSecond);

    Integer getSecondOfMinute();

    void setSecondOfMinute(Integer secondOfMinute);

    kotlinx.datetime.UtcOffset getUtcOffset();

    void setUtcOffset(kotlinx.datetime.UtcOffset utcOffset);
}
