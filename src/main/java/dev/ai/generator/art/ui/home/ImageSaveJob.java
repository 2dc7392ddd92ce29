package dev.ai.generator.art.ui.home;

/**
 * Coroutine that asks for media permissions and then saves and shares the image, using mode 2 of
 * MediaSaveTask.
 */
public final class ImageSaveJob extends W5.i_2 implements d6.p_2 {
    public final HomeFragment fragment;
    public final String url;

    public ImageSaveJob(HomeFragment homeFragment, String url, U5.f_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.url = url;
    }

    @Override
    public final U5.f_2 create(Object obj, U5.f_2 continuation) {
        return new ImageSaveJob(this.fragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageSaveJob) create((o6.B_2) obj, (U5.f_2) obj2)).invokeSuspend(Q5.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V5.a_2 coroutineSingletons = V5.a_2.COROUTINE_SUSPENDED;
        P1.i_2.O(obj);
        try {
            HomeFragment homeFragment = this.fragment;
            HomeFragment.requestMediaPermissions(homeFragment, new MediaSaveTask(homeFragment, this.url, 2));
        } catch (Exception e) {
            Y6.c_2.a.c(e);
        }
        return Q5.x_2.a;
    }
}
