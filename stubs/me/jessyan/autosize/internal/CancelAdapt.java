// Stand-in for AndroidAutoSize's CancelAdapt (not served by any registry): a marker interface an
// activity implements to opt out of screen-density adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
