package com.syvara.yh.runtang.module.my.ui

import com.syvara.yh.runtang.bean.Rent
import com.zyyoona7.wheel.WheelView
import kotlin.jvm.internal.Ref

// Stores the wheel's current selection into the shared reference
private class ProfileWheelSelectionListener(private val currentItem: Ref.ObjectRef<Rent?>) : WheelView.OnItemSelectedListener<Rent> {
    /**
     * Overwrites on every scroll; data may be null, clearing the shared selection.
     */
    override fun onItemSelected(view: WheelView<Rent>?, data: Rent?, position: Int) {
        currentItem.element = data
    }
}
