/*
 * Displays the layout held by a view binding and looks up the text_btn button to attach a click
 * listener.
 */
package com.syvara.yh.runtang.module.text

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.databinding.ActivityTextBinding

class TextActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val mBinding by lazy { ActivityTextBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        findViewById<Button>(R.id.text_btn).setOnClickListener {
        }
    }
}
