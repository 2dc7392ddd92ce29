/*
 * Handles a successful delete-account response: it parses the body, wipes the shared preferences,
 * writes back the nine values held in its fields, and shows the returned status in a dialog. The
 * fields exist because the wipe would otherwise erase those values. Decoding comes before the
 * wipe, so a body that fails to decode throws and leaves the preferences untouched.
 */
package deletion;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import app.gradient.Analytics;
import app.ui.click.ClickListener;
import dev.ai.generator.art.R;
import dev.ai.generator.art.data.remote.response.AccountDeletionResponse;
import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import kotlinx.serialization.json.Json;

/**
 * Answer of the account deletion: the stored data is wiped, the language and free-usage values
 * read before the request are written back, and the user sees the backend's status.
 */
public final class AccountSnapshot implements Response.Listener<String> {
    public final DeleteAccountActivity activity;
    public final boolean languageSet;
    public final String languageCode;
    public final int languageCount;
    public final int dailyUsages;
    public final int dailyBeta;
    public final int dailyDelta;
    public final int totalUsages;
    public final String currentDate;
    public final int selectedLanguageId;

    public AccountSnapshot(DeleteAccountActivity activity, boolean languageSet, String languageCode, int languageCount,
            int dailyUsages, int dailyBeta, int dailyDelta, int totalUsages, String currentDate, int selectedLanguageId) {
        this.activity = activity;
        this.languageSet = languageSet;
        this.languageCode = languageCode;
        this.languageCount = languageCount;
        this.dailyUsages = dailyUsages;
        this.dailyBeta = dailyBeta;
        this.dailyDelta = dailyDelta;
        this.totalUsages = totalUsages;
        this.currentDate = currentDate;
        this.selectedLanguageId = selectedLanguageId;
    }

    @Override
    public final void onResponse(String body) {
        // Runs first, so it happens even if decoding below throws.
        Analytics.dismissDialog();
        AccountDeletionResponse response = (AccountDeletionResponse) Json.Default.decodeFromString(AccountDeletionResponse.Companion.serializer(), body);
        // clear() is applied before the puts when the edit is committed, so only these nine keys
        // survive; others, such as JWT_TOKEN read by the delete request, are gone. Example:
        // DAILY_FREE_USAGES 3 before the request is written back as 3.
        SharedPreferences.Editor editor = activity.getViewModel().prefs.sharedPreferences.edit().clear();
        editor.putBoolean("LANGUAGE_SET", languageSet);
        editor.putString("SELECTED_LANGUAGE", languageCode);
        editor.putInt("SELECTED_LANGUAGE_ID", selectedLanguageId);
        editor.putInt("LANGUAGE_COUNT", languageCount);
        editor.putInt("DAILY_FREE_USAGES", dailyUsages);
        editor.putInt("DAILY_FREE_BETA", dailyBeta);
        editor.putInt("DAILY_FREE_DELTA", dailyDelta);
        editor.putInt("TOTAL_USAGES", totalUsages);
        editor.putString("CURRENT_DATE", currentDate);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(response.status).setCancelable(false)
                .setPositiveButton(R.string.action_ok, null).show();
        // getButton only returns the button after show(); replacing its listener here also drops
        // the dialog's own dismiss-on-click, so ClickListener decides what a tap does.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickListener(activity, dialog, 0));
    }
}
