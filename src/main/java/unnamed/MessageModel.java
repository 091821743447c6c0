/*
 * Serializable data holder for one chat item, so it can travel in intent extras. Fields are boxed
 * so each can be null; MessageAdapter reads a null extraType as a plain message and a null
 * isMyMessage as the other user's.
 */
package unnamed;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of a chat, stored in table MessageModel; userId names the user of the chat.
 */
public class MessageModel implements Serializable {
    // extraType values; a message with extraType null is a text or photo message.
    public static final int EXTRA_TIME = 1;
    public static final int EXTRA_TYPING = 2;
    public static final int EXTRA_SEEN = 3;
    public static final int EXTRA_HEART = 4;

    public String id;
    public String userId;
    /**
     * Shown only for a plain message; heart, typing, time and seen items show no message text.
     */
    public String message;
    public Boolean isMyMessage;
    /**
     * Photo reference that Glide loads; it is shown only when extraType is null or 0.
     */
    public String photo;
    /**
     * Not read by MessageAdapter, which shows items in list order.
     */
    public Date date;
    public Integer extraType;
    /**
     * MessageAdapter puts this text in the label of an EXTRA_TIME item.
     */
    public String extraStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getIsMyMessage() {
        return isMyMessage;
    }

    public void setIsMyMessage(Boolean isMyMessage) {
        this.isMyMessage = isMyMessage;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getExtraType() {
        return extraType;
    }

    public void setExtraType(Integer extraType) {
        this.extraType = extraType;
    }

    public String getExtraStr() {
        return extraStr;
    }

    public void setExtraStr(String extraStr) {
        this.extraStr = extraStr;
    }
}
