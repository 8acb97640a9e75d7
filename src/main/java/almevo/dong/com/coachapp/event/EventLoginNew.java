package almevo.dong.com.coachapp.event;

/**
 * EventBus message telling the home screen to reload: after a login or a new booking.
 */
public class EventLoginNew {
}
