package com.norbetro.ydbleapi.bean;

/**
 * Body of the fingerprint-added notice.
 */
public class AddFpFinishInfo {
}
