/*
 * One page of a full-size image viewer: it inflates the page layout and looks up the zoomable
 * photo view, gif view, progress wheel and failure image. It then starts loading the image whose
 * URI came in the fragment arguments under "uri". Load results go to an ImagePagerLoadListener
 * given this fragment and the URI. Any tap on the photo or outside it closes the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.droidsonroids.gif.GifImageView;

import uk.co.senab.photoview.PhotoView;

import xiao.com.hetang.R;

public class ImagePagerFragment extends Fragment {

    PhotoView photoView;
    ProgressWheel progressWheel;
    ImageView failImage;
    GifImageView gifImage;


    @NonNull
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        final View view = paramLayoutInflater.inflate(R.layout.activity_image_pager_item, null);

        // The view fields are assigned before loadImage runs, because its empty-URI path changes
        // their visibility.
        progressWheel = (ProgressWheel) view.findViewById(R.id.progressWheel);
        failImage = (ImageView) view.findViewById(R.id.fail_image);
        gifImage = (GifImageView) view.findViewById(R.id.gifImageView);
        photoView = (PhotoView) view.findViewById(R.id.photoView);

        loadImage();

        photoView.setOnPhotoTapListener(new PhotoTapListener(this));

        photoView.setOnViewTapListener(new ViewTapListener(this));

        return view;
    }

    private void loadImage() {

        // Skips loading when the fragment isn't attached to an activity.
        if (!isAdded()) {
            return;
        }

        String uri = getArguments().getString("uri");

        // A null or empty URI hides the progress wheel and shows the failure image at once, and
        // starts no load.
        if (TextUtils.isEmpty(uri)) {
            progressWheel.setVisibility(View.INVISIBLE);
            failImage.setVisibility(View.VISIBLE);
            return;
        }
        ImageLoaderHelper.getInstance().loadImage(uri, ImageLoaderHelper.bigImageOptions, new ImagePagerLoadListener(this, uri));

    }

}
