/*
 * A decoration that keeps the base behaviour: no offsets and no drawing.
 */
package com.syvara.yh.runtang.view

import androidx.recyclerview.widget.RecyclerView

class NoItemDecoration : RecyclerView.ItemDecoration()
