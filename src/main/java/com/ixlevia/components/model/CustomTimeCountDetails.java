/*
 * Pairs a history date with a time-spent value, both Strings; the public fields and the getters
 * and setters share the same state, and the no-argument constructor leaves both null.
 */
package com.ixlevia.components.model;

public class CustomTimeCountDetails
{
    public String historyDate;
    public String historyTimeSpent;

    //Constructor
    public CustomTimeCountDetails(String historyDate, String historyTimeSpent) {
        this.historyDate = historyDate;
        this.historyTimeSpent = historyTimeSpent;
    }

    //    Get methods
    public String getHistoryDate() {
        return historyDate;
    }

    public String getHistoryTimeSpent() {
        return historyTimeSpent;
    }

    //    Set methods
    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public void setHistoryTimeSpent(String historyTimeSpent) {
        this.historyTimeSpent = historyTimeSpent;
    }

    public CustomTimeCountDetails() {
    }
}
