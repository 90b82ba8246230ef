/*
 * Holds one day of a routine: a Long id, the day's name and id, its routine id, a total count, a
 * break-day completion status and a temporary total and completed count. All values but the id are
 * Strings with no checks. Fields are public as well as reachable through getters and setters over
 * the same state.
 */
package com.ixlevia.components.model;

public class DaysDetails
{
    public Long dId;
    public String dayName;         // day name
    public String dayId;
    public String routineId;
    public String totalCount;
    /**
     * Kept as free text; this class enforces no set of allowed values.
     */
    public String breakDayCompleteStatus;
    /**
     * The temp counts are stored apart from totalCount, and nothing here keeps the three
     * consistent.
     */
    public String tempTotalCount;
    public String tempCompletedCount;

    //Constructor
    public DaysDetails(Long dId, String dayName, String dayId, String routineId, String totalCount, String breakDayCompleteStatus, String tempTotalCount, String tempCompletedCount) {
        // Arguments are stored in the order given; several adjacent String parameters mean a
        // swapped pair still compiles and lands in the wrong fields.
        this.dId = dId;
        this.dayName = dayName;
        this.dayId = dayId;
        this.routineId = routineId;
        this.totalCount = totalCount;
        this.breakDayCompleteStatus = breakDayCompleteStatus;
        this.tempTotalCount = tempTotalCount;
        this.tempCompletedCount = tempCompletedCount;
    }

    public DaysDetails() {
    }

    public String getBreakDayCompleteStatus() {
        return breakDayCompleteStatus;
    }

    public String getDayId() {
        return dayId;
    }

    public String getDayName() {
        return dayName;
    }

    public String getRoutineId() {
        return routineId;
    }

    public String getTempCompletedCount() {
        return tempCompletedCount;
    }

    public String getTempTotalCount() {
        return tempTotalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public Long getdId() {
        return dId;
    }

    public void setBreakDayCompleteStatus(String breakDayCompleteStatus) {
        this.breakDayCompleteStatus = breakDayCompleteStatus;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setRoutineId(String routineId) {
        this.routineId = routineId;
    }

    public void setTempCompletedCount(String tempCompletedCount) {
        this.tempCompletedCount = tempCompletedCount;
    }

    public void setTempTotalCount(String tempTotalCount) {
        this.tempTotalCount = tempTotalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setdId(Long dId) {
        this.dId = dId;
    }
}
