package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import com.brarerio.android.myfuture.service.ServiceCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

class LookupTableLoader implements Runnable {	

	final LookupTable owner;
	private final Activity activity;
	private final ServiceCallback callback;
	
	LookupTableLoader(LookupTable owner, Activity activity, ServiceCallback callback) {
		this.owner = owner;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		
		// Already loaded: returns without calling the callback.
		if(owner.entries != null) {
			return;
		}
		
		try {			
			String id = "";
			// entries is assigned only after a complete read. Lookups during the load see no list,
			// and a failed load leaves entries unset so that it can be loaded again.
			ArrayList loaded = new ArrayList ();
			
			// load corresponding lookup table
			// select between JSON and XML format
			if(owner.mode == 0) {
								
				InputStream file = ProfileDictionary.openAsset(activity, owner.resourcePath);
				InputStreamReader isr = new InputStreamReader(file);
				BufferedReader br = new BufferedReader(isr);
				
				// Each trimmed line that starts with a quote is split on ':'. For example, "01":
				// "Foo", gives code 01 and name Foo. Text after a second colon is lost, and all
				// commas are removed from the name.
				while(true) {
					String line = br.readLine();
					if(line != null) {
						line = line.trim();
						if(line.startsWith("\"")) {
							// split a "code": "name" line
							String[] splits = line.split(":");
							String c = splits[0].replace("\"", "");
							String n = splits[1].replace("\"", "").replace(",", "");
							loaded.add(new CodeItem(c.trim(), n.trim()));
						}
					} else {
						break;
					}
				}					
				file.close();
			} else if(owner.mode == 1){				
				// read entries by the configured key and value tags
				XmlResourceParser parser = ProfileDictionary.openXml(activity, owner.unusedCount);
				int eventType = parser.getEventType();
				while(eventType != XmlResourceParser.END_DOCUMENT) {
					switch(eventType) {
					case XmlResourceParser.START_TAG:
						String tagName = parser.getName();
						if(tagName.equals(owner.keyTag)) {
							id = parser.nextText();
						} else if(tagName.equals(owner.valueTag)) {
							String name = parser.nextText();
							loaded.add(new CodeItem(id, name));
						}
						break;
					}
					eventType = parser.next();
				}
				parser.close();
			}
			
			owner.entries = loaded;
			
			if(callback != null) {
				callback. onServiceExecuteSuccess(null);
			}
		}
		catch(Exception ex) { 
			ex.printStackTrace();			
			if(callback != null) {
				callback. onServiceExecuteFailed(ex.getMessage());
			}
		}
	}
	
}
