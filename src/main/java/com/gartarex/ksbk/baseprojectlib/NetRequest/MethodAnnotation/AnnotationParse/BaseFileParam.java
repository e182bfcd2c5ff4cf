/*
 * Shared base for the file parameter parsers. getFileResponse takes a byte array as it is, or a
 * File or a local path string, whose image picDispose turns into bytes using the width, height and
 * scale from the annotated parameter.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.gartarex.ksbk.baseprojectlib.NetRequest.CallModul.Response;
import com.gartarex.ksbk.baseprojectlib.Util.KImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public abstract class BaseFileParam extends BaseParam {
    public BaseFileParam(String value) {
        super(value);
    }

    /**
     * 获取文件上传的数据
     *
     * @param param  要上传的参数
     * @param width  最终图片宽
     * @param height 最终图片高
     * @param scale  图片压缩比例
     * @return
     * @throws IOException
     */
    @Nullable
    static Response<String> getFileResponse(Object param, int width, int height, int scale) throws IOException {
        byte[] date = null;
        if (param.getClass() == byte[].class) {
            date = (byte[]) param;
        } else if (param.getClass() == File.class) {
            date = picDispose(((File) param).getPath(), width, height, scale);
        } else if (param.getClass() == String.class) {//本地文件路径
            date = picDispose((String) param, width, height, scale);
        }
        return null;

    }

    private static byte[] picDispose(String path, int width, int height, int scale) {
        byte[] date = null;
        // Bytes are produced only when some compression is requested. With the defaults width 0,
        // height 0 and scale 100, the method returns null. With width 200 and height 0, the image
        // is loaded at full size and only its quality is reduced by scale.
        if (width > 0 || height > 0 || scale < 100) {
            Bitmap bmp = null;
            if (width > 0 && height > 0) {
                bmp = KImageUtil.compressImageScale(path, width, height);
            } else {
                bmp = KImageUtil.toBitmap(path);
            }
            // A path that cannot be decoded into a bitmap yields null.
            if (bmp == null) return null;
            ByteArrayOutputStream baos = KImageUtil.compressImageQuality(bmp, scale);
            date = baos.toByteArray();
        }
        return date;
    }
}
