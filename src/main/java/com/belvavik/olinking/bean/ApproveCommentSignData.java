/*
 * Serializable signature data nested in an approval comment. It holds an id, a content string, an
 * int position, an int state and a trackId, all stored as given with no validation.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ApproveCommentSignData implements Serializable {
    private String id;
    /**
     * An opaque string that this class neither decodes nor checks.
     */
    private String content;
    private int signaturePosition;
    private int state;
    private String trackId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSignaturePosition() {
        return signaturePosition;
    }

    public void setSignaturePosition(int signaturePosition) {
        this.signaturePosition = signaturePosition;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
