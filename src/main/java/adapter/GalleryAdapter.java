/*
 * Shows a list of image files in a RecyclerView, one item per path in the list it is given. Each
 * item is inflated from item_gallery. Binding decodes the file in two passes: the first reads only
 * its dimensions, and the second decodes it downsampled by the power-of-two factor that
 * ImageUtils.calculateInSampleSize picks for a 300 by 300 target. The adapter keeps the caller's
 * list itself, so item count and binding always read its current contents.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.almenex.photoandpictureresizer.tool.ImageUtils;
import mobi.almenex.photoandpictureresizer.tool.R;

/**
 * Lists the saved images of MyCreationActivity, one item per path, each decoded downsampled to
 * about 300 px.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    Context context;
    /**
     * Read by index in both getItemCount and onBindViewHolder, so the list must not shrink between
     * them unless the adapter is notified.
     */
    ArrayList<String> imagePaths;

    public GalleryAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = imagePaths.get(position);
        // The first pass reads only the bounds, so the full image is never loaded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000x3000 photo gives 8 and decodes at 500x375, while a 200x200 file gives 1
        // and decodes whole.
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, 300, 300);
        options.inJustDecodeBounds = false;
        // decodeFile returns null for an unreadable or non-image file, which leaves the item's
        // view with no image.
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Holds the item's image view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_gallery);
        }
    }
}
