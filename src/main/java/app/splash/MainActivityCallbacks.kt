/*
 * Handles MainActivity's bottom navigation taps and the completion of Firebase tasks. The same
 * class also restarts MainActivity and schedules a repeating daily notification broadcast. Each
 * instance holds a fixed source number, and onComplete uses it to choose its branch. When a fetch
 * task finishes with source 2, the code starts activate on remoteConfig and attaches a new
 * instance with source 5. That second instance then copies the remote config values into
 * appPreferences, or writes fallback counts if the task failed.
 */
package app.splash

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.MenuItem
import com.rentavik.onetimepurchase.PremiumOneTime
import com.rentavik.onetimepurchase.notification.sendNotification
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.core.content.ContextCompat
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import dev.ai.generator.art.ui.main.MainActivity
import java.util.Calendar

/**
 * source picks the onComplete branch: 2 for a finished fetch, and any other value, such as the 5
 * used here, for a task whose result is a Boolean.
 */
class MainActivityCallbacks(val activity: MainActivity, val source: Int): OnCompleteListener<Any>,
    NavigationBarView.OnItemSelectedListener {

    @Suppress("DEPRECATION")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        with(activity) {
            try {
                NavigationUI.onNavDestinationSelected(item, navController)
                // Pops every entry above the selected item's destination, keeping that
                // destination, so repeated tabs do not stack copies; this relies on menu item ids
                // matching destination ids.
                navController.popBackStack(item.itemId, false)
                return true
            } catch (e: Exception) {
                Timber.e(e)
                // Returning false tells the bar not to mark the item selected after an error.
                return false
            }
        }
    }

    fun restartMainActivity(applicationContext: PremiumOneTime) {
        with(activity) {
            try {
                val i2 =
                    Intent(applicationContext, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes the existing task, so the new MainActivity
                // becomes its only activity.
                i2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i2)
            } catch (e: Exception) {
                Timber.e(e.toString())
                e.printStackTrace()
            } finally {
                // finish runs in finally, so the current activity closes even when startActivity
                // throws.
                finish()
            }
        }
    }


    fun scheduleDailyNotification() {
        with(activity) {
            try {
                Timber.d("sendOneTimeNotification is inside listener ")
                // The alarm is scheduled only when notification permission is granted; without
                // permission nothing is scheduled.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {


                    // The calendar holds the current time, so the first alarm is due at once and
                    // later ones follow every INTERVAL_DAY.
                    val calendar: Calendar = Calendar.getInstance()

                    Timber.d("morning ${calendar.timeInMillis} , ${calendar.time}")

                    val intent = Intent(this, sendNotification::class.java)

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

                    // Request code 106 with FLAG_UPDATE_CURRENT matches the same PendingIntent on
                    // every call, so a new setRepeating replaces the earlier alarm instead of
                    // adding a second one.
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            this,
                            106,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                    // Fire the notification broadcast once a day, starting now
                    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // On recent Android versions setRepeating is inexact, so the system may shift
                    // delivery times.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                    )
                }

            } catch (th: Exception) {
                // Any failure is only logged, and no alarm is set.
                Timber.e("here 4 $th")
                th.printStackTrace()
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        with(activity) {
            when (source) {
                // The fetch finished; activate the fetched values next
                2 -> {
                    // A failed fetch does nothing: it neither runs activate nor writes the
                    // fallback counts, which only the else branch sets.
                    if (task.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        (remoteConfig.activate() as Task<Any>).addOnCompleteListener(
                            MainActivityCallbacks(
                                activity,
                                5
                            )
                        )
                    }
                }
                else -> {
                    if (task.isSuccessful) {

                        // The result must be a Boolean for any task that reaches this branch. The
                        // values below are copied whether it is true or false, and updated is only
                        // logged.
                        val updated = task.getResult() as Boolean
                        Timber.d("Config params updated: $updated")
                        // toInt keeps only the low 32 bits of the long, so for example 4294967297
                        // becomes 1.
                        viewModel.appPreferences.setFreeUseCount(
                            FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_use")
                                .toInt()
                        )
                        viewModel.appPreferences.setFreeBetaCount(
                            FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_beta")
                                .toInt()
                        )
                        viewModel.appPreferences.setFreeDeltaCount(
                            FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_delta")
                                .toInt()
                        )
                        viewModel.appPreferences.setFreeGenericCount(
                            FirebaseRemoteConfig.getInstance().getLong("ai_anime_free_generic")
                                .toInt()
                        )
                        // STYLES_NUM is written straight into appPreferences' SharedPreferences
                        // rather than through a setter.
                        viewModel.appPreferences.sharedPreferences.edit().putInt(
                            "STYLES_NUM",
                            FirebaseRemoteConfig.getInstance().getLong("styles_num")
                                .toInt()
                        ).apply()
                        viewModel.appPreferences.setFreeLimitDailyCheck(
                            FirebaseRemoteConfig.getInstance()
                                .getBoolean("ai_art_free_limit_daily_check")
                        )
                        viewModel.appPreferences.setPremiumUrls(
                            FirebaseRemoteConfig.getInstance()
                                .getString("ai_art_premium_urls")
                        )
                        val newOnboardingFlag = FirebaseRemoteConfig.getInstance()
                            .getBoolean("new_onboarding_flag")
                        viewModel.appPreferences.setNewOnboardingFlag(newOnboardingFlag)
                        // The same flag is also written to the activity's own sharedPreferences
                        // under onBoardingNewFlag, so both stores get one value from a single
                        // read.
                        sharedPreferences.edit().putBoolean(
                            "onBoardingNewFlag", newOnboardingFlag
                        ).apply()

                        viewModel.appPreferences.setFcmTokenFlag(
                            FirebaseRemoteConfig.getInstance()
                                .getBoolean("ai_art_fcm_token_flag")
                        )

                    } else {
                        // Fallback values: 1 free use and 24 each for beta, delta and generic.
                        // Styles, flags and premium URLs keep whatever values they held before.
                        viewModel.appPreferences.setFreeUseCount(1)
                        viewModel.appPreferences.setFreeBetaCount(24)
                        viewModel.appPreferences.setFreeDeltaCount(24)
                        viewModel.appPreferences.setFreeGenericCount(24)
                    }
                }
            }
        }

    }


}
