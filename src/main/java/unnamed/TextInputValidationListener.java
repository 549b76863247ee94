package unnamed;

import android.support.design.widget.TextInputLayout;

public class TextInputValidationListener
        implements cy.c {
  final TextInputLayout layout;
  public TextInputValidationListener(TextInputLayout layout) {
    this.layout = layout;
  }
  /**
   * Holds no state but the layout; every call reads the animator afresh.
   */
  @Override
  public void a(cy animator) {
    TextInputLayout.b(layout).c(animator.d());
  }
}
