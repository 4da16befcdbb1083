package com.torsavio.marsblueopenlock.bean;

import java.util.List;

/**
 * The lock's answer to one command: the command's id and cmd, the answer's hex fragments in order,
 * and the business type (1 set time, 2 unexecuted command, 3 open door).
 */
public class CommandData {
    private String commandId;
    private List<String> command;
    private int commandBizType;
    private Long deviceId;
    private String cmd;

    public String getCommandId() {
        return commandId;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public List<String> getCommand() {
        return command;
    }

    public void setCommand(List<String> command) {
        this.command = command;
    }

    public int getCommandBizType() {
        return commandBizType;
    }

    public void setCommandBizType(int commandBizType) {
        this.commandBizType = commandBizType;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
