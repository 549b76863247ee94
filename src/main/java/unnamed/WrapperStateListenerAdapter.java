/*
 * Sits between an AnimatorImpl and a wrapper-level AnimatorStateListener: start, end and cancel
 * are each forwarded one to one, and the listener never sees the implementation object.
 */
package unnamed;

/**
 * Adapts implementation state callbacks to the wrapper's listener, passing the wrapper as the
 * animator argument.
 */
class WrapperStateListenerAdapter implements AnimatorWrapper.AnimatorImpl.ImplStateListener {
    final AnimatorWrapper animator;
    final AnimatorWrapper.AnimatorStateListener listener;

    WrapperStateListenerAdapter(AnimatorWrapper animator, AnimatorWrapper.AnimatorStateListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart(animator);

    }

    @Override
    public void onEnd() {
        listener.onEnd(animator);
    }

    @Override
    public void onCancel() {
        listener.onCancel(animator);
    }
}
