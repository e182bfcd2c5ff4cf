/*
 * Converts a value of type T into type V, possibly throwing IOException.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.ConverterModul;

import java.io.IOException;

/**
 * 数据转换器
 */

public interface Converter <T,V> {
    V convert(T t) throws IOException;
}
