package almevo.dong.com.coachapp.event;

/**
 * EventBus message sent when the selection of coach time slots changes.
 */
public class EventCoachTime {
}
