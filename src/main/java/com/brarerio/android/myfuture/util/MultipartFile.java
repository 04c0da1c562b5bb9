/*
 * Holds one file part for a multipart upload: form field name, file name, content type, and a
 * stream opened on the file when constructed.
 */
package com.brarerio.android.myfuture.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class MultipartFile {
	private String
		fieldName,
		fileName,
		contentType = "application/octet-stream";
	private File file;
	private InputStream inputStream;
	private byte[] content;
	public MultipartFile(String fieldName, File file, String fileName, String contentType){
		this.fieldName = fieldName;
		this.fileName = fileName;
		this.file = file;
		if(file != null){
			try {
				// The stream is opened here and not closed by this class, so whoever reads it must
				// close it; a missing file prints the error and leaves it null.
				this.inputStream = new FileInputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		// A null contentType keeps the application/octet-stream default.
		if(contentType != null){
			this.contentType = contentType;
		}
	}
	public File getFile(){
		return file;
	}
	public InputStream getInputStream() {
		return inputStream;
	}
	public byte[] getContent() {
		return content;
	}
	public String getFieldName() {
		return fieldName;
	}
	public String getFileName() {
		return fileName;
	}
	public String getContentType() {
		return contentType;
	}
}
