package kd.bos.log.api;

import java.util.Date;

// kd.bos stand-in.
public class AppLogInfo {
    private Long userID;
    private Long orgID;
    private String bizAppID;
    private String bizObjID;
    private String opName;
    private String opDescription;
    private Date opTime;
    public void setUserID(Long userID) { this.userID = userID; }
    public void setOrgID(Long orgID) { this.orgID = orgID; }
    public void setBizAppID(String bizAppID) { this.bizAppID = bizAppID; }
    public void setBizObjID(String bizObjID) { this.bizObjID = bizObjID; }
    public void setOpName(String opName) { this.opName = opName; }
    public void setOpDescription(String opDescription) { this.opDescription = opDescription; }
    public void setOpTime(Date opTime) { this.opTime = opTime; }
    @Override
    public String toString() {
        return "userID=" + this.userID + ", orgID=" + this.orgID + ", bizAppID=" + this.bizAppID + ", bizObjID=" + this.bizObjID
                + ", opName=" + this.opName + ", opDescription=" + this.opDescription + ", opTime=" + this.opTime;
    }
}
