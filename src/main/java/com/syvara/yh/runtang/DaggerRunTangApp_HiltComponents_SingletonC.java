/*
 * Builds the app-wide object graph for Hilt and creates the nested activity, fragment, view,
 * service and view-model scopes from it. The root scope lazily creates one shared set of network
 * objects and stores each behind its own lock: three interceptors, an OkHttpClient, two Retrofit
 * instances that differ only in their converter factory, and the ApiService and AuthService built
 * on them. Activity and fragment scopes wrap those services in new ApiRepository and
 * AuthRepository objects, inject them into a few screens, and offer a map from view-model class
 * name to a provider of that view model's assisted factory. A SwitchingProvider maps an integer id
 * to the matching factory method, so each provider is a small object created on first request. The
 * builder must be given an ApplicationContextModule before build, while the other modules default
 * to new instances.
 */
package com.syvara.yh.runtang;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvara.yh.runtang.apiservice.ApiRepository;
import com.syvara.yh.runtang.apiservice.ApiService;
import com.syvara.yh.runtang.apiservice.AuthRepository;
import com.syvara.yh.runtang.apiservice.AuthService;
import com.syvara.yh.runtang.base.web.CommonWebActivity;
import com.syvara.yh.runtang.base.web.CommonWebFragment;
import com.syvara.yh.runtang.base.web.CommonWebFragment_MembersInjector;
import com.syvara.yh.runtang.di.ApiServiceModule;
import com.syvara.yh.runtang.di.ApiServiceModule_ProvideServiceFactory;
import com.syvara.yh.runtang.di.ApiServiceModule_ProvideStringServiceFactory;
import com.syvara.yh.runtang.di.AuthServiceModule;
import com.syvara.yh.runtang.di.AuthServiceModule_ProvideServiceFactory;
import com.syvara.yh.runtang.di.RetrofitModule;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideCallAdapterFactoryFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideConverterFactoryFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideHeaderInterceptorFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideLoggingInterceptorFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideOkHttpClientFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideParamInterceptorFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideRetrofitFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideStringConverterFactoryFactory;
import com.syvara.yh.runtang.di.RetrofitModule_ProvideStringRetrofitFactory;
import com.syvara.yh.runtang.module.community.CommunityFragment;
import com.syvara.yh.runtang.module.community.SecondHandFragment;
import com.syvara.yh.runtang.module.community.TopicFragment;
import com.syvara.yh.runtang.module.community.viewmodel.CommunityViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.community.viewmodel.CommunityViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.community.viewmodel.SecondHandViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.community.viewmodel.SecondHandViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.community.viewmodel.TopicViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.community.viewmodel.TopicViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.house.ui.HouseDetailActivity;
import com.syvara.yh.runtang.module.house.ui.HouseFragment;
import com.syvara.yh.runtang.module.house.ui.HouseFragmentNew;
import com.syvara.yh.runtang.module.house.ui.HouseFragment_MembersInjector;
import com.syvara.yh.runtang.module.house.ui.MoreHouseActivity;
import com.syvara.yh.runtang.module.house.ui.MoreHouseFragment;
import com.syvara.yh.runtang.module.house.viewmodel.HouseDetailViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.house.viewmodel.HouseDetailViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.house.viewmodel.HouseViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.house.viewmodel.HouseViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.im.TUIC2CChatActivity;
import com.syvara.yh.runtang.module.life.ui.CategoryListFragment;
import com.syvara.yh.runtang.module.life.ui.CommodityFragment;
import com.syvara.yh.runtang.module.life.ui.LifeFragment2;
import com.syvara.yh.runtang.module.life.ui.MerchantFragment;
import com.syvara.yh.runtang.module.life.viewmodel.CategoryViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.life.viewmodel.CategoryViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.life.viewmodel.CommodityViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.life.viewmodel.CommodityViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.life.viewmodel.LifeViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.life.viewmodel.LifeViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.lock.AdvertisingActivity;
import com.syvara.yh.runtang.module.lock.LockViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.lock.LockViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity;
import com.syvara.yh.runtang.module.login.ui.LoginPasswordActivity;
import com.syvara.yh.runtang.module.login.ui.RegisterActivity;
import com.syvara.yh.runtang.module.login.viewmodel.LoginViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.login.viewmodel.LoginViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.login.viewmodel.RegisterViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.login.viewmodel.RegisterViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.login.viewmodel.TokenViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.login.viewmodel.TokenViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.main.MainActivity;
import com.syvara.yh.runtang.module.main.MainActivity_MembersInjector;
import com.syvara.yh.runtang.module.main.MainViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.main.MainViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.main.SearchFilterActivity;
import com.syvara.yh.runtang.module.main.SearchFilterNewActivity;
import com.syvara.yh.runtang.module.main.SearchHouseActivity;
import com.syvara.yh.runtang.module.main.SearchHouseFragment;
import com.syvara.yh.runtang.module.main.SplashActivity;
import com.syvara.yh.runtang.module.my.ui.ContractFragment;
import com.syvara.yh.runtang.module.my.ui.ConventionFragment;
import com.syvara.yh.runtang.module.my.ui.MyContractActivity;
import com.syvara.yh.runtang.module.my.ui.ProfileFragment;
import com.syvara.yh.runtang.module.my.ui.RepairFragment;
import com.syvara.yh.runtang.module.my.ui.RightFragment;
import com.syvara.yh.runtang.module.my.ui.ShowPDFActivity;
import com.syvara.yh.runtang.module.my.ui.UserCenterActivity;
import com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.my.viewmodel.ConventionViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.my.viewmodel.ConventionViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.my.viewmodel.RepairViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.my.viewmodel.RepairViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.my.viewmodel.RightViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.my.viewmodel.RightViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.viewmodel.BannerViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.viewmodel.BannerViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.module.viewmodel.SearchViewModel_AssistedFactory;
import com.syvara.yh.runtang.module.viewmodel.SearchViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.network.interceptor.HeaderInterceptor;
import com.syvara.yh.runtang.network.interceptor.ParameterInterceptor;
import com.syvara.yh.runtang.update.VersionViewModel_AssistedFactory;
import com.syvara.yh.runtang.update.VersionViewModel_AssistedFactory_Factory;
import com.syvara.yh.runtang.version.VersionActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Root scope. Each build() call makes one instance, which holds every memoized network object
 * below. Inner classes reach it through DaggerRunTangApp_HiltComponents_SingletonC.this, so every
 * activity, fragment and view-model scope made from one root shares the same OkHttpClient,
 * Retrofit and service instances.
 */
public final class DaggerRunTangApp_HiltComponents_SingletonC extends RunTangApp_HiltComponents.SingletonC {
  /**
   * Used only to obtain the application object. The activity and fragment scopes pass it to
   * ApplicationContextModule_ProvideApplicationFactory.provideApplication each time they assemble
   * a view-model factory.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * These three modules are passed to their module factory methods when a memoized binding is
   * first built. Builder.build replaces any that were left unset with a default instance, so none
   * of them is null here.
   */
  private final ApiServiceModule apiServiceModule;

  private final AuthServiceModule authServiceModule;

  private final RetrofitModule retrofitModule;

  /**
   * Each memoized binding starts as its own MemoizedSentinel and is replaced by the real object
   * the first time its accessor runs. Because the field is volatile, other threads see the
   * replacement without taking a lock, and the distinct sentinel object also serves as that
   * binding's lock.
   */
  private volatile Object parameterInterceptor = new MemoizedSentinel();

  private volatile Object httpLoggingInterceptor = new MemoizedSentinel();

  private volatile Object headerInterceptor = new MemoizedSentinel();

  /**
   * Shared by both Retrofit instances, so requests from the object API and the string API pass
   * through the same interceptors and the same client.
   */
  private volatile Object okHttpClient = new MemoizedSentinel();

  /**
   * Object-side converter factory. The call-adapter factory declared next is reused by the string
   * Retrofit, so the converter is the only piece that differs between the two Retrofit instances.
   */
  private volatile Object objectApiServiceConverterFactory = new MemoizedSentinel();

  private volatile Object objectApiServiceCallAdapterFactory = new MemoizedSentinel();

  private volatile Object objectApiServiceRetrofit = new MemoizedSentinel();

  private volatile Object objectApiServiceApiService = new MemoizedSentinel();

  /**
   * String-side chain, made of its own converter factory and its own Retrofit. It feeds a second
   * ApiService that is separate from objectApiServiceApiService.
   */
  private volatile Object stringApiServiceConverterFactory = new MemoizedSentinel();

  private volatile Object stringApiServiceRetrofit = new MemoizedSentinel();

  private volatile Object stringApiServiceApiService = new MemoizedSentinel();

  /**
   * AuthService has no Retrofit of its own. It is built on objectApiServiceRetrofit, so it uses
   * the object converter and the shared client.
   */
  private volatile Object objectApiServiceAuthService = new MemoizedSentinel();

  /**
   * Private, so instances come only from Builder.build, which ensures that none of the four
   * modules is null. The order of the assignments does not matter, because nothing is created
   * until an accessor runs.
   */
  private DaggerRunTangApp_HiltComponents_SingletonC(
      ApiServiceModule apiServiceModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      AuthServiceModule authServiceModuleParam,
      RetrofitModule retrofitModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.apiServiceModule = apiServiceModuleParam;
    this.retrofitModule = retrofitModuleParam;
    this.authServiceModule = authServiceModuleParam;

  }

  /**
   * Starting point for creating the root scope. See Builder.build for which module must be set and
   * which ones get defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lazy initialisation with a double check. If the volatile field no longer holds a sentinel, the
   * method returns at once without locking. Otherwise the thread locks on the sentinel it read,
   * reads the field again, and calls the module factory only if the field still holds the
   * sentinel. Every memoized accessor below repeats this pattern, so each root scope stores only
   * one result per binding.
   */
  private ParameterInterceptor parameterInterceptor() {
    Object local = parameterInterceptor;
    if (local instanceof MemoizedSentinel) {
      // Locking on the sentinel instead of on this keeps threads that build different bindings
      // from blocking each other. A thread that gets the lock after the swap finds the real object
      // on the second read and skips creation.
      synchronized (local) {
        local = parameterInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideParamInterceptorFactory.provideParamInterceptor(retrofitModule);
          // DoubleCheck.reentrantCheck returns local while the field still holds the sentinel. If
          // a recursive call during creation already stored a different object, it throws
          // IllegalStateException, so two instances of one binding never both stay in use.
          parameterInterceptor = DoubleCheck.reentrantCheck(parameterInterceptor, local);
        }
      }
    }
    // On the fast path, local is the stored instance. On the slow path, it is either the object
    // this thread just built or the one another thread stored while this thread waited for the
    // lock.
    return (ParameterInterceptor) local;
  }

  private HttpLoggingInterceptor httpLoggingInterceptor() {
    Object local = httpLoggingInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = httpLoggingInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(retrofitModule);
          httpLoggingInterceptor = DoubleCheck.reentrantCheck(httpLoggingInterceptor, local);
        }
      }
    }
    return (HttpLoggingInterceptor) local;
  }

  private HeaderInterceptor headerInterceptor() {
    Object local = headerInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = headerInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideHeaderInterceptorFactory.provideHeaderInterceptor(retrofitModule);
          headerInterceptor = DoubleCheck.reentrantCheck(headerInterceptor, local);
        }
      }
    }
    return (HeaderInterceptor) local;
  }

  /**
   * The first call also creates the three interceptors, each under its own lock taken while this
   * method already holds the client's lock. Later calls reuse all four objects.
   */
  private OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          // The interceptor accessors run in argument order (parameter, logging, header) before
          // provideOkHttpClient receives them. What that method does with their order is decided
          // in RetrofitModule, not here.
          local = RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient(retrofitModule, parameterInterceptor(), httpLoggingInterceptor(), headerInterceptor());
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  private Converter.Factory objectApiServiceConverterFactory() {
    Object local = objectApiServiceConverterFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = objectApiServiceConverterFactory;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideConverterFactoryFactory.provideConverterFactory(retrofitModule);
          objectApiServiceConverterFactory = DoubleCheck.reentrantCheck(objectApiServiceConverterFactory, local);
        }
      }
    }
    return (Converter.Factory) local;
  }

  private CallAdapter.Factory objectApiServiceCallAdapterFactory() {
    Object local = objectApiServiceCallAdapterFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = objectApiServiceCallAdapterFactory;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideCallAdapterFactoryFactory.provideCallAdapterFactory(retrofitModule);
          objectApiServiceCallAdapterFactory = DoubleCheck.reentrantCheck(objectApiServiceCallAdapterFactory, local);
        }
      }
    }
    return (CallAdapter.Factory) local;
  }

  /**
   * Builds the object Retrofit from the shared client, the object converter factory and the shared
   * call-adapter factory. The first request for any network service therefore creates the whole
   * chain, down to the interceptors.
   */
  private Retrofit objectApiServiceRetrofit() {
    Object local = objectApiServiceRetrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = objectApiServiceRetrofit;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideRetrofitFactory.provideRetrofit(retrofitModule, okHttpClient(), objectApiServiceConverterFactory(), objectApiServiceCallAdapterFactory());
          objectApiServiceRetrofit = DoubleCheck.reentrantCheck(objectApiServiceRetrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * This ApiService is the first constructor argument of every ApiRepository. Each root scope
   * holds one instance, and every repository built later reuses it.
   */
  private ApiService objectApiServiceApiService() {
    Object local = objectApiServiceApiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = objectApiServiceApiService;
        if (local instanceof MemoizedSentinel) {
          local = ApiServiceModule_ProvideServiceFactory.provideService(apiServiceModule, objectApiServiceRetrofit());
          objectApiServiceApiService = DoubleCheck.reentrantCheck(objectApiServiceApiService, local);
        }
      }
    }
    return (ApiService) local;
  }

  private Converter.Factory stringApiServiceConverterFactory() {
    Object local = stringApiServiceConverterFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = stringApiServiceConverterFactory;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideStringConverterFactoryFactory.provideStringConverterFactory(retrofitModule);
          stringApiServiceConverterFactory = DoubleCheck.reentrantCheck(stringApiServiceConverterFactory, local);
        }
      }
    }
    return (Converter.Factory) local;
  }

  /**
   * Same as objectApiServiceRetrofit, but with stringApiServiceConverterFactory in place of the
   * object converter. The client and the call-adapter factory are the same objects, so whichever
   * Retrofit is built first leaves those shared pieces ready for the other.
   */
  private Retrofit stringApiServiceRetrofit() {
    Object local = stringApiServiceRetrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = stringApiServiceRetrofit;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideStringRetrofitFactory.provideStringRetrofit(retrofitModule, okHttpClient(), stringApiServiceConverterFactory(), objectApiServiceCallAdapterFactory());
          stringApiServiceRetrofit = DoubleCheck.reentrantCheck(stringApiServiceRetrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Second ApiService, bound to the string Retrofit. ApiRepository receives it as its second
   * argument, so each repository holds both services.
   */
  private ApiService stringApiServiceApiService() {
    Object local = stringApiServiceApiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = stringApiServiceApiService;
        if (local instanceof MemoizedSentinel) {
          local = ApiServiceModule_ProvideStringServiceFactory.provideStringService(apiServiceModule, stringApiServiceRetrofit());
          stringApiServiceApiService = DoubleCheck.reentrantCheck(stringApiServiceApiService, local);
        }
      }
    }
    return (ApiService) local;
  }

  /**
   * In this scope graph, only AuthRepository uses this service. Its first creation also creates
   * the object Retrofit if that does not exist yet.
   */
  private AuthService objectApiServiceAuthService() {
    Object local = objectApiServiceAuthService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = objectApiServiceAuthService;
        if (local instanceof MemoizedSentinel) {
          local = AuthServiceModule_ProvideServiceFactory.provideService(authServiceModule, objectApiServiceRetrofit());
          objectApiServiceAuthService = DoubleCheck.reentrantCheck(objectApiServiceAuthService, local);
        }
      }
    }
    return (AuthService) local;
  }

  /**
   * Nothing is injected into the application object. The body is empty and only satisfies the
   * component interface.
   */
  @Override
  public void injectRunTangApp(RunTangApp runTangApp) {
  }

  /**
   * Returns a new builder on every call. Each build makes a new retained scope with its own
   * lifecycle object, and all of those scopes share this root's network objects.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Service scopes carry no bindings of their own. See ServiceCImpl.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Collects optional module overrides before build. Each setter rejects null through
   * Preconditions.checkNotNull with a NullPointerException, so a module can be replaced but not
   * cleared.
   */
  public static final class Builder {
    private ApiServiceModule apiServiceModule;

    private ApplicationContextModule applicationContextModule;

    private AuthServiceModule authServiceModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder authServiceModule(AuthServiceModule authServiceModule) {
      this.authServiceModule = Preconditions.checkNotNull(authServiceModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Creates default ApiServiceModule, AuthServiceModule and RetrofitModule instances for any
     * that were not set. There is no default for ApplicationContextModule, so leaving it unset
     * makes checkBuilderRequirement throw IllegalStateException.
     */
    public RunTangApp_HiltComponents.SingletonC build() {
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (authServiceModule == null) {
        this.authServiceModule = new AuthServiceModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // Arguments follow the constructor's order: api, application context, auth, retrofit. The
      // builder keeps its fields after build, so a second build call creates another root scope.
      // That scope uses the same module objects but memoizes its own singletons.
      return new DaggerRunTangApp_HiltComponents_SingletonC(apiServiceModule, applicationContextModule, authServiceModule, retrofitModule);
    }
  }

  /**
   * Needs no input, so build can be called directly. Each call creates an independent retained
   * scope.
   */
  private final class ActivityRetainedCBuilder implements RunTangApp_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public RunTangApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * The service must be set before build, or checkBuilderRequirement throws IllegalStateException.
   * service() itself throws NullPointerException on null.
   */
  private final class ServiceCBuilder implements RunTangApp_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public RunTangApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Scope retained for one activity. It owns only the lifecycle object and creates activity
   * scopes, which all reach the same lifecycle through this instance.
   */
  private final class ActivityRetainedCImpl extends RunTangApp_HiltComponents.ActivityRetainedC {
    /**
     * Memoized with the same sentinel-and-lock pattern as the root's network fields, so every call
     * to getActivityRetainedLifecycle on this scope returns one object.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Returns Object and leaves the cast to getActivityRetainedLifecycle.
     * ActivityRetainedComponentManager_Lifecycle_Factory.newInstance runs only while the field
     * still holds the sentinel.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * The activity is required. activity() throws NullPointerException on null, and build throws
     * IllegalStateException if activity() was never called.
     */
    private final class ActivityCBuilder implements RunTangApp_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public RunTangApp_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity scope. Repositories are not memoized here: each call to apiRepository or
     * authRepository, and each get on their providers, creates a new repository around the root's
     * shared services. Only the provider objects are cached, in the volatile fields below.
     */
    private final class ActivityCImpl extends RunTangApp_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * These fields are filled lazily without a lock. Two threads can each create a
       * SwitchingProvider, and the later write wins. Each instance holds only an id, so either one
       * dispatches to the same factory method.
       */
      private volatile Provider<ApiRepository> apiRepositoryProvider;

      private volatile Provider<AuthRepository> authRepositoryProvider;

      private volatile Provider<BannerViewModel_AssistedFactory> bannerViewModel_AssistedFactoryProvider;

      private volatile Provider<CategoryViewModel_AssistedFactory> categoryViewModel_AssistedFactoryProvider;

      private volatile Provider<CommodityViewModel_AssistedFactory> commodityViewModel_AssistedFactoryProvider;

      private volatile Provider<CommunityViewModel_AssistedFactory> communityViewModel_AssistedFactoryProvider;

      private volatile Provider<ContractViewModel_AssistedFactory> contractViewModel_AssistedFactoryProvider;

      private volatile Provider<ConventionViewModel_AssistedFactory> conventionViewModel_AssistedFactoryProvider;

      private volatile Provider<HouseDetailViewModel_AssistedFactory> houseDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<HouseViewModel_AssistedFactory> houseViewModel_AssistedFactoryProvider;

      private volatile Provider<LifeViewModel_AssistedFactory> lifeViewModel_AssistedFactoryProvider;

      private volatile Provider<LockViewModel_AssistedFactory> lockViewModel_AssistedFactoryProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider;

      private volatile Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileViewModel_AssistedFactory> profileViewModel_AssistedFactoryProvider;

      private volatile Provider<RegisterViewModel_AssistedFactory> registerViewModel_AssistedFactoryProvider;

      private volatile Provider<RepairViewModel_AssistedFactory> repairViewModel_AssistedFactoryProvider;

      private volatile Provider<RightViewModel_AssistedFactory> rightViewModel_AssistedFactoryProvider;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModel_AssistedFactoryProvider;

      private volatile Provider<SecondHandViewModel_AssistedFactory> secondHandViewModel_AssistedFactoryProvider;

      private volatile Provider<TokenViewModel_AssistedFactory> tokenViewModel_AssistedFactoryProvider;

      private volatile Provider<TopicViewModel_AssistedFactory> topicViewModel_AssistedFactoryProvider;

      private volatile Provider<VersionViewModel_AssistedFactory> versionViewModel_AssistedFactoryProvider;

      /**
       * The activity is kept for provideFactory, which passes it to the activity-level view-model
       * factory.
       */
      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      /**
       * Most inject methods in this scope have empty bodies like this one. Only MainActivity
       * receives a field, through injectMainActivity2.
       */
      @Override
      public void injectCommonWebActivity(CommonWebActivity commonWebActivity) {
      }

      @Override
      public void injectHouseDetailActivity(HouseDetailActivity houseDetailActivity) {
      }

      @Override
      public void injectLoginAuthCodeActivity(LoginAuthCodeActivity loginAuthCodeActivity) {
      }

      @Override
      public void injectLoginPasswordActivity(LoginPasswordActivity loginPasswordActivity) {
      }

      /**
       * Delegates to injectMainActivity2, which sets the activity's mRepo to a newly built
       * ApiRepository.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      @Override
      public void injectMoreHouseActivity(MoreHouseActivity moreHouseActivity) {
      }

      @Override
      public void injectMyContractActivity(MyContractActivity myContractActivity) {
      }

      @Override
      public void injectRegisterActivity(RegisterActivity registerActivity) {
      }

      @Override
      public void injectSearchFilterActivity(SearchFilterActivity searchFilterActivity) {
      }

      @Override
      public void injectSearchFilterNewActivity(SearchFilterNewActivity searchFilterNewActivity) {
      }

      @Override
      public void injectSearchHouseActivity(SearchHouseActivity searchHouseActivity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
      }

      @Override
      public void injectAdvertisingActivity(AdvertisingActivity advertisingActivity) {
      }

      @Override
      public void injectTUIC2CChatActivity(TUIC2CChatActivity tUIC2CChatActivity) {
      }

      @Override
      public void injectUserCenterActivity(UserCenterActivity userCenterActivity) {
      }

      @Override
      public void injectVersionActivity(VersionActivity versionActivity) {
      }

      @Override
      public void injectShowPDFActivity(ShowPDFActivity showPDFActivity) {
      }

      /**
       * The empty set means no view model is registered here by key. The only route to view models
       * in these scopes is the assisted-factory map behind provideFactory.
       */
      @Override
      public Set<String> getViewModelKeys() {
        return Collections.emptySet();
      }

      /**
       * Each call builds a new internal factory from the application, an empty key set, a new
       * ViewModelCBuilder, a one-element set holding the activity-level factory, and an empty
       * fragment-factory set, because no fragment exists at activity level. Building the
       * activity-level factory also rebuilds the assisted-factory map.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerRunTangApp_HiltComponents_SingletonC.this.applicationContextModule), Collections.<String>emptySet(), new ViewModelCBuilder(), defaultActivityViewModelFactorySetOfViewModelProviderFactory(), Collections.<ViewModelProvider.Factory>emptySet());
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Builds a new ApiRepository on each call from the object and string ApiService singletons.
       * The first call in a root scope also creates the full network chain behind both Retrofit
       * instances.
       */
      private ApiRepository apiRepository() {
        return new ApiRepository(DaggerRunTangApp_HiltComponents_SingletonC.this.objectApiServiceApiService(), DaggerRunTangApp_HiltComponents_SingletonC.this.stringApiServiceApiService());
      }

      /**
       * Cached provider with id 1, whose get() calls apiRepository. For example, a factory that
       * calls get twice receives two separate repositories that share the same two services.
       */
      private Provider<ApiRepository> apiRepositoryProvider() {
        Object local = apiRepositoryProvider;
        // A null field means no provider has been created yet. After the first call the field
        // stays set for the life of this activity scope.
        if (local == null) {
          local = new SwitchingProvider<ApiRepository>(1);
          apiRepositoryProvider = (Provider) local;
        }
        return (Provider<ApiRepository>) local;
      }

      /**
       * Passes the provider rather than a repository, so no ApiRepository is built until the
       * factory calls get on it. Most factories below follow the same pattern.
       */
      private BannerViewModel_AssistedFactory bannerViewModel_AssistedFactory() {
        return BannerViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private CategoryViewModel_AssistedFactory categoryViewModel_AssistedFactory() {
        return CategoryViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private CommodityViewModel_AssistedFactory commodityViewModel_AssistedFactory() {
        return CommodityViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private CommunityViewModel_AssistedFactory communityViewModel_AssistedFactory() {
        return CommunityViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      /**
       * Like apiRepository, creates a new AuthRepository on each call, wrapping the shared
       * AuthService.
       */
      private AuthRepository authRepository() {
        return new AuthRepository(DaggerRunTangApp_HiltComponents_SingletonC.this.objectApiServiceAuthService());
      }

      /**
       * Id 6 routes to authRepository. The contract, login, profile, register, repair and token
       * factories use this provider.
       */
      private Provider<AuthRepository> authRepositoryProvider() {
        Object local = authRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<AuthRepository>(6);
          authRepositoryProvider = (Provider) local;
        }
        return (Provider<AuthRepository>) local;
      }

      /**
       * The only factory here that takes both repository providers: the auth provider first, the
       * api provider second.
       */
      private ContractViewModel_AssistedFactory contractViewModel_AssistedFactory() {
        return ContractViewModel_AssistedFactory_Factory.newInstance(authRepositoryProvider(), apiRepositoryProvider());
      }

      private ConventionViewModel_AssistedFactory conventionViewModel_AssistedFactory() {
        return ConventionViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private HouseDetailViewModel_AssistedFactory houseDetailViewModel_AssistedFactory() {
        return HouseDetailViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private HouseViewModel_AssistedFactory houseViewModel_AssistedFactory() {
        return HouseViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private LifeViewModel_AssistedFactory lifeViewModel_AssistedFactory() {
        return LifeViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private LockViewModel_AssistedFactory lockViewModel_AssistedFactory() {
        return LockViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private LoginViewModel_AssistedFactory loginViewModel_AssistedFactory() {
        return LoginViewModel_AssistedFactory_Factory.newInstance(authRepositoryProvider());
      }

      private MainViewModel_AssistedFactory mainViewModel_AssistedFactory() {
        return MainViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private ProfileViewModel_AssistedFactory profileViewModel_AssistedFactory() {
        return ProfileViewModel_AssistedFactory_Factory.newInstance(authRepositoryProvider());
      }

      private RegisterViewModel_AssistedFactory registerViewModel_AssistedFactory() {
        return RegisterViewModel_AssistedFactory_Factory.newInstance(authRepositoryProvider());
      }

      private RepairViewModel_AssistedFactory repairViewModel_AssistedFactory() {
        return RepairViewModel_AssistedFactory_Factory.newInstance(authRepositoryProvider());
      }

      private RightViewModel_AssistedFactory rightViewModel_AssistedFactory() {
        return RightViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private SearchViewModel_AssistedFactory searchViewModel_AssistedFactory() {
        return SearchViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private SecondHandViewModel_AssistedFactory secondHandViewModel_AssistedFactory() {
        return SecondHandViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private TokenViewModel_AssistedFactory tokenViewModel_AssistedFactory() {
        return TokenViewModel_AssistedFactory_Factory.newInstance(authRepositoryProvider());
      }

      private TopicViewModel_AssistedFactory topicViewModel_AssistedFactory() {
        return TopicViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      private VersionViewModel_AssistedFactory versionViewModel_AssistedFactory() {
        return VersionViewModel_AssistedFactory_Factory.newInstance(apiRepositoryProvider());
      }

      /**
       * Member injection for MainActivity. The value is a new ApiRepository, separate from any
       * repository that view models in the same activity obtain through their providers.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        MainActivity_MembersInjector.injectMRepo(instance, apiRepository());
        return instance;
      }

      /**
       * Each accessor below caches a SwitchingProvider whose id selects the matching case in
       * SwitchingProvider.get. Ids 1 and 6 belong to the repository providers, so the view-model
       * ids are 0, 2 to 5 and 7 to 22. Changing an id here without changing the switch sends
       * requests to the wrong factory method or to the AssertionError branch.
       */
      private Provider<BannerViewModel_AssistedFactory> bannerViewModel_AssistedFactoryProvider() {
        Object local = bannerViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<BannerViewModel_AssistedFactory>(0);
          bannerViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<BannerViewModel_AssistedFactory>) local;
      }

      private Provider<CategoryViewModel_AssistedFactory> categoryViewModel_AssistedFactoryProvider(
          ) {
        Object local = categoryViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<CategoryViewModel_AssistedFactory>(2);
          categoryViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<CategoryViewModel_AssistedFactory>) local;
      }

      private Provider<CommodityViewModel_AssistedFactory> commodityViewModel_AssistedFactoryProvider(
          ) {
        Object local = commodityViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<CommodityViewModel_AssistedFactory>(3);
          commodityViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<CommodityViewModel_AssistedFactory>) local;
      }

      private Provider<CommunityViewModel_AssistedFactory> communityViewModel_AssistedFactoryProvider(
          ) {
        Object local = communityViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<CommunityViewModel_AssistedFactory>(4);
          communityViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<CommunityViewModel_AssistedFactory>) local;
      }

      private Provider<ContractViewModel_AssistedFactory> contractViewModel_AssistedFactoryProvider(
          ) {
        Object local = contractViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<ContractViewModel_AssistedFactory>(5);
          contractViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<ContractViewModel_AssistedFactory>) local;
      }

      private Provider<ConventionViewModel_AssistedFactory> conventionViewModel_AssistedFactoryProvider(
          ) {
        Object local = conventionViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<ConventionViewModel_AssistedFactory>(7);
          conventionViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<ConventionViewModel_AssistedFactory>) local;
      }

      private Provider<HouseDetailViewModel_AssistedFactory> houseDetailViewModel_AssistedFactoryProvider(
          ) {
        Object local = houseDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<HouseDetailViewModel_AssistedFactory>(8);
          houseDetailViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<HouseDetailViewModel_AssistedFactory>) local;
      }

      private Provider<HouseViewModel_AssistedFactory> houseViewModel_AssistedFactoryProvider() {
        Object local = houseViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<HouseViewModel_AssistedFactory>(9);
          houseViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<HouseViewModel_AssistedFactory>) local;
      }

      private Provider<LifeViewModel_AssistedFactory> lifeViewModel_AssistedFactoryProvider() {
        Object local = lifeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<LifeViewModel_AssistedFactory>(10);
          lifeViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<LifeViewModel_AssistedFactory>) local;
      }

      private Provider<LockViewModel_AssistedFactory> lockViewModel_AssistedFactoryProvider() {
        Object local = lockViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<LockViewModel_AssistedFactory>(11);
          lockViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<LockViewModel_AssistedFactory>) local;
      }

      private Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider() {
        Object local = loginViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<LoginViewModel_AssistedFactory>(12);
          loginViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<LoginViewModel_AssistedFactory>) local;
      }

      private Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider() {
        Object local = mainViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<MainViewModel_AssistedFactory>(13);
          mainViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<MainViewModel_AssistedFactory>) local;
      }

      private Provider<ProfileViewModel_AssistedFactory> profileViewModel_AssistedFactoryProvider(
          ) {
        Object local = profileViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<ProfileViewModel_AssistedFactory>(14);
          profileViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<ProfileViewModel_AssistedFactory>) local;
      }

      private Provider<RegisterViewModel_AssistedFactory> registerViewModel_AssistedFactoryProvider(
          ) {
        Object local = registerViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<RegisterViewModel_AssistedFactory>(15);
          registerViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<RegisterViewModel_AssistedFactory>) local;
      }

      private Provider<RepairViewModel_AssistedFactory> repairViewModel_AssistedFactoryProvider() {
        Object local = repairViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<RepairViewModel_AssistedFactory>(16);
          repairViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<RepairViewModel_AssistedFactory>) local;
      }

      private Provider<RightViewModel_AssistedFactory> rightViewModel_AssistedFactoryProvider() {
        Object local = rightViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<RightViewModel_AssistedFactory>(17);
          rightViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<RightViewModel_AssistedFactory>) local;
      }

      private Provider<SearchViewModel_AssistedFactory> searchViewModel_AssistedFactoryProvider() {
        Object local = searchViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<SearchViewModel_AssistedFactory>(18);
          searchViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<SearchViewModel_AssistedFactory>) local;
      }

      private Provider<SecondHandViewModel_AssistedFactory> secondHandViewModel_AssistedFactoryProvider(
          ) {
        Object local = secondHandViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<SecondHandViewModel_AssistedFactory>(19);
          secondHandViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<SecondHandViewModel_AssistedFactory>) local;
      }

      private Provider<TokenViewModel_AssistedFactory> tokenViewModel_AssistedFactoryProvider() {
        Object local = tokenViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<TokenViewModel_AssistedFactory>(20);
          tokenViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<TokenViewModel_AssistedFactory>) local;
      }

      private Provider<TopicViewModel_AssistedFactory> topicViewModel_AssistedFactoryProvider() {
        Object local = topicViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<TopicViewModel_AssistedFactory>(21);
          topicViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<TopicViewModel_AssistedFactory>) local;
      }

      private Provider<VersionViewModel_AssistedFactory> versionViewModel_AssistedFactoryProvider(
          ) {
        Object local = versionViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<VersionViewModel_AssistedFactory>(22);
          versionViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider<VersionViewModel_AssistedFactory>) local;
      }

      /**
       * Maps each view model's fully qualified class name to the cached provider of its assisted
       * factory. The initial size of 21 matches the 21 put calls. A new map is built on every
       * call, but its values are the cached provider objects.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // Keys are plain strings, so renaming or moving a view-model class requires the matching
        // key here to change. Otherwise the old key no longer matches the class name, and that
        // view model has no factory in this map.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(21).put("com.syvara.yh.runtang.module.viewmodel.BannerViewModel", (Provider) bannerViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.life.viewmodel.CategoryViewModel", (Provider) categoryViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.life.viewmodel.CommodityViewModel", (Provider) commodityViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.community.viewmodel.CommunityViewModel", (Provider) communityViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel", (Provider) contractViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.my.viewmodel.ConventionViewModel", (Provider) conventionViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.house.viewmodel.HouseDetailViewModel", (Provider) houseDetailViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.house.viewmodel.HouseViewModel", (Provider) houseViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.life.viewmodel.LifeViewModel", (Provider) lifeViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.lock.LockViewModel", (Provider) lockViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.login.viewmodel.LoginViewModel", (Provider) loginViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.main.MainViewModel", (Provider) mainViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel", (Provider) profileViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.login.viewmodel.RegisterViewModel", (Provider) registerViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.my.viewmodel.RepairViewModel", (Provider) repairViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.my.viewmodel.RightViewModel", (Provider) rightViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.viewmodel.SearchViewModel", (Provider) searchViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.community.viewmodel.SecondHandViewModel", (Provider) secondHandViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.login.viewmodel.TokenViewModel", (Provider) tokenViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.module.community.viewmodel.TopicViewModel", (Provider) topicViewModel_AssistedFactoryProvider()).put("com.syvara.yh.runtang.update.VersionViewModel", (Provider) versionViewModel_AssistedFactoryProvider()).build();
      }

      /**
       * Wraps the single activity-level factory in an immutable one-element set, because the
       * internal factory factory takes factories as a set.
       */
      private Set<ViewModelProvider.Factory> defaultActivityViewModelFactorySetOfViewModelProviderFactory(
          ) {
        return Collections.<ViewModelProvider.Factory>singleton(provideFactory());
      }

      /**
       * Passes the activity, the application and a newly built assisted-factory map to the
       * androidx.hilt activity module's factory method.
       */
      private ViewModelProvider.Factory provideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerRunTangApp_HiltComponents_SingletonC.this.applicationContextModule), mapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Requires a non-null view before build, with the same NullPointerException and
       * IllegalStateException checks as the other builders.
       */
      private final class ViewCBuilder implements RunTangApp_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public RunTangApp_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * The builder checks the view, but this scope does not store it and adds no bindings.
       */
      private final class ViewCImpl extends RunTangApp_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      private final class FragmentCBuilder implements RunTangApp_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public RunTangApp_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Per-fragment scope nested inside the activity scope. It reuses the activity's repository
       * methods and assisted-factory map through ActivityCImpl.this, and keeps the fragment for
       * its own view-model factory.
       */
      private final class FragmentCImpl extends RunTangApp_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Delegates to injectCommonWebFragment2, which fills both repository fields of the
         * fragment.
         */
        @Override
        public void injectCommonWebFragment(CommonWebFragment commonWebFragment) {
          injectCommonWebFragment2(commonWebFragment);
        }

        @Override
        public void injectHouseFragment(HouseFragment houseFragment) {
          injectHouseFragment2(houseFragment);
        }

        /**
         * Fragments from here on have empty inject bodies. In this scope only CommonWebFragment
         * and HouseFragment receive members.
         */
        @Override
        public void injectCategoryListFragment(CategoryListFragment categoryListFragment) {
        }

        @Override
        public void injectCommodityFragment(CommodityFragment commodityFragment) {
        }

        @Override
        public void injectCommunityFragment(CommunityFragment communityFragment) {
        }

        @Override
        public void injectContractFragment(ContractFragment contractFragment) {
        }

        @Override
        public void injectConventionFragment(ConventionFragment conventionFragment) {
        }

        @Override
        public void injectHouseFragmentNew(HouseFragmentNew houseFragmentNew) {
        }

        @Override
        public void injectLifeFragment2(LifeFragment2 lifeFragment2) {
        }

        @Override
        public void injectMerchantFragment(MerchantFragment merchantFragment) {
        }

        @Override
        public void injectMoreHouseFragment(MoreHouseFragment moreHouseFragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
        }

        @Override
        public void injectRepairFragment(RepairFragment repairFragment) {
        }

        @Override
        public void injectRightFragment(RightFragment rightFragment) {
        }

        @Override
        public void injectSearchHouseFragment(SearchHouseFragment searchHouseFragment) {
        }

        @Override
        public void injectSecondHandFragment(SecondHandFragment secondHandFragment) {
        }

        @Override
        public void injectTopicFragment(TopicFragment topicFragment) {
        }

        /**
         * Same assembly as the activity version, but the last argument is the fragment-level
         * factory set. The activity-level set is passed alongside it, so both factories are
         * available when a fragment requests a view model.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerRunTangApp_HiltComponents_SingletonC.this.applicationContextModule), Collections.<String>emptySet(), new ViewModelCBuilder(), ActivityCImpl.this.defaultActivityViewModelFactorySetOfViewModelProviderFactory(), defaultFragmentViewModelFactorySetOfViewModelProviderFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * One-element immutable set around the fragment-level factory. It is rebuilt, together
         * with its map, on each call.
         */
        private Set<ViewModelProvider.Factory> defaultFragmentViewModelFactorySetOfViewModelProviderFactory(
            ) {
          return Collections.<ViewModelProvider.Factory>singleton(provideFactory());
        }

        /**
         * Passes the fragment instead of the activity but the same map from ActivityCImpl.
         * Fragments and activities therefore resolve each view-model name to the same
         * assisted-factory provider.
         */
        private ViewModelProvider.Factory provideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerRunTangApp_HiltComponents_SingletonC.this.applicationContextModule), ActivityCImpl.this.mapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * mRepo receives a new AuthRepository here, while in HouseFragment and MainActivity a
         * field named mRepo receives an ApiRepository. mApiRepo receives a new ApiRepository.
         */
        private CommonWebFragment injectCommonWebFragment2(CommonWebFragment instance) {
          CommonWebFragment_MembersInjector.injectMRepo(instance, ActivityCImpl.this.authRepository());
          CommonWebFragment_MembersInjector.injectMApiRepo(instance, ActivityCImpl.this.apiRepository());
          return instance;
        }

        /**
         * Sets only mRepo, to a new ApiRepository that is not shared with other fragments or with
         * the activity.
         */
        private HouseFragment injectHouseFragment2(HouseFragment instance) {
          HouseFragment_MembersInjector.injectMRepo(instance, ActivityCImpl.this.apiRepository());
          return instance;
        }

        /**
         * Builds view scopes for views attached to a fragment. The view is required, as in
         * ViewCBuilder.
         */
        private final class ViewWithFragmentCBuilder implements RunTangApp_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public RunTangApp_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Like ViewCImpl, it ignores its view and adds no bindings.
         */
        private final class ViewWithFragmentCImpl extends RunTangApp_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }

      /**
       * Requires a SavedStateHandle before build. Each time an internal factory factory is
       * assembled, it receives a new builder of this type.
       */
      private final class ViewModelCBuilder implements RunTangApp_HiltComponents.ViewModelC.Builder {
        private SavedStateHandle savedStateHandle;

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
          this.savedStateHandle = Preconditions.checkNotNull(handle);
          return this;
        }

        @Override
        public RunTangApp_HiltComponents.ViewModelC build() {
          Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
          return new ViewModelCImpl(savedStateHandle);
        }
      }

      /**
       * Ignores the handle and returns an empty view-model map, so this scope supplies no view
       * model.
       */
      private final class ViewModelCImpl extends RunTangApp_HiltComponents.ViewModelC {
        private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {

        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
          return Collections.<String, Provider<ViewModel>>emptyMap();
        }
      }

      /**
       * One Provider class serves every binding in this scope: the id, fixed at construction,
       * selects one factory method in get. Nothing is cached inside, so each get call runs that
       * method again. For ids 1 and 6, that means a new repository on every call.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * The cast to T is unchecked. It holds because each accessor creates its provider with the
         * id that matches its type parameter.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Example: get on id 5 calls contractViewModel_AssistedFactory. That method fetches the
          // cached providers for ids 6 and 1 and passes both to the contract factory. Neither
          // repository is built until that factory calls get.
          switch (id) {
            case 0: // com.syvara.yh.runtang.module.viewmodel.BannerViewModel_AssistedFactory 
            return (T) bannerViewModel_AssistedFactory();

            case 1: // com.syvara.yh.runtang.apiservice.ApiRepository 
            return (T) apiRepository();

            case 2: // com.syvara.yh.runtang.module.life.viewmodel.CategoryViewModel_AssistedFactory 
            return (T) categoryViewModel_AssistedFactory();

            case 3: // com.syvara.yh.runtang.module.life.viewmodel.CommodityViewModel_AssistedFactory 
            return (T) commodityViewModel_AssistedFactory();

            case 4: // com.syvara.yh.runtang.module.community.viewmodel.CommunityViewModel_AssistedFactory 
            return (T) communityViewModel_AssistedFactory();

            case 5: // com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel_AssistedFactory 
            return (T) contractViewModel_AssistedFactory();

            case 6: // com.syvara.yh.runtang.apiservice.AuthRepository 
            return (T) authRepository();

            case 7: // com.syvara.yh.runtang.module.my.viewmodel.ConventionViewModel_AssistedFactory 
            return (T) conventionViewModel_AssistedFactory();

            case 8: // com.syvara.yh.runtang.module.house.viewmodel.HouseDetailViewModel_AssistedFactory 
            return (T) houseDetailViewModel_AssistedFactory();

            case 9: // com.syvara.yh.runtang.module.house.viewmodel.HouseViewModel_AssistedFactory 
            return (T) houseViewModel_AssistedFactory();

            case 10: // com.syvara.yh.runtang.module.life.viewmodel.LifeViewModel_AssistedFactory 
            return (T) lifeViewModel_AssistedFactory();

            case 11: // com.syvara.yh.runtang.module.lock.LockViewModel_AssistedFactory 
            return (T) lockViewModel_AssistedFactory();

            case 12: // com.syvara.yh.runtang.module.login.viewmodel.LoginViewModel_AssistedFactory 
            return (T) loginViewModel_AssistedFactory();

            case 13: // com.syvara.yh.runtang.module.main.MainViewModel_AssistedFactory 
            return (T) mainViewModel_AssistedFactory();

            case 14: // com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel_AssistedFactory 
            return (T) profileViewModel_AssistedFactory();

            case 15: // com.syvara.yh.runtang.module.login.viewmodel.RegisterViewModel_AssistedFactory 
            return (T) registerViewModel_AssistedFactory();

            case 16: // com.syvara.yh.runtang.module.my.viewmodel.RepairViewModel_AssistedFactory 
            return (T) repairViewModel_AssistedFactory();

            case 17: // com.syvara.yh.runtang.module.my.viewmodel.RightViewModel_AssistedFactory 
            return (T) rightViewModel_AssistedFactory();

            case 18: // com.syvara.yh.runtang.module.viewmodel.SearchViewModel_AssistedFactory 
            return (T) searchViewModel_AssistedFactory();

            case 19: // com.syvara.yh.runtang.module.community.viewmodel.SecondHandViewModel_AssistedFactory 
            return (T) secondHandViewModel_AssistedFactory();

            case 20: // com.syvara.yh.runtang.module.login.viewmodel.TokenViewModel_AssistedFactory 
            return (T) tokenViewModel_AssistedFactory();

            case 21: // com.syvara.yh.runtang.module.community.viewmodel.TopicViewModel_AssistedFactory 
            return (T) topicViewModel_AssistedFactory();

            case 22: // com.syvara.yh.runtang.update.VersionViewModel_AssistedFactory 
            return (T) versionViewModel_AssistedFactory();

            // Reached only for an id without a case. The accessors above use only ids 0 to 22, and
            // each of those has a case.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * The service scope ignores its service and provides nothing, so services get no injected
   * members from this scope.
   */
  private final class ServiceCImpl extends RunTangApp_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }
  }
}
