/*
 * Shows a full-width popup at the bottom of the screen with three choices: pick from photos, take
 * a picture, or cancel. Construction inflates the layout, sets up the window and routes all three
 * TextViews to the single onClick. Showing it through showAtLocation(View) dims the host activity
 * to half alpha, and PopDismissListener restores full alpha on any dismissal, so the two must stay
 * paired. The photo and camera choices first request runtime permissions through RxPermissions,
 * and only then run the callbacks set by setOnPhotoClickListener and setOnCameraClickListener.
 */
package com.syvara.yh.runtang.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.syvara.core.photo.photopicker.OnPhotoPickListener
import com.syvara.yh.runtang.R
import com.tbruyelle.rxpermissions2.RxPermissions

class SelectPhotoOnlyPop constructor(private val mContext: Activity, private val mListener: OnPhotoPickListener) : PopupWindow(), View.OnClickListener {

    private var tv_photos: TextView? = null
    private var tv_camera: TextView? = null
    private var tv_cancel: TextView? = null

    private val convertView: View

    private var mTotalNum = 9

    private var mPhotoClickListener: (() -> Unit)? = null
    private var mCameraClickListener: (() -> Unit)? = null

    private var isActivityResult = false

    fun setActivityResult(activityResult: Boolean) {
        isActivityResult = activityResult
    }

    /**
     * Uses !!, so this throws if the layout has no tv_from_photos view; GONE also removes the
     * row's space from the layout.
     */
    fun isShowPhotos(show: Boolean) {
        if (show) {
            tv_photos!!.visibility = View.VISIBLE
        } else {
            tv_photos!!.visibility = View.GONE
        }
    }

    fun isShowCamera(show: Boolean) {
        if (show) {
            tv_camera!!.visibility = View.VISIBLE
        } else {
            tv_camera!!.visibility = View.GONE
        }
    }

    init {
        // Inflates against the first child of the activity's content frame with attachToRoot
        // false, so that parent only supplies layout params; the non-null cast throws if that
        // child is missing or not a ViewGroup.
        convertView = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.layout_pop_select_photo, (mContext.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as ViewGroup, false)
        contentView = convertView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.PopupBottomTranslate
        // Being focusable and outside-touchable lets the back key and taps outside the popup
        // dismiss it, and each dismissal reaches PopDismissListener.
        isFocusable = true
        isOutsideTouchable = true
        update()
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
        this.setBackgroundDrawable(ColorDrawable(0))
        this.setOnDismissListener(PopDismissListener())
        init()
    }

    private fun init() {
        tv_photos = convertView.findViewById(R.id.tv_from_photos)
        tv_camera = convertView.findViewById(R.id.tv_from_camera)
        tv_cancel = convertView.findViewById(R.id.tv_cancel)
        tv_camera?.text = "拍照"
        addListener()
    }

    private fun addListener() {
        tv_photos?.setOnClickListener(this)
        tv_camera?.setOnClickListener(this)
        tv_cancel?.setOnClickListener(this)
    }

    fun showAtLocation(parent: View) {
        // Dims before showing; the matching restore happens in PopDismissListener, not here.
        setBackgroundAlpha(mContext, 0.5f)
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    fun setOnPhotoClickListener(l: () -> Unit) {
        mPhotoClickListener = l
    }

    fun setOnCameraClickListener(l: () -> Unit) {
        mCameraClickListener = l
    }

    private inner class PopDismissListener : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            setBackgroundAlpha(mContext, 1.0f)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_from_photos -> {
                // The permission request is asynchronous, so dismiss below runs at once. The photo
                // callback fires later only if both permissions are granted, and a denial drops
                // the tap without feedback.
                RxPermissions(mContext)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe {
                            if (it) {
                                mPhotoClickListener?.invoke()
                            }
                        }
                dismiss()
            }
            R.id.tv_from_camera -> {
                // Follows the same flow as the photo branch, with CAMERA and write-storage
                // permissions gating the camera callback.
                RxPermissions(mContext)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe {
                            if (it) {
                                mCameraClickListener?.invoke()
                            }
                        }
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    fun setTotalPhoto(number: Int) {
        mTotalNum = number
    }

    companion object {
        // Dims the activity window behind the popup; 1.0 restores it
        fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
            val lp = activity.window.attributes
            lp!!.alpha = bgAlpha
            // The comparison is exact. For example, 0.5f adds FLAG_DIM_BEHIND, and only exactly 1f
            // clears it, so any other value keeps the dim flag.
            if (bgAlpha == 1f) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // Writing the attributes back applies the new alpha; changing lp alone changes nothing
            // on screen.
            activity.window.attributes = lp
        }
    }
}
