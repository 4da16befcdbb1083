/*
 * Serializable holder for a uuid and four secret-related strings. Plain accessors set and return
 * them, with no checks and no derived values.
 */
package com.norbetro.ydbleapi.bean;

import java.io.Serializable;

public class UuidAndSecretInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms loadable after compatible class changes.
	 * Changing this number makes previously serialized objects fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -4905745818523558012L;
	/**
	 * All five strings start as null and are independent of each other, so a caller must set each
	 * one it needs.
	 */
	private String uuid;
	private String trans_secret;
	private String trans_secret_key;
	private String super_secret;
	private String trans_super_secret_key;

	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getTrans_secret() {
		return trans_secret;
	}
	public void setTrans_secret(String trans_secret) {
		this.trans_secret = trans_secret;
	}
	public String getTrans_secret_key() {
		return trans_secret_key;
	}
	public void setTrans_secret_key(String trans_secret_key) {
		this.trans_secret_key = trans_secret_key;
	}
	public String getSuper_secret() {
		return super_secret;
	}
	public void setSuper_secret(String super_secret) {
		this.super_secret = super_secret;
	}
	public String getTrans_super_secret_key() {
		return trans_super_secret_key;
	}
	public void setTrans_super_secret_key(String trans_super_secret_key) {
		this.trans_super_secret_key = trans_super_secret_key;
	}
}
