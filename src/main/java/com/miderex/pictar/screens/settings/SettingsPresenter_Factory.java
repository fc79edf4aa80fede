/*
 * Builds SettingsPresenter instances for dependency injection: it holds one provider per
 * constructor argument and, on each get call, asks every provider for a value and passes the
 * values to the constructor in the order view, prefs, clickable mapper, modes mapper.
 */
package com.miderex.pictar.screens.settings;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.ClickablePropertyMapper;
import com.miderex.pictar.screens.settings.properties.ModesPropertiesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsContract.View> viewProvider;

  private final Provider<LocalData> prefsProvider;

  private final Provider<ClickablePropertyMapper> clickableMapperProvider;

  private final Provider<ModesPropertiesMapper> mapperProvider;

  public SettingsPresenter_Factory(Provider<SettingsContract.View> viewProvider,
      Provider<LocalData> prefsProvider,
      Provider<ClickablePropertyMapper> clickableMapperProvider,
      Provider<ModesPropertiesMapper> mapperProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
    this.clickableMapperProvider = clickableMapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Nothing is cached here, so each get call constructs a new presenter; any sharing has to come
    // from whatever scope calls this factory.
    return new SettingsPresenter(viewProvider.get(), prefsProvider.get(), clickableMapperProvider.get(), mapperProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<SettingsContract.View> viewProvider,
      Provider<LocalData> prefsProvider,
      Provider<ClickablePropertyMapper> clickableMapperProvider,
      Provider<ModesPropertiesMapper> mapperProvider) {
    return new SettingsPresenter_Factory(viewProvider, prefsProvider, clickableMapperProvider, mapperProvider);
  }
}
