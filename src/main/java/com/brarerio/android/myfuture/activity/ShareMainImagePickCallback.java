/*
 * Turns a picked image reference into the main share activity's cover file and preview bitmap. The
 * last entry is handled by its prefix: content URIs are resolved to a file path through
 * MediaStore, file URIs have their scheme stripped, and anything else is taken as a plain path.
 */
package com.brarerio.android.myfuture.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Vector;

class ShareMainImagePickCallback implements ImageListCallback    {
    final ShareMainImageClickListener owner;

    ShareMainImagePickCallback(ShareMainImageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onUploaded(Vector images) {
        // images must not be empty, because lastElement throws NoSuchElementException on an empty
        // Vector, and earlier entries are ignored.
        String path = (String)images.lastElement();
        
        if (path.startsWith("content://")) {
            @SuppressWarnings("deprecation")
            Uri selectedImage = Uri.parse(path);
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Queries the DATA column, which holds the file system path, through the activity's
            // managedQuery.
            Cursor cursor = owner.main.managedQuery(selectedImage, filePathColumn, null, null, null);
            int column_index = cursor != null ? cursor.getColumnIndex(MediaStore.Images.Media.DATA) : -1;
            // A URI with no file path behind it leaves the cover as it was.
            String picturePath = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
            if (picturePath == null) {
                return;
            }
            owner.main.coverFile = new File(picturePath);
            Bitmap cover = owner.main.decodeBitmap(picturePath);          
            owner.main.avatarView.setImageBitmap(cover);       
            
        } else if (path.startsWith("file://")) {
            owner.main.coverFile = new File(path.replaceFirst("file://", ""));
            Bitmap cover = owner.main.decodeBitmap(path.replaceFirst("file://", ""));
            owner.main.avatarView.setImageBitmap(cover);
        } else {
            owner.main.coverFile = new File(path);
            Bitmap cover = owner.main.decodeBitmap(path);
            owner.main.avatarView.setImageBitmap(cover);
        }                
    }
}
