/*
 * Holds one menu exercise entry: a Long id plus menu id, name, tips, video url, warnings, display
 * id, icon, introduction, row order, parent id and a both-sides flag. It shares menuName, tips,
 * youtubeUrl, warnings, displayId and menuIcon with ExerciseDetails. It adds introduction,
 * rowOrder and parentId of its own and names its side flag isBothSide instead of isEachSide.
 * Values other than the id are unchecked Strings, and fields are public as well as reachable
 * through getters and setters.
 */
package com.ixlevia.components.model;

public class MenuExerciseDetails
{
    /**
     * Boxed Long, so null is possible; unboxing it to long throws NullPointerException.
     */
    public Long ciId;
    public String menuId;
    public String menuName;
    public String tips;
    public String youtubeUrl;
    public String warnings;
    public String displayId;
    public String menuIcon;
    public String introduction;
    /**
     * Row position as text, so a String sort puts "10" before "2".
     */
    public String rowOrder;
    /**
     * Held as a String, so comparing it with menuId needs equals rather than ==.
     */
    public String parentId;
    public String isBothSide;

    //Constructor
    public MenuExerciseDetails(Long ciId, String menuId, String menuName, String tips, String youtubeUrl, String warnings, String displayId, String menuIcon, String introduction, String rowOrder, String parentId, String isBothSide) {
        // Stores each of the twelve arguments in declaration order with no checks; swapped String
        // arguments still compile.
        this.ciId = ciId;
        this.menuId = menuId;
        this.menuName = menuName;
        this.tips = tips;
        this.youtubeUrl = youtubeUrl;
        this.warnings = warnings;
        this.displayId = displayId;
        this.menuIcon = menuIcon;
        this.introduction = introduction;
        this.rowOrder = rowOrder;
        this.parentId = parentId;
        this.isBothSide = isBothSide;
    }

//    default constructor
    public MenuExerciseDetails() {
    }

    public Long getCiId() {
        return ciId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsBothSide() {
        return isBothSide;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRowOrder() {
        return rowOrder;
    }

    public String getTips() {
        return tips;
    }

    public String getWarnings() {
        return warnings;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setCiId(Long ciId) {
        this.ciId = ciId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsBothSide(String isBothSide) {
        this.isBothSide = isBothSide;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRowOrder(String rowOrder) {
        this.rowOrder = rowOrder;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
}
