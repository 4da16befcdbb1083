package com.syvara.yh.runtang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.databinding.LayoutCallKefuBinding;

/**
 * Dialogs of the app's own screens.
 */
public class DialogHelper {

    /**
     * A bottom sheet listing the adapter's items (layout_call_kefu), closed by its cancel text.
     */
    public static void showChooseListDialog(Activity activity, BaseQuickAdapter<?, ?> adapter) {
        LayoutCallKefuBinding binding = LayoutCallKefuBinding.inflate(activity.getLayoutInflater());
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setAdapter(adapter);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.PopupBottomTranslate);
        }
        dialog.show();
    }
}
