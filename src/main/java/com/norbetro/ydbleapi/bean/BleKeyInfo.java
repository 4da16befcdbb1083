package com.norbetro.ydbleapi.bean;

/**
 * The user's Bluetooth key for one lock as the cloud sends it; token and aesSecret arrive
 * encrypted and are replaced by their clear text (AesUtil.cbcDecrypt with the crypt secret).
 */
public class BleKeyInfo {
    private int id;
    private String uuid;
    private String token;
    private String aesSecret;
    private int permission_status;
    private int is_default;
    private YDPermission permission;
    private Integer back_rent_remind;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAesSecret() {
        return aesSecret;
    }

    public void setAesSecret(String aesSecret) {
        this.aesSecret = aesSecret;
    }

    public int getPermission_status() {
        return permission_status;
    }

    public void setPermission_status(int permission_status) {
        this.permission_status = permission_status;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public YDPermission getPermission() {
        return permission;
    }

    public void setPermission(YDPermission permission) {
        this.permission = permission;
    }

    public Integer getBack_rent_remind() {
        return back_rent_remind;
    }

    public void setBack_rent_remind(Integer back_rent_remind) {
        this.back_rent_remind = back_rent_remind;
    }
}
