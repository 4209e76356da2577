// Stand-in for an unknown SDK internal that only the app's dispatch classes reach (an event handler).
package events;

public class EventBridge {
    public interface Handler {
    }
}
