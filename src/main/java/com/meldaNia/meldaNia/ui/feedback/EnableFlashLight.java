/*
 * Blinks the torch of the first camera the system lists as a visual alert, running on the thread
 * that calls enableFlash.
 */
package com.meldaNia.meldaNia.ui.feedback;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraManager;

public class EnableFlashLight extends ContextWrapper {

    public EnableFlashLight(Context base) {
        super(base);
    }

    public void enableFlash() {
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            String cameraId = manager.getCameraIdList()[0];
            Thread flashThread = new Thread();
            flashThread.start();

            // Each entry sets the torch on (1) or off (0) after a 200 ms pause, so the 14 entries
            // take about 2.8 seconds and end with the torch off.
            int[] status = {1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
            manager.setTorchMode(cameraId, true);
            for (int i = 0; i < status.length; i++) {

                if (status[i] == 0) {
                    Thread.sleep(200);
                    manager.setTorchMode(cameraId, false);
                }
                if (status[i] == 1) {
                    Thread.sleep(200);
                    manager.setTorchMode(cameraId, true);
                }
            }


        } catch (Exception e) {
            // Any failure, such as no camera or an interrupted sleep, is printed and not rethrown.
            e.printStackTrace();
        } finally {
            System.out.print("Finally for the FlashLight Notification Class");
        }
    }
}
