package com.norbetro.ydbleapi.bean.ydv3;

/**
 * Answer carrying a lock's trans secret.
 */
public class TransSecretInfo {
}
