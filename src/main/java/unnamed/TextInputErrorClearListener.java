package unnamed;

import android.support.design.widget.TextInputLayout;
import android.view.View;

/**
 * Runs when the animation on the given view finishes.
 */
public class TextInputErrorClearListener extends ViewAnimationListener {
  final TextInputLayout layout;

  public TextInputErrorClearListener(TextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onAnimationEnd(View view) {
    // INVISIBLE keeps the view's space in the layout, unlike GONE.
    view.setVisibility(View.INVISIBLE);
    TextInputLayout.a(layout, true);
  }
}
