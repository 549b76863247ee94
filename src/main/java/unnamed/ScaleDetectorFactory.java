package unnamed;

import android.content.Context;
import android.os.Build;

public final class ScaleDetectorFactory {

    /**
     * Chooses an implementation by API level: below 5, 5 to 7, and 8 or above.
     */
    public static ScaleDetector create(Context context, ScaleListener listener) {
        int sdkVersion = Build.VERSION.SDK_INT;
        ScaleDetector scaleDetector;
        if (sdkVersion < 5)
            scaleDetector = new LegacyScaleDetector(context);
        else if (sdkVersion < 8)
            scaleDetector = new EclairScaleDetector(context);
        else
            scaleDetector = new ModernScaleDetector(context);
        // The listener is set before returning, so callers always get one that is wired up.
        scaleDetector.setScaleListener(listener);
        return scaleDetector;
    }

}
