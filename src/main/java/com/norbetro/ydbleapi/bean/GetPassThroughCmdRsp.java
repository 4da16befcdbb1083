/*
 * Holds one command record: an int id, an op string, a raw string and an OpArgs holding an id and
 * a foreign key. The accessors store values without checks. toString prints every field and nests
 * OpArgs through its own toString.
 */
package com.norbetro.ydbleapi.bean;

public class GetPassThroughCmdRsp {
    private int id;
    private String op;
    private String raw;
    private OpArgs op_args;
    /**
     * OpArgs is a non-static inner class, so each instance belongs to an enclosing
     * GetPassThroughCmdRsp and must be created through one, as outer.new OpArgs().
     */
    public class OpArgs {
        public String id;
        public String foreign_key;

        @Override
        public String toString() {
            return "OpArgs{" +
                    "id='" + id + '\'' +
                    ", foreign_key='" + foreign_key + '\'' +
                    '}';
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public OpArgs getOp_args() {
        return op_args;
    }

    public void setOp_args(OpArgs op_args) {
        this.op_args = op_args;
    }

    /**
     * An op_args that was never set prints as null.
     */
    @Override
    public String toString() {
        return "GetPassThroughCmdRsp{" +
                "id=" + id +
                ", op='" + op + '\'' +
                ", raw='" + raw + '\'' +
                ", op_args=" + op_args +
                '}';
    }
}
