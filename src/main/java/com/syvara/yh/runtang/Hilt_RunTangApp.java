package com.syvara.yh.runtang;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hand-written in place of what Hilt generates for the @HiltAndroidApp RunTangApp (hilt-android
 * 2.33-beta runtime): the Application holds the singleton component that every activity and
 * fragment component is built from.
 */
public abstract class Hilt_RunTangApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerRunTangApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_RunTangApp.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((RunTangApp_GeneratedInjector) generatedComponent()).injectRunTangApp(UnsafeCasts.<RunTangApp>unsafeCast(this));
    super.onCreate();
  }
}
