/*
 * Shows the apps in AppSettings.flaggedItems in a GridView through ExitAdapter, and sends taps to
 * ExitItemClickListener. Each cell reuses the item_app layout and loads its icon through
 * SplashAdapter.loadIcon on the shared Volley queue. Both buttons finish the screen. A caller that
 * started it for a result therefore sees RESULT_CANCELED after No or the back key, and RESULT_OK
 * only after Yes.
 */
package mobi.almenex.photoandpictureresizer.tool.SplashExit.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import java.util.ArrayList;

import adapter.SplashAdapter;
import common.AppSettings;
import mobi.almenex.photoandpictureresizer.tool.R;
import model.AppItem;
import splash.SplashLoader;

/**
 * Exit screen: shows the flagged apps in a grid. Yes returns RESULT_OK so the caller closes too;
 * No only closes this screen.
 */
public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    private GridView exitGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        exitGrid = findViewById(R.id.exit_grid);
        // The static list is passed directly, so the grid shows whatever it holds when this screen
        // is created.
        exitGrid.setAdapter(new ExitAdapter(this, AppSettings.flaggedItems));
        exitGrid.setOnItemClickListener(new ExitItemClickListener(this));
        findViewById(R.id.yes_button).setOnClickListener(this);
        findViewById(R.id.no_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yes_button) {
            // Without this the Activity default result, RESULT_CANCELED, stays in place.
            setResult(RESULT_OK);
        }
        // Runs for both buttons, since this listener is attached only to yes_button and no_button.
        finish();
    }

    /**
     * One grid cell per app, with its icon and name, using the splash list's item layout.
     */
    static class ExitAdapter extends BaseAdapter {
        final Context context;
        final ArrayList<AppItem> apps;
        final RequestQueue queue;

        ExitAdapter(Context context, ArrayList<AppItem> apps) {
            this.context = context;
            this.apps = apps;
            // The same shared queue that the splash list uses, so icon requests from both screens
            // share one queue.
            this.queue = SplashLoader.getRequestQueue(context);
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since the items carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled cell skips inflation, but every field below is still reset so nothing
            // carries over from its last app.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
            }
            AppItem app = apps.get(position);
            ImageView icon = view.findViewById(R.id.item_icon);
            TextView name = view.findViewById(R.id.item_name);
            name.setText(app.getName());
            // Placeholder first, so a reused cell does not keep its old icon while the new one
            // downloads.
            icon.setImageResource(R.drawable.placeholder);
            SplashAdapter.loadIcon(queue, app.getIcon(), icon);
            return view;
        }
    }
}
