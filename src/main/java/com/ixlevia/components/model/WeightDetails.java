/*
 * A plain holder for one stored weight, filled by its setters and read through public fields or
 * getWeightLbs.
 */
package com.ixlevia.components.model;

/**
 * Holder for one weightdetails row: the weight in pounds, its day (yyyy-MM-dd) and its time in
 * milliseconds.
 */
public class WeightDetails {
    public Long wId;
    public String weightLbs;
    public String weightDate;
    /**
     * This is the time of the last write, while weightDate keeps only the day; updating a day's
     * weight changes this time too.
     */
    public Long weightDateInMilliseconds;

    public String getWeightLbs() {
        return weightLbs;
    }

    public void setwId(Long wId) {
        this.wId = wId;
    }

    public void setWeightLbs(String weightLbs) {
        this.weightLbs = weightLbs;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public void setWeightDateInMilliseconds(Long weightDateInMilliseconds) {
        this.weightDateInMilliseconds = weightDateInMilliseconds;
    }
}
