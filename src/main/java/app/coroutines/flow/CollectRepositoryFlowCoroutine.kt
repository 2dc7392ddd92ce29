/*
 * Runs PremiumIapFetcher's fetch for a SetLanguageViewModel inside a cold flow.
 * SelectedLanguageSaver runs first through onStart, and IapResponseCollector receives each value.
 * The wrapper class lets this work be passed wherever a suspend (CoroutineScope) -> Unit block is
 * expected.
 */
package app.coroutines.flow

import app.remote.tasks.PremiumIapFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation

suspend fun SetLanguageViewModel.collectRepositoryFlowCoroutine() {

    val repositoryFlow = flow<Any?> { PremiumIapFetcher(repository).fetch(this) }
        .onStart { SelectedLanguageSaver(this@collectRepositoryFlowCoroutine, null).invoke(this, null) }

    // collect suspends until the fetcher's flow completes, so the caller resumes only after every
    // emission is handled.
    repositoryFlow.collect(IapResponseCollector(this))
}

// The launch block SetLanguageDelegate starts on the view model's scope.
class CollectRepositoryFlowCoroutine(private val owner: SetLanguageViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.collectRepositoryFlowCoroutine()
}
