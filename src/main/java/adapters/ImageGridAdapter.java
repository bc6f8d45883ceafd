package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import app.listeners.ActivityClickListener;
import app.listeners.MultiClickListener;
import models.ImageItem;

import java.util.ArrayList;

/**
 * The photo grid (ImagesActivity): two leading tiles that open an image picker, then the images.
 * imagePaths mirrors that layout (two empty items, then the images), so a grid position is also
 * an index into it; the pager skips its first two items.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Set by ImagesActivity once the grid is set up; the clicks require it. */
    public static Listener clickHandler;

    public final Context context;
    private final ArrayList<ImageItem> images;
    public final ArrayList<ImageItem> imagePaths = new ArrayList<>();

    public ImageGridAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
        syncImagePaths();
        // ImagesActivity edits images, then calls notifyDataSetChanged().
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                syncImagePaths();
            }
        });
    }

    private void syncImagePaths() {
        imagePaths.clear();
        imagePaths.add(new ImageItem());
        imagePaths.add(new ImageItem());
        imagePaths.addAll(images);
    }

    @Override
    public int getItemViewType(int position) {
        return position < 2 ? ImageViewHolder.DEFAULT_VALUE : ViewHolder.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ImageViewHolder.DEFAULT_VALUE) {
            return new ImageViewHolder(inflater.inflate(R.layout.item_tile, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_image, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).label.setText(position == 0 ? "Add photos" : "Gallery");
        } else {
            showImage(((ViewHolder) holder).image, imagePaths.get(position).path, 256);
        }
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /** Shows the image at path (a file path or a Uri text), decoded at about size pixels. */
    static void showImage(ImageView view, String path, int size) {
        if (path != null && path.contains("://")) {
            view.setImageURI(Uri.parse(path));
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    /** The type of clickHandler. */
    public interface Listener {
    }

    /** A leading tile: a tap opens an image picker (request 2) for ImagesActivity. */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        final TextView label;

        public ImageViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
            itemView.setOnClickListener(new MultiClickListener(this));
        }

        /** Tile 0 picks from files, tile 1 from the gallery; several images may be picked. */
        public void e() {
            Intent intent = getBindingAdapterPosition() == 0
                    ? new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    : new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            ((Activity) itemView.getContext()).startActivityForResult(intent, 2);
        }
    }

    /** An image: a tap opens the pager on it (ActivityClickListener). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 1;
        public final ImageGridAdapter adapter;
        final ImageView image;

        public ViewHolder(View itemView, ImageGridAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            image = (ImageView) itemView;
            itemView.setOnClickListener(new ActivityClickListener(this));
        }
    }
}
