/*
 * Read-only answer to a multi-image upload. Check isSuccess first, then read one path per uploaded
 * image from the list.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

/**
 * The answer to a multi-image upload: whether it worked and where the files are, in upload order.
 */
public class UpLoadImages {

    private boolean success;
    private List<String> file_path;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getFile_path() {
        return file_path;
    }
}
