/*
 * A plain mutable holder with no logic: fields are public and set one at a time. Each value stays
 * the text it is stored as, except trainingRest and trainingStart, which are ints.
 */
package com.ixlevia.components.model;

/**
 * Holder for one settingsdetails row. The mute_* columns hold "true" when the voice guide or the
 * coach tips are on.
 */
public class SettingsDetails {
    /**
     * This is a Long, so it stays null until it is set.
     */
    public Long settingsId;
    public String gender;
    public String dob;
    public int trainingRest;
    public String muteAll;
    public String muteVoiceGuide;
    public String muteCouchTips;
    public int trainingStart;
    /**
     * Centimetres as text, such as "170" or "187.96" as the settings screen saves it.
     */
    public String heightCm;
    /**
     * The reminder hour and minute are text without padding, such as "21" and "5", which the
     * settings screen shows as "21 : 5".
     */
    public String notificationHr;
    public String notificationMin;

    public String getHeightCm() {
        return heightCm;
    }

    public void setSettingsId(Long settingsId) {
        this.settingsId = settingsId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setTrainingRest(int trainingRest) {
        this.trainingRest = trainingRest;
    }

    public void setMuteAll(String muteAll) {
        this.muteAll = muteAll;
    }

    public void setMuteVoiceGuide(String muteVoiceGuide) {
        this.muteVoiceGuide = muteVoiceGuide;
    }

    public void setMuteCouchTips(String muteCouchTips) {
        this.muteCouchTips = muteCouchTips;
    }

    public void setTrainingStart(int trainingStart) {
        this.trainingStart = trainingStart;
    }

    public void setHeightCm(String heightCm) {
        this.heightCm = heightCm;
    }

    public void setNotificationHr(String notificationHr) {
        this.notificationHr = notificationHr;
    }

    public void setNotificationMin(String notificationMin) {
        this.notificationMin = notificationMin;
    }
}
