package com.syvara.yh.runtang.util;

import java.util.List;

public class ListUtils {

    /**
     * 列表非空：not null and holding at least one element.
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
