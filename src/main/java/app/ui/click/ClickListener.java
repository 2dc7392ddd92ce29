package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.analytics.Analytics;
import app.coroutines.flow.Item;
import app.coroutines.flow.ViewHolder;
import app.dialog.Dialog2;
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

/**
 * One click handler shared by many screens, with the branch chosen by kind. Each kind expects
 * specific runtime types for first and second, and a mismatch fails with a ClassCastException on
 * click.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The order of the arguments here differs from the other constructor.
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
        // In most branches first is a Dialog2 and second is the host. Kinds 2 and 5 instead take
        // an adapter or holder as first and the item source as second. Any kind not listed falls
        // through to the default branch.
        switch (this.kind) {
            case 0:
                int tabIndex = DeleteAccountActivity.defaultTabIndex;
                Context context = (DeleteAccountActivity) second;
                Analytics.track();
                ((Dialog2) first).dismiss();
                Intent intent = new Intent(context, MainActivity.class);
                // This is FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity is brought forward
                // and the activities above it are closed.
                intent.setFlags(67108864);
                context.startActivity(intent);
                return;
            case 1:
                ExploreFragment exploreFragment = (ExploreFragment) second;
                try {
                    Analytics.track();
                    // A non-premium user leaves the host screen, while a premium user only closes
                    // the dialog. The outer catch also covers failures in tracking and in the view
                    // model lookup.
                    if (!exploreFragment.getViewModel().isPremium) {
                        exploreFragment.requireActivity().finish();
                        return;
                    }
                    try {
                        ((Dialog2) first).dismiss();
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
                // The holder's currently selected item is read at click time, not captured when
                // the listener was created.
                FavouritesEntity historyItem = imageViewHolder.selectedItem;
                imageAdapter.host.invoke(historyItem);
                return;
            case 3:
                HistoryFragment historyFragment = (HistoryFragment) second;
                try {
                    Analytics.track();
                    if (!historyFragment.getViewModel().isPremium) {
                        historyFragment.requireActivity().finish();
                        return;
                    }
                    try {
                        ((Dialog2) first).dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                ((FavouritesTask) second).invoke();
                ((Dialog2) first).dismiss();
                return;
            case 5:
                ViewHolder viewHolder = (ViewHolder) first;
                Item item = (Item) second;
                LanguageListModel languageListModel = item.model;
                viewHolder.callback.invoke(languageListModel);
                return;
            case 6:
                int onboardingCode = NewOnboardingActivity.requestCode;
                Dialog2 dialog = (Dialog2) first;
                NewOnboardingActivity newOnboardingActivity = (NewOnboardingActivity) second;
                dialog.dismiss();
                // When online, the page reloads into the existing web view. When offline, a retry
                // dialog is shown instead, but only if one could be created.
                if (NewOnboardingActivity.isOnline(newOnboardingActivity)) {
                    Log.d("OnlineCheck", "phone is online");
                    newOnboardingActivity.getWebView().loadUrl(newOnboardingActivity.url);
                } else {
                    Log.d("OnlineCheck", "phone is offline");
                    String url = newOnboardingActivity.url;
                    Dialog offlineDialog = newOnboardingActivity.createOfflineDialog(newOnboardingActivity, newOnboardingActivity.getWebView(), url);
                    if (offlineDialog != null) {
                        offlineDialog.show();
                    }
                }
                return;
            case 7:
                int premiumCode = PremiumActivity.requestCode;
                PremiumActivity premiumActivity = (PremiumActivity) second;
                try {
                    Analytics.track();
                    if (!premiumActivity.getPremiumViewModel().isPremium) {
                        premiumActivity.finish();
                        return;
                    }
                    try {
                        ((Dialog2) first).dismiss();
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
                    Analytics.track();
                    if (!premiumNewActivity.getViewModel().isPremium) {
                        premiumNewActivity.finish();
                        return;
                    }
                    try {
                        ((Dialog2) first).dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                ((FavouritesTask) second).invoke();
                ((Dialog2) first).dismiss();
                return;
            default:
                int initialState = PushNotiSideBySideActivity.INITIAL_STATE;
                PushNotiSideBySideActivity pushNotiSideBySideActivity = (PushNotiSideBySideActivity) second;
                try {
                    Analytics.track();
                    if (!pushNotiSideBySideActivity.getViewModel().isPremium) {
                        pushNotiSideBySideActivity.finish();
                        return;
                    }
                    try {
                        ((Dialog2) first).dismiss();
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
     * Sets the same fields as the three-argument constructor, with the dialog going into first and
     * the host into second.
     */
    public ClickListener(Object second, Dialog2 dialog, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = dialog;
    }
}
