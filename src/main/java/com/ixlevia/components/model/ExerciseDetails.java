/*
 * Holds one exercise within a routine day: its routine, day and exercise ids, reps and sets,
 * per-set time, calories, rest times, position, menu name, tips, video url, warnings, display id,
 * visibility, date, icon, day name and record status. It mirrors ExerciseResponse field for field,
 * except that it has a Long exDetailsId in place of rid and did and adds recordStatus. Every other
 * value is a String with no parsing or checks. The fields are public as well as exposed by getters
 * and setters over the same state.
 */
package com.ixlevia.components.model;

public class ExerciseDetails
{
    /**
     * Boxed Long, so it can be null; unboxing a null throws NullPointerException.
     */
    public Long exDetailsId;
    public String routineId;
    public String dayId;
    public String exerciseId;
    public String reps;
    /**
     * A String flag, not a boolean; the class does not restrict its values.
     */
    public String isEachSide;
    public String sets;
    public String timePerset;
    public String calorieBurn;
    /**
     * Rest after each set and rest after the whole exercise are held as two separate text values.
     */
    public String resttimePerset;
    public String resttimeAfterex;
    /**
     * Position held as text, so ordering by the String itself puts "10" before "2".
     */
    public String order;
    public String menuName;
    public String tips;
    public String youtubeUrl;
    public String warnings;
    public String displayId;
    public String visibility;
    /**
     * Date as text with no format enforced here.
     */
    public String forDate;
    public String menuIcon;
    public String dayName;
    public String recordStatus;

    //Constructor
    public ExerciseDetails(Long exDetailsId, String routineId, String dayId, String exerciseId, String reps, String isEachSide, String sets, String timePerset, String calorieBurn, String resttimePerset, String resttimeAfterex, String order, String menuName, String tips, String youtubeUrl, String warnings, String displayId, String visibility, String forDate, String menuIcon, String dayName, String recordStatus) {
        // Arguments map to fields in declaration order; with twenty-one String parameters after
        // the id, two swapped arguments still compile and land in the wrong fields.
        this.exDetailsId = exDetailsId;
        this.routineId = routineId;
        this.dayId = dayId;
        this.exerciseId = exerciseId;
        this.reps = reps;
        this.isEachSide = isEachSide;
        this.sets = sets;
        this.timePerset = timePerset;
        this.calorieBurn = calorieBurn;
        this.resttimePerset = resttimePerset;
        this.resttimeAfterex = resttimeAfterex;
        this.order = order;
        this.menuName = menuName;
        this.tips = tips;
        this.youtubeUrl = youtubeUrl;
        this.warnings = warnings;
        this.displayId = displayId;
        this.visibility = visibility;
        this.forDate = forDate;
        this.menuIcon = menuIcon;
        this.dayName = dayName;
        this.recordStatus = recordStatus;
    }

    //    Default constructor
    public ExerciseDetails() {
    }

    public String getCalorieBurn() {
        return calorieBurn;
    }

    public String getDayId() {
        return dayId;
    }

    public String getDayName() {
        return dayName;
    }

    public String getDisplayId() {
        return displayId;
    }

    /**
     * Returns the boxed id, which is null when built by the no-argument constructor and never set.
     */
    public Long getExDetailsId() {
        return exDetailsId;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getForDate() {
        return forDate;
    }

    public String getIsEachSide() {
        return isEachSide;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getOrder() {
        return order;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getReps() {
        return reps;
    }

    public String getResttimeAfterex() {
        return resttimeAfterex;
    }

    public String getResttimePerset() {
        return resttimePerset;
    }

    public String getRoutineId() {
        return routineId;
    }

    public String getSets() {
        return sets;
    }

    public String getTimePerset() {
        return timePerset;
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

    /**
     * Returned exactly as stored, with no url normalisation.
     */
    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setCalorieBurn(String calorieBurn) {
        this.calorieBurn = calorieBurn;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setExDetailsId(Long exDetailsId) {
        this.exDetailsId = exDetailsId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setForDate(String forDate) {
        this.forDate = forDate;
    }

    public void setIsEachSide(String isEachSide) {
        this.isEachSide = isEachSide;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setResttimeAfterex(String resttimeAfterex) {
        this.resttimeAfterex = resttimeAfterex;
    }

    public void setResttimePerset(String resttimePerset) {
        this.resttimePerset = resttimePerset;
    }

    public void setRoutineId(String routineId) {
        this.routineId = routineId;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setTimePerset(String timePerset) {
        this.timePerset = timePerset;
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

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
}
