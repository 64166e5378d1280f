/*
 * Stand-in for OkGo 2.x's CacheMode: the one mode that the app uses.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
