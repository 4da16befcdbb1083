// Stand-in for Matisse's SelectionCreator (Matisse is not served by any registry): the options of
// one pick, launched as the system picker.
package com.zhihu.matisse;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Set;

public final class SelectionCreator {

    private final Set<MimeType> mimeTypes;
    private boolean showSingleMediaType;
    private int maxSelectable = 1;

    SelectionCreator(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    /** Offer only one media kind (all images or all videos) when the set holds only that kind. */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * Whether the original (uncompressed) file may be chosen. The system picker always returns the
     * original, so there is nothing to switch.
     */
    public SelectionCreator originalEnable(boolean originalEnable) {
        return this;
    }

    /**
     * Launches the system picker for the chosen MIME types; the result goes to launcher. More
     * picks than maxSelectable are dropped by Matisse.obtainResult.
     */
    public void forResult(ActivityResultLauncher<Intent> launcher) {
        Matisse.startPick(maxSelectable);
        launcher.launch(buildIntent());
    }

    Intent buildIntent() {
        String[] types = new String[mimeTypes.size()];
        boolean allImages = true;
        boolean allVideos = true;
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.getMimeTypeName();
            allImages &= types[i - 1].startsWith("image/");
            allVideos &= types[i - 1].startsWith("video/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (showSingleMediaType && allImages) {
            intent.setType("image/*");
        } else if (showSingleMediaType && allVideos) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        return Intent.createChooser(intent, null);
    }
}
