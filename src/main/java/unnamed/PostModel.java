/*
 * Holds one feed post as a plain serializable bean. Its fields are public and boxed, and each
 * getter and setter only reads or assigns one of them. Every field is a reference type, so any of
 * them can be null; DataLayerTest stores a post with only an id and reads it back with every other
 * field still null. Pictures and the time are kept as strings rather than Uri or Date objects.
 */
package unnamed;

import java.io.Serializable;

/**
 * One post of the feed, stored in table PostModel.
 */
public class PostModel implements Serializable {
    /**
     * The key the DAO finds and deletes posts by, through getPostById and deletePostById. The
     * test's bare post "p0" shows that a post stores with no other field set.
     */
    public String id;
    public String name;
    public String content;
    /**
     * A boxed Long, so null (no count set) differs from 0. Any caller that unboxes it must check
     * for null first.
     */
    public Long likeCount;
    public String likePerson;
    public Long commentCount;
    /**
     * Four fixed comment slots rather than a list, matching the four comment text views of
     * PostViewHolder. A post therefore holds at most four comments, and the commenter fields below
     * follow the same numbering.
     */
    public String comment;
    public String comment2;
    public String comment3;
    public String comment4;
    public String commentPerson;
    public String commentPerson2;
    public String commentPerson3;
    public String commentPerson4;
    public String location;
    /**
     * Stored as plain text, so the model neither parses it nor checks its format.
     */
    public String time;
    public String profilePicUri;
    public String postPicUri;
    /**
     * Has three states: null, true and false. DataLayerTest sets it to true, saves it with
     * updatePost and reads true back.
     */
    public Boolean isLiked;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikePerson() {
        return likePerson;
    }

    public void setLikePerson(String likePerson) {
        this.likePerson = likePerson;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment2() {
        return comment2;
    }

    public void setComment2(String comment2) {
        this.comment2 = comment2;
    }

    public String getComment3() {
        return comment3;
    }

    public void setComment3(String comment3) {
        this.comment3 = comment3;
    }

    public String getComment4() {
        return comment4;
    }

    public void setComment4(String comment4) {
        this.comment4 = comment4;
    }

    public String getCommentPerson() {
        return commentPerson;
    }

    public void setCommentPerson(String commentPerson) {
        this.commentPerson = commentPerson;
    }

    public String getCommentPerson2() {
        return commentPerson2;
    }

    public void setCommentPerson2(String commentPerson2) {
        this.commentPerson2 = commentPerson2;
    }

    public String getCommentPerson3() {
        return commentPerson3;
    }

    public void setCommentPerson3(String commentPerson3) {
        this.commentPerson3 = commentPerson3;
    }

    public String getCommentPerson4() {
        return commentPerson4;
    }

    public void setCommentPerson4(String commentPerson4) {
        this.commentPerson4 = commentPerson4;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProfilePicUri() {
        return profilePicUri;
    }

    public void setProfilePicUri(String profilePicUri) {
        this.profilePicUri = profilePicUri;
    }

    public String getPostPicUri() {
        return postPicUri;
    }

    public void setPostPicUri(String postPicUri) {
        this.postPicUri = postPicUri;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }
}
