package dev.ai.generator.art.ui.home;

import android.widget.Toast;

/**
 * Coroutine block that shows the short success toast; it holds no state apart from the fragment.
 */
public final class ShowSavedToastTask extends W5.i_2 implements d6.p_2 {
    public final HomeFragment fragment;

    public ShowSavedToastTask(HomeFragment homeFragment, U5.f_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final U5.f_2 create(Object obj, U5.f_2 continuation) {
        return new ShowSavedToastTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSavedToastTask) create((o6.B_2) obj, (U5.f_2) obj2)).invokeSuspend(Q5.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V5.a_2 coroutineSingletons = V5.a_2.COROUTINE_SUSPENDED;
        P1.i_2.O(obj);
        // Needs the fragment to still be attached, since requireContext throws otherwise.
        Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131951789), 0).show();
        return Q5.x_2.a;
    }
}
