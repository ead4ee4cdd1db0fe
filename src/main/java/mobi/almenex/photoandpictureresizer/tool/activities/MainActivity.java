/*
 * Runs the resize step. onCreate fills the preview and both size fields from ImageUtils.bitmap,
 * which must be set beforehand or getWidth throws. On save it checks the typed width and height
 * and scales the bitmap with filtering. It then writes the result as a quality-100 JPEG into a
 * "Resize Photo" folder under external storage and stores the file's Uri and path in static fields
 * before opening ShareActivity. A failed write shows a toast and returns before those fields
 * change.
 */
package mobi.almenex.photoandpictureresizer.tool.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

import mobi.almenex.photoandpictureresizer.tool.ImageUtils;
import mobi.almenex.photoandpictureresizer.tool.R;
import mobi.almenex.photoandpictureresizer.tool.SplashExit.activities.ShareActivity;

/**
 * Resize screen. Shows the bitmap published in ImageUtils with its width and height, scales it to
 * the typed size, saves it as JPEG under "Resize Photo" and opens ShareActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The last saved image, read by ShareActivity: a file URI and its absolute path.
     */
    public static Uri selectedUri;
    public static String selectedUriString;

    ImageView imageView;
    EditText widthText;
    EditText heightText;
    Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imageView = findViewById(R.id.img_main);
        widthText = findViewById(R.id.edt_width);
        heightText = findViewById(R.id.edt_height);
        saveButton = findViewById(R.id.btn_save);

        // StartUp sets ImageUtils.bitmap before opening this screen.
        imageView.setImageBitmap(ImageUtils.bitmap);
        // Prefills with the bitmap's real size, for example 64 and 48 for a 64x48 bitmap, so the
        // user edits from actual dimensions.
        widthText.setText(String.valueOf(ImageUtils.bitmap.getWidth()));
        heightText.setText(String.valueOf(ImageUtils.bitmap.getHeight()));

        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String widthString = widthText.getText().toString();
        String heightString = heightText.getText().toString();
        // An empty or zero size is refused and nothing is written.
        if (widthString.length() == 0 || heightString.length() == 0
                || Integer.parseInt(widthString) == 0 || Integer.parseInt(heightString) == 0) {
            // Example: an empty width with height 240 stops here with this toast, while 320 and
            // 240 go on to be saved.
            Toast.makeText(this, "Please enter width and height", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is parsed again after the check; with filter set to true the scaling is
        // smoothed rather than nearest-pixel.
        Bitmap resized = Bitmap.createScaledBitmap(ImageUtils.bitmap,
                Integer.parseInt(widthString), Integer.parseInt(heightString), true);

        File folder = new File(Environment.getExternalStorageDirectory() + "/Resize Photo/");
        // The result of mkdirs is ignored. An existing folder is fine, and if the folder cannot be
        // created, the FileOutputStream below throws and the catch handles it.
        folder.mkdirs();
        // The file name comes from the current time, so MyCreationActivity lists newest first.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and the JPEG format matches the .jpg name
            // above.
            resized.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "Error saving image, try again", Toast.LENGTH_LONG).show();
            return;
        }

        // Set only after a successful write, so ShareActivity reads a file that has just been
        // written.
        selectedUri = Uri.fromFile(file);
        selectedUriString = file.getAbsolutePath();
        startActivity(new Intent(this, ShareActivity.class));
    }
}
