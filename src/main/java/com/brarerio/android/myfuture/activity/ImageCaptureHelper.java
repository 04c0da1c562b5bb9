package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.brarerio.android.myfuture.AppSettings;

import java.io.File;
import java.util.Vector;

/**
 * Gets images from the gallery or the camera for an activity, optionally through the system crop
 * screen, and hands their URIs to an ImageListCallback. The activity passes every result to
 * handleActivityResult; codes that are not this helper's are ignored there.
 */
public class ImageCaptureHelper {
	static final int REQUEST_PICK = 3001;
	static final int REQUEST_CROP = 3002;

	final Activity activity;
	final boolean crop;
	final int outputX, outputY, aspectX, aspectY;
	ImageListCallback callback;
	// Where the camera and the crop screen write; they return no data of their own.
	File captureFile;
	File cropFile;

	public ImageCaptureHelper(Activity activity, boolean crop, int outputX, int outputY, int aspectX, int aspectY) {
		this.activity = activity;
		this.crop = crop;
		this.outputX = outputX;
		this.outputY = outputY;
		this.aspectX = aspectX;
		this.aspectY = aspectY;
	}

	/**
	 * One image, cropped first when crop is set.
	 */
	public void requestImage(ImageListCallback callback) {
		this.callback = callback;
		startChooser(false);
	}

	/**
	 * Several images from the gallery; the camera still gives one.
	 */
	public void requestImages(ImageListCallback callback) {
		this.callback = callback;
		startChooser(true);
	}

	void startChooser(boolean multiple) {
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
		captureFile = new File(AppSettings.storageDir, "capture_" + System.currentTimeMillis() + ".jpg");
		Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(captureFile));
		capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		Intent chooser = Intent.createChooser(pick, null);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { capture });
		activity.startActivityForResult(chooser, REQUEST_PICK);
	}

	void startCrop(Uri source) {
		cropFile = new File(AppSettings.storageDir, "crop_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(cropFile));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	// Other apps get a content:// URI; a file:// one throws FileUriExposedException from API 24 on.
	Uri shareUri(File file) {
		return FileProvider.getUriForFile(activity, "com.brarerio.android.myfuture.fileprovider", file);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || callback == null) {
			return;
		}
		Vector images = new Vector();
		if (requestCode == REQUEST_PICK) {
			ClipData clip = data != null ? data.getClipData() : null;
			if (clip != null) {
				for (int i = 0; i < clip.getItemCount(); i++) {
					images.add(clip.getItemAt(i).getUri().toString());
				}
			} else if (data != null && data.getData() != null) {
				images.add(data.getData().toString());
			} else {
				// No data back means the camera wrote captureFile; the crop app gets it as content://.
				images.add(Uri.fromFile(captureFile).toString());
				if (crop) {
					startCrop(shareUri(captureFile));
					return;
				}
			}
			if (crop) {
				startCrop(Uri.parse((String) images.get(0)));
				return;
			}
		} else if (requestCode == REQUEST_CROP) {
			images.add(Uri.fromFile(cropFile).toString());
		} else {
			return;
		}
		callback.onUploaded(images);
	}
}
