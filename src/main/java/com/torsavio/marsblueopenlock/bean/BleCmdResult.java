package com.torsavio.marsblueopenlock.bean;

import java.util.List;

/**
 * Body of appsdk/bleCmdResultBySdkToken: the lock's answers and the error status of the attempt
 * (0, or the state that ended it: 10 Bluetooth off, 22 device not found).
 */
public class BleCmdResult {
    private Long deviceId;
    private int errorStatus;
    private List<CommandData> commandResult;
    private String token;
    private String appId;

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setCommandResult(List<CommandData> commandResult) {
        this.commandResult = commandResult;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
