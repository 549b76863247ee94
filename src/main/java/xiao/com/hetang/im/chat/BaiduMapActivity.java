/*
 * Shows a progress dialog, then asks the network provider for updates with zero minimum time and
 * zero minimum distance, so any fix the provider has is delivered. The first onLocationChanged
 * removes the updates, closes the dialog and finishes with RESULT_OK and both coordinates. If the
 * request itself throws, the screen closes at once without setting a result. cancelLocation takes
 * the activity as an argument and is also what onLocationChanged uses to stop updates.
 */
package xiao.com.hetang.im.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import unnamed.MapCancelListener;

/**
 * Finds the device's location and returns it as the result (extras "latitude", "longitude").
 * A progress dialog shows meanwhile; cancelling it stops the search and closes the screen.
 */
public class BaiduMapActivity extends Activity implements LocationListener {
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    private LocationManager locationManager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在确定你的位置...");
        // Only outside taps are ignored; back can still cancel the dialog and so reach the cancel
        // listener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new MapCancelListener(this));
        progressDialog.show();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission or no network provider: nothing to wait for.
            e.printStackTrace();
            progressDialog.dismiss();
            // Finishing without setResult gives the caller RESULT_CANCELED and no extras.
            finish();
        }
    }

    /**
     * Stops the location updates of this screen.
     */
    public static void cancelLocation(BaiduMapActivity activity) {
        // The field is null only if this runs before onCreate has fetched the service.
        if (activity.locationManager != null) {
            activity.locationManager.removeUpdates(activity);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates are removed before anything else, so a second fix cannot call setResult and
        // finish again.
        cancelLocation(this);
        progressDialog.dismiss();
        Intent data = new Intent();
        data.putExtra(EXTRA_LATITUDE, location.getLatitude());
        data.putExtra(EXTRA_LONGITUDE, location.getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
