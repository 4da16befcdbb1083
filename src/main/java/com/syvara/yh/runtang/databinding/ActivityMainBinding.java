/*
 * Keeps every view of the main activity layout that callers touch: a bottom tab view, a button, a
 * card, a divider, a frame layout, three title-bar icons, the project and search texts, and
 * tvIMMessage and tvIsMessage. inflate creates the tree from R.layout.activity_main and passes it
 * to bind. bind resolves each child in a fixed order and returns a binding only when all thirteen
 * lookups succeed. Every failed check falls through to one exception that reports the resource
 * name of the view that was missing.
 */
package com.syvara.yh.runtang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syvara.yh.runtang.R;
import com.syvara.yh.runtang.view.BottomTabView;

public final class ActivityMainBinding implements ViewBinding {
    public final BottomTabView bottomTabView;
    public final Button btn;
    public final CardView cardView;
    public final View divider;
    public final FrameLayout frameLayout;
    public final ImageView icKefu;
    public final ImageView icNo;
    public final ImageView icScan;
    public final RelativeLayout rlTitle;
    /**
     * root is not looked up: it is the layout's root view cast to RelativeLayout, so it is the
     * same object as rootView and as the value getRoot returns.
     */
    public final RelativeLayout root;
    private final RelativeLayout rootView;
    public final TextView textCurrentProject;
    public final TextView textSearch;
    public final TextView tvIMMessage;
    public final TextView tvIsMessage;

    private ActivityMainBinding(RelativeLayout rootView, BottomTabView bottomTabView, Button btn, CardView cardView, View divider, FrameLayout frameLayout, ImageView icKefu, ImageView icNo, ImageView icScan, RelativeLayout rlTitle, RelativeLayout root, TextView textCurrentProject, TextView textSearch, TextView tvIMMessage, TextView tvIsMessage) {
        this.rootView = rootView;
        this.bottomTabView = bottomTabView;
        this.btn = btn;
        this.cardView = cardView;
        this.divider = divider;
        this.frameLayout = frameLayout;
        this.icKefu = icKefu;
        this.icNo = icNo;
        this.icScan = icScan;
        this.rlTitle = rlTitle;
        this.root = root;
        this.textCurrentProject = textCurrentProject;
        this.textSearch = textSearch;
        this.tvIMMessage = tvIMMessage;
        this.tvIsMessage = tvIsMessage;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout parameters from
        // the parent but still return the inflated root itself, which bind needs.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent; the one-argument inflate passes null with
            // false, so the caller must place the returned root.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Some lookups use raw numeric ids instead of R.id constants. id is reassigned before each
        // lookup, so if bottomTabView and btn are found but card_view is null, the error names
        // card_view.
        int id = 2131296377;
        BottomTabView bottomTabView = (BottomTabView) rootView.findViewById(2131296377);
        if (bottomTabView != null) {
            id = 2131296380;
            Button btn = (Button) rootView.findViewById(2131296380);
            if (btn != null) {
                id = R.id.card_view;
                CardView cardView = (CardView) rootView.findViewById(R.id.card_view);
                if (cardView != null) {
                    id = R.id.divider;
                    View divider = rootView.findViewById(R.id.divider);
                    if (divider != null) {
                        // This id comes from an R class in a different package, not this app's R,
                        // so the layout must use that same id value for the lookup to find the
                        // frame layout.
                        id = com.fennolia.homanager.R.id.frame_layout;
                        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(com.fennolia.homanager.R.id.frame_layout);
                        if (frameLayout != null) {
                            id = R.id.ic_kefu;
                            ImageView icKefu = (ImageView) rootView.findViewById(R.id.ic_kefu);
                            if (icKefu != null) {
                                id = R.id.ic_no;
                                ImageView icNo = (ImageView) rootView.findViewById(R.id.ic_no);
                                if (icNo != null) {
                                    id = R.id.ic_scan;
                                    ImageView icScan = (ImageView) rootView.findViewById(R.id.ic_scan);
                                    if (icScan != null) {
                                        id = R.id.rl_title;
                                        RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(R.id.rl_title);
                                        if (rlTitle != null) {
                                            // Taking root here costs no lookup because it is only
                                            // a cast of rootView; a root that is not a
                                            // RelativeLayout throws ClassCastException at this
                                            // point.
                                            RelativeLayout root = (RelativeLayout) rootView;
                                            id = R.id.text_current_project;
                                            TextView textCurrentProject = (TextView) rootView.findViewById(R.id.text_current_project);
                                            if (textCurrentProject != null) {
                                                id = R.id.text_search;
                                                TextView textSearch = (TextView) rootView.findViewById(R.id.text_search);
                                                if (textSearch != null) {
                                                    id = 2131297206;
                                                    TextView tvIMMessage = (TextView) rootView.findViewById(2131297206);
                                                    if (tvIMMessage != null) {
                                                        id = 2131297234;
                                                        TextView tvIsMessage = (TextView) rootView.findViewById(2131297234);
                                                        if (tvIsMessage != null) {
                                                            // root is passed twice: once as the private rootView
                                                            // returned by getRoot and once as the public root
                                                            // field.
                                                            return new ActivityMainBinding(root, bottomTabView, btn, cardView, divider, frameLayout, icKefu, icNo, icScan, rlTitle, root, textCurrentProject, textSearch, tvIMMessage, tvIsMessage);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails. getResourceName turns the last assigned id into a
        // readable package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
