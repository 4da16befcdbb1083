// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (not served): only what the committed
// generated Hilt code calls (ViewModelAssistedFactory, the two provideFactory statics, the factory).
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel:1.0.0-alpha03 (not served by this
 * workplace's Maven registry): the same name and shape the committed generated code implements.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}
