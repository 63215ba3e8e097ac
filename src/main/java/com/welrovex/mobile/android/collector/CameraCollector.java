package com.welrovex.mobile.android.collector;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class CameraCollector implements Collector {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final String listCalibrations(Context context) throws CameraAccessException {
        String acatDataString = "{";
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        for (int i = 0; i < manager.getCameraIdList().length; ++i) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(manager.getCameraIdList()[i]);
            Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

            if (hardwareLevel == null ||
                    (hardwareLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL &&
                            hardwareLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3)) {
                continue;
            }
            String calibration = characteristics.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1) + "";
            if (!calibration.equals("null")) {
                acatDataString += "'" + i + "':'" + calibration + "';";
            }
        }

        if (acatDataString.equals("{")) {
            return "";
        } else {
            return app.tcf.Strings.concat(acatDataString, "}");
        }
    }

    @Override
    public void collect(Context context, Report2 report) {
        boolean hasPermission = context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            try {
                String acatDataString = listCalibrations(context);
                report.values.put("ACAT", acatDataString);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public String getId() {
        return "9adf7a";
    }
}
