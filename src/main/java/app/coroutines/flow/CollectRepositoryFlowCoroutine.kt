package app.coroutines.flow

import app.remote.tasks.PremiumIapFetcher
import X0.h_2
import r6.l_2

suspend fun FlowOwner.collectRepositoryFlowCoroutine() {

    val repositoryFlow = l_2(
        OwnerFlowProducer(this, null),
        h_2(PremiumIapFetcher(repository, null))
    )

    // Collection suspends the caller until the combined flow completes, so nothing after this runs
    // before then.
    repositoryFlow.collect(OwnerFlowCollector(this))
}
