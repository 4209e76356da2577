/*
 * Shows one media item in a zoomable image view, taking a PreviewItem from the "args_item"
 * argument once the view exists. For videos it also shows a play button that hands the item to an
 * external viewer. It reads only the image bounds from the content resolver and swaps them when
 * EXIF orientation is 90 or 270 degrees. It then scales those bounds to the display to get a
 * target size and passes that size to the shared loader, which loads a GIF or a still image. The
 * hosting context must implement PreviewListener, or attaching fails.
 */
package app.media.preview;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gxqz.yeban.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.listener.PreviewListener;
import app.media.MediaPreviewLoader;
import app.media.PreviewItem;
import app.util.MediaUtils;

public class ImagePreviewFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    public PreviewListener listener;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Any host that does not implement PreviewListener makes attaching throw a
        // RuntimeException.
        if (context instanceof PreviewListener) {
            this.listener = (PreviewListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is dereferenced directly, so arguments must be set; with no item the
        // inflated layout stays empty and nothing is loaded.
        final PreviewItem item = this.getArguments().getParcelable("args_item");
        if (item == null) {
            return;
        }

        final View playButton = view.findViewById(R.id.video_play_button);
        if (item.isVideo()) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The intent uses the item's uri field, while the image loading below
                            // uses getContentUri().
                            intent.setDataAndType(item.uri, "video/*");
                            try {
                                startActivity(intent);
                            } catch (final ActivityNotFoundException e) {
                                Toast.makeText(
                                                getContext(),
                                                R.string.error_no_video_activity,
                                                Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
        } else {
            playButton.setVisibility(View.GONE);
        }

        final ImageViewTouch imageViewTouch =
                (ImageViewTouch) view.findViewById(R.id.image_view);
        imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageViewTouch.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() { @Override public void onSingleTapConfirmed() {} });

        final Uri uri = item.getContentUri();
        final FragmentActivity activity = this.getActivity();
        final ContentResolver contentResolver = activity.getContentResolver();

        // Decode only the bounds to get the image size
        InputStream stream = null;
        Point imageSize;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            stream = contentResolver.openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, options);
            imageSize = new Point(options.outWidth, options.outHeight);
        } catch (final FileNotFoundException e) {
            // A URI that cannot be opened gives a 0x0 size, which sends the size calculation below
            // to its fixed fallback.
            imageSize = new Point(0, 0);
        } finally {
            // The stream is closed on both paths; a failure while closing is only printed.
            if (stream != null) {
                try {
                    stream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }

        int width = imageSize.x;
        int height = imageSize.y;
        boolean rotated = false;
        try {
            final String path = MediaUtils.getPath(contentResolver, uri);
            Objects.requireNonNull(path, "filename should not be null");
            final ExifInterface exif = new ExifInterface(path);
            // -1 is returned when the tag is absent, and that counts as not rotated.
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            rotated = orientation == ExifInterface.ORIENTATION_ROTATE_90
                    || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        } catch (final IOException | NullPointerException e) {
            Log.e("b", "could not read exif info of the image: " + uri);
        }
        // A 90/270 degree rotation swaps width and height
        if (rotated) {
            // For example, a 4000x3000 image tagged ROTATE_90 is treated as 3000x4000.
            width = imageSize.y;
            height = imageSize.x;
        }

        final Point displaySize;
        // A zero height means the bounds were unknown, so a fixed 1600x1600 target is used.
        if (height == 0) {
            displaySize = new Point(1600, 1600);
        } else {
            final DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Each axis is scaled by its own factor: an 800x600 image on a 1080x1920 display gives
            // factors 1.35 and 3.2, so the target is 1080x1920, the display size apart from float
            // truncation.
            final float widthScale = metrics.widthPixels / (float) width;
            final float heightScale = metrics.heightPixels / (float) height;
            displaySize = widthScale > heightScale
                    ? new Point((int) (width * widthScale), (int) (height * heightScale))
                    : new Point((int) (width * widthScale), (int) (height * heightScale));
        }
        // The GIF and still-image loaders get the same target size and view; only the loading call
        // differs.
        if (item.isGif()) {
            MediaPreviewLoader.LoaderHolder.instance.imageLoader
                    .loadGif(
                            this.getContext(),
                            displaySize.x,
                            displaySize.y,
                            imageViewTouch,
                            item.getContentUri());
        } else {
            MediaPreviewLoader.LoaderHolder.instance.imageLoader
                    .loadImage(
                            this.getContext(),
                            displaySize.x,
                            displaySize.y,
                            imageViewTouch,
                            item.getContentUri());
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_preview_item, container, false);
    }
}
