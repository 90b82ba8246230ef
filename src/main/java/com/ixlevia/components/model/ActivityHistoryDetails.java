/*
 * Holds one workout history entry: its id, date, date-time, workout name, calories, seconds spent,
 * routine and day ids and exercise count. Every value except the Long id is a String, so callers
 * parse numbers themselves. Fields are public and also exposed through getters and setters, so
 * both routes read and write the same state; the no-argument constructor leaves everything null.
 */
package com.ixlevia.components.model;

public class ActivityHistoryDetails
{
    /**
     * Boxed Long, so it can be null; unboxing a null into a long throws NullPointerException.
     */
    public Long activityHistoryId;
    public String historyDate;
    public String historyDateTime;
    public String workoutName;
    public String kcals;
    /**
     * Seconds as text, e.g. "90" for a minute and a half; nothing here checks that it is numeric.
     */
    public String timeSpentSecs;
    public String routineId;
    public String dayId;
    public String totalExercises;

    //Constructor


    public ActivityHistoryDetails(Long activityHistoryId, String historyDate, String historyDateTime, String workoutName, String kcals, String timeSpentSecs, String routineId, String dayId, String totalExercises) {
        // Copies each argument as given, with no validation, so null or empty values are stored
        // unchanged.
        this.activityHistoryId = activityHistoryId;
        this.historyDate = historyDate;
        this.historyDateTime = historyDateTime;
        this.workoutName = workoutName;
        this.kcals = kcals;
        this.timeSpentSecs = timeSpentSecs;
        this.routineId = routineId;
        this.dayId = dayId;
        this.totalExercises = totalExercises;
    }

//    default constructor
    public ActivityHistoryDetails()
    {

    }

    //    Get methods

    public Long getActivityHistoryId() {
        return activityHistoryId;
    }

    public String getDayId() {
        return dayId;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public String getHistoryDateTime() {
        return historyDateTime;
    }

    public String getKcals() {
        return kcals;
    }

    public String getRoutineId() {
        return routineId;
    }

    public String getTimeSpentSecs() {
        return timeSpentSecs;
    }

    public String getTotalExercises()
    {
        return totalExercises;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    //    Set methods
    public void setActivityHistoryId(Long activityHistoryId) {
        this.activityHistoryId = activityHistoryId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public void setHistoryDateTime(String historyDateTime) {
        this.historyDateTime = historyDateTime;
    }

    public void setKcals(String kcals) {
        this.kcals = kcals;
    }

    public void setRoutineId(String routineId) {
        this.routineId = routineId;
    }

    public void setTimeSpentSecs(String timeSpentSecs) {
        this.timeSpentSecs = timeSpentSecs;
    }

    public void setTotalExercises(String totalExercises) {
        this.totalExercises = totalExercises;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }
}
