/*
 * Queues network requests on the shared TaskExecutor. The static submitRequest reports only to the
 * given callback. submitVectorRequest runs a ThrottledServiceTask that also passes successful
 * results to this dispatcher's listener.
 */
package com.brarerio.android.myfuture.service;

import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;

public class RequestDispatcher {
	
	/**
	 * Read by ThrottledServiceTask on the worker thread when a success arrives, not when the task
	 * is submitted.
	 */
	DataCallback listener;

	/**
	 * 提交单个请求
	 */
	public static void submitRequest(List<? extends NameValuePair> params, String url, ServiceCallback callback)
	{
		ServiceRequestTask task = new ServiceRequestTask(params, url, callback);
		TaskExecutor.getExecutor().execute(task);
	}
	
	public void setListener(DataCallback listener)
	{
		this.listener = listener;
	}
	
	/**
	 * 提交请求，成功时同时通知监听器
	 */
	public void submitVectorRequest(Vector<NameValuePair> params, String url, ServiceCallback callback)
	{
		ThrottledServiceTask task = new ThrottledServiceTask(this, url, params, callback);
		TaskExecutor.getExecutor().execute(task);
	}
	
}
