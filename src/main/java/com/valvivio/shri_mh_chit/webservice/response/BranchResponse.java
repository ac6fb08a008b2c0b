package com.valvivio.shri_mh_chit.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model used both for the reply, whose "branch" list holds the branches, and for each branch.
 */
public class BranchResponse {
    /**
     * Stays null when the key is absent.
     */
    @SerializedName("branch")
    @Expose
    private List<BranchResponse> branch;

    /**
     * br_cd becomes branch_code when its br_name is picked in AddNewTicketsFragment.
     */
    @SerializedName("br_cd")
    @Expose
    private String br_cd;

    /**
     * br_name is the text listed in the branch dropdown.
     */
    @SerializedName("br_name")
    @Expose
    private String br_name;

    public List<BranchResponse> getBranch() {
        return branch;
    }

    public String getBr_cd() {
        return br_cd;
    }

    public String getBr_name() {
        return br_name;
    }
}
