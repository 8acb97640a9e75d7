/*
 * Only getters are declared, so code reads 0 and message null until the fields are filled.
 */
package almevo.dong.com.coachapp.bean;

/**
 * The small result body of an action call: a code, 0 on success, and the server's message.
 */
public class ErrorResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
