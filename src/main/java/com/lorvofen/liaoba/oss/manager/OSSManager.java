/*
 * Uploads images to Alibaba Cloud OSS. The constructor calls init, which builds an OSSClient using
 * temporary STS credentials and fixed timeouts, then wraps it together with the bucket in an
 * OssService. uploadImage builds the object name and hands the upload to that service, which
 * reports back through UpLoadListener. Calling init again replaces the service.
 */
package com.lorvofen.liaoba.oss.manager;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.lorvofen.liaoba.common.utils.TimeUtil;
import com.lorvofen.liaoba.common.utils.Util;
import com.lorvofen.liaoba.oss.samples.providers.OssService;

public class OSSManager {
    private OssService ossService;

    public OSSManager(Context context) {
        init(context);
    }

    public void init(Context context) {
        String testBucket = "starvoice";
        String testEndPoint = "https://oss-cn-shenzhen.aliyuncs.com";
        ossService = initOSS(context, testEndPoint, testBucket);
    }



    /**
     * Each call creates a new client and credential provider; the provider obtains temporary
     * credentials from an STS server rather than storing long-term keys in the app.
     */
    private OssService initOSS(Context context, String endpoint, String bucket) {
        //通过STS服务获取临时凭证
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://sts.example/addons/db_play/inc/mobile/third_libs/sts-server/sts.php");
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 ms gives a 15-second connection timeout, matching the socket timeout below.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);// socket超时
        conf.setMaxConcurrentRequest(5);// 最大并发请求数
        conf.setMaxErrorRetry(2);// 失败后最大重试次数

        // oss为阿里云的服务
        OSSClient oss = new OSSClient(context, endpoint, credentialProvider, conf);
        // Turns on the SDK's logging each time a client is built.
        OSSLog.enableLog();
        return new OssService(oss, bucket);
    }

    /**
     * Object keys take the form chatroom/image/ plus a yyyy/MM/dd/ folder, then Util.getId() and
     * the current Unix time, and they always end in .png whatever the source file's type.
     */
    public void uploadImage(String filePath, OSSManager.UpLoadListener upLoadListener){
        //上传到OSS时对象名前方要加一个文件目录，并用时间戳等进行命名
        String obj = "chatroom/image/" + TimeUtil.getNowDate("yyyy/MM/dd/") + Util.getId() + TimeUtil.getNowUnixTime() + ".png";
        //进行异步上传
        ossService.asyncPutImage(obj , filePath, upLoadListener);
    }

    /**
     * Success reports only a path string, and failure carries no detail about the cause.
     */
    public interface UpLoadListener{
        void onSuccess(String path);
        void onFailure();
    }
}
