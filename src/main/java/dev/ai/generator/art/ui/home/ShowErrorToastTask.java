package dev.ai.generator.art.ui.home;

import android.widget.Toast;

/**
 * Coroutine block that shows the short error toast; it holds no state apart from the fragment.
 */
public final class ShowErrorToastTask extends W5.i_2 implements d6.p_2 {
    public final HomeFragment fragment;

    public ShowErrorToastTask(HomeFragment homeFragment, U5.f_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final U5.f_2 create(Object obj, U5.f_2 continuation) {
        return new ShowErrorToastTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorToastTask) create((o6.B_2) obj, (U5.f_2) obj2)).invokeSuspend(Q5.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V5.a_2 coroutineSingletons = V5.a_2.COROUTINE_SUSPENDED;
        P1.i_2.O(obj);
        // Like the success toast, this throws if the fragment has been detached by the time it
        // runs.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131952008), 0).show();
        return Q5.x_2.a;
    }
}
