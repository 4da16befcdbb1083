/*
 * Holds three UUID strings in public static fields; none is final, so any code may reassign them.
 */
package com.torsavio.marsbluelock.ble;

public class GattAttributes {

    public static String MARS_PCBA_MEASUREMENT = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String MARS_PCBA_CHARACTERISTIC_CONFIG_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static String MARS_PCBA_CHARACTERISTIC_CONFIG = "0000fff3-0000-1000-8000-00805f9b34fb";


}
