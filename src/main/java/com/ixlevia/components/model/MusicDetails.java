/*
 * Holds one music file entry: a Long id, file name, title and a favourite flag stored as a String.
 * The no-argument constructor leaves all four null, and the four-argument one fills them in order.
 * Fields are public as well as reachable through getters and setters.
 */
package com.ixlevia.components.model;

public class MusicDetails
{
    public Long mId;
    public String musicFileName;
    public String musicFileTitle;
    /**
     * A String flag, so its allowed values are set by callers, not by this class.
     */
    public String isFavourite;

    //    default constructor
    public MusicDetails() {
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public String getMusicFileName() {
        return musicFileName;
    }

    public String getMusicFileTitle() {
        return musicFileTitle;
    }

    public Long getmId() {
        return mId;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setMusicFileName(String musicFileName) {
        this.musicFileName = musicFileName;
    }

    public void setMusicFileTitle(String musicFileTitle) {
        this.musicFileTitle = musicFileTitle;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    //Constructor
    public MusicDetails(Long mId, String musicFileName, String musicFileTitle, String isFavourite) {
        this.mId = mId;
        this.musicFileName = musicFileName;
        this.musicFileTitle = musicFileTitle;
        this.isFavourite = isFavourite;
    }
}
