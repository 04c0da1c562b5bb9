package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.model.ItemBase;
import com.brarerio.android.myfuture.model.PositionDetail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Base of the JSON feeds: the endpoint, the model class and two parallel key arrays. For index i,
 * model field columns[i] is filled from JSON key aliases[i]; a null alias is not read.
 * state: 0 idle, 1 loading, 2 loaded, 3 failed (the next fetch retries).
 */
public abstract class FeedBase {

	String url;

	String modelClass;

	String[] columns;

	String[] aliases;

	int state = 0;

	/** The one screen callback that receives this feed's results. */
	ServiceCallback callback;

	/** Clears or seeds the request fields before addParams. */
	abstract void resetParams(ArrayList<NameValuePair> params);

	/** Adds the request fields; subclasses add theirs after calling super. */
	void addParams(ArrayList<NameValuePair> params) {
	}

	void bindCallback(ServiceCallback callback) {
		this.callback = callback;
	}

	/** A screen going away unbinds itself, unless another screen has bound since. */
	public void removeListener(ServiceCallback listener) {
		if (callback == listener)
			callback = null;
	}

	/** A live page arrived. */
	void deliver(Vector items) {
		state = 2;
		ServiceCallback cb = callback;
		if (cb != null)
			cb.onServiceExecuteSuccess(items);
	}

	/** The cached first page was read; only result callbacks show it. */
	void publish(Vector items) {
		ServiceCallback cb = callback;
		if (cb instanceof ServiceResultCallback)
			((ServiceResultCallback) cb).onResult(items);
	}

	void onDetailLoaded(PositionDetail detail) {
		state = 2;
		ServiceCallback cb = callback;
		if (cb != null)
			cb.onServiceExecuteSuccess(detail);
	}

	void onError(String errmsg) {
		state = 3;
		ServiceCallback cb = callback;
		if (cb != null)
			cb.onServiceExecuteFailed(errmsg);
	}

	/** True when every non-null key is present in obj. */
	boolean hasFields(String[] keys, JSONObject obj) {
		if (keys == null || obj == null)
			return false;
		for (String key : keys) {
			if (key != null && !obj.has(key))
				return false;
		}
		return true;
	}

	/**
	 * keys[0] is each feed's id key and fills ItemBase.id, so a row whose id is already loaded is a
	 * duplicate. (The favourites feed keeps its id in a string field, so its rows never match.)
	 */
	boolean isDuplicate(Vector items, String[] keys, JSONObject obj) {
		if (items == null || keys == null || keys[0] == null)
			return false;
		int id = readInt(obj, keys[0]);
		synchronized (items) {
			for (Object item : items) {
				if (item instanceof ItemBase && ((ItemBase) item).id == id)
					return true;
			}
		}
		return false;
	}

	/**
	 * Creates className and copies obj[aliases[i]] into its public field columns[i], converted to
	 * the field's type. A field the model lacks, or a value of the wrong kind, is left unset.
	 * Returns null when the class can't be created.
	 */
	Object buildItem(String className, String[] columns, String[] aliases, JSONObject obj) {
		Object item;
		try {
			item = Class.forName(className).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		for (int i = 0; i < columns.length && i < aliases.length; i++) {
			if (columns[i] == null || aliases[i] == null || !obj.has(aliases[i]))
				continue;
			try {
				Field field = item.getClass().getField(columns[i]);
				Class<?> type = field.getType();
				if (type == int.class)
					field.setInt(item, obj.getInt(aliases[i]));
				else if (type == float.class)
					field.setFloat(item, (float) obj.getDouble(aliases[i]));
				else if (type == double.class)
					field.setDouble(item, obj.getDouble(aliases[i]));
				else if (type == long.class)
					field.setLong(item, obj.getLong(aliases[i]));
				else if (type == boolean.class)
					field.setBoolean(item, obj.getBoolean(aliases[i]));
				else if (type == String.class)
					field.set(item, obj.getString(aliases[i]));
			} catch (Exception e) {
				// leave this field unset
			}
		}
		return item;
	}

	/** Numbers may come as JSON numbers or as digit strings ("01" reads as 1). */
	int readInt(JSONObject obj, String key) {
		return obj.optInt(key);
	}
}
