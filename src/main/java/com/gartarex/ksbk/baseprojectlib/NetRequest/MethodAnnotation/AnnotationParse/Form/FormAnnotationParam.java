/*
 * Turns one form-field argument into an OkHttp multipart part, named by the field name held in
 * value. File sends a byte array as a PNG part named "name.png". It sends a java.io.File, or a
 * path string, as a file part whose MIME type KImageUtil guesses from the file name. Any other
 * argument type yields null. Param and ParamList share the same name-holding base.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse.Form;

import com.gartarex.ksbk.baseprojectlib.NetRequest.NetRequestException;
import com.gartarex.ksbk.baseprojectlib.Util.KImageUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 处理 Form 注解的 参数
 */
public interface FormAnnotationParam {

    /**
     * Builds the multipart part for one argument value; the caller gets null when an
     * implementation cannot use the value.
     */
    MultipartBody.Part dispose(Object annotationValue);

    abstract class BaseParam implements FormAnnotationParam {

        /**
         * Form field name, passed as the part name to createFormData.
         */
        String value;

        public BaseParam(String value) {
            this.value = value;
        }
    }


    final class File extends BaseParam {

        public File(String value) {
            super(value);
        }


        @Override
        public MultipartBody.Part dispose(Object annotationValue) {

            // Types are matched by exact runtime class, so a subclass of java.io.File falls
            // through to null; a null annotationValue throws NullPointerException at getClass.
            if (annotationValue.getClass() == byte[].class) {
                byte[] bytes = ((byte[]) annotationValue);
                // Raw bytes carry no name or type, so the MIME type and file name are fixed
                // whatever the content is.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), bytes);
                return MultipartBody.Part.createFormData(value, "name.png", requestBody);
            } else if (annotationValue.getClass() == java.io.File.class) {
                java.io.File file = (java.io.File) annotationValue;
                if (file == null) {
                    return null;
                }
                // The MIME type comes only from the file name's text; the file's contents are not
                // inspected.
                RequestBody requestBody = RequestBody.create(MediaType.parse(KImageUtil.guessMimeType(file.getName())), file);
                return MultipartBody.Part.createFormData(value, file.getName(), requestBody);
            } else if (annotationValue.getClass() == String.class) {
                // The string is taken as a file path; building the File does not check that the
                // path exists.
                java.io.File file = new java.io.File((String) annotationValue);
                if (file == null) {
                    return null;
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse(KImageUtil.guessMimeType(file.getName())), file);
                return MultipartBody.Part.createFormData(value, file.getName(), requestBody);
            }
            // Unsupported argument types produce no part, so callers must handle null.
            return null;
        }
    }


    final class Param extends BaseParam {

        public Param(String value) {
            super(value);
        }

        @Override
        public MultipartBody.Part dispose(Object annotationValue) {
            throw new NetRequestException("未实现");
        }

    }

    final class ParamList extends BaseParam {

        public ParamList(String value) {
            super(value);
        }

        @Override
        public MultipartBody.Part dispose(Object annotationValue) {
            throw new NetRequestException("未实现");
        }

    }



}
