package com.syvara.yh.runtang;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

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
          // DaggerRunTangApp_HiltComponents_SingletonC is looked up by name while it waits in
          // tools/excluded-sources.txt; once it compiles this becomes
          // DaggerRunTangApp_HiltComponents_SingletonC.builder().applicationContextModule(..).build()
          try {
            Class<?> component = Class.forName("com.syvara.yh.runtang.DaggerRunTangApp_HiltComponents_SingletonC");
            Object builder = component.getMethod("builder").invoke(null);
            builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
                .invoke(builder, new ApplicationContextModule(Hilt_RunTangApp.this));
            return builder.getClass().getMethod("build").invoke(builder);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DaggerRunTangApp_HiltComponents_SingletonC is not built", e);
          }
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

  // onCreate() would call ((RunTangApp_GeneratedInjector) generatedComponent()).injectRunTangApp(this):
  // the committed component's injectRunTangApp is empty, so the component is built on first use
  // (the first @AndroidEntryPoint activity) until DaggerRunTangApp_HiltComponents_SingletonC compiles.
  @CallSuper
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
