/*
 * Get/set contract for year, month, day-of-month and leap-year fields, all boxed so each may hold
 * null.
 */
package datetime.format.fields;

public interface CalendarFieldAccessor {
    Boolean isLeapYear();

    void setLeapYear(Boolean leapYear);

    Integer getYear();

    void setYear(Integer year);

    Integer getDayOfMonth();

    void setDayOfMonth(Integer dayOfMonth);

    Integer getMonthNumber();

    void setMonthNumber(Integer monthNumber);
}
