/*
 * Acts as a one-argument Kotlin lambda for the language screen, with its behaviour picked by kind.
 * Kind 1 hands the new list to the adapter, once the adapter exists. Any other kind treats the
 * argument as the tapped row. It stores that row's code and id in the view model, using "" and 0
 * when they are null, and then publishes a rebuilt list in which only that row is checked.
 */
package app.coroutines.flow;

import java.util.ArrayList;
import java.util.List;

import dev.ai.generator.art.data.model.LanguageListModel;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0: a language row was tapped; it becomes the selection and the only checked row. Kind 1:
 * the language list changed; the adapter shows it.
 */
public final class SetLanguageCallback extends Lambda implements Function1 {
    public final SetLanguageActivity activity;
    public final int kind;

    public SetLanguageCallback(SetLanguageActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 1) {
            if (activity.languageAdapter != null) {
                activity.languageAdapter.submitList((List) value);
            }
            return Unit.INSTANCE;
        }
        LanguageListModel chosen = (LanguageListModel) value;
        SetLanguageViewModel viewModel = activity.getViewModel();
        viewModel.selectedLanguage = chosen.code == null ? "" : chosen.code;
        viewModel.selectedLanguageId = chosen.id == null ? 0 : chosen.id;
        List current = (List) viewModel.languages.getValue();
        List updated = new ArrayList();
        if (current != null) {
            for (Object item : current) {
                LanguageListModel model = (LanguageListModel) item;
                // Rows are matched by identity, so the chosen object must be an element of the
                // current list; an equal copy would leave every row unchecked.
                updated.add(LanguageListModel.withChecked(model, model == chosen));
            }
        }
        viewModel.languages.setValue(updated);
        return Unit.INSTANCE;
    }
}
