/*
 * Holds one password record as mutable fields with camelCase names and plain getters and setters.
 * Unlike LockPasswordInfo, it sets no defaults and is not Serializable. Numbers therefore start at
 * 0 and strings at null until they are set.
 */
package com.norbetro.ydbleapi.bean;

public class PasswordInfo {

    /**
     * A long with no default, so it reads 0 until set. It is stored exactly as given, with no unit
     * conversion.
     */
    private long createTime;
    private int id;
    private int isDefault;
    /**
     * Reads 0 until set. LockPasswordInfo's operation constants start at 1, so 0 matches none of
     * them.
     */
    private int actionType;
    private int actionStatus;
    private int permissionStatus;
    /**
     * Starts at 0 here, whereas LockPasswordInfo's status starts at 3.
     */
    private int status;
    /**
     * Reads 0 until set. LockPasswordInfo's NOTIFY_ON and NOTIFY_OFF are 1 and 2, so 0 equals
     * neither.
     */
    private int isNotify;
    /**
     * A plain int with no range check; a negative value is stored as given.
     */
    private int stayTime;
    /**
     * The name, description, value and authorizer strings all start as null, unlike
     * LockPasswordInfo's name, which starts as "".
     */
    private String pwdName;
    private String pwdDescription;
    private String pwdValue;
    private String authorizer;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public int getPermissionStatus() {
        return permissionStatus;
    }

    public void setPermissionStatus(int permissionStatus) {
        this.permissionStatus = permissionStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(int isNotify) {
        this.isNotify = isNotify;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public String getPwdName() {
        return pwdName;
    }

    public void setPwdName(String pwdName) {
        this.pwdName = pwdName;
    }

    public String getPwdDescription() {
        return pwdDescription;
    }

    public void setPwdDescription(String pwdDescription) {
        this.pwdDescription = pwdDescription;
    }

    public String getPwdValue() {
        return pwdValue;
    }

    public void setPwdValue(String pwdValue) {
        this.pwdValue = pwdValue;
    }

    public String getAuthorizer() {
        return authorizer;
    }

    public void setAuthorizer(String authorizer) {
        this.authorizer = authorizer;
    }
}
