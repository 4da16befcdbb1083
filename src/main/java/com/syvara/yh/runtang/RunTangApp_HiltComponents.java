package com.syvara.yh.runtang;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hand-written in place of the Hilt-generated holder of RunTangApp's component classes, which the
 * committed DaggerRunTangApp_HiltComponents_SingletonC extends: one abstract class per component,
 * implementing the hilt-android 2.33-beta entry points its managers cast to and every
 * *_GeneratedInjector of that scope. No Dagger annotations: no annotation processor runs.
 */
public final class RunTangApp_HiltComponents {
  private RunTangApp_HiltComponents() {
  }

  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      RunTangApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      com.syvara.yh.runtang.base.web.CommonWebActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.house.ui.HouseDetailActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.house.ui.MoreHouseActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.im.TUIC2CChatActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.lock.AdvertisingActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.login.ui.LoginPasswordActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.login.ui.RegisterActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.main.MainActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.main.SearchFilterActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.main.SearchFilterNewActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.main.SearchHouseActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.main.SplashActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.MyContractActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.ShowPDFActivity_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.UserCenterActivity_GeneratedInjector,
      com.syvara.yh.runtang.version.VersionActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      com.syvara.yh.runtang.base.web.CommonWebFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.community.CommunityFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.community.SecondHandFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.community.TopicFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.house.ui.HouseFragmentNew_GeneratedInjector,
      com.syvara.yh.runtang.module.house.ui.HouseFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.house.ui.MoreHouseFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.life.ui.CategoryListFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.life.ui.CommodityFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.life.ui.LifeFragment2_GeneratedInjector,
      com.syvara.yh.runtang.module.life.ui.MerchantFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.main.SearchHouseFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.ContractFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.ConventionFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.ProfileFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.RepairFragment_GeneratedInjector,
      com.syvara.yh.runtang.module.my.ui.RightFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public interface Builder extends ViewModelComponentBuilder {
    }
  }
}
