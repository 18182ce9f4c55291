/*
 * Response body whose JSON "status" field Gson maps to the status string.
 */
package com.meldaNia.meldaNia;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("status")
    public String status;

}
