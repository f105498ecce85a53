/* Stand-in for the file picker library's FilePickerConst (droidninja.filepicker), which no registry here serves: the photo request code and result extra (values as the app's callers read them: 233 and "SELECTED_PHOTOS"). */
package droidninja.filepicker;

public class FilePickerConst {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    private FilePickerConst() {
    }
}
