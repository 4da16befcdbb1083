package com.fennolia.base.mediarecord.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import com.fennolia.homanager.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A photo taken while recording is saved, the camera released and the record controls shown; no data changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class StopRecordPictureCallbackTest {

  @Test
  public void aPictureIsSavedAndTheCameraReleasedButNoDataLeavesAllAsIs() throws Exception {
    try (ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class).setup()) {
      VideoRecordActivity activity = controller.get();
      Camera camera = Camera.open();
      activity.setMCamera(camera);
      StopRecordPictureCallback callback = new StopRecordPictureCallback(activity);

      callback.onPictureTaken(null, camera);
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(activity.getImgPath());
      assertFalse(shadowOf(camera).isReleased());
      assertTrue(activity.getCameraReleaseEnable());
      assertEquals(View.GONE, activity.findViewById(R.id.mLlRecordOp).getVisibility());

      byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
      callback.onPictureTaken(jpeg, camera);
      View recordOp = activity.findViewById(R.id.mLlRecordOp);
      for (int i = 0; i < 100 && recordOp.getVisibility() != View.VISIBLE; i++) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertArrayEquals(jpeg, Files.readAllBytes(new File(activity.getImgPath()).toPath()));
      assertTrue(shadowOf(camera).isReleased());
      assertFalse(activity.getCameraReleaseEnable());
      assertEquals(View.GONE, activity.findViewById(R.id.mBtnPlay).getVisibility());
      assertEquals(View.VISIBLE, recordOp.getVisibility());
    }
  }
}
