// Stand-in for a refresh header of HorizontalRefreshLayout
// (com.wq.freeze.horizontalrefreshlayout.lib), under the name the tree gives it.
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner a HorizontalRefreshLayout shows at the edge being pulled.
 */
public class HorizontalRefreshHeader extends ProgressBar {

    public HorizontalRefreshHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
