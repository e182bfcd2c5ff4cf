/*
 * Uploads one local file to a fixed OSS bucket without blocking and reports a public URL to a
 * listener. The client and bucket are fixed at construction. A callback address, if set through
 * setCallbackAddress before an upload, is attached to every later request. Results arrive through
 * the SDK's completion callback rather than as a return value.
 */
package com.lorvofen.liaoba.oss.samples.providers;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvofen.liaoba.oss.manager.OSSManager;

import java.io.File;
import java.util.HashMap;

public class OssService {

	public OSS mOss;

	private String mBucket;

	private String mCallbackAddress;
	
	public OssService(OSS ossClient, String bucket) {
		this.mOss = ossClient;
		this.mBucket = bucket;
	}

	public void setCallbackAddress(String mCallbackAddress) {
		this.mCallbackAddress = mCallbackAddress;
	}
	
	public void asyncPutImage(final String object, String localFile, final OSSManager.UpLoadListener listener) {
		long tick = System.currentTimeMillis();
		// An empty key or a missing file ends with only a warning log, and the listener is never
		// told. A null key would throw here.
		if (object.equals("")) {
			Log.w("AsyncPutImage", "ObjectNull");
			return;
		}
		
		File file = new File(localFile);
		if (!file.exists()) {
			Log.w("AsyncPutImage", "FileNotExist");
			Log.w("LocalFile", localFile);
			return;
		}
		// 构造上传请求
		final PutObjectRequest put = new PutObjectRequest(mBucket, object, localFile);
		
		// Asks the SDK to verify the upload with a CRC64 checksum.
		put.setCRC64(OSSRequest.CRC64Config.YES);
		// 设置上传回调参数
		if (mCallbackAddress != null){
			put.setCallbackParam(new HashMap<String, String>() {
				{
					put("callbackUrl", mCallbackAddress);
					// ${object} is a literal placeholder for the OSS callback service to fill in,
					// not Java string interpolation.
					put("callbackBody", "filename=${object}");
				}
			});
		}
		
		// 异步上传
		mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				Log.d("PutObject", "UploadSuccess");
				if(listener != null){
					listener.onSuccess("https://media-bucket.example/" + object);
				}
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
				if(listener != null){
					// Both exceptions are dropped, so the listener gets no error detail.
					listener.onFailure();
				}
			}
		});
	}
}
