/*
 * Holds one lock password record as mutable fields with plain accessors: numeric codes for
 * operation, stage, state and notify, plus name, label, value, author and a YDPermission. Several
 * fields start with non-zero defaults rather than 0 or null. judgeSupportBackRent fills
 * back_rent_remind for two device models only when it has not been set. The class implements
 * Serializable, so Java serialization writes its fields along with the object.
 */
package com.norbetro.ydbleapi.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LockPasswordInfo implements Serializable {

	/**
	 * Operation codes run from 1 to 5, so an unset int operation (0) matches none of them.
	 */
	public final static int ADD_OPERATION = 1;
	public final static int DEL_OPERATION = 2;
	public final static int UPDATE_OPERATION = 3;
	public final static int FROZEN_OPERATION = 4;
	public final static int UNFROZEN_OPERATION = 5;

	/**
	 * Stage codes 1 to 3; operation_stage has no default and stays 0 until set.
	 */
	public final static int STAGE_GOING = 1;
	public final static int STAGE_FAILED = 2;
	public final static int STAGE_SUCCSS = 3;


	/**
	 * Both are validity values. STAGE_INVALID, which is 2, is also the starting value of
	 * pwd_state.
	 */
	public final static int STATE_VALID = 1;
	public final static int STAGE_INVALID = 2;


	/**
	 * Usage state codes run from 1 to 5; none of them is 0.
	 */
	public final static int PWD_STATE_INIT = 1;
	public final static int PWD_STATE_IN_USE = 2;
	public final static int PWD_STATE_WILL_USE = 3;
	public final static int PWD_STATE_OUT_OF_PERMISSION = 4;
	public final static int PWD_STATE_UNDER_FROZEN = 5;

	/**
	 * There is no 0 flag: on is 1 and off is 2, and notify starts at off.
	 */
	public final static int NOTIFY_ON = 1;
	public final static int NOTIFY_OFF = 2;

	/**
	 * 密码已添加
	 */
	public final static int PASSWORD_STATUS_ADD_SUCCESS = 3;

	private int id;
	/**
	 * Starts as an empty string, so getName returns "" rather than null unless setName(null) is
	 * called. The other strings start as null.
	 */
	private String name = "";
	private String myLabel;
	private long time;
	private String description;
	private String pwdValue;
	private String authBy;
	private int is_default;
	private int operation;
	private int operation_stage;
	private int permission_state;
	/**
	 * Starts at 3. The same number is used by STAGE_SUCCSS and UPDATE_OPERATION, so compare it
	 * only against the status constant.
	 */
	private int status = PASSWORD_STATUS_ADD_SUCCESS;
	/**
	 * Starts at STAGE_INVALID, that is 2, until a setter or deserialization replaces it.
	 */
	private int pwd_state = STAGE_INVALID;
	private int notify = NOTIFY_OFF;
	private YDPermission permission;

	/**
	 * It is boxed so that null can mean "not set". judgeSupportBackRent depends on that null to
	 * decide whether to apply its default.
	 */
	private Integer back_rent_remind;//能否展示归还提醒

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMyLabel() {
		return myLabel;
	}

	public void setMyLabel(String myLabel) {
		this.myLabel = myLabel;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPwdValue() {
		return pwdValue;
	}

	public void setPwdValue(String pwdValue) {
		this.pwdValue = pwdValue;
	}

	public String getAuthBy() {
		return authBy;
	}

	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}

	public int getIs_default() {
		return is_default;
	}

	public void setIs_default(int is_default) {
		this.is_default = is_default;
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

	public int getPermission_state() {
		return permission_state;
	}

	public void setPermission_state(int permission_state) {
		this.permission_state = permission_state;
	}


	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPwd_state() {
		return pwd_state;
	}

	public void setPwd_state(int pwd_state) {
		this.pwd_state = pwd_state;
	}

	public int getNotify() {
		return notify;
	}

	public void setNotify(int notify) {
		this.notify = notify;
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

	/**
	 * For either of the two listed model strings, sets back_rent_remind to 1 only if it is still
	 * null. Any value already set, including 0, is kept. For example, model matches and the field
	 * is null gives 1, while model matches and the field is 0 leaves 0. Other models, and a null
	 * deviceModel (TextUtils.equals returns false), change nothing.
	 */
	public void judgeSupportBackRent(String deviceModel) {
		// 这些机型未设置时默认展示归还提醒
		if(TextUtils.equals(deviceModel, "DSL-PB10") || TextUtils.equals(deviceModel, "DSL-PB11")){
			if(back_rent_remind == null){
				back_rent_remind = 1;
			}
		}
	}

	/**
	 * Joins every field into one string. Null strings print as the word null, and permission
	 * prints through its own toString.
	 */
	@Override
	public String toString() {
		return "LockPasswordInfo{" +
				"id=" + id +
				", name='" + name + '\'' +
				", myLabel='" + myLabel + '\'' +
				", time=" + time +
				", description='" + description + '\'' +
				", pwdValue='" + pwdValue + '\'' +
				", authBy='" + authBy + '\'' +
				", is_default=" + is_default +
				", operation=" + operation +
				", operation_stage=" + operation_stage +
				", permission_state=" + permission_state +
				", status=" + status +
				", pwd_state=" + pwd_state +
				", notify=" + notify +
				", permission=" + permission +
				", back_rent_remind=" + back_rent_remind +
				'}';
	}
}
