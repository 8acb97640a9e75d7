/*
 * Shared numeric constants; CODE_SUCCESS is a compile-time constant inlined into classes using it.
 */
package almevo.dong.com.coachapp.constants;

public class Constants {


    /**
     * 返回成功
     */
    public static final int CODE_SUCCESS = 200;

}
