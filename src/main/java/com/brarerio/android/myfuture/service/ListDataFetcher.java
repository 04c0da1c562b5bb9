/*
 * Sends one request as soon as it is constructed and turns the JSON reply into model objects for a
 * ResultCallback. The constructor registers itself as the dispatcher's data listener and a
 * FetchListener for failures, so a reply lands in onResult. onResult picks a parser from
 * resultType: 0 comments, 1 attentions, 2 SchoolPublicNumBean records, 3 collects. Comments come
 * back as a plain Vector; the other three return a map holding a list Vector and a max page count.
 * A missing key, a JSONException or an unknown type ends with null passed to the listener.
 */
package com.brarerio.android.myfuture.service;

import com.brarerio.android.myfuture.model.Attention;
import com.brarerio.android.myfuture.model.CollectBean;
import com.brarerio.android.myfuture.model.CommentBean;
import com.brarerio.android.myfuture.model.SchoolPublicNumBean;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListDataFetcher implements DataCallback {

	/**
	 * Package-visible so FetchListener can report failure to the same callback. When it is null,
	 * both results and failures are dropped.
	 */
	ResultCallback listener;
	private int resultType;
	private RequestDispatcher requestTask;
	
	/**
	 * The request starts inside the constructor, so the listener and type must be final by then.
	 * setListener runs before submitVectorRequest, so this fetcher is registered before the
	 * request goes out.
	 */
	public ListDataFetcher(ResultCallback listener, int type, Vector params, String url){
		this.listener = listener;
		resultType = type;
		
		requestTask = new RequestDispatcher();
		requestTask.setListener(this);
		requestTask.submitVectorRequest(params, url, new FetchListener(this));
	}
	
	/**
	 * Returns one CommentBean per element of data, or null when the reply has no data key. An
	 * empty data array gives an empty Vector, not null. getString throws when any of the nine keys
	 * is absent, which discards the whole page.
	 */
	private Vector parseComments(Object result) throws JSONException{
		JSONObject resultJson = (JSONObject) result;
		if(resultJson.has("data")){
			JSONArray jsonArray = resultJson.getJSONArray("data");
			CommentBean bean = null;
			JSONObject jsonObject = null;
			Vector<CommentBean> vector = new Vector<CommentBean>();
			for(int i = 0; i < jsonArray.length(); i++ ){
				jsonObject = jsonArray.getJSONObject(i);
				
				bean = new CommentBean();
				
				bean.comment = jsonObject.getString("comment");
				bean.createdate = jsonObject.getString("createdate");
				bean.lid = jsonObject.getString("lid");
				bean.nick = jsonObject.getString("nick");
				bean.nipicurl = jsonObject.getString("nipicurl");
				bean.praisecnt = jsonObject.getString("praisecnt");
				bean.sfrm = jsonObject.getString("sfrm");
				bean.sid = jsonObject.getString("sid");
				bean.uid = jsonObject.getString("uid");

				vector.add(bean);
			}
			
			 return vector;
			
		}else {
			return null;
		}
	}
	
	/**
	 * Produces a map with list (a Vector of Attention) and max (pager.totalPages). It returns null
	 * unless both data and pager are present, so parsed items are thrown away when pager is
	 * missing.
	 */
	private Object parseAttentions (Object result) throws JSONException{
		JSONObject resultJson = (JSONObject) result;
		HashMap resultMap = new HashMap();
		Vector<Attention> vector = new Vector<Attention>(); 
		if(resultJson.has("data")){
			JSONArray jsonArray = resultJson.getJSONArray("data");
			Attention attention = null;
			JSONObject jsonObject = null;
			
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
				
				attention = new Attention();
				
				attention.sectorid = jsonObject.getString("sectorid");
				attention.picurl = jsonObject.getString("picurl");
				attention.proverbs = jsonObject.getString("proverbs");
				attention.sectorname = jsonObject.getString("sectorname");
				
				vector.add(attention);
				
			}
			
			if(resultJson.has("pager")){
				JSONObject pagerObject = resultJson.getJSONObject("pager");
				// getInt throws when totalPages is absent or not numeric, so the call fails even
				// if every item parsed.
				Integer max = pagerObject.getInt("totalPages");
				
				resultMap.put("list", vector);
				resultMap.put("max", max);
				
				return resultMap;
			}else {
				return null;
			}
			
		}else {
			return null;
		}
	}
	
	/**
	 * Same list and max contract as parseAttentions, built from eight string fields per element.
	 */
	private Object parseSchoolPublics(Object result) throws JSONException{
		JSONObject resultJson = (JSONObject) result;

		if(resultJson.has("data")){
			JSONArray jsonArray = resultJson.getJSONArray("data");
			HashMap resultMap = new HashMap();
			Vector<SchoolPublicNumBean> vector = new Vector<SchoolPublicNumBean>();
			SchoolPublicNumBean dataBean = null;
			JSONObject jsonObject = null;
			
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
				
				dataBean = new SchoolPublicNumBean();
				dataBean.id = jsonObject.getString("id");
				dataBean.uid = jsonObject.getString("uid");
				dataBean.nipicurl = jsonObject.getString("nipicurl");
				dataBean.description = jsonObject.getString("description");
				dataBean.schid = jsonObject.getString("schid");
				dataBean.funscnt = jsonObject.getString("funscnt");
				dataBean.originalcnt = jsonObject.getString("originalcnt");
				dataBean.cname = jsonObject.getString("cname");	
				vector.add(dataBean);
			}
			
			if(resultJson.has("pager")){
				JSONObject pagerObject = resultJson.getJSONObject("pager");
				Integer max = pagerObject.getInt("totalPages");
				
				resultMap.put("list", vector);
				resultMap.put("max", max);
				
				return resultMap;
			}else {
				return null;
			}
			
		}else {
			return null;
		}
	}

	/**
	 * Same list and max contract, but each element must carry all 33 keys read below. One missing
	 * key throws, and the listener then gets null.
	 */
	private Object parseCollects (Object resultObject) throws JSONException{
		JSONObject resultJSON = (JSONObject) resultObject;
		if(resultJSON.has("data")){
			JSONArray jsonArray = resultJSON.getJSONArray("data");
			HashMap resultMap = new HashMap();
			Vector<CollectBean> vector = new Vector<CollectBean>();
			CollectBean dataBean = null;
			JSONObject jsonObject = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
				dataBean = new CollectBean();
				
				dataBean.summary = jsonObject.getString("summary");
				dataBean.uid = jsonObject.getString("uid");
				dataBean.persontag = jsonObject.getString("persontag");
				dataBean.departname = jsonObject.getString("departname");
				dataBean.sex = jsonObject.getString("sex");
				dataBean.notename = jsonObject.getString("notename");
				dataBean.createdate = jsonObject.getString("createdate");
				dataBean.schid = jsonObject.getString("schid");
				dataBean.title = jsonObject.getString("title");
				dataBean.jobtype = jsonObject.getString("jobtype");
				dataBean.fatype = jsonObject.getString("fatype");
				dataBean.industry = jsonObject.getString("industry");
				dataBean.sid = jsonObject.getString("sid");
				dataBean.picurl = jsonObject.getString("picurl");
				dataBean.curstatus = jsonObject.getString("curstatus");
				dataBean.corpname = jsonObject.getString("corpname");
				dataBean.url = jsonObject.getString("url");
				dataBean.lid = jsonObject.getString("lid");
				dataBean.startdate = jsonObject.getString("startdate");
				dataBean.source = jsonObject.getString("source");
				dataBean.address = jsonObject.getString("address");
				dataBean.stype = jsonObject.getString("stype");
				dataBean.pname = jsonObject.getString("pname");
				dataBean.sfrm = jsonObject.getString("sfrm");
				dataBean.fuid = jsonObject.getString("fuid");
				dataBean.enddate= jsonObject.getString("enddate");
				dataBean.bak1 = jsonObject.getString("bak1");
				dataBean.bak2 = jsonObject.getString("bak2");
				dataBean.bak3 = jsonObject.getString("bak3");
				dataBean.bak4 = jsonObject.getString("bak4");
				dataBean.bak5 = jsonObject.getString("bak5");
				
				dataBean.hremail = jsonObject.getString("hremail");
				
				dataBean.commentcnt = jsonObject.getString("commentcnt");
				
				vector.add(dataBean);
			}
			
			if(resultJSON.has("pager")){
				JSONObject pagerObject = resultJSON.getJSONObject("pager");
				Integer max = pagerObject.getInt("totalPages");
				
				resultMap.put("list", vector);
				resultMap.put("max", max);
				
				return resultMap;
			}else {
				return null;
			}
		}
		return null;
	}
		
	/**
	 * Runs the parser chosen by resultType and forwards the outcome to a non-null listener. The
	 * listener therefore also receives null for a missing data or pager key, for a JSONException
	 * (whose stack trace is printed) or for a type outside 0 to 3.
	 */
	@Override
	public void onResult(Object result) {
		Object obj = null;
		
		// For example, type 2 with a reply holding three data elements and pager.totalPages 5
		// yields a map whose list has three beans and whose max is 5.
		switch (resultType) {
		case 0:
			try {
				obj = parseComments(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				obj = parseAttentions(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				obj = parseSchoolPublics(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				obj = parseCollects(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		
		if(listener != null){
			listener.onResult(obj);
		}
	
	}


}
