package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记文件参数
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD})
public @interface ParamFile {
    /**
     * 参数名字
     *
     * @return
     */
    String value();

    /**
     * 设置宽<br>
     * 如果未设置宽，则不进行压缩<br>
     *
     * @return
     */
    int width() default 0;

    /**
     * 设置高<br>
     * 如果未设置高，则不进行压缩<br>
     *
     * @return
     */
    int height() default 0;

    /**
     * 设置比例——单位%<br>
     * 默认100%<br>
     *
     * @return
     */
    int scale() default 100;
}
