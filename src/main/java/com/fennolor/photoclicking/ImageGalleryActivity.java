/*
 * Shows a swipeable pager of images or videos taken from the launching intent: a serialized list
 * of ShareModel, a start position and a video flag. The adapter builds one fragment per list item
 * up front. The download button takes the current page's image URL and, on a background thread,
 * fetches and decodes it, then writes it as a JPEG into the shared Pictures collection through
 * MediaStore. Back on the UI thread it closes the progress dialog and opens a share chooser with
 * the saved uri and the item's text. The static flags are read by every fragment, and onDestroy
 * resets them.
 */
package com.fennolor.photoclicking;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.fennolor.photoclicking.databinding.ActivityImageGalleryBinding;
import com.fennolor.photoclicking.model.ShareModel;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImageGalleryActivity extends AppCompatActivity {

    public ActivityImageGalleryBinding binding;
    ArrayList<ShareModel> list = new ArrayList<>();
    int pos = 0;
    boolean isVideo = false;
    MyPagerAdapter adapter;
    ProgressDialog mProgressDialog;
    /**
     * Static, so all FirstFragment instances see the same values; onDestroy puts both back to
     * their defaults so the next gallery starts from the same state.
     */
    public static boolean isFirstTime = true;
    public static boolean isExpoPlayer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageGalleryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Pads the root by the system bar insets so content sits inside the status and navigation
        // bars; returning the insets unconsumed still passes them to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The caller must put an ArrayList of ShareModel under "list"; the adapter built below
        // iterates it at once.
        list = (ArrayList<ShareModel>) getIntent().getSerializableExtra("list");
        pos = getIntent().getIntExtra("pos", 0);
        isVideo = getIntent().getBooleanExtra("isVideo", false);

        // Must follow the reads above, because the adapter's constructor walks the list field to
        // build its fragments.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), isVideo);
        // Keeps one page on each side of the current one alive, so their views are not rebuilt on
        // every swipe.
        binding.viewPagerMain.setOffscreenPageLimit(1);
        binding.viewPagerMain.setAdapter(adapter);
        binding.viewPagerMain.setCurrentItem(pos);
        binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        binding.imgBack.setOnClickListener(v -> {
            finish();
        });

        binding.cardDownload.setOnClickListener(v -> {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
            // The page current at the tap is the one saved and shared, whatever the pager shows
            // later.
            int page = binding.viewPagerMain.getCurrentItem();
            // The network and MediaStore work runs off the UI thread, and every dialog or toast
            // change is posted back with runOnUiThread.
            new Thread(() -> {
                try {
                    // The name is stamped to the second, so it differs between taps made in
                    // different seconds.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String imageName = "IMG_" + timestamp + ".jpg";
                    ShareModel item = list.get(page);
                    URL url = new URL(item.getImage());
                    Bitmap bitmap;
                    try (InputStream inputStream = url.openStream()) {
                        // decodeStream returns null for data it cannot decode; compress on a null
                        // bitmap then throws, which lands in the catch as "Download failed".
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // Puts the file under the shared Pictures folder rather than in app-private
                    // storage.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // When insert or openOutputStream yields null, the save failed and the catch
                    // below reports it.
                    if (uri != null) {
                        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                            if (outputStream != null) {
                                // Re-encodes at quality 100 whatever format the source was,
                                // matching the image/jpeg type declared above.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                // Sharing starts only after a successful write, and on the UI
                                // thread, because it launches an activity.
                                runOnUiThread(() -> {
                                    mProgressDialog.dismiss();
                                    Toast.makeText(ImageGalleryActivity.this, "Download Successfully", Toast.LENGTH_LONG).show();
                                    shareImage(uri, item.getText());
                                });
                            } else throw new IOException("The image could not be saved");
                        }
                    } else throw new IOException("The image could not be saved");
                } catch (Exception e) {
                    // Any failure (bad URL, decode, I/O) closes the dialog and says so.
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        mProgressDialog.dismiss();
                        Toast.makeText(ImageGalleryActivity.this, "Download failed", Toast.LENGTH_LONG).show();
                    });
                }
            }).start();
        });

    }

    /**
     * Creates every fragment eagerly in the constructor, in list order, and getItem hands back
     * those same instances instead of making new ones.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        boolean isVideo = false;
        ArrayList<FirstFragment> fragments = new ArrayList<>();
        /**
         * A field rather than a local, because the forEach lambda cannot change a local variable;
         * it gives each fragment its position.
         */
        int index = 0;
        public MyPagerAdapter(FragmentManager fm, boolean isVideo) {
            super(fm);
            this.isVideo = isVideo;
            list.forEach(data -> {
                fragments.add(FirstFragment.newInstance(data.getImage(), isVideo, index));
                index++;
            });
        }

        @Override
        public int getCount() {
            // Taken from the list, so the list must keep the size it had when the fragments were
            // built, or getItem will index past the fragments.
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public FirstFragment getFragment(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Reads its settings from the arguments bundle in onCreate, then picks one of three layouts
     * when its view is built: black view only, video or zoomable photo.
     */
    public static class FirstFragment extends Fragment {
        String image = "";
        boolean isVideo = false;
        int position = 0;
        View blackView;
        VideoView mVideoView;
        ImageView imgPlay;

        /**
         * Values go through the arguments bundle so the framework can restore them if it recreates
         * the fragment.
         */
        public static FirstFragment newInstance(String image, boolean isVideo, int position) {
            FirstFragment fragment = new FirstFragment();
            Bundle args = new Bundle();
            args.putString("image", image);
            args.putBoolean("isVideo", isVideo);
            args.putInt("position", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                image = getArguments().getString("image");
                isVideo = getArguments().getBoolean("isVideo");
                position = getArguments().getInt("position");
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_pager, container, false);

            // Find the views in the layout
            mVideoView = view.findViewById(R.id.video);
            blackView = view.findViewById(R.id.view);
            imgPlay = view.findViewById(R.id.imgPlay);
            PhotoView photoView = view.findViewById(R.id.photo_view);

            // With the shared flag set, both media views are hidden and only the black view shows;
            // nothing is loaded, and isFirstTime is cleared for every fragment.
            if (isExpoPlayer){
                photoView.setVisibility(View.GONE);
                mVideoView.setVisibility(View.GONE);
                blackView.setVisibility(View.VISIBLE);
                isFirstTime = false;
                return view;
            }

            // Sets the video source and attaches play and pause controls, but playback does not
            // start until the user asks for it.
            if (isVideo) {
                photoView.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                // Set the video URI
                Uri videoUri = Uri.parse(image);
                mVideoView.setVideoURI(videoUri);

                // Add media controls (play, pause, etc.)
                MediaController mediaController = new MediaController(getActivity());
                mediaController.setMediaPlayer(mVideoView);
                mVideoView.setMediaController(mediaController);
                return view;
            }

            photoView.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);

            // An empty string skips loading, so the photo view stays blank.
            if (image.length() > 0) {
                Glide.with(getActivity())
                        .load(image)
                        .placeholder(R.color.gray)
                        .transform(new RoundedCorners(40))
                        .skipMemoryCache(false)
                        .into(photoView);
            }
            return view;
        }
    }

    private void shareImage(Uri imgUri, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the receiving app read the MediaStore uri without holding storage permission of its
        // own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * Resets the static flags, which would otherwise keep their values for the life of the
     * process.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExpoPlayer = false;
        isFirstTime = true;
    }
}
