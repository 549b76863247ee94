/*
 * Registered on an AnimatorImpl as its update listener; each frame calls listener.onUpdate with
 * the held AnimatorWrapper, so the listener reads values through the wrapper.
 */
package unnamed;

/**
 * Passes the animator's update on to the wrapper's listener.
 */
class WrapperUpdateListenerAdapter implements AnimatorWrapper.AnimatorImpl.ImplUpdateListener {
    final AnimatorWrapper animator;
    final AnimatorWrapper.AnimatorUpdateListener listener;

    WrapperUpdateListenerAdapter(AnimatorWrapper animator, AnimatorWrapper.AnimatorUpdateListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void onUpdate() {
        listener.onUpdate(animator);
    }
}
