package com.syvara.core.app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 承载 {@link BaseFragment} 的 Activity；BaseFragment.onBack 经它的返回键逻辑退出页面。
 */
public class ContainerActivity extends AppCompatActivity {
}
