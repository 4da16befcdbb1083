/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.norbetro.ydbleapi.bean;

public class YdPermissionNew {
}
