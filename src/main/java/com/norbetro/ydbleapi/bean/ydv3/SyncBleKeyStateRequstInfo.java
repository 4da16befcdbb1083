package com.norbetro.ydbleapi.bean.ydv3;

/**
 * Body of a Bluetooth key state sync.
 */
public class SyncBleKeyStateRequstInfo {
}
