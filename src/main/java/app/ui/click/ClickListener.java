/*
 * Kind picks the action and first and second carry the objects it works on, each case casting them
 * to the types that action needs. Five branches report a dialog dismissal, then finish the host
 * screen for non-premium users or just close the dialog for premium ones; others restart at the
 * main activity, reload a web page, hand a list item to a callback, or run a favourites task and
 * close the dialog. Casts are unchecked until the click, so a kind paired with objects of other
 * types can fail only then.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.gradient.Analytics;
import app.coroutines.flow.Item;
import app.coroutines.flow.ViewHolder;
import androidx.appcompat.app.AlertDialog;
import app.favourites.actions.FavouritesTask;
import app.favourites.actions.ImageAdapter;
import app.favourites.actions.ImageViewHolder;
import database.FavouritesEntity;

import dev.ai.generator.art.data.model.LanguageListModel;
import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.explore.ExploreFragment;
import dev.ai.generator.art.ui.history.HistoryFragment;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; values 0 to 9 have their own case and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Untyped so one field can carry any branch's object; the second constructor always stores an
     * AlertDialog here.
     */
    public final Object first;
    /**
     * The host screen, task or item source; every branch casts it outside any try block, so a
     * wrong type is never caught here.
     */
    public final Object second;

    /**
     * Stores the three values unchanged; no check ties kind to the object types.
     */
    public ClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        // In most branches first is a AlertDialog and second is the host. Kinds 2 and 5 instead take
        // an adapter or holder as first and the item source as second. Any kind not listed falls
        // through to the default branch.
        switch (this.kind) {
            case 0:
                int tabIndex = DeleteAccountActivity.INITIAL_STATE;
                Context context = (DeleteAccountActivity) second;
                // Order here: report the dismissal, close the dialog, then start MainActivity from
                // the DeleteAccountActivity, which serves as the Context.
                Analytics.dismissDialog();
                ((AlertDialog) first).dismiss();
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(67108864);
                context.startActivity(intent);
                return;
            case 1:
                ExploreFragment exploreFragment = (ExploreFragment) second;
                try {
                    // For a non-premium user the hosting activity finishes and the dialog is not
                    // dismissed on that path; a premium user only sees the dialog dismissed.
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // which the outer catch prints.
                    Analytics.dismissDialog();
                    if (!exploreFragment.getViewModel().isPremium) {
                        exploreFragment.requireActivity().finish();
                        return;
                    }
                    // The inner catch covers only the cast of first and the dismiss, so a failure
                    // there is printed without reaching the outer handler.
                    try {
                        ((AlertDialog) first).dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                ImageAdapter imageAdapter = (ImageAdapter) first;
                ImageViewHolder imageViewHolder = (ImageViewHolder) second;
                // Read at click time, so whatever item the holder holds then is passed to the
                // adapter's host callback.
                FavouritesEntity historyItem = imageViewHolder.selectedItem;
                imageAdapter.host.invoke(historyItem);
                return;
            case 3:
                HistoryFragment historyFragment = (HistoryFragment) second;
                try {
                    Analytics.dismissDialog();
                    // Same flow as the explore case, with the history fragment's view model
                    // deciding between finishing its activity and dismissing the dialog.
                    if (!historyFragment.getViewModel().isPremium) {
                        historyFragment.requireActivity().finish();
                        return;
                    }
                    try {
                        ((AlertDialog) first).dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Runs the favourites task before dismissing; if invoke throws, the dialog stays open
            // because nothing here catches it.
            case 4:
                ((FavouritesTask) second).invoke();
                ((AlertDialog) first).dismiss();
                return;
            case 5:
                ViewHolder viewHolder = (ViewHolder) first;
                Item item = (Item) second;
                // The language entry held by the item goes to the holder's listener; nothing else
                // changes here.
                LanguageListModel languageListModel = item.model;
                viewHolder.listener.invoke(languageListModel);
                return;
            case 6:
                int onboardingCode = NewOnboardingActivity.requestCode;
                AlertDialog dialog = (AlertDialog) first;
                NewOnboardingActivity newOnboardingActivity = (NewOnboardingActivity) second;
                // The dialog closes first either way; isOnline then picks between reloading the
                // page from getUrl and offering the offline dialog.
                dialog.dismiss();
                if (NewOnboardingActivity.isOnline(newOnboardingActivity)) {
                    Log.d("OnlineCheck", "phone is online");
                    newOnboardingActivity.getWebView().loadUrl(newOnboardingActivity.getUrl());
                } else {
                    Log.d("OnlineCheck", "phone is offline");
                    String url = newOnboardingActivity.getUrl();
                    Dialog offlineDialog = newOnboardingActivity.createOfflineDialog(newOnboardingActivity, newOnboardingActivity.getWebView(), url);
                    // A null dialog is skipped, so the offline path then shows nothing.
                    if (offlineDialog != null) {
                        offlineDialog.show();
                    }
                }
                return;
            case 7:
                int premiumCode = PremiumActivity.requestCode;
                PremiumActivity premiumActivity = (PremiumActivity) second;
                try {
                    Analytics.dismissDialog();
                    // Same premium check as the fragments, but the activity itself finishes
                    // instead of a host activity.
                    if (!premiumActivity.getPremiumViewModel().isPremium) {
                        premiumActivity.finish();
                        return;
                    }
                    try {
                        ((AlertDialog) first).dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                int premiumNewCode = PremiumNewActivity.REQUEST_CODE;
                PremiumNewActivity premiumNewActivity = (PremiumNewActivity) second;
                try {
                    Analytics.dismissDialog();
                    // Identical flow keyed on PremiumNewActivity's view model.
                    if (!premiumNewActivity.getViewModel().isPremium) {
                        premiumNewActivity.finish();
                        return;
                    }
                    try {
                        ((AlertDialog) first).dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same as kind 4: task first, then the dialog closes.
            case 9:
                ((FavouritesTask) second).invoke();
                ((AlertDialog) first).dismiss();
                return;
            // Reached by every kind other than 0 to 9, so an out-of-range kind is treated as the
            // side-by-side notification screen; for example kind 10 casts second to
            // PushNotiSideBySideActivity.
            default:
                int initialState = PushNotiSideBySideActivity.INITIAL_STATE;
                PushNotiSideBySideActivity pushNotiSideBySideActivity = (PushNotiSideBySideActivity) second;
                try {
                    Analytics.dismissDialog();
                    if (!pushNotiSideBySideActivity.getViewModel().isPremium) {
                        pushNotiSideBySideActivity.finish();
                        return;
                    }
                    try {
                        ((AlertDialog) first).dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Parameter order differs from the other constructor, and first is taken as an AlertDialog, so
     * this overload suits the dialog-based kinds.
     */
    public ClickListener(Object second, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = dialog;
    }
}
