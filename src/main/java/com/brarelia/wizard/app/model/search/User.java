/*
 * Plain holder that Gson fills from a JSON search result, each field mapped by its SerializedName
 * key to a snake_case JSON name; the getters only read the fields.
 */
package com.brarelia.wizard.app.model.search;

import com.google.gson.annotations.SerializedName;

/**
 * A user found by the search server.
 */
public class User {
    @SerializedName("username")
    public String username;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("profile_pic_url")
    public String profilePicUrl;
    /**
     * An absent is_verified key leaves this primitive at false.
     */
    @SerializedName("is_verified")
    public boolean verified;

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public boolean isVerified() {
        return verified;
    }
}
