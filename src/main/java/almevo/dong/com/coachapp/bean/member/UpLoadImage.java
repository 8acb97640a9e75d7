/*
 * Read-only answer to one image upload. Check isSuccess before using the path, which is kept as
 * text.
 */
package almevo.dong.com.coachapp.bean.member;

/**
 * The answer to a single image upload: whether it worked and where the file is.
 */
public class UpLoadImage {

    private boolean success;
    private String file_path;

    public boolean isSuccess() {
        return success;
    }

    public String getFile_path() {
        return file_path;
    }
}
