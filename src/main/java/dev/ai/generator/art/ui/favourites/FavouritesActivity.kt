/*
 * Shows the user's saved favourite images in a list and can switch to an embedded web view for a
 * single image. onCreate sets the theme styler before super.onCreate, then inflates the binding,
 * picks a light or dark theme and only builds the list when the device is online or the user taps
 * retry. Downloads go through a fixed chain: confirm dialog, storage permission check, then the
 * view model's download on the IO dispatcher. FavouritesWebViewClient reads and writes the
 * binding, webViewVisible, viewModel, sharedPreferences and analytics directly. The binding and
 * adapter are nulled in onDestroy, so later callers must use safe calls.
 */
package dev.ai.generator.art.ui.favourites

import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import databinding.FavouritesBinding
import databinding.ListBinding
import databinding.ToastBinding
import app.favourites.actions.FavouritesViewModel
import app.favourites.actions.FavouritesCallback
import app.favourites.actions.ImageAdapter
import database.FavouritesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.modernstorage.permissions.RequestAccess.Args as MediaRequest
import com.google.modernstorage.permissions.RequestAccess as MediaRequestContract
import com.google.modernstorage.permissions.StoragePermissions
import com.google.modernstorage.permissions.StoragePermissions.FileType as MediaType
import app.media.StoragePermissionChecker
import app.gradient.Analytics
import app.gradient.StatusBarStyler
import dev.ai.generator.art.BaseApp
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FavouritesActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Null before onCreate and after onDestroy; every use goes through safe calls, so a late
     * callback touches no views.
     */
    @JvmField var binding: FavouritesBinding? = null
    @JvmField var adapter: ImageAdapter? = null
    lateinit var sharedPreferences: SharedPreferences
    val viewModel: FavouritesViewModel by viewModels()
    /**
     * True while the web container is showing. onBackPressed reads it to choose between returning
     * to the list and leaving the screen, and the web view client's go-back command clears it.
     */
    @JvmField var webViewVisible = false
    @Inject
    lateinit var themeManager: StatusBarStyler
    /**
     * Built while the activity is constructed, so it holds this activity from the start.
     */
    private val permissionHelper = StoragePermissionChecker(this)
    val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        // What Hilt's generated injector sets before onCreate
        themeManager = StatusBarStyler(application as BaseApp)
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            // The holder is kept only when the application is a GeneratedComponentManager. An
            // invalid holder gets the default view model creation extras, and onDestroy clears it.
            savedStateHolder = componentManager.savedStateHandleHolder
            if (savedStateHolder!!.isInvalid) savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
        }
        binding = FavouritesBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)

        themeManager.applyStatusBarColor(this)

        // Masking uiMode keeps only the night bits. For example, UI_MODE_NIGHT_YES gives "dark",
        // while NO or UNDEFINED both give "light".
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            viewModel.theme = "dark"
        } else {
            viewModel.theme = "light"
        }
        // Touches the app's files directory so that it exists
        filesDir.toString()
        sharedPreferences = this.getSharedPreferences("ai.hug.kiss.video.generator.maker", MODE_PRIVATE)

        // Offline, the list is built once the retry finds a connection.
        if (isNetworkConnected()) {
            viewModel.reload()
            setupRecyclerView()
        } else {
            // Retry runs reload and setup without checking the connection again; the dialog's
            // close button finishes the activity instead.
            showRationaleDialog { viewModel.reload(); setupRecyclerView() }
        }
    }

    // A failing connectivity lookup counts as connected
    private fun isNetworkConnected(): Boolean {
        try {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected
            }
            // No active network counts as offline.
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }


    /**
     * Each call makes a new adapter and adds another observer tied to this activity's lifecycle.
     * In onCreate it runs once, either directly or from the retry button.
     */
    fun setupRecyclerView() {
        // Each tapped item opens the detail page in the embedded web view (FavouritesCallback kind
        // 0). The image goes to the client, which sends it to the page when the page asks for it.
        adapter = ImageAdapter(FavouritesCallback(this, 0))
        binding?.recyclerView?.adapter = adapter
        // Each list of favourites goes to the adapter, or shows the empty view (FavouritesCallback kind 1).
        viewModel.favourites.observe(this, Observer { input1: List<FavouritesEntity> ->
            FavouritesCallback(this, 1).invoke(input1)
        })
    }

    /**
     * The callback runs at once when both image and document access are already granted. Otherwise
     * the system request is launched, and the callback runs once the user grants them.
     */
    fun requestPermissionsThen(callback: () -> Unit) {

        val mediaTypeList = listOf(MediaType.Image, MediaType.Document)
        // Images and documents are checked together, so the system request is launched if either
        // one is missing.
        if (!permissionHelper.hasPermissions(mediaTypeList)) {
            val permissionsList = StoragePermissions.getPermissions(StoragePermissions.Action.READ_AND_WRITE, listOf(MediaType.Image, MediaType.Document), StoragePermissions.CreatedBy.Self)
            Timber.d(
                "robin "
                        + "permissionsList "
                        + permissionsList.joinToString()
            )
            val request = MediaRequest(StoragePermissions.Action.READ_AND_WRITE, listOf(MediaType.Image, MediaType.Document), StoragePermissions.CreatedBy.Self)
            // Only the latest callback is kept. A second request made before the first result
            // arrives replaces the earlier callback.
            pendingCallback = callback
            permissionLauncher.launch(request)
        } else {
            callback()
        }
    }

    fun downloadImage(imageUrl: String) {
        // lifecycleScope cancels the download if the activity is destroyed. Running on IO keeps
        // the view model's work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.downloadImage(this@FavouritesActivity, imageUrl)
        }
    }

    private var pendingCallback: (() -> Unit)? = null

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<MediaRequest> = registerForActivityResult(
            MediaRequestContract()
        ) { granted: Boolean? ->
            Timber.d("robin permissionsAllowed " + granted)
            // A false or null result drops the callback without calling it. pendingCallback keeps
            // its value until the next request replaces it.
            if (granted == true) pendingCallback?.invoke()
        }

    override fun onBackPressed() {
        // Any dialog from Analytics.showDialog is dismissed first, whichever branch follows.
        Analytics.dismissDialog()
        // This does what the go-back web command does, but logs no analytics event.
        if (webViewVisible) {
            // Leave the web view and return to the list
            webViewVisible = false
            binding?.contentView?.visibility = View.VISIBLE
            binding?.webContainer?.visibility = View.GONE
            binding?.errorView?.visibility = View.GONE
            viewModel.reload()
        } else {
            // Leaving the screen logs both page_drop and app_reopened with the same page_name
            // bundle.
            val bundle = bundleOf(
                "page_name" to "FavouritesActivity"
            )
            analytics.logEvent("page_drop", bundle)
            analytics.logEvent("app_reopened", bundle)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
        // Nulled after super.onDestroy so that safe-call users elsewhere, such as the web view
        // client, see no views.
        binding = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // The stored language is applied again on every resume. It sets the JVM default locale,
        // then the resources configuration, and on newer systems the AppCompat application locales
        // as well.
        val locale = Locale(viewModel.preferences.getLanguage() ?: "")
        Locale.setDefault(locale)
        val config: Configuration = resources.configuration
        config.setLocale(Locale(viewModel.preferences.getLanguage() ?: ""))

        resources.updateConfiguration(config, resources.displayMetrics)

        // Greater than 33 means API 34 and up; lower levels rely only on the resources
        // configuration update.
        if (Build.VERSION.SDK_INT > 33) {
            val appLocale = LocaleListCompat.forLanguageTags(viewModel.preferences.getLanguage() ?: "")
            AppCompatDelegate.setApplicationLocales(appLocale)
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. The callback runs only from the
     * confirm button, after the dialog is dismissed, while cancel only dismisses it.
     */
    fun showConfirmDialog(callback: () -> Unit) {
        val dialogBinding = ToastBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialAlertDialogBuilder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()

        dialogBinding.confirmButton.setOnClickListener {
            dialog.dismiss()
            callback()
        }

        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Used whenever the device is offline. Retry dismisses the dialog and runs the callback, while
     * close ends the whole activity rather than just the dialog.
     */
    fun showRationaleDialog(callback: () -> Unit) {
        val dialogBinding = ListBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialAlertDialogBuilder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()

        dialogBinding.retryButton.setOnClickListener {
            dialog.dismiss()
            callback()
        }

        dialogBinding.closeButton.setOnClickListener { finish() }
    }

    // Names the Java helpers in app/favourites/actions call this screen by
    fun launchRequest(imageUrl: String) = downloadImage(imageUrl)

    /**
     * Another name for showRationaleDialog.
     */
    fun showNoInternetDialog(retry: () -> Unit) = showRationaleDialog(retry)

    // The Hilt base's parts: the activity component and its view model factory
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so that viewModels() can create the Hilt-injected
     * FavouritesViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
