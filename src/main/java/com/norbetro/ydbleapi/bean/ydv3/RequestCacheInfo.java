package com.norbetro.ydbleapi.bean.ydv3;

/**
 * Body asking for the cached lock infos.
 */
public class RequestCacheInfo {
}
