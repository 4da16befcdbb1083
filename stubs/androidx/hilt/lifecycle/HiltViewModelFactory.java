// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (not served): only what the committed
// generated Hilt code calls (ViewModelAssistedFactory, the two provideFactory statics, the factory).
package androidx.hilt.lifecycle;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.Map;
import javax.inject.Provider;

/**
 * Stand-in for hilt-lifecycle-viewmodel's factory: a ViewModel whose canonical class name is a key
 * of the assisted-factory map is built by that factory with a SavedStateHandle; any other goes to
 * the delegate (a SavedStateViewModelFactory). Only create(Class) is used: hilt-android 2.33's own
 * HiltViewModelFactory, which wraps this one, calls the one-argument create.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  private final ViewModelProvider.Factory delegate;
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;
  private final AbstractSavedStateViewModelFactory assisted;

  HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
      @NonNull ViewModelProvider.Factory delegate,
      @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
    this.delegate = delegate;
    this.factories = factories;
    this.assisted = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @NonNull
      @Override
      @SuppressWarnings("unchecked")
      protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
          @NonNull SavedStateHandle handle) {
        return (T) HiltViewModelFactory.this.factories.get(modelClass.getCanonicalName()).get().create(handle);
      }
    };
  }

  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    if (factories.containsKey(modelClass.getCanonicalName())) {
      return assisted.create(modelClass);
    }
    return delegate.create(modelClass);
  }
}
