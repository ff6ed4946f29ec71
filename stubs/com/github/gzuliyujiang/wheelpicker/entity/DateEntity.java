// Stand-in for the wheel picker's DateEntity (AndroidPicker WheelPicker, not served here): a year-month-day.
package com.github.gzuliyujiang.wheelpicker.entity;

public class DateEntity implements Comparable<DateEntity> {
    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1-12. */
    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public int compareTo(DateEntity other) {
        if (year != other.year) return Integer.compare(year, other.year);
        if (month != other.month) return Integer.compare(month, other.month);
        return Integer.compare(day, other.day);
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
