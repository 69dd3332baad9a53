/*
 * Each DisplayImage call first sets the placeholder, which is decoded once in the constructor and
 * shared by every view. It then queues the download on a pool of three threads. A decoded bitmap
 * is posted back through a main-looper Handler, because Android views may only be changed on the
 * main thread.
 */
package app.mellalia.khel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a placeholder at once, then downloads the image off the main thread and sets it on the
 * main thread.
 */
public class ImageLoader {

	private Bitmap placeholder;
	/**
	 * At most three downloads run at once; further calls wait in the pool's queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(3);
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder);
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setImageBitmap(placeholder);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				try (InputStream is = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(is);
					// decodeStream yields null for data it cannot decode, and the placeholder then
					// stays.
					if (bitmap == null) {
						return;
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// Bad URLs and I/O errors are only logged, so the view keeps the placeholder.
					Log.e("ImageLoader", url + ": " + e);
				}
			}
		});
	}
}
