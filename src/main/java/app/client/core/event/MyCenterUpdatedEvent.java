package app.client.core.event;

/** Posted once the session holds a fresh user centre. */
public class MyCenterUpdatedEvent {
}
