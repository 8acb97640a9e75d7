package almevo.dong.com.coachapp.event;

/**
 * EventBus message sent after the coach's profile was saved, so screens showing it reload.
 */
public class EventMyInfo {
}
