package com.norbetro.ydbleapi.bean;

/**
 * Body of a battery report.
 */
public class BatteryInfo {
}
