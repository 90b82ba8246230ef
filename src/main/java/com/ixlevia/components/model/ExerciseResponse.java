/*
 * One exercise entry as read from JSON: Gson fills each public field from the key named in its
 * @SerializedName, and any key missing from the JSON leaves that field null. All twenty-two values
 * are Strings, so numeric ones such as reps, sets and calorie_burn are not parsed here. Three
 * constructors set different subsets: rid and did, day_id alone, or every field; whatever a
 * constructor does not set stays null. Unlike ExerciseDetails, it carries rid and did instead of
 * one Long id and has no record status.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

public class ExerciseResponse
{
    @SerializedName("rid")
    public String rid;

    @SerializedName("did")
    public String did;

    @SerializedName("routine_id")
    public String routine_id;

    @SerializedName("day_id")
    public String day_id;

    @SerializedName("exercise_id")
    public String exercise_id;

    @SerializedName("reps")
    public String reps;

    /**
     * Parsing follows the annotation key "is_each_side_to_perform", not the field name, so
     * renaming the field leaves parsing unchanged while editing the key string breaks it.
     */
    @SerializedName("is_each_side_to_perform")
    public String isEachSide;

    @SerializedName("sets")
    public String sets;

    @SerializedName("time_perset")
    public String time_perset;

    @SerializedName("calorie_burn")
    public String calorie_burn;

    @SerializedName("resttime_perset")
    public String resttime_perset;

    @SerializedName("resttime_afterex")
    public String resttime_afterex;

    /**
     * Position as text; string ordering puts "10" before "2".
     */
    @SerializedName("order")
    public String order;

    @SerializedName("menu_name")
    public String menu_name;

    @SerializedName("tips")
    public String tips;

    /**
     * URL text as received; not checked or rewritten here.
     */
    @SerializedName("youtube_url")
    public String youtube_url;

    @SerializedName("warnings")
    public String warnings;

    @SerializedName("display_id")
    public String display_id;

    /**
     * Visibility arrives as text and is passed through without interpretation.
     */
    @SerializedName("visibility")
    public String visibility;

    /**
     * Date string is kept exactly as the JSON sent it.
     */
    @SerializedName("for_date")
    public String for_date;

    @SerializedName("menu_icon")
    public String menu_icon;

    @SerializedName("day_name")
    public String day_name;

    //Define constructor
    public ExerciseResponse(String rid, String did) {
        // Sets only the two ids; every other field stays null until a setter writes it.
        this.rid = rid;
        this.did = did;
    }

    public String getCalorie_burn() {
        return calorie_burn;
    }

    public String getDay_id() {
        return day_id;
    }

    public String getDay_name() {
        return day_name;
    }

    public String getDid() {
        return did;
    }

    public String getDisplay_id() {
        return display_id;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public String getFor_date() {
        return for_date;
    }

    public String getIsEachSide() {
        return isEachSide;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getOrder() {
        return order;
    }

    public String getReps() {
        return reps;
    }

    public String getResttime_afterex() {
        return resttime_afterex;
    }

    public String getResttime_perset() {
        return resttime_perset;
    }

    /**
     * rid is null when the instance came from the day_id-only constructor or the JSON lacked
     * "rid".
     */
    public String getRid() {
        return rid;
    }

    public String getRoutine_id() {
        return routine_id;
    }

    public String getSets() {
        return sets;
    }

    public String getTime_perset() {
        return time_perset;
    }

    public String getTips() {
        return tips;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWarnings() {
        return warnings;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setCalorie_burn(String calorie_burn) {
        this.calorie_burn = calorie_burn;
    }

    public void setDay_id(String day_id) {
        this.day_id = day_id;
    }

    public void setDay_name(String day_name) {
        this.day_name = day_name;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setFor_date(String for_date) {
        this.for_date = for_date;
    }

    public void setIsEachSide(String isEachSide) {
        this.isEachSide = isEachSide;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setResttime_afterex(String resttime_afterex) {
        this.resttime_afterex = resttime_afterex;
    }

    public void setResttime_perset(String resttime_perset) {
        this.resttime_perset = resttime_perset;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRoutine_id(String routine_id) {
        this.routine_id = routine_id;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setTime_perset(String time_perset) {
        this.time_perset = time_perset;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    /**
     * Sets only day_id, leaving rid, did and every other field null.
     */
    public ExerciseResponse(String day_id) {
        this.day_id = day_id;
    }


    /**
     * Parameters follow the field declaration order; since all twenty-two are Strings, swapped
     * arguments compile and silently fill the wrong fields.
     */
    public ExerciseResponse(String rid, String did, String routine_id, String day_id, String exercise_id, String reps, String isEachSide, String sets, String time_perset, String calorie_burn, String resttime_perset, String resttime_afterex, String order, String menu_name, String tips, String youtube_url, String warnings, String display_id, String visibility, String for_date, String menu_icon, String day_name) {
        this.rid = rid;
        this.did = did;
        this.routine_id = routine_id;
        this.day_id = day_id;
        this.exercise_id = exercise_id;
        this.reps = reps;
        this.isEachSide = isEachSide;
        this.sets = sets;
        this.time_perset = time_perset;
        this.calorie_burn = calorie_burn;
        this.resttime_perset = resttime_perset;
        this.resttime_afterex = resttime_afterex;
        this.order = order;
        this.menu_name = menu_name;
        this.tips = tips;
        this.youtube_url = youtube_url;
        this.warnings = warnings;
        this.display_id = display_id;
        this.visibility = visibility;
        this.for_date = for_date;
        this.menu_icon = menu_icon;
        this.day_name = day_name;
    }
}
