/*
 * Defines the serializable data holder for one device's command set: the device's MAC and id, a
 * password record, a list of ordered command items and a separate open-door command item. The two
 * nested classes give the shapes of the password record and of each command item. Every accessor
 * reads or replaces a field directly, with no checks or copying, so a null field stays null until
 * a setter fills it.
 */
package com.torsavio.marsblueopenlock.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All fields are object types, so any field that was never set reads back as null, including
 * deviceId.
 */
public class CommandInfoData implements Serializable {


    private String deviceMac;
    private Long deviceId;
    private PasswordInfoMode passwordInfo;
    /**
     * The getter returns this same List instance, so changes a caller makes to it are seen by
     * every later reader of this object.
     */
    private List<CommandItemMode> blueOrderList;
    /**
     * Uses the same item shape as the list entries but is kept in its own field, apart from
     * blueOrderList.
     */
    private CommandItemMode openDoorCmd;

    public PasswordInfoMode getPasswordInfo() {
        return passwordInfo;
    }

    public void setPasswordInfo(PasswordInfoMode passwordInfo) {
        this.passwordInfo = passwordInfo;
    }

    public List<CommandItemMode> getBlueOrderList() {
        return blueOrderList;
    }

    public void setBlueOrderList(List<CommandItemMode> blueOrderList) {
        this.blueOrderList = blueOrderList;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public CommandItemMode getOpenDoorCmd() {
        return openDoorCmd;
    }

    public void setOpenDoorCmd(CommandItemMode openDoorCmd) {
        this.openDoorCmd = openDoorCmd;
    }


    /**
     * Also Serializable, so it can be written out together with the outer object.
     */
    public static class PasswordInfoMode implements Serializable {

        /**
         * A boxed Long, so an unset end time reads as null, not 0.
         */
        private Long endTimestamp;
        private Long pwdId;
        private String pwdStatus;

        public Long getEndTimestamp() {
            return endTimestamp;
        }

        public void setEndTimestamp(Long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public Long getPwdId() {
            return pwdId;
        }

        public void setPwdId(Long pwdId) {
            this.pwdId = pwdId;
        }

        public String getPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(String pwdStatus) {
            this.pwdStatus = pwdStatus;
        }
    }

    /**
     * Holds an id, a single cmd string and a list of command strings; nothing here ties cmd to the
     * list or keeps them in step.
     */
    public static class CommandItemMode implements Serializable {
        private String commandId;
        private String cmd;
        private List<String> command;

        public List<String> getCommand() {
            return command;
        }

        public void setCommand(List<String> command) {
            this.command = command;
        }

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getCommandId() {
            return commandId;
        }

        public void setCommandId(String commandId) {
            this.commandId = commandId;
        }
    }


}
