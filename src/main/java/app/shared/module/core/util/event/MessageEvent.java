package app.shared.module.core.util.event;

/**
 * EventBus message: type says what happened (2 background, 3 foreground, 4 collect changed,
 * 5 applied), data carries its detail.
 */
public class MessageEvent {
    public int type;
    public Object data;

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
