package com.norbetro.ydbleapi.bean;

/**
 * Body of a fingerprint list sync.
 */
public class SyncFpListInfo {
}
