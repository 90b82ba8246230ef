/*
 * One day entry from JSON; Gson fills each field from the snake_case key in its @SerializedName,
 * leaving fields whose keys are absent null.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

public class DaysResponse {
    @SerializedName("rid")
    public String rid;

    @SerializedName("day_name")
    public String day_name;

    @SerializedName("day_id")
    public String day_id;

    @SerializedName("routine_id")
    public String routine_id;

    /**
     * Exercise count as text, so whoever needs a number must parse it.
     */
    @SerializedName("total_exercises")
    public String total_exercises;

    /**
     * Sets only rid; the other four fields stay null.
     */
    public DaysResponse(String rid) {
        this.rid = rid;
    }

    public String getDay_id() {
        return day_id;
    }

    public String getDay_name() {
        return day_name;
    }

    public String getRid() {
        return rid;
    }

    public String getRoutine_id() {
        return routine_id;
    }

    public String getTotal_exercises() {
        return total_exercises;
    }

    public void setDay_id(String day_id) {
        this.day_id = day_id;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRoutine_id(String routine_id) {
        this.routine_id = routine_id;
    }

    public void setTotal_exercises(String total_exercises) {
        this.total_exercises = total_exercises;
    }

    /**
     * Sets the four day fields but not rid, which stays null, so the two constructors never fill
     * the same field.
     */
    public DaysResponse(String day_name, String day_id, String routine_id, String total_exercises) {
        this.day_name = day_name;
        this.day_id = day_id;
        this.routine_id = routine_id;
        this.total_exercises = total_exercises;
    }
}
