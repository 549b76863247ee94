/*
 * Posted runnable that advances its FrameAnimator by one frame each time the handler runs it.
 */
package unnamed;

class FrameTickRunnable implements Runnable {
    final FrameAnimator animator;

    FrameTickRunnable(FrameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.doFrame();
    }
}
