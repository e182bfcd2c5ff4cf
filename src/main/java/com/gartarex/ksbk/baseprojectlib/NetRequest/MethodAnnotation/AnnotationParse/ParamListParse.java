/*
 * Stores a list argument under its name using the plain put from BaseParam.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation.AnnotationParse;

/**
 * 参数为列表的参数处理类
 */

public final class ParamListParse extends BaseParam {
    public ParamListParse(String value) {
        super(value);
    }

}
