/*
 * Creates one ImageView page per path on demand and removes it when the pager drops it. The page
 * view itself is the key object handed back to the pager, so isViewFromObject is a plain identity
 * check.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import java.util.ArrayList;

/**
 * One full-screen image per path (ViewPagerActivity).
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> imagePaths;

    public ImagePagerAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = (ImageView) LayoutInflater.from(context).inflate(R.layout.page_image, container, false);
        // Decodes at about the screen width; for example, a 4000-pixel photo on a 1080-pixel-wide
        // screen gets inSampleSize 4000 / 1080 = 3, while text containing "://" goes to
        // setImageURI instead.
        ImageGridAdapter.showImage(page, imagePaths.get(position), context.getResources().getDisplayMetrics().widthPixels);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the page itself.
        return view == object;
    }
}
