/*
 * Declares an empty class that implements Serializable, so its instances can go through Java
 * serialization.
 */
package com.syvara.yh.runtang.bean

import java.io.Serializable

class Extend : Serializable
