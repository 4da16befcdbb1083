/*
 * Holds three BLE UUID strings, one service and two characteristics, each a 16-bit value in
 * Bluetooth base UUID form.
 */
package com.torsavio.marsblueopenlock.ble;

public class GattAttributes {

    public static String MARS_PCBA_MEASUREMENT = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String MARS_PCBA_CHARACTERISTIC_CONFIG = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static String MARS_PCBA_CHARACTERISTIC_CONFIG_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
}
