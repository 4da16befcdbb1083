/*
 * Holds one device's command payloads as Serializable beans: a list in unexecuteds plus two single
 * entries, openDoor and setTime. All three use the nested ExecutedsBean shape, an id with a list
 * of command strings, and each accessor reads or replaces its field directly.
 */
package com.torsavio.marsblueopenlock.bean;

import java.io.Serializable;
import java.util.List;

public class LockData implements Serializable {

    /**
     * The getter hands back this same list instance, not a copy, so callers share it.
     */
    private List<ExecutedsBean> unexecuteds;
    private ExecutedsBean openDoor;
    private ExecutedsBean setTime;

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
     * Nested static and Serializable, so instances can be written out together with the outer
     * LockData.
     */
    public static class ExecutedsBean implements Serializable {
        private String commandId;
        private List<String> command;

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
