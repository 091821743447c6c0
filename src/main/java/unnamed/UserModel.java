/*
 * Holds one user as a serializable bean; it is read back from an Intent extra in
 * SubmitClickListener. Its fields are public and boxed, with plain getters and setters, so each
 * can be null. DataLayerTest stores one with only an id and reads every other field back as null.
 * imageList is a List and also survives a store and load unchanged.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The user entity, stored in table UserModel. The row with id "userProfile" is the app's own
 * profile.
 */
public class UserModel implements Serializable {
    /**
     * The key for getUserById and deleteUserById. SubmitClickListener gives a new user a random
     * UUID string here.
     */
    public String id;
    public String name;
    /**
     * A URI kept as text; SubmitClickListener writes an empty string when no image was picked.
     */
    public String profilePic;
    public String lastMessage;
    /**
     * getAllUsers orders on this field, newest first, with users whose date is null placed after
     * all dated ones.
     */
    public Date date;
    /**
     * Set from the form's readSwitch by SubmitClickListener.
     */
    public Boolean isUnReaded;
    /**
     * Set from the form's verifiedSwitch by SubmitClickListener.
     */
    public Boolean isVerified;
    public Boolean isMyProfile;
    public Long postCount;
    public Integer followStatus;
    public Long followerCount;
    public Long followingCount;
    public String desc;
    public String followedBy;
    /**
     * SubmitClickListener refuses to save an empty value here. name is filled from a separate
     * name-and-surname field.
     */
    public String userName;
    public List<String> imageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Boolean getIsUnReaded() {
        return isUnReaded;
    }

    public void setIsUnReaded(Boolean isUnReaded) {
        this.isUnReaded = isUnReaded;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public Boolean getIsMyProfile() {
        return isMyProfile;
    }

    public void setIsMyProfile(Boolean isMyProfile) {
        this.isMyProfile = isMyProfile;
    }

    public Long getPostCount() {
        return postCount;
    }

    public void setPostCount(Long postCount) {
        this.postCount = postCount;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public Long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Long followerCount) {
        this.followerCount = followerCount;
    }

    public Long getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(Long followingCount) {
        this.followingCount = followingCount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFollowedBy() {
        return followedBy;
    }

    public void setFollowedBy(String followedBy) {
        this.followedBy = followedBy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
