/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.obnevel.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

}
