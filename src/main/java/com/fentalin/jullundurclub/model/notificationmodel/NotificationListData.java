/*
 * One notification as read by Gson: its id, subject, message, send time, status and attached file
 * names. It is Serializable, so it can be passed whole as an Intent or Bundle extra.
 */
package com.fentalin.jullundurclub.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationListData implements Serializable {
    @SerializedName("filename")
    private List<String> mFilename;
    @SerializedName("id")
    private String mId;
    @SerializedName("msg")
    private String mMsg;
    /**
     * The sent_on value is kept as the raw string from the server; no parsing or time zone is
     * applied here.
     */
    @SerializedName("sent_on")
    private String mSentOn;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("subject")
    private String mSubject;

    public List<String> getFilename() {
        return mFilename;
    }

    public String getId() {
        return mId;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getSentOn() {
        return mSentOn;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getSubject() {
        return mSubject;
    }

    /**
     * Setters exist only for filename, id, msg and subject; sentOn and status are filled only when
     * Gson reads a reply.
     */
    public void setFilename(List<String> mFilename) {
        this.mFilename = mFilename;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public void setSubject(String mSubject) {
        this.mSubject = mSubject;
    }
}
