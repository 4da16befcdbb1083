/*
 * Starts rotation animations on a view, each method building and starting its own ObjectAnimator
 * on the rotation property with fixed angles; nothing is kept between calls.
 */
package com.fennolia.base.util;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {

    /**
     * 旋转开始动画
     */
    public static void RotateStart(View view, long milliseconds, int repeatCount) {

        // Runs 90 to 180 degrees; a repeatCount of 2 plays this quarter turn three times, each
        // restarting at 90.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 90f, 180f);
        animator.setDuration(milliseconds);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    /**
     * 旋转
     */
    public static void RotateEnd(View view, long milliseconds, int repeatCount) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 90f);
        animator.setDuration(milliseconds);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    /**
     * 旋转
     */
    public static void RotateDown(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        animator.setDuration(200);
        animator.setRepeatCount(0);
        animator.start();
    }


    /**
     * 旋转
     */
    public static void RotateUp(View view) {
        // Ending at 360 looks the same as 0, so RotateDown then RotateUp turns the view over and
        // back upright.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 180f, 360f);
        animator.setDuration(200);
        animator.setRepeatCount(0);
        animator.start();
    }

}
