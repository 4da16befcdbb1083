/*
 * Serializable record of one lock operation: when it happened, its source code and name, and the
 * voltage kept as a string.
 */
package com.norbetro.ydbleapi.bean.ydv3;

import java.io.Serializable;

public class LockEventInfo implements Serializable {
    public long time; //操作时间
    public int source_id; //操作码
    public String source_name;//操作类型
    public String voltage; //电压

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The accessors for source_id are named getSourceid and setSourceid rather than after the
     * field; the public field can also be read directly.
     */
    public int getSourceid() {
        return source_id;
    }

    public void setSourceid(int source_id) {
        this.source_id = source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
