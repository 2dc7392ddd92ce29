/*
 * Click handler for buttons in a HomeFragment dialog, with clickType choosing the action. Type 0
 * dismisses the Analytics dialog, then finishes the host activity, or, while the view model
 * reports refreshing, only dismisses the given dialog. Type 1 and any other value finish the
 * activity and dismiss the dialog.
 */
package dev.ai.generator.art.ui.home;

import app.gradient.Analytics;

import android.view.View;

import androidx.fragment.app.Fragment;

import android.app.Dialog;

import app.gradient.Companion;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final int clickType;
    public final HomeFragment fragment;
    public final Dialog dialog;

    public HomeClickListener(HomeFragment homeFragment, Dialog dialog, int clickType) {
        this.clickType = clickType;
        this.fragment = homeFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                // Throws NullPointerException at once if the fragment reference is null.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Dialog dialog = this.dialog;
                try {
                    Companion.Companion.getClass();
                    Analytics.dismissDialog();
                    // While refreshing, the activity stays open; every exception in this branch,
                    // including one from dismiss, is printed instead of thrown, so the click
                    // cannot crash.
                    if (!homeFragment.getViewModel().refreshing) {
                        homeFragment.requireActivity().finish();
                    } else {
                        try {
                            dialog.dismiss();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            }
            default: {
                Fragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Unlike type 0, nothing is caught here, so a failure in finish or dismiss
                // propagates to the caller.
                homeFragment.requireActivity().finish();
                this.dialog.dismiss();
                return;
            }
        }
    }
}
