/*
 * Serializable response holder with an integer status and a message string.
 */
package almevo.dong.com.coachapp.bean;

import java.io.Serializable;

/**
 * 基类对象
 */
public class BaseResponse implements Serializable {
	private static final long serialVersionUID = 7881857616336920654L;
	public int status;
	public String message;

}
