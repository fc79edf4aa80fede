/*
 * Factory that returns the view stored in a SelfieTutorialModule, so every get yields the same
 * object the module was constructed with.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie.injection;

import com.miderex.pictar.hippoCode.screens.intro.selfie.SelfieTutorialContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieTutorialModule_ProvidesTempMainViewFactory implements Factory<SelfieTutorialContract.View> {
  private final SelfieTutorialModule module;

  public SelfieTutorialModule_ProvidesTempMainViewFactory(SelfieTutorialModule module) {  
    this.module = module;
  }

  @Override
  public SelfieTutorialContract.View get() {  
    // A module constructed with a null view makes this throw NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.providesTempMainView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelfieTutorialModule_ProvidesTempMainViewFactory create(SelfieTutorialModule module) {  
    return new SelfieTutorialModule_ProvidesTempMainViewFactory(module);
  }

  /** Proxies {@link SelfieTutorialModule#providesTempMainView} . */
  public static SelfieTutorialContract.View proxyProvidesTempMainView(SelfieTutorialModule instance) {  
    // Static path with the same null check, for callers that hold the module directly.
    return Preconditions.checkNotNull(
        instance.providesTempMainView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
