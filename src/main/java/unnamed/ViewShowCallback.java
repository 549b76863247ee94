package unnamed;

import android.support.design.widget.TextInputLayout;
import android.view.View;

public class ViewShowCallback extends ViewAnimationListener {
  final TextInputLayout layout;

  public ViewShowCallback(TextInputLayout layout) {
    this.layout = layout;
  }

  /**
   * Only makes the view visible; the stored layout is not touched.
   */
  @Override public void showView(View view) {
    view.setVisibility(View.VISIBLE);
  }
}
