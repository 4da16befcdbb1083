package com.norbetro.ydbleapi.bean;

/**
 * Body of an NFC card list sync.
 */
public class SyncNFCListReq {
}
