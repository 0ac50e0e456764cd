/*
 * Shows a swipeable gallery of image files passed in the intent as the string lists "images" and
 * "captions". onCreate replaces a missing list with an empty one, so the adapter never meets null,
 * then attaches GalleryAdapter. The adapter builds one page per image path, decoding the file and
 * pairing it with the caption at the same index. It removes the view again when the pager discards
 * the page.
 */
package com.ellelor.ellelor;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The image gallery of a page: one page per image (extra "images", file paths) with its caption
 * (extra "captions", same order).
 */
public class TPLImageViewController extends Activity {

    private ArrayList<String> images;
    private ArrayList<String> captions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        images = getIntent().getStringArrayListExtra("images");
        captions = getIntent().getStringArrayListExtra("captions");
        // A missing "images" extra gives an empty gallery with no pages.
        if (images == null) images = new ArrayList<String>();
        if (captions == null) captions = new ArrayList<String>();

        ViewPager pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setAdapter(new GalleryAdapter());
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows images only; captions may be shorter or longer.
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(TPLImageViewController.this)
                    .inflate(R.layout.gallery_pager_fragment, container, false);

            ImageView image = (ImageView) view.findViewById(R.id.gallery_touch_image);
            // The file is decoded each time a page is built. A path that cannot be decoded leaves
            // the image view empty.
            image.setImageBitmap(BitmapFactory.decodeFile(images.get(position)));

            TextView caption = (TextView) view.findViewById(R.id.gallery_caption);
            // When there are fewer captions than images, the extra pages get an empty caption.
            caption.setText(position < captions.size() ? captions.get(position) : "");

            // The same view is added to the container and returned as the page key, which is what
            // isViewFromObject compares against.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the gallery; other items go to super.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
