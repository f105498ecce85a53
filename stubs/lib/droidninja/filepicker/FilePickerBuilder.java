/*
 * Stand-in for the file picker library's FilePickerBuilder (droidninja.filepicker), which no
 * registry here serves. No picker screen: the "user's" choice is the system property
 * "filepicker.paths", a comma-separated list of file paths on this machine (set by a test or the
 * console before the tap). pickPhoto(...) posts to the main looper, as the return from a picker
 * activity would, a call of the caller's onActivityResult(FilePickerConst.REQUEST_CODE_PHOTO, ...):
 * RESULT_OK with an Intent whose string-list extra FilePickerConst.KEY_SELECTED_MEDIA holds those
 * paths (the first setMaxCount of them) when the property lists any, else RESULT_CANCELED with no
 * data (the user backed out). The list is the whole final selection: setSelectedFiles (the
 * preselection), setActivityTheme and enableCameraSupport change nothing.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FilePickerBuilder {

    private int maxCount = Integer.MAX_VALUE;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedPhotos) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean status) {
        return this;
    }

    public void pickPhoto(Activity context) {
        deliver(context, null);
    }

    public void pickPhoto(Fragment context) {
        deliver(null, context);
    }

    private void deliver(Activity activity, Fragment fragment) {
        ArrayList<String> paths = new ArrayList<>();
        for (String path : System.getProperty("filepicker.paths", "").split(",")) {
            if (!path.trim().isEmpty() && paths.size() < maxCount) paths.add(path.trim());
        }
        int resultCode = paths.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        Intent data = paths.isEmpty() ? null : new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA, paths);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment != null) {
                if (fragment.isAdded()) fragment.onActivityResult(FilePickerConst.REQUEST_CODE_PHOTO, resultCode, data);
                return;
            }
            if (activity.isFinishing()) return;
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, FilePickerConst.REQUEST_CODE_PHOTO, resultCode, data);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
