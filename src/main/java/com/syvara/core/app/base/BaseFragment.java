package com.syvara.core.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syvara.core.R;
import com.syvara.core.utils.DialogUtils;
import com.syvara.core.utils.ToastUtils;
import com.syvara.core.weight.MultipleStatusView;

import java.lang.ref.WeakReference;

/**
 * IView视图的基类
 */
public abstract class BaseFragment extends Fragment implements IView, View.OnTouchListener {
    //Log使用的tag
    protected String TAG;
    //Activity的上下文
    protected Activity mActivity;
    protected Context mContext;
    //是否需要使用多种布局切换视图
    protected MultipleStatusView multipleStatusView = null;
    protected boolean isViewCreated = false;
    private boolean isVisible = false;
    private boolean isDataInit = true;

    //本地视图
    private View mRootView;
    //Handler
    protected BaseHandler mBaseHandler;

    @Override
    public void onAttach(Context context) {
        // The host must be an Activity, or this cast throws ClassCastException during attach.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Lifecycle", "onCreate--" + getClass().getSimpleName());
        // On recreation after process death, every restored fragment is popped from the back
        // stack; any failure, such as a null activity, is swallowed.
        if (savedInstanceState != null) {
            try {
                getActivity().getSupportFragmentManager().popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("Lifecycle", "onStart--" + getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only a fresh inflate happens here; mRootView is never assigned in this class, so a
        // layout id of -1 returns null and the fragment gets no view.
        if (mRootView == null && getLayoutId() != -1) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Consumes every touch on the root view so taps do not fall through to a fragment stacked
        // underneath.
        view.setOnTouchListener(this);
        //强制为竖屏
        mActivity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // TAG stays null until the view is created, so it must not be used in onAttach or
        // onCreate.
        TAG = getClass().getSimpleName();
        //初始化传入参数
        getBundle(getArguments());
        initView(view, savedInstanceState);
        // Set only after initView finishes, so a lazy load never runs against a half-built view.
        isViewCreated = true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the visible hint arrived before the view existed; whichever of the
        // two callbacks comes last triggers the load.
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops pending messages and the fragment reference so queued messages are not delivered
        // after destroy.
        if (mBaseHandler != null) {
            mBaseHandler.recycler();
            mBaseHandler = null;
        }
        //取消该弹窗
        hideLoading();
    }

    private void lazyLoad() {
        // Runs loadData at most once: it needs a created view, a visible hint and the first-time
        // flag, and clears all three afterwards so later visibility changes do not reload.
        if (isViewCreated && (isVisible || getUserVisibleHint()) && isDataInit) {
            loadData();
            isViewCreated = false;
            isVisible = false;
            isDataInit = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 隐藏输入法
     */
    protected void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // Each of these can be null when nothing has focus; the keyboard is hidden only when a
        // focused window token exists.
        if (inputMethodManager != null && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showLoading(String hint) {
        try {
            DialogUtils.showLoadingDialog(mContext, hint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            DialogUtils.hideLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stateError() {
        if (multipleStatusView != null) {
            multipleStatusView.showError();
        }
    }

    @Override
    public void stateNoNetWork() {
        if (multipleStatusView != null) {
            multipleStatusView.showNoNetwork();
        }
    }

    @Override
    public void stateEmpty() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void stateLoading() {
        if (multipleStatusView != null) {
            multipleStatusView.showLoading();
        }
    }

    @Override
    public void stateMain() {
        if (multipleStatusView != null) {
            multipleStatusView.showContent();
        }
    }

    /**
     * 结束本页面
     */
    protected void finishFragment() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }


    /**
     * 切换Fragment
     *
     * @param id       切换Fragment的ID
     * @param fragment 切换的Fragment
     */
    protected void switchFragment(int id, BaseFragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The class name is used as the tag, so two instances of the same class share one tag.
        transaction.replace(id, fragment,
                fragment.getClass().getCanonicalName());
        transaction.commit();
    }


    /**
     * 短时间显示字符串的提示
     *
     * @param message 需要提示的信息
     */
    protected void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(mActivity, message);
        }
    }

    /**
     * 短时间显示字符串的提示
     *
     * @param resId 需要提示的信息
     */
    protected void showToast(int resId) {
        ToastUtils.showToast(mActivity, resId);
    }

    /**
     * 退出自己Fragment
     */
    public void exitSelf() {
        final FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The animations have to be set before remove so they apply to this removal.
        transaction.setCustomAnimations(R.anim.bottom_in, R.anim.bottom_out);
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * 布局文件的Id
     *
     * @return 布局文件
     */
    public abstract int getLayoutId();


    /**
     * 返回父类视图
     */
    protected void onBack() {
        if (mActivity instanceof ContainerActivity) {
            ((ContainerActivity) mActivity).onBackPressed();
        } else {
            mActivity.onBackPressed();
        }
    }

    /**
     * 返回页面需要被销毁时触发
     *
     * @return boolean
     */
    public boolean isBackPressed() {
        return false;
    }

    /**
     * 初始化视图及数据
     *
     * @param rootView           根视图
     * @param savedInstanceState Bundle
     */
    public abstract void initView(View rootView, @Nullable Bundle savedInstanceState);


    /**
     * 初始化Bundle数据
     *
     * @param bundle Bundle
     */
    public void getBundle(Bundle bundle) {

    }

    /**
     * 返回布局视图
     *
     * @return view
     */
    public View getLayoutView() {
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Handler处理
     *
     * @param msg Message
     */
    protected void handlerMessage(android.os.Message msg) {
    }

    public static class BaseHandler extends Handler{

        private WeakReference<BaseFragment> mWeakReference;

        /**
         * A null fragment leaves the reference unset, and handleMessage then ignores every
         * message.
         */
        public BaseHandler(BaseFragment fragment){
            if (fragment != null)
                mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The fragment is held weakly, so a collected or recycled fragment silently drops the
            // message.
            if (mWeakReference != null && mWeakReference.get() != null)
                mWeakReference.get().handlerMessage(msg);
        }

        public void recycler() {
            removeCallbacksAndMessages(null);
            if (mWeakReference != null) {
                // 取消弱引用持有的Fragment对象
                mWeakReference = null;
            }
        }

    }

    /**
     * 数据初始化
     */
    protected void loadData() {
    }

}
