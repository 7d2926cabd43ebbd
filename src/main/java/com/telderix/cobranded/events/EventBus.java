/*
 * Publish-subscribe contract keyed by string event ids; listeners receive the event id and an
 * untyped payload.
 */
package com.telderix.cobranded.events;

public interface EventBus {
    void clear();

    void subscribe(String eventId, EventListener listener);

    void publish(String eventId, Object data);

    void unsubscribe(String eventId, EventListener listener);

    interface EventListener {
        void onEvent(String event, Object data);
    }
}
