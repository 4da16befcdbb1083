// Stand-in for WheelView's entry interface (WheelView is not served by any registry): the text a
// wheel shows for an entry.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
