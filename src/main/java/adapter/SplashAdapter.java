/*
 * Binds promoted apps into RecyclerView items, each showing the app's name and its icon. Icons
 * come through the shared Volley queue from SplashLoader.getRequestQueue. Each bind first sets the
 * placeholder and then queues an ImageRequest, and its IconListener writes the bitmap into that
 * same view. loadIcon is static so that ExitActivity's grid loads icons the same way. A tap reads
 * the app at the holder's current position and fires an ACTION_VIEW intent on its link, and shows
 * a toast when no activity can handle it.
 */
package adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.ArrayList;

import mobi.almenex.photoandpictureresizer.tool.R;
import model.AppItem;
import splash.SplashLoader;

/**
 * One item per promoted app: its icon, fetched through the app's one Volley queue, and its name. Tapping an
 * item opens the app's link.
 */
public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.AppHolder> {
    final Context context;
    final ArrayList<AppItem> apps;
    /**
     * Taken once in the constructor, so every icon request from this adapter goes through the same
     * queue.
     */
    final RequestQueue queue;

    public SplashAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
        this.queue = SplashLoader.getRequestQueue(context);
    }

    /**
     * Fetches the icon at url into imageView; on failure the view keeps its placeholder.
     */
    public static void loadIcon(RequestQueue queue, String url, ImageView imageView) {
        // A max width and height of 0 tell Volley to keep the downloaded size, so CENTER_INSIDE
        // has no effect here. The null error listener means a failed fetch is dropped silently.
        queue.add(new ImageRequest(url, new IconListener(imageView), 0, 0,
                ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new AppHolder(view);
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        AppItem app = apps.get(position);
        holder.name.setText(app.getName());
        // Resets a recycled view before the new fetch, so it does not keep showing the previous
        // item's icon while the new one loads.
        holder.icon.setImageResource(R.drawable.placeholder);
        loadIcon(queue, app.getIcon(), holder.icon);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Holds one item's views and opens its link when tapped.
     */
    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView name;

        AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            name = view.findViewById(R.id.item_name);
            // The holder is its own click listener, so each click resolves against whatever app
            // the holder shows at that moment.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time rather than stored at bind time, so it
            // follows the item's current place in the list.
            Uri link = Uri.parse(apps.get(getAdapterPosition()).getLink());
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, link));
            } catch (ActivityNotFoundException e) {
                // Shown whenever no installed activity can open the link.
                Toast.makeText(context, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Puts a fetched icon into its view.
     */
    static class IconListener implements Response.Listener<Bitmap> {
        final ImageView imageView;

        IconListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onResponse(Bitmap bitmap) {
            // Replaces the placeholder set at bind time once the download succeeds.
            imageView.setImageBitmap(bitmap);
        }
    }
}
