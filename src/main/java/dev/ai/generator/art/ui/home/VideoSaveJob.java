/*
 * Coroutine body that starts a video save and share by giving HomeFragment's permission request a
 * MediaSaveTask in mode 3. An Exception thrown while that request runs is logged with Timber and
 * not passed on, so the coroutine still returns Unit.
 */
package dev.ai.generator.art.ui.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class VideoSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final String url;

    public VideoSaveJob(HomeFragment homeFragment, String url, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoSaveJob(this.fragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a new instance bound to the given continuation and runs it at once; the scope
        // argument is not kept.
        return ((VideoSaveJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // work starts.
        ResultKt.throwOnFailure(obj);
        try {
            HomeFragment homeFragment = this.fragment;
            HomeFragment.requestMediaPermissions(homeFragment, new MediaSaveTask(homeFragment, this.url, 3));
        } catch (Exception e) {
            Timber.Forest.e(e);
        }
        return Unit.INSTANCE;
    }
}
