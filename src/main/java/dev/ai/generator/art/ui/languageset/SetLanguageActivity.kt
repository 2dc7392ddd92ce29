/*
 * Lets the user pick the app language. onCreate styles the buttons from a gradient config,
 * observes the view model's events, and checks connectivity. When online, it starts the repository
 * flow and shows a loading dialog. When offline, it shows a retry/cancel dialog, and retry
 * recreates the activity. Save either forwards to the onboarding click listener or stores the
 * selection and recreates when it changed. binding and languageAdapter are nullable fields that
 * onDestroy clears.
 */
package dev.ai.generator.art.ui.languageset

import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ActivitySetLanguageBinding
import databinding.DialogSetLanguageBinding
import dev.ai.generator.art.R
import app.gradient.Analytics
import app.gradient.AppGradientLoader
import app.gradient.Companion as GradientCompanion
import kotlinx.coroutines.launch
import app.coroutines.flow.SetLanguageViewModel
import app.coroutines.flow.SetLanguageClickListener
import app.coroutines.flow.SetLanguageEventHandler
import app.coroutines.flow.collectRepositoryFlowCoroutine
import app.coroutines.flow.ViewHolder
import listeners.DialogClickListener
import timber.log.Timber
import androidx.lifecycle.Observer

@AndroidEntryPoint
class SetLanguageActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    // What Hilt would generate for the entry point: the activity component and its view-model factory.
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * The component comes from the lazily built manager, which is created on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @JvmField var sharedPreferences: SharedPreferences? = null
    @JvmField var binding: ActivitySetLanguageBinding? = null
    /**
     * The viewModels delegate obtains its factory through the overridden
     * defaultViewModelProviderFactory above.
     */
    val viewModel: SetLanguageViewModel by viewModels()

    private val analytics by lazy { Firebase.analytics }
    @JvmField var languageAdapter: ViewHolder? = null

    /**
     * super runs first, and only then is the dialog dismissed and the page_drop event logged with
     * this screen's page name.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.dismissDialog()
        val firebaseS = Bundle().apply {
            putString("page_name", "SetLanguageActivtiy")
        }
        this.analytics.logEvent("page_drop", firebaseS)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetLanguageBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)

        applyAppSpecificStyles()

        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // This bare reference forces the lazy delegate to create the view model now, before any of
        // its flows are touched.
        viewModel
        // When the extra is absent, this is false, so Save takes the onboarding path.
        val fromSettings = intent.getBooleanExtra("fromSettings", false)

        // The fetch's events close the loading dialog; its answer sets up the list adapter, which
        // then follows the language list with the saved choice checked.
        viewModel.events.asLiveData().observe(this, Observer(SetLanguageEventHandler(this)::invoke))

        // A failing connectivity check is treated as being online
        val hasInternet = try {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A missing active network counts as offline.
            networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }

        if (hasInternet) {
            // The collection runs in the view model's scope, so it is tied to the view model's
            // lifetime rather than the activity's.
            viewModel.viewModelScope.launch {
                viewModel.collectRepositoryFlowCoroutine()
            }
            // The dialog is opened after the collection is launched. The fetch's events are what
            // close it.
            Analytics.showDialog(GradientCompanion.Companion, this, true)
        } else {
            // Retrying recreates the activity, so onCreate runs the connectivity check again.
            val onRetry = { recreate() }
            DialogSetLanguageBinding.inflate(layoutInflater, null, false).apply {
                // The dialog cannot be cancelled by back or by an outside tap, so only its two
                // buttons dismiss it.
                val alertDialog = AlertDialog.Builder(this@SetLanguageActivity)
                    .setView(root).setCancelable(false).create()

                // The listener receives the dialog and the retry action along with this activity.
                this.btnRetry.setOnClickListener(DialogClickListener(this@SetLanguageActivity, alertDialog, onRetry, 2))
                this.btnCancel.setOnClickListener {
                    // Cancel finishes the activity instead of retrying.
                    finish()
                }
                alertDialog.show()
            }
        }

        binding?.btnBack?.setOnClickListener(SetLanguageClickListener(this, 1))
        binding?.btnSave?.setOnClickListener {
            // Coming from onboarding, saving goes on to onboarding; from settings it stays here.
            if (!fromSettings) {
                SetLanguageClickListener(this, 0).onClick(it)
                return@setOnClickListener
            }
            // This is null while the adapter has not been set by the event handler.
            val selectedPosition = languageAdapter?.selectedPosition()
            // For example, with a saved position of 2, selecting 2 gives false and nothing is
            // recreated, while selecting 3 gives true. A null selection against any saved value
            // also counts as changed.
            val changed = viewModel.savedPosition() != selectedPosition
            // The selection is saved even when it is unchanged. Only the recreate depends on the
            // comparison.
            viewModel.saveLanguage(selectedPosition)
            if (changed) {
                recreate()
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The view binding and the adapter are released so they are not held past destruction.
        binding = null
        languageAdapter = null
    }

    /**
     * Apply app-specific styling using GradientConfigLoader
     */
    private fun applyAppSpecificStyles() {
        try {
            val gradientConfigLoader = AppGradientLoader(this)
            // With no config, the method returns early and the layout's own styling stays.
            val appConfig = gradientConfigLoader.loadConfig() ?: return

            // Apply button colors
            val buttonColors = appConfig.buttonColors
            // The inner try lets an unparsable colour string skip only the colouring, while the
            // outer one covers loading the config.
            try {
                val primaryColor = Color.parseColor(buttonColors.primary)

                // Apply to save button
                binding?.btnSave?.backgroundTintList = android.content.res.ColorStateList.valueOf(primaryColor)

                // Update back button background color to match theme
                binding?.btnBack?.let { backBtn ->
                    val backgroundDrawable = backBtn.background
                    // Only a GradientDrawable background is recoloured. Any other background is
                    // left as it is.
                    if (backgroundDrawable is android.graphics.drawable.GradientDrawable) {
                        backgroundDrawable.setColor(primaryColor)
                    }
                }

                // Update back button drawable tint
                val backIcon = resources.getDrawable(R.drawable.ic_back_set_lang, theme)
                backIcon.setTint(primaryColor)

                Timber.d("Applied primary color: ${buttonColors.primary}")

            } catch (e: Exception) {
                Timber.e("Error applying button colors: ${e.message}")
            }

        } catch (e: Exception) {
            Timber.e("Error in applyAppSpecificStyles: ${e.message}")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
