package com.norbetro.ydbleapi.bean.ydv3;

/**
 * Answer of the dark-bind state query.
 */
public class DarkBindStateResponseInfo {
}
