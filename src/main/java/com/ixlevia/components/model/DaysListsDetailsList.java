/*
 * Gson target that reads the JSON array under "daysList" into a list of DaysResponse entries held
 * in dList.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DaysListsDetailsList
{
    @SerializedName("daysList")
    private ArrayList<DaysResponse> dList;

    public ArrayList<DaysResponse> getdList() {
        return dList;
    }

    public void setdList(ArrayList<DaysResponse> dList) {
        this.dList = dList;
    }
}
