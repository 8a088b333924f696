/*
 * Static helpers that check and request runtime permissions for an Activity, grouped as storage or
 * media images, camera, phone calls, location and contacts. Each checkX method tests the grant
 * state and calls its matching requestX when something is missing. Each requestX asks only for the
 * permissions still denied. Every request uses code 144, so the Activity's permission-result
 * callback cannot tell the groups apart by request code. ShowPermissionDialog sends the user to
 * the app's system settings page, for permissions that can no longer be requested from inside the
 * app.
 */
package com.fennolor.photoclicking.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permission {

    /**
     * Chosen once, when the class loads: on API 33 and above the single READ_MEDIA_IMAGES
     * permission is used, and on older versions both storage read and write.
     */
    public static String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Returns true only when every entry in permissions is granted. At the first denied entry it
     * starts a request for all missing ones and returns false at once, so the caller must wait for
     * the permission result before going on.
     */
    public static boolean checkPermission(Activity mcontext) {
        boolean check = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mcontext, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(mcontext);
                return false;
            }
            check = true;
        }
        return check;
    }

    /**
     * Same grant check as checkPermission, but it never triggers a request. This makes it suitable
     * after a permission result, or when a repeat prompt is unwanted.
     */
    public static boolean onlyCheckPermision(Activity mcontext) {
        boolean check = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mcontext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            check = true;
        }
        return check;
    }

    /**
     * Builds the list of denied permissions so that granted ones are not asked for again. An empty
     * list sends no request, which means no callback to the Activity either.
     */
    public static void requestPermission(Activity mcontext) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mcontext, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(mcontext, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    144);
        }
    }

    /**
     * The dialog has only an Ok button. Pressing it closes the dialog and opens the system details
     * screen for this app, where the user can grant permissions by hand.
     */
    public static void ShowPermissionDialog(final Activity act) {
        AlertDialog.Builder alert = new AlertDialog.Builder(act);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package-scheme Uri from this app's package name, so the settings screen
                // opens for this app.
                i.setData(Uri.fromParts("package", act.getPackageName(), null));
                act.startActivity(i);
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Returns true if CAMERA is granted; otherwise it starts a request through
     * requestCameraPermission and returns false.
     */
    public static boolean checkCamera(Activity mcontext) {
        String[] permission1 = {Manifest.permission.CAMERA};
        List<String> listPermissionsNeeded1 = new ArrayList<>();
        for (String permission : permission1) {
            if (ContextCompat.checkSelfPermission(mcontext, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded1.add(permission);
            }
        }
        if (!listPermissionsNeeded1.isEmpty()) {
            requestCameraPermission(mcontext);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requests CAMERA only if it is still denied, using the shared request code 144.
     */
    public static void requestCameraPermission(Activity mcontext) {
        String[] permission1 = {Manifest.permission.CAMERA};
        List<String> listPermissionsNeeded1 = new ArrayList<>();
        for (String permission : permission1) {
            if (ContextCompat.checkSelfPermission(mcontext, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded1.add(permission);
            }
        }
        if (!listPermissionsNeeded1.isEmpty()) {
            ActivityCompat.requestPermissions(mcontext, listPermissionsNeeded1.toArray(new String[listPermissionsNeeded1.size()]),
                    144);
        }
    }


    /**
     * Returns true if CALL_PHONE is granted; otherwise it requests it and returns false.
     */
    public static boolean checkCallPermission(Activity mcontext) {
        String[] permission1 = {Manifest.permission.CALL_PHONE};
        List<String> listPermissionsNeeded1 = new ArrayList<>();
        for (String permission : permission1) {
            if (ContextCompat.checkSelfPermission(mcontext, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded1.add(permission);
            }
        }
        if (!listPermissionsNeeded1.isEmpty()) {
            requestCallPermission(mcontext);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requests CALL_PHONE only if it is still denied, using request code 144.
     */
    public static void requestCallPermission(Activity mcontext) {
        String[] permission1 = {Manifest.permission.CALL_PHONE};
        List<String> listPermissionsNeeded1 = new ArrayList<>();
        for (String permission : permission1) {
            if (ContextCompat.checkSelfPermission(mcontext, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded1.add(permission);
            }
        }
        if (!listPermissionsNeeded1.isEmpty()) {
            ActivityCompat.requestPermissions(mcontext, listPermissionsNeeded1.toArray(new String[listPermissionsNeeded1.size()]),
                    144);
        }
    }


    /**
     * Both fine and coarse location must be granted for true; with only coarse granted, the fine
     * check fails first and a request is started.
     */
    public static boolean checkLocationPermission(Activity mcontext) {
        String[] permission2 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean check = false;
        for (String aPermission2 : permission2) {
            if (ContextCompat.checkSelfPermission(mcontext, aPermission2) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission(mcontext);
                return false;
            }
            check = true;
        }
        return check;
    }


    /**
     * Requests whichever of the two location permissions are still denied, so a coarse-only grant
     * leads to asking just for fine.
     */
    public static void requestLocationPermission(Activity mcontext) {
        String[] permission2 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        List<String> listPermissionsNeeded2 = new ArrayList<>();
        for (String aPermission2 : permission2) {
            if (ContextCompat.checkSelfPermission(mcontext, aPermission2) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded2.add(aPermission2);
            }
        }
        if (!listPermissionsNeeded2.isEmpty()) {
            ActivityCompat.requestPermissions(mcontext, listPermissionsNeeded2.toArray(new String[listPermissionsNeeded2.size()]),
                    144);
        }
    }


    /**
     * Returns true if READ_CONTACTS is granted; otherwise it requests it and returns false.
     */
    public static boolean checkContactPermission(Activity mcontext) {
        String[] permission = {Manifest.permission.READ_CONTACTS};
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String aPermission : permission) {
            if (ContextCompat.checkSelfPermission(mcontext, aPermission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(aPermission);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestContactPermission(mcontext);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requests READ_CONTACTS only if it is still denied, using request code 144.
     */
    public static void requestContactPermission(Activity mcontext) {
        String[] permission = {Manifest.permission.READ_CONTACTS};
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String aPermission : permission) {
            if (ContextCompat.checkSelfPermission(mcontext, aPermission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(aPermission);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(mcontext, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    144);
        }
    }

}
