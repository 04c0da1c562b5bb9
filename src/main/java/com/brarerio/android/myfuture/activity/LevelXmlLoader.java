/*
 * Runnable that fills AreaCodeLookup's shared province, city and district lists from the
 * R.xml.codes resource. It walks the parser's start tags, remembering the latest sid and sname
 * text, and at each lev tag files a CodeItem with that code and name under level 01, 02 or 03.
 * Afterwards the callback is told of success, or of failure with the exception message.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

import java.util.ArrayList;

class LevelXmlLoader implements Runnable {
	
	private final Activity activity;
	private final ServiceCallback callback;
	
	LevelXmlLoader(Activity activity, ServiceCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		
		// A non-null provinces list marks the lists as already built, so a repeat run returns at
		// once without calling the callback.
		if(AreaCodeLookup.provinces != null) {
			return;
		}
		
		XmlResourceParser parser = ProfileDictionary.openXml(activity, R.xml.codes);
				
		// Assigning provinces here is what the check above tests, so from this point on any later
		// run returns early.
		AreaCodeLookup.provinces = new ArrayList <CodeItem> ();
		AreaCodeLookup.cities = new ArrayList <CodeItem> ();
		AreaCodeLookup.districts = new ArrayList <CodeItem> ();
		
		String code = "";
		String name = "";
		
		try {
			int eventType = parser.getEventType();
			while(eventType != XmlResourceParser.END_DOCUMENT) {
				switch(eventType) {
				case XmlResourceParser.START_TAG:
					String tagName = parser.getName();
					if(tagName.equals("sid")) {
						code = parser.nextText();
					} else if(tagName.equals("sname")) {
						name = parser.nextText();
					} else if(tagName.equals("lev")) {
						
						// The lev tag must come after sid and sname within a record, since it uses
						// the values already read; an unknown level is ignored. For example, sid
						// "A", sname "B" and lev "01" add CodeItem("A","B") to provinces, while
						// lev "04" adds nothing.
						String level = parser.nextText();						
						if(level.equalsIgnoreCase("01")) {
							AreaCodeLookup.provinces.add(new CodeItem(code, name));
						} 
						else if(level.equalsIgnoreCase("02")) {
							AreaCodeLookup.cities.add(new CodeItem(code, name));
						} 
						else if(level.equalsIgnoreCase("03")) {
							AreaCodeLookup.districts.add(new CodeItem(code, name));
						}
					}
					
					break;
				}
				eventType = parser.next();
			}			
			parser.close();
			
			if(callback != null) {
				callback. onServiceExecuteSuccess(null);
			}
		} catch(Exception ex) {
			ex.printStackTrace();			
			if(callback != null) {
				callback.onServiceExecuteFailed(ex.getMessage());
			}
		}
	}
}
