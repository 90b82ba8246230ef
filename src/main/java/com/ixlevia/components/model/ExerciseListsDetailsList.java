/*
 * Gson target that reads the JSON array under "exerciseList" into a list of ExerciseResponse
 * entries held in exList.
 */
package com.ixlevia.components.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExerciseListsDetailsList
{
    @SerializedName("exerciseList")
    private ArrayList<ExerciseResponse> exList;

    public ArrayList<ExerciseResponse> getExList() {
        return exList;
    }

    public void setExList(ArrayList<ExerciseResponse> exList) {
        this.exList = exList;
    }
}
