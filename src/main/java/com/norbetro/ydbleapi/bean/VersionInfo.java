package com.norbetro.ydbleapi.bean;

/**
 * Firmware versions of a lock (hardware_info.versions).
 */
public class VersionInfo {
}
