package app.history.actions;

import androidx.activity.OnBackPressedCallback;

import dev.ai.generator.art.ui.main.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Back-press callback; kind tells how value is used, and the one-lambda constructor
 * sets it to 3.
 */
public final class ObservableFlag extends OnBackPressedCallback {
    public int kind;
    public Object value;

    public ObservableFlag(Object value, int kind) {
        // Flags built this way always start enabled.
        this(true);
        this.kind = kind;
        this.value = value;
    }

    public ObservableFlag(boolean enabled, Function1 lambda) {
        this(enabled);
        this.kind = 3;
        this.value = lambda;
    }

    public ObservableFlag(int kind, Object value, boolean flag) {
        // Starts disabled; the boolean argument is ignored.
        this(false);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                // MainActivity: back from a tab leads to the home tab and its exit dialog
                ((MainActivity) this.value).redirectToAppExitDialog();
                return;
            case 3:
                ((Function1) this.value).invoke(this);
                return;
            default:
                // Other screens consume the back press
                return;
        }
    }

    public ObservableFlag(boolean enabled) {
        super(enabled);
    }
}
