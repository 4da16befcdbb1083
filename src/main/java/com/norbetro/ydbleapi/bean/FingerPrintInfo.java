/*
 * Holds one fingerprint record: id and state values, the operation being applied and its stage,
 * and the raw template bytes with their length and CRC. It also carries a permission and several
 * related string ids. It is a mutable, serializable value whose getters and setters never check or
 * convert anything. toString gives a one-line summary that leaves out the template bytes and most
 * of the ids.
 */
package com.norbetro.ydbleapi.bean;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1, so serialized records stay readable across edits as long as
 * field types remain compatible. YDPermission must also be Serializable, or writing a record with
 * a non-null permission throws NotSerializableException.
 */
public class FingerPrintInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    private int fp_state;
    private String name;
    private int operation;
    private int operation_stage;

    /**
     * data_crc and template_length are stored separately from template_data. Nothing here checks
     * that the length matches the array or that the CRC matches its bytes.
     */
    private int data_crc;
    private int template_length;
    private byte[] template_data;
    private YDPermission permission;
    private String renter_id;
    private String fp_template_id;
    private String foreign_key;
    private String room_id;
    /**
     * fp_id and id are two separate int fields, each with its own accessors. Setting one leaves
     * the other unchanged, and both default to 0.
     */
    private int fp_id;
    /**
     * Being an Integer, unlike the int fields, this one can be null to mean not set, and toString
     * prints it as null.
     */
    private Integer back_rent_remind;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getOperation_stage() {
        return operation_stage;
    }

    public void setOperation_stage(int operation_stage) {
        this.operation_stage = operation_stage;
    }

    public int getData_crc() {
        return data_crc;
    }

    public void setData_crc(int data_crc) {
        this.data_crc = data_crc;
    }

    public int getTemplate_length() {
        return template_length;
    }

    public void setTemplate_length(int template_length) {
        this.template_length = template_length;
    }

    public byte[] getTemplate_data() {
        return template_data;
    }

    /**
     * The array is stored and returned by reference without copying. A change made through the
     * caller's array or through the getter's result is therefore seen by this object.
     */
    public void setTemplate_data(byte[] template_data) {
        this.template_data = template_data;
    }

    public YDPermission getPermission() {
        return permission;
    }

    public void setPermission(YDPermission permission) {
        this.permission = permission;
    }

    public String getRenter_id() {
        return renter_id;
    }

    public void setRenter_id(String renter_id) {
        this.renter_id = renter_id;
    }

    public String getFp_template_id() {
        return fp_template_id;
    }

    public void setFp_template_id(String fp_template_id) {
        this.fp_template_id = fp_template_id;
    }

    public int getFp_state() {
        return fp_state;
    }

    public void setFp_state(int fp_state) {
        this.fp_state = fp_state;
    }

    public String getForeign_key() {
        return foreign_key;
    }

    public void setForeign_key(String foreign_key) {
        this.foreign_key = foreign_key;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getFp_id() {
        return fp_id;
    }

    public void setFp_id(int fp_id) {
        this.fp_id = fp_id;
    }

    public Integer getBack_rent_remind() {
        return back_rent_remind;
    }

    public void setBack_rent_remind(Integer back_rent_remind) {
        this.back_rent_remind = back_rent_remind;
    }

    /**
     * Builds the text in a StringBuffer. Name and foreign_key are wrapped in single quotes, and a
     * null field prints as null. Permission is rendered through its own toString.
     */
    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("FingerPrintInfo{");
        buffer.append("fp_id=");
        buffer.append(id);
        buffer.append(", ");
        buffer.append("fp_state=");
        buffer.append(fp_state);
        buffer.append(", ");
        buffer.append("fp_name=");
        buffer.append("'").append(name).append("'");
        buffer.append(", ");
        buffer.append("permission=");
        buffer.append(permission);
        buffer.append(", ");
        buffer.append("operation=");
        buffer.append(operation);
        buffer.append(", ");
        buffer.append("operation_stage=");
        buffer.append(operation_stage);
        buffer.append(", ");
        buffer.append("foreign_key=");
        buffer.append("'").append(foreign_key).append("'");
        buffer.append(", ");
        buffer.append("back_rent_remind=");
        buffer.append(back_rent_remind);
        buffer.append("}");
        return buffer.toString();
    }
}
