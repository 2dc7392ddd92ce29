/*
 * Holds the ApiContainer and AppPreferences for the settings screens; the click listeners read and
 * advance the premium page counter through its prefs field.
 */
package app.settings.ui;

import androidx.lifecycle.ViewModel;

import app.remote.tasks.ApiContainer;
import prefs.AppPreferences;

public final class SettingsViewModel extends ViewModel {
   public final ApiContainer repository;
   public final AppPreferences prefs;

   public SettingsViewModel(ApiContainer repository, AppPreferences prefs) {
      super();
      this.repository = repository;
      this.prefs = prefs;
   }
}
