/*
 * Stores an ordinary argument under its name using BaseParam's plain put.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse;

/**
 * 普通参数处理类
 */

public final class ParamParse extends BaseParam {
    public ParamParse(String value) {
        super(value);
    }
}
