/*
 * Get/set contract for hour, minute, second and nanosecond fields, each boxed and so nullable.
 */
package datetime.format.fields;

public interface IntTimeFieldAccessor {
    Integer getHour();

    void setHour(Integer hour);

    Integer getMinute();

    void setMinute(Integer minute);

    Integer getNanosecond();

    void setNanosecond(Integer nanosecond);

    Integer getSecond();

    void setSecond(Integer second);
}
