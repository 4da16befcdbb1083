package com.norbetro.ydbleapi.bean;

/**
 * User the access token belongs to.
 */
public class UserInfo {
}
