/*
 * Serializable holder in which openDoor and setTime each hold one ExecutedsBean, unexecuteds holds
 * a list of them, and each bean pairs a commandId with a list of command strings.
 */
package com.torsavio.marsbluelock.bean;

import java.io.Serializable;
import java.util.List;

public class LockData implements Serializable {

    private ExecutedsBean openDoor;
    private ExecutedsBean setTime;
    private List<ExecutedsBean> unexecuteds;

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<ExecutedsBean> getUnexecuteds() {
        return unexecuteds;
    }

    public void setUnexecuteds(List<ExecutedsBean> unexecuteds) {
        this.unexecuteds = unexecuteds;
    }

    public ExecutedsBean getOpenDoor() {
        return openDoor;
    }

    public void setOpenDoor(ExecutedsBean openDoor) {
        this.openDoor = openDoor;
    }

    public ExecutedsBean getSetTime() {
        return setTime;
    }

    public void setSetTime(ExecutedsBean setTime) {
        this.setTime = setTime;
    }

    /**
     * Static nested, so it can be built without a LockData; it is Serializable too, because
     * serializing a LockData also writes out the beans its fields hold.
     */
    public static class ExecutedsBean implements Serializable {
        private List<String> command;
        private String commandId;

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
    }
}
